// Stand-in for Material TextDrawableHelper: dirty marks the text width to be measured again; listenerRef holds its delegate weakly.
package navigation.drawer;

import java.lang.ref.WeakReference;

public class Holder {
    public boolean dirty = true;
    public final WeakReference<Listener> listenerRef;

    public Holder(Listener listener) {
        listenerRef = new WeakReference<>(listener);
    }
}
