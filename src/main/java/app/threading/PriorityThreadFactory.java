/*
 * Produces mode-0 PriorityThread workers, each running the given runnable at lowered priority.
 */
package app.threading;

import java.util.concurrent.ThreadFactory;

public final class PriorityThreadFactory implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable runnable) {
        return new PriorityThread(runnable);
    }
}
