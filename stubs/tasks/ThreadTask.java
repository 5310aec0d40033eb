// Stand-in for the shrinker-merged Glide executor lambdas: kind 12 runs a pool task under its factory's policy; the factory's flag (daemon, Glide's preventNetworkOperations) makes network use on the thread fatal.
package tasks;

import android.os.StrictMode;

import app.threading.NamedThreadFactory;

public class ThreadTask implements Runnable {
    private final Object owner;
    private final Runnable task;

    public ThreadTask(Object owner, Runnable task, int kind, boolean unused) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public void run() {
        NamedThreadFactory factory = (NamedThreadFactory) owner;
        if (factory.daemon) {
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
        }
        try {
            task.run();
        } catch (Throwable t) {
            factory.policy.handle(t);
        }
    }
}
