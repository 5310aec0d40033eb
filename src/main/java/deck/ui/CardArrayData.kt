/*
 * Pairs an optional card list with an optional deck and its own card list.
 */
package deck.ui

import fr.velnero.models.Deck
import storage.ItemList

data class CardArrayData(val cards: ItemList?, val deck: Pair<Deck?, ItemList?>?)
