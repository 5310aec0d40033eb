// Stand-in for AppCompat's MenuBuilder.Callback: j is onMenuItemSelected, m onMenuModeChange.
package i;

import android.view.MenuItem;

public interface j_2 {
    boolean j(l_2 menu, MenuItem item);

    void m(l_2 menu);
}
