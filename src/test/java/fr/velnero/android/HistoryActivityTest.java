/*
 * Robolectric tests for the search history screen: the listing order, replaying an entry as a
 * search tied to a deck board, and clearing with a confirmation. Each test adds two entries
 * straight to the app container's CardHistory and then opens the screen. Persistence is checked by
 * building a new CardHistory from the application and comparing it with the shared one.
 */
package fr.velnero.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toolbar;

import app.data.ContextUtils;

import core.SearchQuery;

import fr.velnero.models.Board;
import fr.velnero.models.History;

import history.CardHistory;

import java.util.Date;
import java.util.List;
import java.util.Map;

import mtg.magic.search.deck.builder.R;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import testing.Looping;
import testing.SearchServerRule;

@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {
    @ClassRule
    public static SearchServerRule server = new SearchServerRule();

    /**
     * JUnit creates a new instance for each test, so these fields are looked up again every time.
     */
    private final CustomApplication app = (CustomApplication) RuntimeEnvironment.getApplication();
    private final CardHistory history = ContextUtils.getContainer(app).getHistory();

    private HistoryActivity open() {
        // The dates are 1000 and 2000 ms. The screen lists the newest first, so "drake" is row 0
        // and "goblin" is row 1.
        history.entries.add(new History("goblin", false, Map.of("colors", List.of("Red")), new Date(1000)));
        history.entries.add(new History("drake", false, Map.of(), new Date(2000)));
        // The board is passed as an ordinal: 1 comes back as Board.SB in the replayed query.
        Intent intent = new Intent(app, HistoryActivity.class).putExtra("deck_id", "7").putExtra("board", 1);
        return Robolectric.buildActivity(HistoryActivity.class, intent).setup().get();
    }

    private static String row(ListView list, int position) {
        // Builds the adapter's view for one position and reads its text1, for example "goblin
        // (Red)", where the facet values follow the query in parentheses.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(android.R.id.text1)).getText().toString();
    }

    /** Clicks the clear item of the menu shown in the toolbar. */
    private static AlertDialog clear(HistoryActivity activity) {
        // performIdentifierAction returns false when the menu has no such item, so the assertion
        // catches a missing clear action.
        assertTrue(((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.history_clear_tab, 0));
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void listsNewestFirstAndPickingOneSearchesAgainAndIsRecorded() {
        HistoryActivity activity = open();
        assertEquals("Searches", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle().toString());
        ListView list = activity.findViewById(R.id.history_list);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("drake", row(list, 0));
        assertEquals("goblin (Red)", row(list, 1));

        // Position 1 is the "goblin" entry, whose facets and deck context must all reach the new
        // search.
        list.performItemClick(null, 1, 1);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CardListActivity.class.getName(), next.getComponent().getClassName());
        SearchQuery query = next.getParcelableExtra("searchQuery");
        assertEquals("goblin", query.query);
        assertEquals(Map.of("colors", List.of("Red")), query.facets);
        assertEquals("7", query.deckId);
        assertEquals(Board.SB, query.board);

        // The search runs again, is recorded, and the history survives a restart.
        Robolectric.buildActivity(CardListActivity.class, next).setup();
        Looping.until(() -> history.entries.size() == 3);
        List reloaded = new CardHistory(app).entries;
        // A fresh CardHistory reads from storage, so equality with the in-memory list shows that
        // the new entry was saved.
        assertEquals(history.entries, reloaded);
        History last = (History) reloaded.get(2);
        assertEquals("goblin", last.getQuery());
        assertEquals(Map.of("colors", List.of("Red")), last.getFacets());
    }

    @Test
    public void clearingAsksFirstAndCancelKeepsTheEntries() {
        HistoryActivity activity = open();
        AlertDialog dialog = clear(activity);
        // The main looper is idled so the dismissal is processed before the dialog state is
        // checked.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(false, dialog.isShowing());
        assertEquals(2, history.entries.size());

        // Confirming clears the history in memory, in storage and in the list adapter.
        clear(activity).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, history.entries.size());
        assertEquals(0, new CardHistory(app).entries.size());
        assertEquals(0, ((ListView) activity.findViewById(R.id.history_list)).getAdapter().getCount());
    }
}
