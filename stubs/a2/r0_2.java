// Stand-in for AndroidX RecyclerView.ItemDecoration: b is onDrawOver, drawn after the items.
package a2;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

public abstract class r0_2 {
    public void b(Canvas canvas, RecyclerView recyclerView) {
    }
}
