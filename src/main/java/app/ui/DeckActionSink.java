/*
 * Handles the deck detail screen's export dialog by the pressed button's index. Index 0 asks the
 * system for a new plain-text document named after the deck. Any other index shares the deck's
 * text list through a chooser. deckText builds that list from the deck's stored cards.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.Intent;

import app.data.ContextUtils;
import app.storage.DeckList;

import fr.velnero.android.DeckDetailActivity;
import fr.velnero.models.Board;
import fr.velnero.models.Deck;
import fr.velnero.models.DeckCard;

import java.util.List;

/**
 * The export choices of a deck (kind 0): the first writes the deck's text list to a file the user
 * chooses, the second shares the text list. The list has a "count title" line per card, the
 * sideboard and maybeboard after a "Sideboard" and a "Maybeboard" line: the form the import reads.
 */
public final class DeckActionSink implements DialogInterface.OnClickListener {
    public final DeckDetailActivity activity;
    public final int kind;

    public DeckActionSink(DeckDetailActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Deck deck = activity.getDeck();
        if (which == 0) {
            Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TITLE, deck.getName() + ".txt");
            // Only the save dialog starts here; the chosen document comes back to the activity
            // under EXPORT_REQUEST.
            activity.startActivityForResult(intent, DeckDetailActivity.EXPORT_REQUEST);
        } else {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, deck.getName());
            intent.putExtra(Intent.EXTRA_TEXT, deckText(activity, deck));
            activity.startActivity(Intent.createChooser(intent, deck.getName()));
        }
    }

    /** The deck's text list. */
    public static String deckText(DeckDetailActivity activity, Deck deck) {
        List<DeckCard> cards = ContextUtils.application(activity).getDeckList().cards(deck.getId());
        StringBuilder text = new StringBuilder();
        // Headers go by board ordinal: the first board has none, the second gets Sideboard and the
        // third Maybeboard.
        String[] headers = { null, "Sideboard", "Maybeboard" };
        for (Board board : Board.values()) {
            StringBuilder lines = new StringBuilder();
            for (DeckCard card : cards) {
                int count = DeckList.count(card.getCounts(), board);
                if (count > 0) {
                    lines.append(count).append(' ').append(card.getCard().getTitle()).append('\n');
                }
            }
            // A board with no copies counted on it is left out together with its header. For
            // example, 4 Forest on the first board and 1 Island on the second give 4 Forest, a
            // blank line, Sideboard, then 1 Island.
            if (lines.length() == 0) continue;
            if (headers[board.ordinal()] != null) {
                text.append('\n').append(headers[board.ordinal()]).append('\n');
            }
            text.append(lines);
        }
        return text.toString();
    }
}
