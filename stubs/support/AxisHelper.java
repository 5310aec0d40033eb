// Stand-in for the AndroidX RecyclerView LayoutManager bounds callbacks (ViewBoundsCheck.Callback):
// kind 0 measures along the horizontal axis, kind 1 along the vertical one.
package support;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class AxisHelper {
    public final int kind;
    public final RecyclerView.LayoutManager layoutManager;

    public AxisHelper(int kind, RecyclerView.LayoutManager layoutManager) {
        this.kind = kind;
        this.layoutManager = layoutManager;
    }

    public int parentStart() {
        ViewGroup host = layoutManager.host;
        return kind == 0 ? host.getPaddingLeft() : host.getPaddingTop();
    }

    public int parentEnd() {
        ViewGroup host = layoutManager.host;
        return kind == 0 ? host.getWidth() - host.getPaddingRight() : host.getHeight() - host.getPaddingBottom();
    }

    public int childStart(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        ViewGroup.MarginLayoutParams margins = params instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) params : null;
        if (kind == 0) {
            // The child's start is its raw left edge less its margin, whereas RecyclerView's
            // decorated left also takes off item-decoration insets; params without margins count
            // as zero here.
            return view.getLeft() - (margins != null ? margins.leftMargin : 0);
        }
        return view.getTop() - (margins != null ? margins.topMargin : 0);
    }

    public int childEnd(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        ViewGroup.MarginLayoutParams margins = params instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) params : null;
        if (kind == 0) {
            return view.getRight() + (margins != null ? margins.rightMargin : 0);
        }
        return view.getBottom() + (margins != null ? margins.bottomMargin : 0);
    }
}
