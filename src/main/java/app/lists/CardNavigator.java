/*
 * Pairs the activity that starts the detail screen with the context its intent is built in. Both
 * are fixed at construction and may be different objects.
 */
package app.lists;

import android.app.Activity;
import android.content.Context;

/** The activity that opens a card's detail, and the context its intent is built in. */
public final class CardNavigator {
    public final Activity activity;
    public final Context context;

    public CardNavigator(Activity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }
}
