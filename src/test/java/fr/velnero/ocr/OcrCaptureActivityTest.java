/*
 * Drives OcrCaptureActivity under Robolectric against the server from SearchServerRule, choosing
 * the recognized text through the ocr.text system property before each capture click. A click with
 * no text adds nothing, a known title adds a row and changes the stored deck, and an unknown title
 * only shows a toast.
 */
package fr.velnero.ocr;

import static fr.velnero.android.DeckDetailActivityTest.storeDeck;
import static fr.velnero.android.DecksActivityTest.app;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import fr.velnero.models.Board;
import fr.velnero.models.DeckCard;

import mtg.magic.search.deck.builder.R;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testing.Looping;
import testing.SearchServerRule;

/** The recognized text is searched as a title and the card goes to the deck's board. */
@RunWith(RobolectricTestRunner.class)
public class OcrCaptureActivityTest {
    /**
     * As a class rule it starts one server and sets search.baseUrl before any activity is built.
     */
    @ClassRule
    public static SearchServerRule server = new SearchServerRule();

    @After
    public void clearText() {
        // System properties are JVM-wide, so clearing this keeps the text from reaching later
        // tests.
        System.clearProperty("ocr.text");
    }

    @Test
    public void addsTheRecognizedCardToTheBoard() {
        storeDeck(null);
        // The board travels as the ordinal of Board.SB, and the deck id as the string 1.
        Intent intent = new Intent(app(), OcrCaptureActivity.class).putExtra("DeckId", "1").putExtra("Board", Board.SB.ordinal());
        Activity activity = Robolectric.buildActivity(OcrCaptureActivity.class, intent).setup().get();
        ViewGroup added = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.ocr_cards)).getChildAt(0);
        activity.findViewById(R.id.ocr_capture).performClick();
        assertEquals(0, added.getChildCount());
        // The leading space and trailing newline must not stop the title match.
        System.setProperty("ocr.text", " Plains\n");
        activity.findViewById(R.id.ocr_capture).performClick();
        // The row appears only after the search reply is handled, so the main looper is idled
        // until then.
        Looping.until(() -> added.getChildCount() == 1);
        assertEquals(new DeckCard.Counts(2, 1, 0), app().getDeckList().cards(1).get(0).getCounts());
        assertEquals(2, app().getDeckList().decks().get(0).getSideboardSize());
        System.setProperty("ocr.text", "Unheard Of");
        activity.findViewById(R.id.ocr_capture).performClick();
        Looping.until(() -> ShadowToast.shownToastCount() == 1);
        assertEquals("No card is titled Unheard Of", ShadowToast.getTextOfLatestToast());
        assertEquals(2, app().getDeckList().decks().get(0).getSideboardSize());
        assertEquals(1, added.getChildCount());
    }
}
