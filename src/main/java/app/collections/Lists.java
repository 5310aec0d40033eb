/*
 * Copies an array into a new, growable ArrayList. Unlike Arrays.asList, the result can be resized
 * and does not write through to the array.
 */
package app.collections;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Lists from arrays. */
public final class Lists {
    private Lists() {
    }

    public static List listOf(Object[] elements) {
        return new ArrayList<>(Arrays.asList(elements));
    }
}
