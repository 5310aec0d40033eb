package common;

/** Hands on to errors.NullChecks. */
public final class NullChecks {
    private NullChecks() {
    }

    public static void failNull(String message) {
        errors.NullChecks.throwNullPointer(message);
    }
}
