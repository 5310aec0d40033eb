// Stand-in for Kotlin's EmptySet (shrunk name): the one empty, read-only set.
package c8;

import java.io.Serializable;
import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;

@SuppressWarnings("rawtypes")
public final class s_2 extends AbstractSet implements Serializable {
    public static final s_2 y = new s_2();

    private s_2() {
    }

    @Override
    public Iterator iterator() {
        return Collections.emptyIterator();
    }

    @Override
    public int size() {
        return 0;
    }
}
