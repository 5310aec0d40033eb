/*
 * Robolectric tests that drive the deck detail screen, with one SearchServerRule shared by the
 * class. storeDeck seeds a deck through the app's deck list, using cards that
 * ServerDeckSearchService looks up by name, and open starts the screen on a deck id. board, click,
 * rows and shown then reach into one board container, so the same child ids resolve to the main,
 * sideboard or maybeboard copy. click hands back the intent the screen started, so each test
 * checks where a button leads and which extras it carries. The tests assume the first stored deck
 * gets id "1" and the next one "2".
 */
package fr.velnero.android;

import static fr.velnero.android.DecksActivityTest.app;
import static fr.velnero.android.DecksActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import app.storage.DeckList;

import core.SearchQuery;

import fr.velnero.models.Board;
import fr.velnero.models.DeckCard;
import fr.velnero.models.search.response.Card;
import fr.velnero.ocr.OcrCaptureActivity;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import mtg.magic.search.deck.builder.R;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import search.api.ServerDeckSearchService;
import testing.SearchServerRule;

/** A deck's three boards, the buttons that add cards, the card click and the export. */
@RunWith(RobolectricTestRunner.class)
public class DeckDetailActivityTest {
    @ClassRule
    public static SearchServerRule server = new SearchServerRule();

    /** A deck "Burn" (id 1) of the format: 2 Plains on the main deck, 1 Island on the sideboard. */
    public static void storeDeck(String format) {
        // Collects DeckCard entries; addCards is called once per board, with the board and the
        // count to add.
        List<DeckCard> cards = new ArrayList<>();
        // Each search returns a result whose card field is the card that gets stored, so the names
        // must be found by the search server.
        ServerDeckSearchService search = new ServerDeckSearchService(app());
        DeckList.addCards(cards, search.search("Plains", Board.DECK).card, Board.DECK, 2);
        DeckList.addCards(cards, search.search("Island", Board.SB).card, Board.SB, 1);
        // The last argument is the list of cards not imported, as DecksActivityTest passes
        // CardNotImported values there; it is empty here, so this deck shows no not-imported row.
        app().getDeckList().add("Burn", format, cards, Collections.emptyList());
    }

    /**
     * setup() takes the activity through create, start and resume, so the boards are laid out when
     * this returns. The "deck" extra is the deck id as a string.
     */
    private static Activity open(String id) {
        return Robolectric.buildActivity(DeckDetailActivity.class,
                new Intent(app(), DeckDetailActivity.class).putExtra("deck", id)).setup().get();
    }

    /**
     * The lookup is scoped to the container because all three boards reuse the same child ids, so
     * a plain findViewById would return the first board's copy.
     */
    private static View board(Activity activity, int container, int id) {
        return ((View) activity.findViewById(container)).findViewById(id);
    }

