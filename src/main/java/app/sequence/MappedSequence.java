/*
 * Lazily filters or maps another Kotlin sequence through a Function; nothing is read from the
 * source until the returned iterator is used. Each iterator call starts a fresh iterator of the
 * source, so the sequence can be traversed again whenever its source can.
 */
package app.sequence;

import java.util.Iterator;
import java.util.NoSuchElementException;

import functions.Function;

import kotlin.sequences.Sequence;

/**
 * A sequence made from another by its function: mode 0 keeps the elements for which the function
 * gives true, mode 1 gives the function's result for each element.
 */
public final class MappedSequence implements Sequence<Object> {
    public final Sequence<Object> source;
    public final Function function;
    public final int mode;

    public MappedSequence(Sequence<Object> source, Function function, int mode) {
        this.source = source;
        this.function = function;
        this.mode = mode;
    }

    @Override
    public Iterator<Object> iterator() {
        final Iterator<Object> iterator = source.iterator();
        // Any mode other than 1 falls through to filtering, so a mode of 2 filters the same way as
        // 0.
        if (mode == 1) {
            return new Iterator<Object>() {
                @Override
                public boolean hasNext() {
                    return iterator.hasNext();
                }

                @Override
                public Object next() {
                    // Map mode calls the function once per next; hasNext alone never calls it.
                    return function.invoke(iterator.next());
                }
            };
        }
        return new Iterator<Object>() {
            private Object next;
            private boolean ready;

            @Override
            public boolean hasNext() {
                // Pulls source elements until one passes or the source ends. For example, over 1,
                // 2, 3, 4 with an even test, the first hasNext reads 1 and 2 and stops with 2
                // held.
                while (!ready && iterator.hasNext()) {
                    Object element = iterator.next();
                    // The function must return a Boolean. A null result throws
                    // NullPointerException when unboxed, and any other type throws
                    // ClassCastException.
                    if ((Boolean) function.invoke(element)) {
                        next = element;
                        ready = true;
                    }
                }
                return ready;
            }

            @Override
            public Object next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                // Clearing ready makes the next hasNext look past the element being returned.
                ready = false;
                return next;
            }
        };
    }
}
