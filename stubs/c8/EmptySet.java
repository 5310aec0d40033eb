// Stand-in for Kotlin's EmptySet under a readable name: hands on to c8.s_2.
package c8;

public final class EmptySet {
    public static final s_2 INSTANCE = s_2.y;

    private EmptySet() {
    }
}
