/*
 * Both methods return the same kind of immutable one-element list. add or remove on it throws
 * UnsupportedOperationException, and a null element is accepted.
 */
package app.data;

import java.util.Collections;
import java.util.List;

/** One-element lists. */
public final class ListUtils {
    private ListUtils() {
    }

    public static <T> List<T> singleton(T element) {
        return Collections.singletonList(element);
    }

    public static <T> List<T> listOf(T element) {
        return Collections.singletonList(element);
    }
}
