/*
 * Forwards removal and range-change notices to the wrapped RecyclerView adapter, so its list
 * redraws only the affected rows. Positions and counts are in adapter order.
 */
package app.support;

import androidx.recyclerview.widget.RecyclerView;

/** Tells an adapter's list about changes of its items. */
public final class ItemNotifier {
    public final RecyclerView.Adapter adapter;

    public ItemNotifier(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    public void itemRemoved(int position) {
        adapter.notifyItemRemoved(position);
    }

    public void rangeChanged(int start, int count) {
        adapter.notifyItemRangeChanged(start, count);
    }
}
