// Stand-in for Kotlin's CollectionsKt (shrunk name): b is listOf(vararg), d is throwIndexOverflow.
package c8;

import java.util.List;

public final class l_2 {
    private l_2() {
    }

    public static List b(Object[] elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }

    public static void d() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
