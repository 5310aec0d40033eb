package checks;

/** Hands on to errors.NullChecks. */
public final class NullChecks {
    private NullChecks() {
    }

    public static void throwNullPointer(String message) {
        errors.NullChecks.throwNullPointer(message);
    }

    public static void throwNullValue(String message) {
        errors.NullChecks.throwNullPointer(message);
    }
}
