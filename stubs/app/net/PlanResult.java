// Stand-in for OkHttp's ConnectResult: the plan to try next, or the failure, or neither on success.
package app.net;

public class PlanResult {
    public final Plan next;
    public final Throwable failure;

    public PlanResult(Plan next, Throwable failure) {
        this.next = next;
        this.failure = failure;
    }
}
