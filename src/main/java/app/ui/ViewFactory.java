/*
 * Supplies the WishListActivity's views, or a new adapter, according to the kind fixed at
 * construction. Views are looked up with findViewById on each call, so get only finds them once
 * the activity's layout is in place.
 */
package app.ui;

import app.core.WishListAdapter;
import app.function.Provider;

import fr.velnero.android.WishListActivity;

import mtg.magic.search.deck.builder.R;

/**
 * Lazily supplies the views and the adapter of WishListActivity, selected by kind: 0 the empty
 * state view, 1 the export button, 2 the import button, 3 the list's adapter.
 */
public final class ViewFactory implements Provider {
    public final WishListActivity activity;
    public final int kind;

    public ViewFactory(WishListActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                return activity.findViewById(R.id.wishlist_empty);
            case 1:
                return activity.findViewById(R.id.wishlist_export);
            case 2:
                return activity.findViewById(R.id.wishlist_import);
            // Every kind other than 0 to 2 lands here, not just 3. Each call builds a fresh
            // adapter, which receives this factory as its provider.
            default:
                return new WishListAdapter(activity.actionHandler, this);
        }
    }
}
