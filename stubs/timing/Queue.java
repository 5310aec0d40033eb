// Stand-in for Okio's AsyncTimeout.awaitTimeout (shrunk): takes the next expired entry off the timeout queue.
package timing;

import java.util.concurrent.TimeUnit;

import scheduling.Scheduler;

public final class Queue {
    private Queue() {
    }

    /**
     * Called with Scheduler.lock held. Returns the expired entry; null when the wait ended early; the
     * head itself when the queue stayed empty for the whole idle timeout.
     */
    public static Scheduler awaitNext() throws InterruptedException {
        Scheduler node = Scheduler.head.next;
        if (node == null) {
            long startNanos = System.nanoTime();
            Scheduler.condition.await(Scheduler.IDLE_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS);
            return Scheduler.head.next == null
                    && System.nanoTime() - startNanos >= TimeUnit.MILLISECONDS.toNanos(Scheduler.IDLE_TIMEOUT_MILLIS)
                    ? Scheduler.head : null;
        }
        long waitNanos = node.timeoutAt - System.nanoTime();
        if (waitNanos > 0) {
            Scheduler.condition.await(waitNanos, TimeUnit.NANOSECONDS);
            return null;
        }
        Scheduler.head.next = node.next;
        node.next = null;
        return node;
    }
}
