// Stand-in for the Play services task callbacks: OnSuccessListener and RemoteCall (runs a request
// against the connected client, then completes the task source).
package app.result;

public interface SuccessListener {
    void onSuccess(Object result);

    void accept(Object client, Object source);
}
