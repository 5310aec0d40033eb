/*
 * Adapts a list of cards to a RecyclerView. Each row is the deck card layout showing the card's
 * title, and a click creates an ActionClickListener with this adapter, action 7 and the card. The
 * items list is public and mutable, and callers fill it. Nothing here calls notifyDataSetChanged,
 * so callers must notify the adapter themselves after changing the list.
 */
package app.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import app.listeners.ActionClickListener;

import fr.velnero.models.search.response.Card;

import java.util.ArrayList;
import java.util.List;

import mtg.magic.search.deck.builder.R;

/**
 * Rows of cards added to a deck, by title; clicking a row opens the card's detail from the host
 * (ActionClickListener action 7).
 */
public final class DeckItemAdapter extends RecyclerView.Adapter {
    public final Activity host;
    public final List<Card> items = new ArrayList<>();

    public DeckItemAdapter(Activity host) {
        this.host = host;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_deck_card, parent, false);
        return new RecyclerView.ViewHolder(row);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // RecyclerView passes a position below getItemCount. If items shrinks without a
        // notification, this get can throw IndexOutOfBoundsException.
        Card card = items.get(position);
        ((TextView) holder.itemView.findViewById(R.id.deck_card_title)).setText(card.getTitle());
        holder.itemView.setOnClickListener(new ActionClickListener(this, 7, card));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
