/*
 * Wraps a sequence so its iterator can be taken only once. The first call hands out the wrapped
 * iterator and drops the reference, and every later call throws. The method is synchronized so
 * that two threads cannot both get the iterator.
 */
package app.sequence;

import java.util.Iterator;

import kotlin.sequences.Sequence;

/** A sequence that can be iterated only once, as one over a reader. */
public final class SourceSequence implements Sequence<Object> {
    private Sequence<Object> source;

    public SourceSequence(Sequence<Object> source) {
        this.source = source;
    }

    @Override
    public synchronized Iterator<Object> iterator() {
        Sequence<Object> sequence = source;
        if (sequence == null) {
            throw new IllegalStateException("This sequence can be consumed only once.");
        }
        source = null;
        return sequence.iterator();
    }
}
