// Stand-in for the shrunk OkHttp helper that fails a call with an IOException.
package app.core;

import java.io.IOException;

public final class Failures {
    private Failures() {
    }

    public static void raise(String message) throws IOException {
        throw new IOException(message);
    }
}
