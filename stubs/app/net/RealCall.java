// Stand-in for OkHttp's RealCall: whether the call was cancelled.
package app.net;

public class RealCall {
    public volatile boolean canceled;
}
