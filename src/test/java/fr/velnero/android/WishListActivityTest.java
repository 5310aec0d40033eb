/*
 * Robolectric tests for the wish list screen: listing, opening a card, removing cards down to the
 * empty state, and exporting and importing title lists through the document picker. open adds
 * cards to the app container's WishList before building the activity, and pick answers the picker
 * request with a file Uri or a cancel. Files live in a TemporaryFolder that JUnit deletes after
 * each test. Persistence is checked by reading a new WishList built from the application.
 */
package fr.velnero.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.ContextUtils;

import core.WishList;

import fr.velnero.models.search.response.Card;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import mtg.magic.search.deck.builder.R;

import org.junit.ClassRule;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import testing.Looping;
import testing.SearchServerRule;

@RunWith(RobolectricTestRunner.class)
public class WishListActivityTest {
    @ClassRule
    public static SearchServerRule server = new SearchServerRule();
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final CustomApplication app = (CustomApplication) RuntimeEnvironment.getApplication();
    /**
     * The container's WishList is the one the screen shows, while new WishList(app) reads what was
     * saved.
     */
    private final WishList wishList = ContextUtils.getContainer(app).getWishList();

    private WishListActivity open(String... titles) {
        for (String title : titles) {
            // Only the title and the "Creature" type are set; the other fields are null, empty or
            // 0.
            wishList.add(new Card(title, null, "Creature", null, null, null, "", List.of(), List.of(), List.of(),
                    "normal", null, List.of(), 0, List.of(), List.of(), List.of()));
        }
        return Robolectric.buildActivity(WishListActivity.class).setup().get();
    }

    private static ViewGroup rows(Activity activity) {
        // Card rows are the children of the RecyclerView's first child.
        return (ViewGroup) ((RecyclerView) activity.findViewById(R.id.wishlist_recyclerview)).getChildAt(0);
    }

    private static String title(View row) {
        return ((TextView) row.findViewById(R.id.wishlist_card_title)).getText().toString();
    }

    /** Picks the file (null: cancels) in answer to the button's request, which must have the request code. */
    private static void pick(WishListActivity activity, int button, int requestCode, File file) {
        activity.findViewById(button).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(requestCode, request.requestCode);
        // With no file the result is RESULT_CANCELED and carries no data Intent.
        shadowOf(activity).receiveResult(request.intent, file == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK,
                file == null ? null : new Intent().setData(Uri.fromFile(file)));
    }

    @Test
    public void listsCardsOpensDetailAndRemovingTheLastShowsEmptyState() {
        WishListActivity activity = open("Dawnwing Sentry", "Island");
        View empty = activity.findViewById(R.id.wishlist_empty);
        assertEquals(View.GONE, empty.getVisibility());
        assertEquals(2, rows(activity).getChildCount());

        // Row 1 is Island, and the card travels as JSON, so its title appears quoted in the "card"
        // extra.
        rows(activity).getChildAt(1).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(CardDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getStringExtra("card").contains("\"Island\""));

        // Removing the first row leaves Island, and the empty view stays hidden while a card
        // remains.
        rows(activity).getChildAt(0).findViewById(R.id.wishlist_card_remove).performClick();
        assertEquals(1, rows(activity).getChildCount());
        assertEquals("Island", title(rows(activity).getChildAt(0)));
        assertEquals(View.GONE, empty.getVisibility());
        rows(activity).getChildAt(0).findViewById(R.id.wishlist_card_remove).performClick();
        assertEquals(0, rows(activity).getChildCount());
        assertEquals(View.VISIBLE, empty.getVisibility());
        // The removal is saved, so a WishList read back from storage is also empty.
        assertTrue(new WishList(app).cards.isEmpty());
    }

    @Test
    public void exportWritesOneTitlePerLineAndShowsTheFileName() throws Exception {
        WishListActivity activity = open("Dawnwing Sentry", "Island");
        File file = folder.newFile("cards.txt");
        // The resolver writes the chosen document to the temp file and names it.
        shadowOf(app.getContentResolver()).registerOutputStreamSupplier(Uri.fromFile(file), () -> {
            // Every open of the file's Uri returns a new stream onto the temp file, so the export
            // writes real bytes that Files.readString can check.
            try {
                return new FileOutputStream(file);
            } catch (IOException e) {
                // A supplier cannot throw a checked exception, so the IOException is wrapped.
                throw new UncheckedIOException(e);
            }
        });
        // The cursor answers any query on the file's Uri with "cards.txt" for every column; that
        // name appears in the toast after the export.
        shadowOf(app.getContentResolver()).setCursor(Uri.fromFile(file), new BaseCursor() {
            @Override
            public boolean moveToFirst() {
                return true;
            }

            @Override
            public String getString(int column) {
                return "cards.txt";
            }

            // Overridden as a no-op, so closing the cursor does nothing.
            @Override
            public void close() {
            }
        });
        // A cancelled picker writes nothing.
        pick(activity, R.id.wishlist_export, 3002, null);
        // No toast has been shown at all in this test, so the latest toast text is still null.
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        pick(activity, R.id.wishlist_export, 3002, file);
        // The export writes one title per line in list order, each followed by a newline.
        assertEquals("Dawnwing Sentry\nIsland\n", Files.readString(file.toPath()));
        assertEquals("Wishlist exported to cards.txt", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void importAddsTheTitlesFoundAndSkipsTheRest() throws Exception {
        WishListActivity activity = open();
        View empty = activity.findViewById(R.id.wishlist_empty);
        assertEquals(View.VISIBLE, empty.getVisibility());
        File file = folder.newFile();
        // Titles match regardless of case, so "dawnwing sentry" is stored as "Dawnwing Sentry".
        // Names the search does not find, such as "No Such Card" and "Verdant", are skipped along
        // with the blank line, and "Island" and "island" give a single card.
        Files.writeString(file.toPath(), "dawnwing sentry\nNo Such Card\n\nVerdant\nIsland\nisland\n");
        pick(activity, R.id.wishlist_import, 3003, file);
        // The import finishes after the result is delivered, so the test waits until both found
        // cards have rows.
        Looping.until(() -> rows(activity).getChildCount() == 2);
        List titles = new ArrayList();
        for (Object card : new WishList(app).cards) {
            titles.add(((Card) card).getTitle());
        }
        // Read back from storage, the titles keep the file's order.
        assertEquals(List.of("Dawnwing Sentry", "Island"), titles);
        assertEquals(View.GONE, empty.getVisibility());
    }
}
