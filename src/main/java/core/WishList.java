/*
 * Keeps the wish list in memory over its storage: the storage's ItemList is the same object as
 * cards, so each change made here is what save writes out. Every method is synchronized on this
 * WishList, so add's check and insert cannot interleave with another call.
 */
package core;

import android.content.Context;

import fr.velnero.models.search.response.Card;

import java.util.List;

import storage.ItemList;

/**
 * The wish-listed cards, in the order they were added; every change is saved through the storage.
 * A title is listed at most once.
 */
public final class WishList {
    public final WishListStorage storage;
    /** The storage's list of cards. */
    public final ItemList cards;

    public WishList(Context context) {
        this.storage = new WishListStorage(context);
        this.cards = storage.cards;
    }

    public synchronized boolean contains(Card card) {
        for (Object listed : cards) {
            // Membership goes by title alone, so two Card objects with equal titles count as one
            // card.
            if (((Card) listed).getTitle().equals(card.getTitle())) {
                return true;
            }
        }
        return false;
    }

    /** Adds the card unless its title is already listed. */
    public synchronized void add(Card card) {
        if (!contains(card)) {
            cards.add(card);
            storage.save();
        }
    }

    public synchronized void remove(Card card) {
        // Removal goes by the list's own equality, not by title, and the file is rewritten even
        // when nothing was removed.
        cards.remove(card);
        storage.save();
    }
}
