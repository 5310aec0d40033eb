/*
 * Creates threads that wrap each runnable in a ThreadTask bound to this factory. Each thread's
 * name is built from the prefix and a per-factory counter. The thread object is built directly as
 * a PriorityThread.
 */
package app.threading;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import tasks.ThreadTask;

public final class NamedThreadFactory implements ThreadFactory {
    public final ThreadPolicy policy;
    public final PriorityThreadFactory factory;
    public final String namePrefix;
    public final boolean daemon;
    public final AtomicInteger threadCounter;

    public NamedThreadFactory(PriorityThreadFactory proxy, String str, boolean z) {
        threadCounter = new AtomicInteger();
        factory = proxy;
        namePrefix = str;
        policy = ThreadPolicy.DEFAULT;
        daemon = z;
    }

    @Override
    public final Thread newThread(Runnable r) {
        Runnable wrapped = new ThreadTask(this, r, 12, false);
        // getClass() throws NullPointerException if the held factory is null.
        factory.getClass();
        Thread thread = new PriorityThread(wrapped);
        // getAndIncrement numbers threads 0, 1, 2 in creation order and stays unique under
        // concurrent calls, so names end in "-thread-0", "-thread-1", and so on.
        thread.setName("glide-" + namePrefix + "-thread-" + threadCounter.getAndIncrement());
        return thread;
    }
}
