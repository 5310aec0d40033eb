/*
 * Robolectric tests for the decks screen: the empty state, the rows with their board counts and
 * not-imported cards, opening a deck, and importing a deck list file. It also provides the app()
 * and text() helpers that DeckDetailActivityTest imports. importFile runs the whole import path:
 * the import button's picker request, a content Uri backed by an in-memory stream, and the OK
 * result. It then waits until a deck is stored or a new toast appears, so both success and refusal
 * end the wait.
 */
package fr.velnero.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.storage.DeckList;

import fr.velnero.models.Board;
import fr.velnero.models.CardNotImported;
import fr.velnero.models.Deck;
import fr.velnero.models.DeckCard;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;

import mtg.magic.search.deck.builder.R;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import testing.Looping;
import testing.SearchServerRule;

/** The decks screen, its rows and dialog, and the import of a deck list file. */
@RunWith(RobolectricTestRunner.class)
public class DecksActivityTest {
    @ClassRule
    public static SearchServerRule server = new SearchServerRule();

    /**
     * Casts Robolectric's application to CustomApplication, which the tests use to reach the deck
     * list.
     */
    public static CustomApplication app() {
        return (CustomApplication) RuntimeEnvironment.getApplication();
    }

    /**
     * Reads the text of a TextView found by id below the given view; it throws ClassCastException
     * if the view is not a TextView.
     */
    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Deck rows are the children of the first child of decks_list.
     */
    private static View row(Activity activity, int index) {
        return ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.decks_list)).getChildAt(0)).getChildAt(index);
    }

    private static Deck importFile(String fileName, String text) {
        // The toast count is taken before the import, so the wait below reacts only to a toast
        // raised by this import.
        int toasts = ShadowToast.shownToastCount();
        Activity activity = Robolectric.buildActivity(DecksActivity.class).setup().get();
        activity.findViewById(R.id.decks_import).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The file name becomes the deck name without its extension: "Burn.txt" gives the deck
        // "Burn".
        Uri uri = Uri.parse("content://documents/" + fileName);
        shadowOf(activity.getContentResolver()).registerInputStream(uri,
                new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)));
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        // Looping.until keeps going until either outcome holds: a stored deck means success, and
        // an extra toast means the file was refused.
        Looping.until(() -> !app().getDeckList().decks().isEmpty() || ShadowToast.shownToastCount() > toasts);
        // Returns the first stored deck, or null when the import was refused.
        return app().getDeckList().decks().isEmpty() ? null : app().getDeckList().decks().get(0);
    }

    @Test
    public void listsDecksAndOpensOne() {
        // A controller is kept so the test can pause, store a deck and resume, which must refresh
        // the list.
        ActivityController<DecksActivity> controller = Robolectric.buildActivity(DecksActivity.class).setup();
        Activity activity = controller.get();
        // With no decks stored, the empty view shows instead of rows.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.decks_empty).getVisibility());
        controller.pause();
        DeckDetailActivityTest.storeDeck("Old School");
        controller.resume();
        assertEquals(View.GONE, activity.findViewById(R.id.decks_empty).getVisibility());
        assertEquals("Burn", text(row(activity, 0), R.id.deck_name));
        // The info line is the format followed by the size of each board: "Old School", then Main
        // 2, Sideboard 1 and Maybe 0, joined by " · ".
        assertEquals("Old School Main 2 · Sideboard 1 · Maybe 0", text(row(activity, 0), R.id.deck_info));
        // The not-imported button stays hidden when the deck has no cards that failed to import.
        assertEquals(View.GONE, row(activity, 0).findViewById(R.id.deck_not_imported_button).getVisibility());
        row(activity, 0).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DeckDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("deck"));
    }

    @Test
    public void importsListedCardsAndKeepsUnknownOnes() {
        // The import text covers each rule. "2 Plains" goes to the main deck; the unknown name is
        // kept; "Sideboard" switches boards after the blank line; "3x" is read as 3; "Maybeboard"
        // switches again without a blank line; a line with no count, "Blight // Bloom", counts as
        // one card.
        Deck deck = importFile("Burn.txt", "2 Plains\n1 No Such Card\n\nSideboard\n3x Island\nMaybeboard\nBlight // Bloom\n");
        assertEquals("Burn", deck.getName());
        // An unknown card is kept with its name, count and board instead of failing the import.
        assertEquals(Arrays.asList(new CardNotImported("No Such Card", 1, Board.DECK)), deck.getCardsNotImported());
        assertEquals(2, deck.getDeckSize());
        assertEquals(3, deck.getSideboardSize());
        assertEquals(1, deck.getMaybeboardSize());
        // The deck and its cards survive a restart: a new store reads them back from the files.
        DeckList reread = new DeckList(app());
        // find takes the id as a string, while cards below takes it as an int.
        assertEquals(deck, reread.find("1"));
        // Counts are per board in the order main, sideboard, maybe: 2 Plains give (2, 0, 0) and 3
        // Islands give (0, 3, 0).
        assertEquals(new DeckCard.Counts(2, 0, 0), reread.cards(1).get(0).getCounts());
        assertEquals(new DeckCard.Counts(0, 3, 0), reread.cards(1).get(1).getCounts());
    }

    @Test
    public void refusesAFileWithoutDeckList() {
        // A file with only a blank line yields no deck.
        assertNull(importFile("empty.txt", "\n"));
        // One line with a zero count refuses the whole file, even though the Island line is valid;
        // the toast then says the import is invalid.
        assertNull(importFile("zero.txt", "0 Plains\n1 Island\n"));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.deck_import_invalid), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void notImportedDialogImportsFoundCardsAgain() {
        // A deck without cards or format, holding two cards that were not imported.
        app().getDeckList().add("Mix", null, Collections.emptyList(), Arrays.asList(
                new CardNotImported("forest", 4, Board.MAYBE), new CardNotImported("Nothing Like It", 1, Board.DECK)));
        Activity activity = Robolectric.buildActivity(DecksActivity.class).setup().get();
        // With no format the info line starts with the board counts.
        assertEquals("Main 0 · Sideboard 0 · Maybe 0", text(row(activity, 0), R.id.deck_info));
        // Not-imported cards are listed as "count name" in the order they were stored.
        assertEquals("Not imported: 4 forest, 1 Nothing Like It",
                text(row(activity, 0), R.id.deck_not_imported));
        row(activity, 0).findViewById(R.id.deck_not_imported_button).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.deck_detail_cards_not_imported_title), shadowOf(dialog).getTitle().toString());
        // The dialog's positive button tries the not-imported cards again. "forest" is found
        // despite its case and goes into the maybeboard with its count of 4, while the unknown
        // name stays.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Looping.until(() -> app().getDeckList().decks().get(0).getCardsNotImported().size() == 1);
        Deck deck = app().getDeckList().decks().get(0);
        assertEquals(4, deck.getMaybeboardSize());
        assertEquals("Nothing Like It", deck.getCardsNotImported().get(0).getCard());
        // The row's text is waited for separately from the stored deck, because the row updates on
        // its own.
        Looping.until(() -> text(row(activity, 0), R.id.deck_not_imported).equals("Not imported: 1 Nothing Like It"));
    }
}
