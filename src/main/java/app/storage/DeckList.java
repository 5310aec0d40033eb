/*
 * Keeps the decks in an ordered map loaded once from the decks file and writes each change
 * straight back. Cards are not cached: cards reads a deck's card file on every call. saveCards
 * writes that file, recomputes the deck's sizes and colors and rewrites the decks file. The
 * methods that touch the files or replace decks are synchronized on the instance. The static
 * addCards and count only work on the list or counts they are given.
 */
package app.storage;

import app.ui.BoardSwitchMap;

import fr.velnero.android.CustomApplication;
import fr.velnero.models.Board;
import fr.velnero.models.CardNotImported;
import fr.velnero.models.Deck;
import fr.velnero.models.DeckCard;
import fr.velnero.models.search.response.Card;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/**
 * The decks of the application, by id (the id as text). The decks are kept in the file "decks" of
 * the application's files, one Deck JSON object per line; the cards of a deck in the file
 * deckcard_&lt;id&gt;, one DeckCard JSON object per line.
 */
public final class DeckList implements DeckLookup {
    private static final String DECKS_FILE = "decks";
    private static final String CARDS_PREFIX = "deckcard_";

    private final CustomApplication application;
    /**
     * Keyed by the id as text. Insertion order follows the decks file and then new decks, and both
     * decks() and the saved file keep that order.
     */
    public final Map<String, Deck> byId = Collections.synchronizedMap(new LinkedHashMap<>());

    public DeckList(CustomApplication application) {
        this.application = application;
        // A later line with an id already read replaces that deck but keeps its first position.
        for (Object value : application.readJsonLines(DECKS_FILE, Deck.class)) {
            Deck deck = (Deck) value;
            byId.put(String.valueOf(deck.getId()), deck);
        }
    }

    @Override
    public Object find(String id) {
        return id == null ? null : byId.get(id);
    }

    /**
     * Returns a snapshot copy, so callers can iterate while the map changes.
     */
    public synchronized List<Deck> decks() {
        return new ArrayList<>(byId.values());
    }

    /** A new deck with these cards and not-imported lines, saved with its cards. */
    public synchronized Deck add(String name, String format, List<DeckCard> cards, List<CardNotImported> cardsNotImported) {
        // The new id is one more than the highest stored id, or 1 for an empty list: ids 3 and 7
        // give 8.
        int id = 1;
        for (Deck deck : byId.values()) {
            id = Math.max(id, deck.getId() + 1);
        }
        Deck deck = new Deck(id, new Date(), name, Collections.emptyList(), 0, 0, 0, cardsNotImported, format);
        byId.put(String.valueOf(id), deck);
        saveCards(deck, cards);
        return deck;
    }

    /** The cards of the deck, as stored in its deckcard_ file. */
    public synchronized List<DeckCard> cards(int deckId) {
        return application.readJsonLines(CARDS_PREFIX + deckId, DeckCard.class);
    }

    /** The cards of the deck that count on the board. */
    public List<DeckCard> cards(int deckId, Board board) {
        List<DeckCard> onBoard = new ArrayList<>();
        for (DeckCard card : cards(deckId)) {
            if (count(card.getCounts(), board) > 0) {
                onBoard.add(card);
            }
        }
        return onBoard;
    }

    /** Adds one copy of the card to the board of the deck. */
    public synchronized void addCard(String deckId, Card card, Board board) {
        // The deck must be stored under deckId. Its card file is read, changed in memory and
        // written back within one synchronized call.
        Deck deck = byId.get(deckId);
        List<DeckCard> cards = cards(deck.getId());
        addCards(cards, card, board, 1);
        saveCards(deck, cards);
    }

