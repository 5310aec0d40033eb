/*
 * Two identical guards that turn a false condition into IllegalStateException. Callers build the
 * message string before the call, even when the condition holds.
 */
package app.data;

/** State preconditions. */
public final class Checks {
    private Checks() {
    }

    /** Throws IllegalStateException with the message when the condition does not hold. */
    public static void check(boolean condition, String message) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    /** Throws IllegalStateException with the message (which may be null) when the state is not as expected. */
    public static void checkState(boolean condition, String message) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
