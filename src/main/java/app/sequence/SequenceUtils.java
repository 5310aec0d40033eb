/*
 * Drains a sequence's iterator into a new ArrayList in iteration order, so calling it on a
 * SourceSequence uses up that sequence's only iteration.
 */
package app.sequence;

import java.util.ArrayList;
import java.util.List;

import kotlin.sequences.Sequence;

/** Collects sequences. */
public final class SequenceUtils {
    private SequenceUtils() {
    }

    public static List toList(Sequence<Object> sequence) {
        List list = new ArrayList<>();
        for (java.util.Iterator<Object> iterator = sequence.iterator(); iterator.hasNext(); ) {
            list.add(iterator.next());
        }
        return list;
    }
}