    /** Adds count copies of the card to the board in the list, merging them with the same card. */
    public static void addCards(List<DeckCard> cards, Card card, Board board, int count) {
        // The probe has zero counts and a fresh timestamp, so whether an existing entry matches
        // depends on DeckCard's equals.
        int index = cards.indexOf(new DeckCard(card, System.currentTimeMillis(), new DeckCard.Counts(0, 0, 0)));
        DeckCard deckCard = index < 0 ? null : cards.get(index);
        DeckCard.Counts counts = deckCard == null ? new DeckCard.Counts(0, 0, 0) : deckCard.getCounts();
        int deck = counts.getDeck();
        int sideboard = counts.getSideboard();
        int maybe = counts.getMaybe();
        // Switch-map case 1 adds to the deck count, case 2 to the sideboard and any other case to
        // the maybe count, the same mapping count uses.
        switch (BoardSwitchMap.$SwitchMap$fr$velnero$models$Board[board.ordinal()]) {
            case 1:
                deck += count;
                break;
            case 2:
                sideboard += count;
                break;
            default:
                maybe += count;
                break;
        }
        // An entry that already existed keeps its timestamp and position; a new one is appended
        // with the current time.
        DeckCard updated = new DeckCard(card, deckCard == null ? System.currentTimeMillis() : deckCard.getCardTimestamp(),
                new DeckCard.Counts(deck, sideboard, maybe));
        if (index < 0) {
            cards.add(updated);
        } else {
            cards.set(index, updated);
        }
    }

    /** The count of the board. */
    public static int count(DeckCard.Counts counts, Board board) {
        // With counts 2, 1, 0, case 2 returns 1.
        switch (BoardSwitchMap.$SwitchMap$fr$velnero$models$Board[board.ordinal()]) {
            case 1:
                return counts.getDeck();
            case 2:
                return counts.getSideboard();
            default:
                return counts.getMaybe();
        }
    }

    /** Replaces the lines of the deck that were not imported. */
    public synchronized Deck setCardsNotImported(Deck deck, List<CardNotImported> cardsNotImported) {
        // Every field except the not-imported lines is copied from the given deck, so a stale deck
        // object brings back its old sizes and colors.
        Deck updated = new Deck(deck.getId(), deck.getTimestamp(), deck.getName(), deck.getColors(), deck.getDeckSize(),
                deck.getSideboardSize(), deck.getMaybeboardSize(), cardsNotImported, deck.getMaybeFormat());
        byId.put(String.valueOf(deck.getId()), updated);
        saveDecks();
        return updated;
    }

    /** Writes the cards of the deck and the deck with its sizes and colors computed from them. */
    public synchronized void saveCards(Deck deck, List<DeckCard> cards) {
        int deckSize = 0;
        int sideboardSize = 0;
        int maybeboardSize = 0;
        LinkedHashSet<String> colors = new LinkedHashSet<>();
        // Sizes are sums over all entries and colors are the union in first-seen order: entries
        // with deck counts 4 and 2 give a deck size of 6.
        for (DeckCard card : cards) {
            deckSize += card.getCounts().getDeck();
            sideboardSize += card.getCounts().getSideboard();
            maybeboardSize += card.getCounts().getMaybe();
            colors.addAll(card.getCard().getColors());
        }
        application.writeJsonLines(CARDS_PREFIX + deck.getId(), DeckCard.class, cards);
        // The stored deck's not-imported lines win over those of the given deck, so saving cards
        // with an older deck object keeps lines set since then.
        Deck current = byId.get(String.valueOf(deck.getId()));
        Deck updated = new Deck(deck.getId(), deck.getTimestamp(), deck.getName(), new ArrayList<>(colors), deckSize,
                sideboardSize, maybeboardSize, current == null ? deck.getCardsNotImported() : current.getCardsNotImported(),
                deck.getMaybeFormat());
        byId.put(String.valueOf(deck.getId()), updated);
        saveDecks();
    }

    /**
     * Rewrites the whole decks file and is called only from synchronized methods.
     */
    private void saveDecks() {
        application.writeJsonLines(DECKS_FILE, Deck.class, new ArrayList<>(byId.values()));
    }
}
