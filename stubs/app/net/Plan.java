// Stand-in for OkHttp's RoutePlanner.Plan: one way to connect (TCP attempt, then TLS and the rest).
package app.net;

public interface Plan {
    boolean isReady();

    PlanResult attempt();

    PlanResult retryAttempt();

    Connection complete();
}
