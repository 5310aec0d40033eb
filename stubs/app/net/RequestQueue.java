// Stand-in for OkHttp's RoutePlanner: deferred plans go first, then the routes' plans in order.
package app.net;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.List;

public class RequestQueue {
    public final RealCall owner;
    public final ArrayDeque<Plan> pending = new ArrayDeque<>();
    private final Iterator<Plan> routes;

    public RequestQueue(RealCall owner, List<Plan> routes) {
        this.owner = owner;
        this.routes = routes.iterator();
    }

    public Plan nextPlan() throws IOException {
        if (!pending.isEmpty())
            return pending.removeFirst();
        if (!routes.hasNext())
            throw new IOException("exhausted all routes");
        return routes.next();
    }

    /** Whether another plan is left to try after the failed connection. */
    public boolean retry(Connection failed) {
        return !pending.isEmpty() || routes.hasNext();
    }
}
