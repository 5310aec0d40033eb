/*
 * Builds one shared instance when the class loads, from a new Queue and the main Looper. The
 * instance exposes that Queue through a final field.
 */
package app.task;

import android.os.Looper;

import util.Queue;

public final class MainExecutor {
    public static final MainExecutor mainExecutor;

    static {
        Queue executor = new Queue(20);
        Looper mainLooper = Looper.getMainLooper();
        mainExecutor = new MainExecutor(executor, mainLooper);
    }

    public final Queue executor;

    public MainExecutor(Queue executor, Looper mainLooper) {
        this.executor = executor;
    }
}
