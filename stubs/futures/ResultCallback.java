// Stand-in for the AndroidX/Guava FutureCallback: told the value or the failure of a future.
package futures;

public interface ResultCallback {
    void onSuccess(Object data);

    void onFailure(Throwable t);
}
