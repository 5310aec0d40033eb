/*
 * Takes the first element of a list and throws on an empty list instead of returning null. A null
 * element at index 0 is returned as it is.
 */
package app.collections;

import java.util.List;
import java.util.NoSuchElementException;

/** Conversions of lists. */
public final class ListConversions {
    private ListConversions() {
    }

    /** The first element of the list; an empty list throws NoSuchElementException. */
    public static Object convert(List list) {
        if (list.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return list.get(0);
    }
}
