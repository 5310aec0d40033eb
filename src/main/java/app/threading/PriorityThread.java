/*
 * Thread whose run behaviour is fixed by the constructor that built it. A runnable gives a worker
 * that lowers its priority and runs the task. A name alone gives a loop that hands expired
 * Scheduler entries to expire. A group plus a name gives a lowest-priority thread that does
 * nothing until interrupted.
 */
package app.threading;

import android.os.Process;

import common.Lock;

import timing.Queue;

import java.util.concurrent.locks.ReentrantLock;

import scheduling.Scheduler;

public final class PriorityThread extends Thread {
    // 0: background worker, 1: timeout watchdog, 2: idle thread that waits until interrupted
    public final int mode;

    public PriorityThread(Runnable runnable) {
        super(runnable);
        mode = 0;
    }

    public PriorityThread(String name) {
        super(name);
        mode = 1;
    }

    public PriorityThread(ThreadGroup group, String name) {
        super(group, name);
        mode = 2;
    }

    @Override
    public final void run() {
        int i = mode;
        switch (i) {
            case 0:
                // On Android, larger values mean lower priority, so 9 lowers the worker from the
                // default of 0.
                Process.setThreadPriority(9);
                super.run();
                return;
            case 1:
                while (true) {
                    try {
                        Lock shared = Scheduler.shared;
                        // awaitNext runs with Scheduler.lock held. If it returns the entry
                        // currently stored in Scheduler.head, head is cleared and the thread
                        // exits. An InterruptedException is swallowed and the loop waits again, so
                        // only that head check ends this thread.
                        Scheduler.lock.lock();
                        Scheduler scheduler;
                        try {
                            scheduler = Queue.awaitNext();
                            if (scheduler == Scheduler.head) {
                                Scheduler.head = null;
                                return;
                            }
                        } finally {
                            // Unlocking in finally releases the lock on the return path and when
                            // awaitNext throws.
                            ReentrantLock reentrantLock = Scheduler.lock;
                            reentrantLock.unlock();
                        }
                        // The expired entry is handled outside the lock.
                        if (scheduler != null) {
                            scheduler.expire();
                        }
                    } catch (InterruptedException e2) {
                    }
                }
            default:
                // 19 is the lowest Android thread priority.
                Process.setThreadPriority(19);
                // wait() needs this thread's own monitor. The endless loop is left only by
                // interruption, after which run returns.
                synchronized (this) {
                    try {
                        while (true) {
                            wait();
                        }
                    } catch (InterruptedException e) {
                    }
                }
                return;
        }
    }
}
