/*
 * Stores decks, opens CardDeckActivity for a card found through ServerDeckSearchService, and
 * checks which decks are listed with their per-board counts, or the empty text when no deck holds
 * the card. Each test first calls storeDeck(null) from DeckDetailActivityTest, then adds its own
 * decks through the application's deck list. A click on a row is expected to start
 * DeckDetailActivity for that deck.
 */
package fr.velnero.android;

import static fr.velnero.android.DeckDetailActivityTest.storeDeck;
import static fr.velnero.android.DecksActivityTest.app;
import static fr.velnero.android.DecksActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import app.storage.DeckList;

import fr.velnero.models.Board;
import fr.velnero.models.DeckCard;
import fr.velnero.models.search.response.Card;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mtg.magic.search.deck.builder.R;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import search.api.ServerDeckSearchService;
import testing.SearchServerRule;

/** The decks that hold a card, read from the deckcard_ files, or the empty text. */
@RunWith(RobolectricTestRunner.class)
public class CardDeckActivityTest {
    /**
     * As a ClassRule it is applied once around all the tests of this class.
     */
    @ClassRule
    public static SearchServerRule server = new SearchServerRule();

    private static Activity open(Card card) {
        // The card travels as JSON in the "card" extra, serialised by the application.
        Intent intent = new Intent(app(), CardDeckActivity.class).putExtra("card", app().toJson(Card.class, card));
        return Robolectric.buildActivity(CardDeckActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheDecksHoldingTheCard() {
        storeDeck(null);
        Card island = new ServerDeckSearchService(app()).search("Island", Board.DECK).card;
        List<DeckCard> cards = new ArrayList<>();
        // Four copies go to the maybe board of a new list, which gives Blue its "Maybe 4".
        DeckList.addCards(cards, island, Board.MAYBE, 4);
        app().getDeckList().add("Blue", null, cards, Collections.emptyList());
        // A deck with no cards, which must be neither counted nor listed.
        app().getDeckList().add("Empty", null, Collections.emptyList(), Collections.emptyList());
        Activity activity = open(island);
        assertEquals(View.GONE, activity.findViewById(R.id.card_deck_empty_text).getVisibility());
        // Two decks are counted, Blue and Burn; no line here adds Burn, so it comes from the
        // stored state, with one copy in its sideboard.
        assertEquals("In 2 decks", text(activity.findViewById(R.id.card_deck_not_empty), R.id.card_deck_count));
        ViewGroup rows = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.card_deck_list)).getChildAt(0);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            shown.add(text(rows.getChildAt(i), R.id.card_deck_name) + ": " + text(rows.getChildAt(i), R.id.card_deck_counts));
        }
        // Sorted because the row order is not part of the check.
        Collections.sort(shown);
        assertEquals("[Blue: Main 0 · Sideboard 0 · Maybe 4, Burn: Main 0 · Sideboard 1 · Maybe 0]", shown.toString());
        // Clicks whichever of the two rows shows Blue.
        rows.getChildAt(text(rows.getChildAt(0), R.id.card_deck_name).equals("Blue") ? 0 : 1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DeckDetailActivity.class.getName(), next.getComponent().getClassName());
        // The deck extra carries Blue's id as a string.
        assertEquals("2", next.getStringExtra("deck"));
    }

    @Test
    public void showsTheEmptyTextWhenNoDeckHoldsIt() {
        storeDeck(null);
        Activity activity = open(new ServerDeckSearchService(app()).search("Forest", Board.DECK).card);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.card_deck_empty_text).getVisibility());
        // Neither the count nor the list shows when no deck holds Forest.
        assertEquals(View.GONE, activity.findViewById(R.id.card_deck_not_empty).getVisibility());
    }
}
