/*
 * Lets the grid's callback act on the card, then rebinds every row so the grid reflects the
 * change.
 */
package deck.ui

import android.view.View
import android.widget.ImageView
import fr.velnero.models.search.response.Card

/** A long click hands the card to the grid's callback, then redraws the grid's marks. */
class CardLongClickListener(val adapter: CardGridAdapter, val view: ImageView, val card: Card) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        adapter.adapter.onCardLongClick(card)
        adapter.notifyDataSetChanged()
        // Returning true consumes the long press, so no plain click follows it.
        return true
    }
}
