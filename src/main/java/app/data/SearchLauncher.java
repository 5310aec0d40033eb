/*
 * Builds an explicit intent for CardListActivity that carries the query under the "searchQuery"
 * extra. The receiving screen must read the query back under that same key.
 */
package app.data;

import android.content.Context;
import android.content.Intent;

import core.SearchQuery;

import fr.velnero.android.CardListActivity;

/** Opens the card list on a search. */
public final class SearchLauncher {
    private SearchLauncher() {
    }

    public static Intent createIntent(Context context, SearchQuery query) {
        Intent intent = new Intent(context, CardListActivity.class);
        intent.putExtra("searchQuery", query);
        return intent;
    }
}
