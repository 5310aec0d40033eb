/*
 * Base for card lists: subclasses bind rows from cards, and the item count follows the list's
 * size.
 */
package deck.ui

import androidx.recyclerview.widget.RecyclerView
import app.lists.CardNavigator

/** An adapter over a list of cards; its navigator opens the detail of a clicked card. */
abstract class BaseCardAdapter : RecyclerView.Adapter() {
    @JvmField
    val cards: MutableList<Any> = ArrayList()
    /**
     * lateinit, so reading it before a caller sets it throws.
     */
    lateinit var navigator: CardNavigator

    override fun getItemCount(): Int = cards.size
}
