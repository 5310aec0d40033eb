/*
 * Supplies the wish list rows through plain methods rather than as a RecyclerView.Adapter.
 * WishListAdapter fills items, calls createHolder to inflate the wish-list card row, and calls
 * bind to write the card's title and attach an ActionClickListener that carries this object and
 * the card.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ActionClickListener;
import app.ui.ViewFactory;

import fr.velnero.models.search.response.Card;

import java.util.ArrayList;
import java.util.List;

import mtg.magic.search.deck.builder.R;

/**
 * Rows of card summaries (the title) for the wish list; clicking a row opens the card's detail
 * (ActionClickListener action 8).
 */
public final class CardSummaryAdapter {
    /** Its activity is the wish list screen. */
    public final ViewFactory wishListHost;
    /**
     * A raw list of Card objects. bind casts each element to Card, so any other element fails with
     * ClassCastException when its row is bound.
     */
    public final List items = new ArrayList();

    public CardSummaryAdapter(ViewFactory wishListHost) {
        this.wishListHost = wishListHost;
    }

    public RecyclerView.ViewHolder createHolder(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent only
        // supplies the layout parameters.
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wishlist_card, parent, false);
        return new RecyclerView.ViewHolder(row);
    }

    public void bind(RecyclerView.ViewHolder holder, int position) {
        Card card = (Card) items.get(position);
        ((TextView) holder.itemView.findViewById(R.id.wishlist_card_title)).setText(card.getTitle());
        holder.itemView.setOnClickListener(new ActionClickListener(this, 8, card));
    }
}
