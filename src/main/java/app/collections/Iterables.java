/*
 * Gives a size hint for building a list from an iterable: the exact size when it is a Collection,
 * otherwise a default of 10, without iterating.
 */
package app.collections;

import java.util.Collection;

/** Sizes of iterables. */
public final class Iterables {
    private Iterables() {
    }

    /** The size of a collection, else 10: the capacity of a list made from the iterable. */
    public static int capacityOf(Iterable iterable) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : 10;
    }
}
