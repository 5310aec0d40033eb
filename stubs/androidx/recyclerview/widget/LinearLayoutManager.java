// Stand-in for AndroidX LinearLayoutManager: a list in one orientation (1 = vertical).
package androidx.recyclerview.widget;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    /**
     * This stub ignores the orientation, unlike AndroidX.
     */
    public LinearLayoutManager(int orientation) {
    }
}
