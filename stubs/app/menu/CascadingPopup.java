// Stand-in for AppCompat CascadingMenuPopup: the menus it shows, in order, and the handler of its
// submenu hover tasks.
package app.menu;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class CascadingPopup {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ArrayList menus = new ArrayList();
}
