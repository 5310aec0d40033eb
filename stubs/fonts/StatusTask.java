// Stand-in for the AndroidX font callback task that reports a failed font request with its status.
package fonts;

import deps.Handle;

public class StatusTask implements Runnable {
    private final int status;
    private final Handle callback;

    public StatusTask(int status, int kind, Handle callback) {
        this.status = status;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onTypefaceRequestFailed(status);
    }
}
