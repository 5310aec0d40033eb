/*
 * Binds search-result cards into a grid of image tiles. Each tile gets click and long-click
 * listeners and loads its picture in a background task. It gets a gold background when the card
 * belongs to the list or deck carried by arrayData.
 */
package deck.ui

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.data.ContextUtils
import app.listeners.ActionClickListener
import fr.velnero.android.CardListActivity
import fr.velnero.models.DeckCard
import fr.velnero.models.search.response.Card
import holders.CardViewHolder
import image.CardImageTask
import mtg.magic.search.deck.builder.R
import query.SearchOptions
import storage.ItemList

class CardGridAdapter(val activity: CardListActivity,
                      val adapter: CardClickCallback,
                      val dataSource: CardGridSource,
                      val arrayData: CardArrayData) : BaseCardAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = ContextUtils.inflateInParent(activity, R.layout.grid_adapter_card, parent)
        return CardViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Items come from the inherited cards list, so the cast fails unless every bound entry is
        // a Card.
        val card = cards[position] as Card
        val view = holder.itemView as ImageView
        view.setOnClickListener(ActionClickListener(this, 10, card))
        view.setOnLongClickListener(CardLongClickListener(this, view, card))

        // Prefer the image of the edition selected in the search, else the first available one
        @Suppress("UNCHECKED_CAST")
        val selectedEditions = (dataSource.query as SearchOptions).facets["editions.exact"] as List<String>?
        var image = selectedEditions?.firstOrNull()?.let { e -> card.publications.find { it.edition == e } }?.image
        // Falls back when no edition is selected or the selected edition has no image. The first
        // non-null image among all publications is then used, and if there is none no image task
        // starts.
        if (image == null) {
            image = card.publications.map({ it.image }).filterNotNull().firstOrNull()
        }

        val colorId = if (matchesFilter(card)) {
            R.color.gold
        } else {
            android.R.color.transparent
        }
        view.setBackgroundColor(u0.n_2.b(activity.resources, colorId))

        image?.let {
            CardImageTask(it, card, view).start(activity, 2)
        }
    }

    /**
     * A non-null cards list decides alone, even when it lacks the card. Only when it is null is
     * the deck's list checked, by wrapping the card in a DeckCard and comparing that wrapper with
     * the deck entries.
     */
    private fun matchesFilter(card: Card): Boolean {
        arrayData.cards?.let { return it.contains(card) }
        arrayData.deck?.let {
            val deckCards = it.second
            if (deckCards != null) {
                val deckCard = DeckCard(card)
                return deckCards.contains(deckCard)
            }
        }
        return false
    }
}
