package history;

import android.content.Context;

import core.SearchQuery;

import fr.velnero.android.CustomApplication;
import fr.velnero.models.History;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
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
        CustomApplication application = (CustomApplication) context.getApplicationContext();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.openFileInput(FILE_NAME), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (!line.isEmpty()) {
                    entries.add(application.fromJson(History.class, line));
                }
            }
        } catch (FileNotFoundException e) {
            // No search has been recorded yet.
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Records a search that runs: its text and its filters and selected facet values, dated now. */
    public synchronized void record(SearchQuery query) {
        Map facets = new HashMap(query.filters);
        facets.putAll(query.facets);
        entries.add(new History(query.query, false, facets, new Date()));
        save();
    }

    /** Removes every entry. */
    public synchronized void clear() {
        entries.clear();
        save();
    }

    private void save() {
        CustomApplication application = (CustomApplication) context.getApplicationContext();
        try (Writer writer = new OutputStreamWriter(context.openFileOutput(FILE_NAME, Context.MODE_PRIVATE), StandardCharsets.UTF_8)) {
            for (Object entry : entries) {
                writer.write(application.toJson(History.class, entry) + "\n");
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
