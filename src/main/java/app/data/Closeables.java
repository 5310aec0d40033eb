/*
 * Closes a resource on a finally-style path. Without a pending failure, a close failure is thrown
 * as it is. With one, the close failure is added to it as suppressed, so the original failure is
 * the one that propagates.
 */
package app.data;

import java.io.Closeable;
import java.io.IOException;

/** Closing after a failure. */
public final class Closeables {
    private Closeables() {
    }

    /** Closes; with a cause, a failure to close is attached to the cause instead of thrown. */
    public static void closeFinally(Closeable closeable, Throwable cause) throws IOException {
        if (cause == null) {
            closeable.close();
            return;
        }
        try {
            closeable.close();
        } catch (Throwable t) {
            // Catching Throwable keeps even an Error from close from replacing the cause. The
            // caller still has to rethrow the cause itself.
            cause.addSuppressed(t);
        }
    }
}
