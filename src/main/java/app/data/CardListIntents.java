/*
 * Passes straight through to SearchLauncher.createIntent, so the intent opens CardListActivity
 * with the query under the "searchQuery" extra.
 */
package app.data;

import android.content.Context;
import android.content.Intent;

import core.SearchQuery;

/** The intent that opens the card list on a search. */
public final class CardListIntents {
    private CardListIntents() {
    }

    public static Intent create(Context context, SearchQuery query) {
        return SearchLauncher.createIntent(context, query);
    }
}
