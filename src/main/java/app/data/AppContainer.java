/*
 * Gives the application its card history and wish list, each built from the context the first time
 * its getter runs. The getters cast whatever the LazyValue returns, so each holder must produce
 * the matching type.
 */
package app.data;

import android.content.Context;

import core.WishList;

import history.CardHistory;

import lazy.LazyValue;

/**
 * Holds the application's card history and wish list, each created on first use.
 */
public final class AppContainer {
    public final LazyValue historyLazy;
    public final LazyValue wishListLazy;

    public AppContainer(Context context) {
        // The lambdas capture the context, which stays referenced for as long as the container
        // lives.
        this.historyLazy = new LazyValue(() -> new CardHistory(context));
        this.wishListLazy = new LazyValue(() -> new WishList(context));
    }

    public CardHistory getHistory() {
        return (CardHistory) historyLazy.get();
    }

    public WishList getWishList() {
        return (WishList) wishListLazy.get();
    }
}
