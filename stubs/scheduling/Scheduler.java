// Stand-in for Okio's AsyncTimeout (shrunk): an entry of the timeout queue that the watchdog thread expires.
package scheduling;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import app.threading.PriorityThread;
import common.Lock;

public class Scheduler {
    public static final long IDLE_TIMEOUT_MILLIS = 60_000L;

    public static final Lock shared = new Lock();
    public static final ReentrantLock lock = new ReentrantLock();
    public static final Condition condition = lock.newCondition();

    /** Sentinel of the queue, ordered by timeoutAt; null while no watchdog runs. */
    public static Scheduler head;

    public Scheduler next;
    public long timeoutAt;

    /** Queues this entry to expire after timeoutNanos, starting the watchdog if none runs. */
    public final void enter(long timeoutNanos) {
        lock.lock();
        try {
            if (head == null) {
                head = new Scheduler();
                PriorityThread watchdog = new PriorityThread("Okio Watchdog");
                watchdog.setDaemon(true);
                watchdog.start();
            }
            timeoutAt = System.nanoTime() + timeoutNanos;
            Scheduler prev = head;
            while (prev.next != null && prev.next.timeoutAt - timeoutAt <= 0) {
                prev = prev.next;
            }
            next = prev.next;
            prev.next = this;
            if (prev == head) {
                condition.signal();
            }
        } finally {
            lock.unlock();
        }
    }

    /** Called by the watchdog, outside the lock, once the timeout has passed. */
    public void expire() {
    }
}
