// Stand-in for AndroidX RecyclerView: a scrolling list (or grid) that creates and binds one holder
// per item of its adapter, without recycling; every notification rebuilds the items.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * This stub extends ScrollView, where AndroidX's RecyclerView extends ViewGroup.
 */
public class RecyclerView extends ScrollView {
    private final LinearLayout items;
    private Adapter adapter;
    private LayoutManager layoutManager;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        items = new LinearLayout(context);
        items.setOrientation(LinearLayout.VERTICAL);
        addView(items, new ScrollView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * This stub ignores the hint, which AndroidX uses to skip relayout when the adapter's contents
     * change.
     */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    /**
     * Unlike AndroidX, this stub neither refuses a manager already attached to another
     * RecyclerView nor detaches the previous one.
     */
    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        if (layoutManager != null) {
            layoutManager.host = items;
            layoutManager.recyclerView = this;
            layoutManager.width = getWidth();
            layoutManager.height = getHeight();
        }
        rebuild();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (layoutManager != null) {
            layoutManager.width = w;
            layoutManager.height = h;
        }
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) this.adapter.recyclerView = null;
        this.adapter = adapter;
        if (adapter != null) adapter.recyclerView = this;
        rebuild();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    /** Scrolls so that the item at the position (or its grid row) is at the top. */
    public void scrollToPosition(int position) {
        // AndroidX scrolls only until the item is visible; this stub puts its row at the top, in a
        // posted task.
        int span = layoutManager instanceof GridLayoutManager ? ((GridLayoutManager) layoutManager).spanCount : 1;
        android.view.View row = items.getChildAt(position / span);
        if (row != null) post(() -> scrollTo(0, row.getTop()));
    }

    /** Creates and binds a holder for every item, in rows of spanCount for a grid. */
    void rebuild() {
        items.removeAllViews();
        if (adapter == null || layoutManager == null) return;
        int span = layoutManager instanceof GridLayoutManager ? ((GridLayoutManager) layoutManager).spanCount : 1;
        int count = adapter.getItemCount();
        LinearLayout row = null;
        for (int position = 0; position < count; position++) {
            ViewGroup parent = items;
            if (span > 1) {
                if (position % span == 0) {
                    row = new LinearLayout(getContext());
                    row.setOrientation(LinearLayout.HORIZONTAL);
                    row.setWeightSum(span);
                    items.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                parent = row;
            }
            ViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position));
            adapter.onBindViewHolder(holder, position);
            if (span > 1) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
                ViewGroup.LayoutParams given = holder.itemView.getLayoutParams();
                if (given != null && given.height != ViewGroup.LayoutParams.MATCH_PARENT) params.height = given.height;
                parent.addView(holder.itemView, params);
            } else {
                parent.addView(holder.itemView);
            }
        }
    }

    /** Stand-in for RecyclerView.LayoutManager: the base of the layout managers. */
    public abstract static class LayoutManager {
        /** The view group holding the laid-out item views; set when attached to a RecyclerView. */
        public ViewGroup host;

        /** The RecyclerView this manager lays out; set when attached. */
        public View recyclerView;
        /** Size of the RecyclerView, updated when its size changes. */
        private int width;
        private int height;

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public View childAt(int index) {
            return host.getChildAt(index);
        }

        public int getPaddingBottom() {
            return recyclerView != null ? recyclerView.getPaddingBottom() : 0;
        }

        public int getPaddingLeft() {
            return recyclerView != null ? recyclerView.getPaddingLeft() : 0;
        }

        public int getPaddingRight() {
            return recyclerView != null ? recyclerView.getPaddingRight() : 0;
        }

        public int getPaddingTop() {
            return recyclerView != null ? recyclerView.getPaddingTop() : 0;
        }

        public void requestLayout() {
            if (recyclerView != null) recyclerView.requestLayout();
        }
    }

    /** Stand-in for RecyclerView.ItemDecoration: onDrawOver draws after the items. */
    public abstract static class ItemDecoration {
        /**
         * This stub never calls it, as it keeps no decorations.
         */
        public void onDrawOver(Canvas canvas, RecyclerView recyclerView) {
        }
    }

    /** Stand-in for RecyclerView.ViewHolder: holds the item view. */
    public static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    /** Stand-in for RecyclerView.Adapter: creates a holder and binds it to a position. */
    public abstract static class Adapter {
        RecyclerView recyclerView;

        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            if (recyclerView != null) recyclerView.rebuild();
        }

        /**
         * This stub rebuilds every item, unlike AndroidX, which removes only that position's view.
         */
        public final void notifyItemRemoved(int position) {
            notifyDataSetChanged();
        }

        /**
         * This stub rebuilds every item, not only the range.
         */
        public final void notifyItemRangeChanged(int start, int count) {
            notifyDataSetChanged();
        }
    }
}
