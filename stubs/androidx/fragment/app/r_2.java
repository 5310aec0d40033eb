// Stand-in for a shrunk-merged runtime exception: kind 0 stands for Kotlin's UninitializedPropertyAccessException (final in the stdlib, so not extended).
package androidx.fragment.app;

public final class r_2 extends RuntimeException {
    public r_2(String message, int kind) {
        super(message);
    }
}
