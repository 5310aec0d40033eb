/*
 * Carries a parsed answer with the duration of its request. Both are fixed at construction, and
 * the body stays an untyped Object for the caller to cast.
 */
package app.search.network;

/** A parsed server answer with the milliseconds the request took. */
public final class TimedResult {
    public final long elapsed;
    public final Object body;

    public TimedResult(long elapsed, Object body) {
        this.elapsed = elapsed;
        this.body = body;
    }
}
