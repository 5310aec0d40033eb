/*
 * Holds fail(), which throws a NullPointerException with no message wherever it is called.
 */
package errors;

/** Where the shrinker dropped a call to a removed type: reaching it throws. */
public final class Failures {
    private Failures() {
    }

    public static void fail() {
        throw new NullPointerException();
    }
}
