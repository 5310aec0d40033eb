// Stand-in for Okio's AsyncTimeout (shrunk): an entry of the timeout queue that the watchdog thread expires.
package scheduling;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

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

    /** Called by the watchdog, outside the lock, once the timeout has passed. */
    public void expire() {
    }
}
