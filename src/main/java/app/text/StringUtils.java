/*
 * Thin wrappers over String methods: a prefix test that may ignore case, and a literal, non-regex
 * replacement of every occurrence.
 */
package app.text;

/** String tests and replacements. */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return text.regionMatches(ignoreCase, 0, prefix, 0, prefix.length());
    }

    /** Every occurrence of oldValue replaced by newValue. */
    public static String replace(String text, String oldValue, String newValue) {
        return text.replace(oldValue, newValue);
    }
}
