/*
 * The capacity only presizes the buffer, so the result equals the text; a negative capacity throws
 * NegativeArraySizeException.
 */
package text;

/** String helpers of the generated JSON adapters. */
public final class Strings {
    private Strings() {
    }

    /** The text, built in a buffer of the given capacity. */
    public static String build(int capacity, String text) {
        return new StringBuilder(capacity).append(text).toString();
    }
}
