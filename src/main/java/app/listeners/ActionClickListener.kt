package app.listeners

import android.app.AlertDialog
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.SearchView

import app.adapters.CardSummaryAdapter
import app.adapters.DeckItemAdapter
import app.adapters.DeckSummaryAdapter
import app.data.CardDetailIntents
import app.data.CardListIntents
import app.data.ContextUtils
import app.data.ListUtils
import app.details.CardSearchHost
import app.details.PriceAdapter
import deck.ui.CardGridAdapter
import app.lists.CardGridAdapterHost
import app.search.SearchRequest
import app.state.SearchState
import app.ui.ActivityAction
import app.ui.DeckActionSink
import app.ui.DeckCardHolder
import app.ui.DecksFragment
import app.ui.PriceToggleHolder

import fr.velnero.android.CardDeckActivity
import fr.velnero.android.CardListActivity
import fr.velnero.android.DeckDetailActivity
import fr.velnero.android.DecksActivity
import fr.velnero.android.WishListActivity
import fr.velnero.models.Deck
import fr.velnero.models.DeckCard
import fr.velnero.models.search.response.Card

import java.util.Collections

import mtg.magic.search.deck.builder.R

/**
 * Click listener shared by several screens; [action] selects the handler,
 * [target] and [payload] carry the objects that handler works on.
 */
class ActionClickListener(val target: Any?, val action: Int, val payload: Any?): View.OnClickListener {

    /**
     * Only action 0 uses the view, handing it to the wrapped listener. Every other branch ignores
     * it. Each branch casts target and payload to the types it expects, so a mismatched pair
     * throws ClassCastException when clicked.
     */
    override fun onClick(view: View?) {
        when (action) {
            // Payload must itself be an ActionClickListener, so one listener can wrap another. The
            // owner's dismiss(1) runs only after the wrapped onClick returns without throwing.
            0 -> {
                // Run the wrapped listener first, then notify the owner
                val owner: ActionOwner = target as DefaultActionOwner
                (payload as ActionClickListener).onClick(view)
                owner.dismiss(1)
            }
            1 -> {
                val activity = target as CardDeckActivity
                // The payload string is handed to an ActivityAction with code 0, which
                // runWithActivity runs against this activity.
                ContextUtils.runWithActivity(activity, ActivityAction(activity, 0, payload as String))
            }
            2 -> {
                val activity = target as CardListActivity
                val searchView = payload as SearchView
                val state = activity.searchState
                // With no active filters, a fresh request is run, sorted by edition release date
                // descending, then collector number descending. The empty view's visibility is
                // then refreshed.
                if (state.currentRequest.filters.isEmpty()) {
                    activity.processor().newTask().execute(SearchRequest(null, false, false, 0, 1, null, null,
                            "publications.editionReleaseDate:desc,publications.collectorNumber.keyword:desc", null))
                    ContextUtils.updateVisibility(activity.emptyView.get() as TextView)
                }
                else {
                    // Otherwise the current request object is changed in place through apply: its
                    // query becomes "*" and it is run again. The change stays visible through
                    // searchState afterwards.
                    activity.processor().newTask().execute(state.currentRequest.apply { query = if (TextUtils.isEmpty("")) "*" else "" })
                }
                // Passing false to setQuery clears the text without submitting it, so clearing
                // does not start another search.
                searchView.clearFocus()
                searchView.setQuery("", false)
            }
            3 -> {
                val activity = target as DeckDetailActivity
                val items = payload as Array<String>
                val builder = AlertDialog.Builder(activity)
                builder.setTitle(activity.getString(R.string.deck_detail_export_deck))
                // Choosing a list item goes to DeckActionSink with code 0.
                builder.setItems(items, DeckActionSink(activity, 0))
                builder.create().show()
            }
            4 -> {
                val deck = target as Deck?
                val fragment = payload as DecksFragment
                // A null deck ends the click silently, with no dialog. The positive button gets a
                // DeckCardHolder bound to the deck, and the negative button a PriceToggleHolder
                // with code 1.
                if (deck != null) {
                    val builder = AlertDialog.Builder(fragment.i())
                    builder.setTitle(fragment.o(R.string.deck_detail_cards_not_imported_title))
                            .setPositiveButton(fragment.o(R.string.deck_detail_cards_not_imported_ok), DeckCardHolder(fragment, 0, deck))
                            .setNegativeButton(fragment.o(R.string.deck_detail_cards_not_imported_cancel), PriceToggleHolder(1))
                            .show()
                }
            }
            5 -> {
                val activity = target as DecksActivity
                // Same path as action 1, but on DecksActivity with code 5.
                ContextUtils.runWithActivity(activity, ActivityAction(activity, 5, payload as String))
            }
            6 -> {
                val adapter = target as DeckSummaryAdapter
                val card = payload as DeckCard
                // The safe call makes this a no-op when the adapter has no callback set.
                adapter.callback?.onCardClick(card)
            }
            7 -> {
                val adapter = target as DeckItemAdapter
                val card = payload as Card
                val host = adapter.host
                // The card goes to the adapter's host as an ActivityAction with code 4.
                ContextUtils.runWithHost(host, ActivityAction(host, 4, card))
            }
            8 -> {
                val adapter = target as CardSummaryAdapter
                val card = payload as Card
                // The cast requires the wish-list host's activity to be a WishListActivity.
                val activity = adapter.wishListHost.activity as WishListActivity
                activity.startActivity(CardDetailIntents.create(card, activity))
            }
            9 -> {
                val edition = target as String
                val state = payload as SearchState
                // Builds a one-entry map from "editions.exact" to the edition. This replaces any
                // filters in the current request, while its facets are kept.
                val filters = Collections.singletonMap("editions.exact", ListUtils.singleton(edition))
                state.searchProcessor.newTask().execute(SearchRequest(null, false, false, 0, 0,
                        filters, state.currentRequest.facets, null, null))
            }
            10 -> {
                val adapter = target as CardGridAdapter
                val card = payload as Card
                val navigator = adapter.navigator
                // Actions 10 and 11 do the same thing for two adapter types: open card details
                // through the adapter's navigator.
                navigator.activity.startActivity(CardDetailIntents.create(card, navigator.context))
            }
            11 -> {
                val adapter = target as CardGridAdapterHost
                val card = payload as Card
                val navigator = adapter.navigator
                navigator.activity.startActivity(CardDetailIntents.create(card, navigator.context))
            }
            12 -> {
                val host = target as CardSearchHost
                val card = payload as Card
                val context = host.context
                // Starts a new card list whose query is the card's title, filtered on
                // "layout.exact" to that card's layout.
                val searchRequest = SearchRequest(card.title, false, false, 0, 0,
                        Collections.singletonMap("layout.exact", ListUtils.singleton(card.layout)), null, null, null)
                context.startActivity(CardListIntents.create(context, searchRequest))
            }
            else -> {
                // Toggle paper prices in the list and update the toggle's label
                val host = target as CardSearchHost
                // Every action code not listed above lands here, so target must be a
                // CardSearchHost and payload the toggle's TextView.
                val textView = payload as TextView
                (host.priceList.adapter as PriceAdapter).apply { settings.showPaperPrice = !settings.showPaperPrice }.notifyDataSetChanged()
                // This host flag is flipped separately from the adapter setting. The two agree
                // afterwards only if they agreed before.
                host.paperPriceEnabled = !host.paperPriceEnabled
                // The label follows the host flag, not the adapter setting.
                textView.text = host.context.getString(if (host.paperPriceEnabled) R.string.paper_price_enabled else R.string.paper_price_disabled)
            }
        }
    }
}
