// Stand-in for AndroidX ViewPager: a view group of pages, each laid out over the whole pager; it hands
// the window insets to every page itself.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.holder.TaggedHolder;
import insets.InsetsDispatch;

public class ViewPager extends ViewGroup {
    public ViewPager(Context context) {
        this(context, null);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        InsetsDispatch.setListener(this, new TaggedHolder(this));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // All pages share one box here; AndroidX lays them side by side.
            child.layout(getPaddingLeft(), getPaddingTop(), r - l - getPaddingRight(), b - t - getPaddingBottom());
        }
    }
}
