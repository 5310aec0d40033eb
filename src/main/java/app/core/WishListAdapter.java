/*
 * Backs the wish list screen with a RecyclerView adapter that hands row creation and binding to a
 * CardSummaryAdapter and keeps the cards in that object's items. refresh copies the cards from the
 * application container's wish list and redraws everything. remove takes a card out of both the
 * rows and the stored wish list, then reports its position. Both methods cast the owner's target
 * to WishListActivity.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;


import app.adapters.CardSummaryAdapter;
import app.data.ContextUtils;
import app.list.ItemRemovalListener;
import app.support.ItemNotifier;
import app.ui.CallbackAdapter;
import app.ui.ViewFactory;

import fr.velnero.android.WishListActivity;
import fr.velnero.models.search.response.Card;

import mtg.magic.search.deck.builder.R;

/**
 * The wish list screen's list: one row per wish-listed card, with a button that removes the card
 * from the wish list.
 */
public final class WishListAdapter extends RecyclerView.Adapter {
    /** Its target is the wish list screen. */
    public final CallbackAdapter owner;
    /** The rows shown. */
    public final CardSummaryAdapter wishList;
    public final ItemNotifier notifier = new ItemNotifier(this);
    /**
     * Built with kind 0 and this adapter; remove reports every removed position to it.
     */
    public final ItemRemovalListener removalListener = new CallbackAdapter(0, this);

    public WishListAdapter(CallbackAdapter owner, ViewFactory host) {
        this.owner = owner;
        this.wishList = new CardSummaryAdapter(host);
    }

    /** Shows the cards of the wish list again. */
    public void refresh() {
        WishListActivity activity = (WishListActivity) owner.target;
        wishList.items.clear();
        // Copies the card references into the rows instead of sharing the stored list, so later
        // changes to the stored wish list show only after another refresh.
        wishList.items.addAll(ContextUtils.getContainer(activity).getWishList().cards);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return wishList.createHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        wishList.bind(holder, position);
        // The remove button's listener is replaced on every bind, so a recycled row never keeps
        // the listener of the card it showed before.
        holder.itemView.findViewById(R.id.wishlist_card_remove).setOnClickListener(view -> remove(position));
    }

    @Override
    public int getItemCount() {
        return wishList.items.size();
    }

    /** Removes the card of the row from the wish list and from the rows. */
    public void remove(int position) {
        WishListActivity activity = (WishListActivity) owner.target;
        // The rows are changed first, and the removed card is then used to update the stored wish
        // list. An index outside the list throws IndexOutOfBoundsException before anything else
        // changes.
        Card card = (Card) wishList.items.remove(position);
        ContextUtils.getContainer(activity).getWishList().remove(card);
        // Reported after both removals, so the listener sees the rows already shortened.
        removalListener.onItemRemoved(position);
    }
}
