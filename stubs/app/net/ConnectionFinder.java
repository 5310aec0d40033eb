// Stand-in for OkHttp's ExchangeFinder: finds a connection through its route planner.
package app.net;

public interface ConnectionFinder {
    Connection nextRequest();

    RequestQueue getRequestQueue();
}
