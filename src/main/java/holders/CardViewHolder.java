package holders;

import android.view.View;

import a2.k1_2;

/** Holds the image view of one card of the grid. */
public final class CardViewHolder extends k1_2 {
    public CardViewHolder(View itemView) {
        super(itemView);
    }
}
