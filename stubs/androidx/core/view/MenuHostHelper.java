// Stand-in for AndroidX MenuHostHelper: the menu providers (B) of a menu host.
package androidx.core.view;

import java.util.concurrent.CopyOnWriteArrayList;

public class MenuHostHelper {
    public final CopyOnWriteArrayList B = new CopyOnWriteArrayList();
}
