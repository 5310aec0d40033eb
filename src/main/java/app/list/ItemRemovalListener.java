/*
 * A callback for a removal that has already happened; WishListAdapter calls it with the index the
 * card had before it was removed.
 */
package app.list;

/** Told the position of an item just removed from a list. */
public interface ItemRemovalListener {
    void onItemRemoved(int position);
}
