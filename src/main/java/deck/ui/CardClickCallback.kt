/*
 * Implemented by a screen that acts on a long-pressed card of the grid.
 */
package deck.ui

import fr.velnero.models.search.response.Card

/** Told when a card of the grid is long-clicked. */
interface CardClickCallback {
    fun onCardLongClick(card: Card)
}
