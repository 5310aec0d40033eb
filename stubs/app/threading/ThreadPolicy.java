// Stand-in for Glide's GlideExecutor.UncaughtThrowableStrategy: the default logs a throwable a pool task let escape.
package app.threading;

import android.util.Log;

/**
 * What a pool thread does with a throwable its task let escape: the default logs it and lets the
 * thread go on.
 */
public final class ThreadPolicy {
    public static final ThreadPolicy DEFAULT = new ThreadPolicy();

    private ThreadPolicy() {
    }

    public void handle(Throwable t) {
        if (t != null && Log.isLoggable("GlideExecutor", Log.ERROR)) {
            Log.e("GlideExecutor", "Request threw uncaught throwable", t);
        }
    }
}
