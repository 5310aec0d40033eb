/*
 * Checks three threading helpers. A pool built on NamedThreadFactory over PriorityThreadFactory
 * runs tasks on numbered named threads with a lowered priority and a StrictMode policy that kills
 * the thread on network use. A PriorityThread given a thread group drops to priority 19 and idles
 * until interrupted. One named as the watchdog runs the Scheduler loop, expiring entries whose
 * timeoutAt has passed. That test shares Scheduler's static head, lock and condition with the
 * loop.
 */
package app.threading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Process;
import android.os.StrictMode;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import scheduling.Scheduler;

@RunWith(RobolectricTestRunner.class)
public class ThreadingTest {
    @Test
    public void poolThreadsAreNamedAndLowered() throws Exception {
        // The factory's flag makes network use on its threads fatal.
        NamedThreadFactory factory = new NamedThreadFactory(new PriorityThreadFactory(), "source", true);
        ExecutorServiceWrapper pool = new ExecutorServiceWrapper(
                new ThreadPoolExecutor(1, 1, 0, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), factory));
        // The task reports its own thread name, priority and StrictMode policy from inside the
        // pool thread, because all three are per thread.
        String ran = (String) pool.submit(() -> Thread.currentThread().getName() + " "
                + Process.getThreadPriority(Process.myTid()) + " " + StrictMode.getThreadPolicy()).get(5, TimeUnit.SECONDS);
        assertEquals("glide-source-thread-0 9 " + new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build(), ran);
        // The name counter carries on across the pool and direct calls: the pool thread took index
        // 0, so this one gets 1.
        assertEquals("glide-source-thread-1", factory.newThread(() -> { }).getName());
        pool.close();
        assertTrue(pool.isTerminated());
    }

    @Test
    public void idleThreadWaitsUntilInterrupted() throws Exception {
        PriorityThread idle = new PriorityThread(new ThreadGroup("idle"), "idle");
        idle.start();
        long end = System.currentTimeMillis() + 5000;
        // Polls for up to five seconds until the thread has lowered itself, so that the notify
        // below reaches it while it is idle.
        while (Process.getThreadPriority((int) idle.getId()) != 19 && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        synchronized (idle) {
            idle.notifyAll();
        }
        // A notify alone does not end the wait, so the thread is still alive 100 ms later.
        idle.join(100);
        assertTrue(idle.isAlive());
        idle.interrupt();
        idle.join(5000);
        assertFalse(idle.isAlive());
        assertEquals(19, Process.getThreadPriority((int) idle.getId()));
    }

    /**
     * Replaces expire with a latch so the test can wait until the watchdog has acted.
     */
    static class Entry extends Scheduler {
        final CountDownLatch expired = new CountDownLatch(1);

        @Override
        public void expire() {
            expired.countDown();
        }
    }

    @Test
    public void watchdogExpiresDueEntriesAndOutlivesInterrupts() throws Exception {
        Entry first = new Entry();
        Entry second = new Entry();
        // Installs a fresh sentinel head, with the first real entry linked from head.next.
        Scheduler.head = new Scheduler();
        Scheduler.head.next = first;
        // Set one nanosecond in the past, so the entry is already due when the watchdog first
        // looks.
        first.timeoutAt = System.nanoTime() - 1;
        PriorityThread watchdog = new PriorityThread("Okio Watchdog");
        // Runs as a daemon so that the endless watchdog does not keep the JVM alive after the
        // tests.
        watchdog.setDaemon(true);
        watchdog.start();
        assertTrue(first.expired.await(5, TimeUnit.SECONDS));

        // Now idle on an empty queue: an interrupt must not stop it, a new due entry is expired.
        watchdog.interrupt();
        // Links the entry and signals the condition while holding Scheduler.lock, which
        // Condition.signal requires.
        Scheduler.lock.lock();
        try {
            second.timeoutAt = System.nanoTime() + TimeUnit.MILLISECONDS.toNanos(50);
            Scheduler.head.next = second;
            Scheduler.condition.signal();
        } finally {
            Scheduler.lock.unlock();
        }
        assertTrue(second.expired.await(5, TimeUnit.SECONDS));
        assertTrue(watchdog.isAlive());
    }
}
