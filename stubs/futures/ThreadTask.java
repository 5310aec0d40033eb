// Stand-in for the AndroidX font callback task that hands a retrieved typeface to its callback (kind 1).
package futures;

import android.graphics.Typeface;

import deps.Handle;

public class ThreadTask implements Runnable {
    private final Object target;
    private final Object value;

    public ThreadTask(Object target, int kind, Object value) {
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        ((Handle) target).onTypefaceRetrieved((Typeface) value);
    }
}
