/*
 * Holds the values the card detail's actions share: a context for starting searches, the price
 * list view, and a mutable flag for the kind of price shown.
 */
package app.details;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The card detail's state for its actions: the context that opens searches, the list of prices
 * and whether it shows paper (or else online) prices.
 */
public final class CardSearchHost {
    public final Context context;
    public final RecyclerView priceList;
    /**
     * Starts as true, so paper prices are the default until something switches the flag.
     */
    public boolean paperPriceEnabled = true;

    public CardSearchHost(Context context, RecyclerView priceList) {
        this.context = context;
        this.priceList = priceList;
    }
}
