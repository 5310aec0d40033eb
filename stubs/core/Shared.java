// Stand-in for a shrinker-merged library helper: kind-selected shared object plus precondition failures.
package core;

public class Shared {
    public Shared(int kind) {
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void unsupported() {
        throw new UnsupportedOperationException();
    }
}
