/*
 * Adds nothing to RecyclerView.ViewHolder; the superclass keeps the item view passed in.
 */
package holders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Holds the image view of one card of the grid. */
public final class CardViewHolder extends RecyclerView.ViewHolder {
    public CardViewHolder(View itemView) {
        super(itemView);
    }
}