    /**
     * Returns null when the click starts nothing, which the camera test relies on before the
     * permission is granted.
     */
    private static Intent click(Activity activity, int container, int id) {
        board(activity, container, id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * The card rows are the children of the first child of deck_board_cards, not of that view
     * itself.
     */
    private static ViewGroup rows(Activity activity, int container) {
        return (ViewGroup) ((ViewGroup) board(activity, container, R.id.deck_board_cards)).getChildAt(0);
    }

    /** The board's count text, then its card rows as "count title". */
    private static String shown(Activity activity, int container) {
        // For a main board holding two Plains the result is "2 cards, 2 Plains": the count text,
        // then ", count title" for each row.
        StringBuilder text = new StringBuilder(text(activity.findViewById(container), R.id.deck_board_count));
        ViewGroup rows = rows(activity, container);
        for (int i = 0; i < rows.getChildCount(); i++) {
            text.append(", ").append(text(rows.getChildAt(i), R.id.deck_card_count))
                    .append(' ').append(text(rows.getChildAt(i), R.id.deck_card_title));
        }
        return text.toString();
    }

    @Test
    public void showsEachBoardAndOpensACard() {
        storeDeck(null);
        // A controller is kept instead of calling open, so the test can pause and resume the same
        // activity.
        ActivityController<DeckDetailActivity> controller = Robolectric.buildActivity(DeckDetailActivity.class,
                new Intent(app(), DeckDetailActivity.class).putExtra("deck", "1")).setup();
        // Cards added from another screen show when the deck comes back.
        controller.pause();
        // Adds one Swamp to deck "1" on the maybeboard while the screen is paused; the maybeboard
        // check below only passes if resuming reloads the boards.
        app().getDeckList().addCard("1", new ServerDeckSearchService(app()).search("Swamp", Board.DECK).card, Board.MAYBE);
        Activity activity = controller.resume().get();
        assertEquals("Burn", activity.getTitle().toString());
        // The count text is singular or plural by count: "2 cards" here against "1 card" for the
        // other boards.
        assertEquals("2 cards, 2 Plains", shown(activity, R.id.deck_detail_main));
        assertEquals("1 card, 1 Island", shown(activity, R.id.deck_detail_sideboard));
        assertEquals("1 card, 1 Swamp", shown(activity, R.id.deck_detail_maybeboard));
        // Only the selected tab's board is visible, and the main tab starts selected, so the
        // sideboard starts GONE; shown reads the views whatever their visibility.
        assertEquals(View.GONE, activity.findViewById(R.id.deck_detail_sideboard).getVisibility());
        assertTrue(activity.findViewById(R.id.deck_detail_tab_main).isSelected());
        // Selecting the sideboard tab both shows its board and moves the selected state off the
        // main tab.
        activity.findViewById(R.id.deck_detail_tab_sideboard).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.deck_detail_sideboard).getVisibility());
        assertTrue(activity.findViewById(R.id.deck_detail_tab_sideboard).isSelected());
        assertFalse(activity.findViewById(R.id.deck_detail_tab_main).isSelected());
        // The first sideboard row is the Island. Clicking it starts CardDetailActivity with the
        // card as JSON in the "card" extra, which is parsed back below.
        rows(activity, R.id.deck_detail_sideboard).getChildAt(0).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(CardDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Island", ((Card) app().fromJson(Card.class, detail.getStringExtra("card"))).getTitle());
    }

    @Test
    public void formatSearchFiltersByTheDecksFormat() {
        // The deck's format is what the format search filters on.
        storeDeck("Duel Commander");
        Activity activity = open("1");
        // The sideboard's format search sends a SearchQuery that carries the deck's format as the
        // only "formats.exact" value and the board it was opened from.
        SearchQuery query = click(activity, R.id.deck_detail_sideboard, R.id.deck_format_search).getParcelableExtra("searchQuery");
        assertEquals(Collections.singletonMap("formats.exact", Arrays.asList("Duel Commander")), query.filters);
        assertEquals(Board.SB, query.board);
        // A second deck with a null format, which the deck list stores as id "2".
        app().getDeckList().add("None", null, Collections.emptyList(), Collections.emptyList());
        activity = open("2");
        query = click(activity, R.id.deck_detail_main, R.id.deck_format_search).getParcelableExtra("searchQuery");
        // A deck without a format adds no filter at all, rather than one with an empty value, and
        // the query still carries the deck id.
        assertEquals(Collections.emptyMap(), query.filters);
        assertEquals("2", query.deckId);
    }

    @Test
    public void historyAndBasicLandsOpenForTheBoard() {
        storeDeck(null);
        Activity activity = open("1");
        // The board goes to HistoryActivity as its ordinal under "board"; the default of -1 makes
        // a missing extra fail the assertion.
        Intent history = click(activity, R.id.deck_detail_maybeboard, R.id.deck_history);
        assertEquals(HistoryActivity.class.getName(), history.getComponent().getClassName());
        assertEquals("1", history.getStringExtra("deck_id"));
        assertEquals(Board.MAYBE.ordinal(), history.getIntExtra("board", -1));
        // Basic lands is a search with the type filter ["land", "basic"], aimed at the board it
        // was opened from.
        SearchQuery lands = click(activity, R.id.deck_detail_maybeboard, R.id.deck_basic_lands).getParcelableExtra("searchQuery");
        assertEquals(Arrays.asList("land", "basic"), lands.filters.get("type"));
        assertEquals(Board.MAYBE, lands.board);
    }

    @Test
    public void cameraAsksForThePermissionFirst() {
        storeDeck(null);
        Activity activity = open("1");
        // Without the camera permission the click only asks for it, with request code 101, and
        // starts no activity.
        click(activity, R.id.deck_detail_sideboard, R.id.deck_camera);
        assertNull(shadowOf(activity).getNextStartedActivity());
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.CAMERA), Arrays.asList(request.requestedPermissions));
        assertEquals(101, request.requestCode);
        // Once the permission is granted the same click starts OcrCaptureActivity. Its extras are
        // "DeckId" and "Board", capitalised unlike the history extras.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        Intent camera = click(activity, R.id.deck_detail_sideboard, R.id.deck_camera);
        assertEquals(OcrCaptureActivity.class.getName(), camera.getComponent().getClassName());
        assertEquals("1", camera.getStringExtra("DeckId"));
        assertEquals(Board.SB.ordinal(), camera.getIntExtra("Board", -1));
    }

    @Test
    public void exportsTheDeckListToAFileOrShare() {
        storeDeck(null);
        Activity activity = open("1");
        // The expected export is the main cards, a blank line, a "Sideboard" header and then the
        // sideboard cards; this deck has no maybeboard cards.
        String text = "2 Plains\n\nSideboard\n1 Island\n";
        activity.findViewById(R.id.deck_detail_export).performClick();
        // Item 1 of the export dialog shares. The started intent wraps the share intent in
        // EXTRA_INTENT, as a chooser does, and the list travels as EXTRA_TEXT.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(text, share.getStringExtra(Intent.EXTRA_TEXT));
        activity.findViewById(R.id.deck_detail_export).performClick();
        // Item 0 writes a file. It asks for a document through ACTION_CREATE_DOCUMENT and writes
        // only once the result comes back.
        shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent create = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.getAction());
        Uri uri = Uri.parse("content://documents/Burn.txt");
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        // Registering the Uri routes the activity's write into the byte buffer, so the file
        // contents can be compared with the shared text.
        shadowOf(activity.getContentResolver()).registerOutputStream(uri, file);
        shadowOf(activity).receiveResult(create, Activity.RESULT_OK, new Intent().setData(uri));
        assertEquals(text, file.toString());
    }
}
