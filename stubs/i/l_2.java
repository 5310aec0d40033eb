// Stand-in for AppCompat's MenuBuilder: a framework menu with the callback told of item clicks.
package i;

import android.view.Menu;
import android.view.MenuItem;

public class l_2 {
    public final Menu menu;
    public j_2 callback;

    public l_2(Menu menu) {
        this.menu = menu;
    }

    /** Hands a clicked item to the callback; false when there is none or it does not handle it. */
    public boolean performItemAction(MenuItem item) {
        // The item's own click listener is not called, unlike MenuBuilder, whose item invoke runs
        // that listener before the callback.
        return callback != null && callback.j(this, item);
    }
}
