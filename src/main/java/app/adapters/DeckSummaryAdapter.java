/*
 * Binds the cards of one board of a deck to rows showing how many copies are on that board and the
 * card's title. The count comes from DeckList.count applied to the card's counts and this
 * adapter's board, so the same DeckCard shows different numbers in adapters for different boards.
 * Subclasses such as DeckCardsAdapter fill items. The click listener receives this adapter, action
 * 6 and the card.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import app.listeners.ActionClickListener;
import app.storage.DeckList;

import fr.velnero.models.Board;
import fr.velnero.models.DeckCard;

import java.util.ArrayList;
import java.util.List;

import mtg.magic.search.deck.builder.R;

/**
 * Rows of the cards of one board of a deck: the count on the board and the title; clicking a row
 * hands its card to the callback (ActionClickListener action 6).
 */
public class DeckSummaryAdapter extends RecyclerView.Adapter {
    /** Told of card clicks. */
    public interface Callback {
        void onCardClick(DeckCard card);
    }

    /**
     * Fixed for the adapter's lifetime; every row's count is read for this board.
     */
    public final Board board;
    public final List<DeckCard> items = new ArrayList<>();
    /**
     * The constructor does not set this, so it stays null until whoever reacts to clicks assigns
     * it.
     */
    public Callback callback;

    public DeckSummaryAdapter(Board board) {
        this.board = board;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_deck_card, parent, false);
        return new RecyclerView.ViewHolder(row);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DeckCard card = items.get(position);
        ((TextView) holder.itemView.findViewById(R.id.deck_card_count)).setText(String.valueOf(DeckList.count(card.getCounts(), board)));
        ((TextView) holder.itemView.findViewById(R.id.deck_card_title)).setText(card.getCard().getTitle());
        holder.itemView.setOnClickListener(new ActionClickListener(this, 6, card));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
