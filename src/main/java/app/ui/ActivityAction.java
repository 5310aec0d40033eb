/*
 * Starts another screen from an activity. The payload is a Card for kind 4 and a deck id string
 * for every other kind; a payload of the wrong type fails with a ClassCastException.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;

import app.data.CardDetailIntents;

import fr.velnero.android.DeckDetailActivity;
import fr.velnero.models.search.response.Card;

/**
 * An action run for an activity, selected by kind: 0 (from the card-in-decks screen) and 5 (from
 * the decks screen) open the deck whose id is the payload; 4 opens the detail of the payload card.
 */
public final class ActivityAction implements Runnable {
    public final Activity activity;
    public final int kind;
    public final Object payload;

    public ActivityAction(Activity activity, int kind, Object payload) {
        this.activity = activity;
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void run() {
        switch (kind) {
            case 4:
                activity.startActivity(CardDetailIntents.create((Card) payload, activity));
                return;
            // Any kind other than 4, not just 0 and 5, opens the deck detail.
            default:
                Intent intent = new Intent(activity, DeckDetailActivity.class);
                intent.putExtra("deck", (String) payload);
                activity.startActivity(intent);
        }
    }
}
