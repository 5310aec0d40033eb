package a0;

/** Hands on to text.Strings. */
public final class Strings {
    private Strings() {
    }

    public static String buildString(int capacity, String value) {
        return text.Strings.build(capacity, value);
    }
}
