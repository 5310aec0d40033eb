/*
 * Reads the wish list file through the application's JSON-lines reader once, at construction, and
 * rewrites the whole file on each save.
 */
package core;

import android.content.Context;

import fr.velnero.android.CustomApplication;
import fr.velnero.models.search.response.Card;


import storage.ItemList;

/**
 * The wish list's file in the application's files directory: one card as JSON per line, read once
 * into cards and written again by save().
 */
public final class WishListStorage {
    private static final String FILE_NAME = "wishlist.json";

    public final Context context;
    public final ItemList cards = new ItemList();

    public WishListStorage(Context context) {
        this.context = context;
        // The application context must be the CustomApplication, or the cast throws. A file not
        // yet written gives an empty list.
        cards.addAll(((CustomApplication) context.getApplicationContext()).readJsonLines(FILE_NAME, Card.class));
    }

    public void save() {
        ((CustomApplication) context.getApplicationContext()).writeJsonLines(FILE_NAME, Card.class, cards);
    }
}
