/*
 * Retries one deck's not-imported lines, whatever button was pressed. Cards found join the deck's
 * stored card list, the lines still unmatched replace the old ones, and the decks list is redrawn.
 */
package app.ui;

import android.content.DialogInterface;

import app.storage.DeckList;

import fr.velnero.android.CustomApplication;
import fr.velnero.models.Deck;
import fr.velnero.models.DeckCard;

import java.util.List;

import result.ConversionResult;

import search.api.ServerDeckSearchService;

/**
 * A dialog button's action on a deck, selected by kind: 0 searches the deck's not-imported lines
 * again, adds the cards found to the deck and keeps the lines still not found; the decks are shown
 * again when done.
 */
public final class DeckCardHolder implements DialogInterface.OnClickListener {
    public final DecksFragment fragment;
    public final int kind;
    public final Deck deck;

    public DeckCardHolder(DecksFragment fragment, int kind, Deck deck) {
        this.fragment = fragment;
        this.kind = kind;
        this.deck = deck;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        CustomApplication application = (CustomApplication) fragment.i().getApplicationContext();
        // The search goes to the server, so the whole import runs on a new thread and only the
        // refresh comes back to the main thread.
        new Thread(() -> {
            ConversionResult result = new ServerDeckSearchService(application).convert(deck.getCardsNotImported());
            DeckList deckList = application.getDeckList();
            List<DeckCard> cards = deckList.cards(deck.getId());
            for (Object found : result.cards) {
                DeckCard card = (DeckCard) found;
                DeckCard.Counts counts = card.getCounts();
                // Each found card's three counts are merged board by board. A card found with
                // counts 2, 0, 1 adds 2 to the matching entry's deck count and 1 to its maybe
                // count.
                DeckList.addCards(cards, card.getCard(), fr.velnero.models.Board.DECK, counts.getDeck());
                DeckList.addCards(cards, card.getCard(), fr.velnero.models.Board.SB, counts.getSideboard());
                DeckList.addCards(cards, card.getCard(), fr.velnero.models.Board.MAYBE, counts.getMaybe());
            }
            // The remaining lines are stored before the cards. setCardsNotImported copies sizes
            // and colors from the deck it is given, which is the one captured when the dialog
            // opened. saveCards then keeps the stored deck's lines and recomputes the sizes and
            // colors.
            deckList.setCardsNotImported(deck, result.notImported);
            deckList.saveCards((Deck) deckList.find(String.valueOf(deck.getId())), cards);
            fragment.getActivity().runOnUiThread(fragment::refresh);
        }).start();
    }
}
