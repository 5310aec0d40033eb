/*
 * Keeps the search history in a list that mirrors a JSON-lines file. The constructor fills the
 * list from the file once. After that, record and clear each change the list and then pass it back
 * to the application to write. Both of those methods are synchronized on the instance, so one
 * call's change and save cannot interleave with another's. The context must belong to a
 * CustomApplication, because every read and write casts its application context to that type.
 */
package history;

import android.content.Context;

import core.SearchQuery;

import fr.velnero.android.CustomApplication;
import fr.velnero.models.History;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The searches that ran, oldest first. Each entry is saved as one JSON line of the history file in
 * the application's files directory, so the history survives a restart.
 */
public final class CardHistory {
    private static final String FILE_NAME = "history.json";

    public final Context context;
    public final List entries = new ArrayList();

    public CardHistory(Context context) {
        this.context = context;
        entries.addAll(((CustomApplication) context.getApplicationContext()).readJsonLines(FILE_NAME, History.class));
    }

    /** Records a search that runs: its text and its filters and selected facet values, dated now. */
    public synchronized void record(SearchQuery query) {
        // The filters are copied first and the facets are put over them, so a key present in both
        // keeps the facet's value: filters {set: A} with facets {set: B} store set: B.
        Map facets = new HashMap(query.filters);
        facets.putAll(query.facets);
        entries.add(new History(query.query, false, facets, new Date()));
        // Every change hands the full entries list to writeJsonLines, not only the new entry.
        save();
    }

    /** Removes every entry. */
    public synchronized void clear() {
        entries.clear();
        save();
    }

    private void save() {
        ((CustomApplication) context.getApplicationContext()).writeJsonLines(FILE_NAME, History.class, entries);
    }
}
