// Stand-in for Kotlin's CollectionsKt (shrunk name): e is collectionSizeOrDefault(iterable, 10).
package c8;

import java.util.Collection;

public final class m_2 {
    private m_2() {
    }

    public static int e(Iterable iterable) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : 10;
    }
}
