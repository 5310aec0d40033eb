package a2;

/** Hands on to errors.NullChecks. */
public final class NullChecks {
    private NullChecks() {
    }

    public static void throwNullPointer(String message) {
        errors.NullChecks.throwNullPointer(message);
    }
}
