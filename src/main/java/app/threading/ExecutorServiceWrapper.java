/*
 * ExecutorService that forwards every call to one ThreadPoolExecutor, so queued tasks, shutdown
 * state and termination all live in the delegate. Implementing AutoCloseable lets the wrapper be
 * used in try-with-resources, and close is routed through ExecutorCompat.
 */
package app.threading;

import common.ExecutorCompat;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ExecutorServiceWrapper implements ExecutorService, AutoCloseable {
    public static volatile int counter;

    public final ThreadPoolExecutor delegate;

    public ExecutorServiceWrapper(ThreadPoolExecutor threadPoolExecutor) {
        delegate = threadPoolExecutor;
    }

    @Override
    public final boolean awaitTermination(long j, TimeUnit timeUnit) throws InterruptedException {
        return delegate.awaitTermination(j, timeUnit);
    }

    @Override
    public final void close() {
        // The wrapper itself, not the delegate, is passed to ExecutorCompat.close.
        ExecutorCompat.close(this);
    }

    @Override
    public final void execute(Runnable runnable) {
        delegate.execute(runnable);
    }

    @Override
    public final List invokeAll(Collection collection) throws InterruptedException {
        // Blocks until every task has completed normally or by exception.
        return delegate.invokeAll(collection);
    }

    @Override
    public final Object invokeAny(Collection collection) throws InterruptedException, ExecutionException {
        // Returns the result of one task that completed successfully and cancels the rest. Throws
        // ExecutionException if none succeeds.
        return delegate.invokeAny(collection);
    }

    @Override
    public final boolean isShutdown() {
        return delegate.isShutdown();
    }

    @Override
    public final boolean isTerminated() {
        return delegate.isTerminated();
    }

    @Override
    public final void shutdown() {
        delegate.shutdown();
    }

    @Override
    public final List shutdownNow() {
        // Returns the tasks that were queued but never started.
        return delegate.shutdownNow();
    }

    @Override
    public final Future submit(Runnable runnable) {
        return delegate.submit(runnable);
    }

    @Override
    public final String toString() {
        // Shows the delegate's description, including its pool and queue state.
        return delegate.toString();
    }

    @Override
    public final List invokeAll(Collection collection, long j, TimeUnit timeUnit) throws InterruptedException {
        // Tasks still unfinished when the timeout expires are cancelled.
        return delegate.invokeAll(collection, j, timeUnit);
    }

    @Override
    public final Object invokeAny(Collection collection, long j, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        // Throws TimeoutException if no task succeeds before the timeout.
        return delegate.invokeAny(collection, j, timeUnit);
    }

    @Override
    public final Future submit(Runnable runnable, Object o) {
        // The returned Future yields o once the runnable completes.
        return delegate.submit(runnable, o);
    }

    @Override
    public final Future submit(Callable callable) {
        return delegate.submit(callable);
    }
}
