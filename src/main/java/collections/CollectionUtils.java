/*
 * Holds a sorting helper that copies first, so a read-only or shared collection can be ordered
 * without being changed.
 */
package collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

/**
 * Collection helpers.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** Returns a new list with the elements of the collection in the comparator's order; the collection is left as it is. */
    public static List sorted(Collection collection, Comparator comparator) {
        // The copy keeps the collection's iteration order, and List.sort is stable, so equal
        // elements stay in that order.
        ArrayList list = new ArrayList(collection);
        list.sort(comparator);
        return list;
    }
}
