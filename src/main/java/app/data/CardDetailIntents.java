/*
 * Builds an intent for CardDetailActivity that carries the card serialized by the application's
 * toJson. The context's application context must be the CustomApplication, or the cast throws
 * ClassCastException. The receiving screen has to decode the same JSON form.
 */
package app.data;

import android.content.Context;
import android.content.Intent;

import fr.velnero.android.CardDetailActivity;
import fr.velnero.android.CustomApplication;
import fr.velnero.models.search.response.Card;

/** The intent that opens the detail of a card; the card travels as JSON in the "card" extra. */
public final class CardDetailIntents {
    private CardDetailIntents() {
    }

    public static Intent create(Card card, Context context) {
        Intent intent = new Intent(context, CardDetailActivity.class);
        CustomApplication application = (CustomApplication) context.getApplicationContext();
        intent.putExtra("card", application.toJson(Card.class, card));
        return intent;
    }
}
