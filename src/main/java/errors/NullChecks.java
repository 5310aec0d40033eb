/*
 * Holds throwNullPointer, which throws a NullPointerException carrying the given message.
 */
package errors;

/** Null failures of the generated JSON adapters. */
public final class NullChecks {
    private NullChecks() {
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }
}
