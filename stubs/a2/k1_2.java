// Stand-in for AndroidX RecyclerView.ViewHolder: holds the item view in field a.
package a2;

import android.view.View;

public class k1_2 {
    public final View a;

    public k1_2(View itemView) {
        this.a = itemView;
    }
}
