// Stand-in for Kotlin's null-failure helper (shrunk name): hands on to errors.NullChecks.
package a2;

public final class h0_2 {
    private h0_2() {
    }

    public static void g(String message) {
        errors.NullChecks.throwNullPointer(message);
    }
}
