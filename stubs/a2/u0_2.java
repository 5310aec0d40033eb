// Stand-in for AndroidX RecyclerView.LayoutManager: the base of the layout managers.
package a2;

public abstract class u0_2 {
    /** The view group holding the laid-out item views; set when attached to a RecyclerView. */
    public android.view.ViewGroup host;

    /** The RecyclerView this manager lays out; set when attached. */
    public android.view.View recyclerView;
    /** Width (n) and height (o) of the RecyclerView, updated when its size changes. */
    public int n;
    public int o;

    public android.view.View childAt(int index) {
        return host.getChildAt(index);
    }

    /** getPaddingBottom of the RecyclerView. */
    public int D() {
        return recyclerView != null ? recyclerView.getPaddingBottom() : 0;
    }

    /** getPaddingLeft of the RecyclerView. */
    public int E() {
        return recyclerView != null ? recyclerView.getPaddingLeft() : 0;
    }

    /** getPaddingRight of the RecyclerView. */
    public int F() {
        return recyclerView != null ? recyclerView.getPaddingRight() : 0;
    }

    /** getPaddingTop of the RecyclerView. */
    public int G() {
        return recyclerView != null ? recyclerView.getPaddingTop() : 0;
    }

    public void requestLayout() {
        if (recyclerView != null) recyclerView.requestLayout();
    }
}
