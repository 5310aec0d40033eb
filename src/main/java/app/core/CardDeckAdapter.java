/*
 * Shows each deck that holds one card. A row gets the deck's name and a formatted string of the
 * card's counts in the deck, sideboard and maybe boards. Items are Pairs with the Deck first and
 * the DeckCard second, and binding casts both. Clicks come from the listener function, which is
 * called with the row's Deck on every bind and must return a View.OnClickListener.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import app.tuple.Pair;

import fr.velnero.android.CardDeckActivity;
import fr.velnero.models.Deck;
import fr.velnero.models.DeckCard;

import functions.Function;

import java.util.List;

import mtg.magic.search.deck.builder.R;

/**
 * Rows of the decks holding a card: the deck's name and the card's counts on its boards. The
 * listener gives the click listener of a row's deck.
 */
public final class CardDeckAdapter extends RecyclerView.Adapter {
    /**
     * Used for getString, which fills the card_deck_counts resource with the three counts.
     */
    public final CardDeckActivity activity;
    /** Pairs of a Deck and its DeckCard of the card. */
    public final List items;
    /**
     * Must be set before the first bind, because it is invoked without a null check.
     */
    public Function listener;

    public CardDeckAdapter(CardDeckActivity activity, List items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card_deck, parent, false);
        return new RecyclerView.ViewHolder(row);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Pair pair = (Pair) items.get(position);
        Deck deck = (Deck) pair.first;
        // The counts are passed in the order deck, sideboard, maybe. For example, counts of 4, 1
        // and 0 fill the format's three arguments in that order.
        DeckCard.Counts counts = ((DeckCard) pair.second).getCounts();
        ((TextView) holder.itemView.findViewById(R.id.card_deck_name)).setText(deck.getName());
        ((TextView) holder.itemView.findViewById(R.id.card_deck_counts)).setText(activity.getString(R.string.card_deck_counts,
                counts.getDeck(), counts.getSideboard(), counts.getMaybe()));
        holder.itemView.setOnClickListener((View.OnClickListener) listener.invoke(deck));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
