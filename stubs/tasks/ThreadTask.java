// Stand-in for the shrinker-merged Glide executor lambdas: kind 12 runs a pool task under its factory's policy.
package tasks;

import android.os.StrictMode;

import app.threading.NamedThreadFactory;

public class ThreadTask implements Runnable {
    private final Object owner;
    private final Runnable task;
    private final int kind;
    private final boolean preventNetworkOperations;

    public ThreadTask(Object owner, Runnable task, int kind, boolean preventNetworkOperations) {
        this.owner = owner;
        this.task = task;
        this.kind = kind;
        this.preventNetworkOperations = preventNetworkOperations;
    }

    @Override
    public void run() {
        NamedThreadFactory factory = (NamedThreadFactory) owner;
        if (preventNetworkOperations) {
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
        }
        try {
            task.run();
        } catch (Throwable t) {
            factory.policy.handle(t);
        }
    }
}
