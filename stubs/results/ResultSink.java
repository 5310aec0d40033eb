// Stand-in for AndroidX CallbackToFutureAdapter.Completer: takes the value of a future once.
package results;

public class ResultSink {
    public Object value;
    public boolean done;

    public synchronized boolean set(Object value) {
        if (done) {
            return false;
        }
        this.value = value;
        done = true;
        return true;
    }
}
