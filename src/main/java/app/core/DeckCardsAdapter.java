/*
 * Loads one board of a stored deck into its parent's rows, reading them from the application's
 * deck list by deck id. The constructor loads the rows once. refresh must be called again after
 * the stored deck changes; it replaces the whole list and redraws every row.
 */
package app.core;

import app.adapters.DeckSummaryAdapter;
import app.compat.CompatActivity;

import fr.velnero.android.CustomApplication;
import fr.velnero.models.Board;

/** The cards of one board of a stored deck. */
public final class DeckCardsAdapter extends DeckSummaryAdapter {
    public final CustomApplication application;
    public final CompatActivity activity;
    public final int deckId;

    public DeckCardsAdapter(CustomApplication application, CompatActivity activity, Board board, int deckId) {
        super(board);
        this.application = application;
        this.activity = activity;
        this.deckId = deckId;
        // Runs last in the constructor, after the fields it reads are assigned, so the rows exist
        // before the adapter is attached.
        refresh();
    }

    /** Reads the cards of the board again and shows them. */
    public void refresh() {
        items.clear();
        items.addAll(application.getDeckList().cards(deckId, board));
        notifyDataSetChanged();
    }
}
