// Stand-in for AndroidX LinearLayoutManager: a list in one orientation (1 = vertical).
package androidx.recyclerview.widget;

import a2.u0_2;

public class LinearLayoutManager extends u0_2 {
    public LinearLayoutManager(int orientation) {
    }
}
