/*
 * Wraps a BufferedReader as a Kotlin Sequence that reads one line ahead, and only when hasNext or
 * next asks for it. Every iterator wraps the same reader, so a second iteration continues where
 * the first stopped instead of starting over. Read failures surface as UncheckedIOException, and
 * the reader is not closed here.
 */
package app.collections;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.sequences.Sequence;

/** The lines of a reader as a sequence (kind 2: a BufferedReader), read as they are iterated. */
public final class ReaderLines implements Sequence<Object> {
    /**
     * iterator does not read this; it casts source to BufferedReader whatever the kind is.
     */
    public final int kind;
    public final Object source;

    public ReaderLines(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Iterator<Object> iterator() {
        final BufferedReader reader = (BufferedReader) source;
        return new Iterator<Object>() {
            private String next;
            private boolean done;

            @Override
            public boolean hasNext() {
                // Reads only when no line is buffered, so repeated hasNext calls do not skip
                // lines. After the end of input the reader is not touched again.
                if (next == null && !done) {
                    try {
                        next = reader.readLine();
                    } catch (IOException e) {
                        throw new UncheckedIOException(e);
                    }
                    done = next == null;
                }
                return next != null;
            }

            @Override
            public Object next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                String line = next;
                // Clearing the buffered line makes the next hasNext read a fresh one.
                next = null;
                return line;
            }
        };
    }
}
