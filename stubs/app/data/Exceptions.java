// Stand-in for the Kotlin stdlib's Throwable.addSuppressed extension.
package app.data;

public final class Exceptions {
    private Exceptions() {
    }

    public static void addSuppressed(Throwable thrown, Throwable exception) {
        kotlin.ExceptionsKt.addSuppressed(thrown, exception);
    }
}
