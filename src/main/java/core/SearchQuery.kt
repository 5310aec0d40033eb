/*
 * Holds one card search and turns it into the search server's request body. The card list keeps
 * one instance as its current search, changes it in place (query, facetSizes) or derives a new one
 * through withFacets, and passes it between screens as a Parcelable. toRequest reads every field
 * at call time, so an in-place change shows up in the next request. writeToParcel and CREATOR must
 * handle the same fields in the same order.
 */
package core

import android.os.Parcel
import android.os.Parcelable
import app.data.readMap
import app.data.writeMap as writeFacets
import facets.FacetConstants
import fr.velnero.models.Board
import fr.velnero.models.search.request.Bool
import fr.velnero.models.search.request.Order
import fr.velnero.models.search.request.Query
import fr.velnero.models.search.request.Query_string
import fr.velnero.models.search.request.Request
import fr.velnero.models.search.request.Term
import fr.velnero.models.search.request.facet.Facet

/**
 * A card search: the typed query, fixed filters and selected facet values (field to values), the
 * facet sizes, the sort ("field:order,..."), and the deck and board the found cards go to.
 * A null argument takes the default of its parameter; with a mask, every parameter whose bit
 * (1 shl its position in the full constructor) is set takes its default, Kotlin-defaults style.
 */
open class SearchQuery(query: String?,
                       @JvmField val trackTotalHits: Boolean,
                       @JvmField val andOperator: Boolean,
                       @JvmField val flag: Boolean,
                       @JvmField val from: Int,
                       @JvmField val count: Int,
                       filters: Map<String, List<String>>?,
                       facets: Map<String, List<String>>?,
                       @JvmField val deckId: String?,
                       @JvmField val sort: String?,
                       board: Board?) : Parcelable {

    /**
     * A null query becomes "*", the match-all wildcard of query_string syntax. The property stays
     * mutable so that a submitted text can replace it in place.
     */
    @JvmField var query: String = query ?: "*"
    /**
     * Null maps become empty ones, so toRequest and withFacets never meet a null map.
     */
    @JvmField val filters: Map<String, List<String>> = filters ?: HashMap()
    @JvmField val facets: Map<String, List<String>> = facets ?: HashMap()
    /**
     * A search without a board defaults to Board.DECK.
     */
    @JvmField val board: Board = board ?: Board.DECK
    /** Number of buckets asked for each facet field; absent fields get FACET_SIZE. */
    @JvmField val facetSizes: MutableMap<String, Int> = HashMap()

    /**
     * Builds a search without a deck: flag is false and deckId is null.
     */
    constructor(query: String?, trackTotalHits: Boolean, andOperator: Boolean, from: Int, count: Int,
                filters: Map<String, List<String>>?, facets: Map<String, List<String>>?, sort: String?,
                board: Board?) :
            this(query, trackTotalHits, andOperator, false, from, count, filters, facets, null, sort, board)

    /**
     * Bit n stands for parameter n of the full constructor. Bits 0x8 (flag) and 0x80 (facets) are
     * not read, because those two always get false and null here. Example: mask 0x21 sends a null
     * query, which becomes "*", and PAGE_SIZE as count, and keeps every other argument as passed.
     */
    constructor(query: String?, trackTotalHits: Boolean, andOperator: Boolean, from: Int, count: Int,
                filters: Map<String, List<String>>?, deckId: String?, sort: String?, board: Board?, mask: Int) :
            this(if (mask and 0x1 != 0) null else query,
                    if (mask and 0x2 != 0) false else trackTotalHits,
                    if (mask and 0x4 != 0) false else andOperator,
                    false,
                    if (mask and 0x10 != 0) 0 else from,
                    if (mask and 0x20 != 0) PAGE_SIZE else count,
                    if (mask and 0x40 != 0) null else filters,
                    null,
                    if (mask and 0x100 != 0) null else deckId,
                    if (mask and 0x200 != 0) null else sort,
                    if (mask and 0x400 != 0) null else board)

    /** The same search with other selected facet values, starting again at the first page. */
    fun withFacets(facets: Map<String, List<String>>): SearchQuery =
            SearchQuery(query, trackTotalHits, andOperator, flag, 0, count, filters, facets, deckId, sort, board)
                    .also { it.facetSizes.putAll(facetSizes) }

    /**
     * The search server's request: the text as query_string, filters and selected facet values as
     * bool/must terms, a terms aggregation per facet field, the sort and the page.
     */
    fun toRequest(): Request {
        // Every filter value and every selected facet value becomes its own term in must, so all
        // of them have to match. For example, filters {"colors.exact": ["R", "G"]} yield two
        // terms.
        val must = ArrayList<Any>()
        // filters + facets is a map sum: when a field is in both maps, the facets' list replaces
        // the filters' list for that field.
        for ((field, values) in filters + facets) {
            for (value in values) {
                must.add(Term(mapOf(field to value)))
            }
        }
        // With andOperator the query_string gets AND as its operator, so every word must match;
        // otherwise Query_string's own default applies.
        val queryString = if (andOperator) Query_string(query, "AND") else Query_string(query)
        val aggregations = LinkedHashMap<String, Facet>()
        // Every drawer facet is aggregated, in drawer order, whether or not it is selected. A size
        // raised by the "more" entry replaces FACET_SIZE; for example, one click asks for 20
        // buckets.
        for (field in FacetConstants.orderedKeys) {
            aggregations[field] = Facet(fr.velnero.models.search.request.facet.Term(field, facetSizes[field] ?: FACET_SIZE))
        }
        val orders = LinkedHashMap<String, Order>()
        // A sort of "price:desc,title" gives price with Order("desc"), then title with Order().
        // The LinkedHashMap keeps that priority order. A repeated field keeps its first position
        // but takes the last order. A null sort sends no orders.
        sort?.split(",")?.forEach {
            val parts = it.split(":")
            orders[parts[0]] = if (parts.size > 1) Order(parts[1]) else Order()
        }
        // from is the offset of the first hit, and each page asks for PAGE_SIZE hits.
        return Request(Query(queryString, Bool(must)), from, PAGE_SIZE, aggregations, orders, trackTotalHits)
    }

    override fun describeContents(): Int = 0

    /**
     * The write order here is CREATOR's read order, so a new field must be added at the same place
     * in both.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(query)
        dest.writeInt(if (trackTotalHits) 1 else 0)
        dest.writeInt(if (andOperator) 1 else 0)
        dest.writeInt(if (flag) 1 else 0)
        dest.writeInt(from)
        dest.writeInt(count)
        dest.writeFacets(filters)
        dest.writeFacets(facets)
        dest.writeString(deckId)
        dest.writeString(sort)
        // The board travels as its ordinal, so reordering Board's constants changes what parcelled
        // searches read back.
        dest.writeInt(board.ordinal)
        // The count goes first so that CREATOR knows how many field/size pairs follow.
        dest.writeInt(facetSizes.size)
        for ((field, size) in facetSizes) {
            dest.writeString(field)
            dest.writeInt(size)
        }
    }

    companion object {
        /**
         * Hits per page, and the count a mask's 0x20 bit selects.
         */
        const val PAGE_SIZE = 30
        /**
         * The first bucket count of each facet, and the step by which each "more" click widens it.
         */
        const val FACET_SIZE = 10

        @JvmField
        val CREATOR = object : Parcelable.Creator<SearchQuery> {
            override fun createFromParcel(source: Parcel): SearchQuery {
                // Kotlin evaluates arguments left to right, so the reads follow writeToParcel's
                // order.
                val query = SearchQuery(source.readString(), source.readInt() != 0, source.readInt() != 0,
                        source.readInt() != 0, source.readInt(), source.readInt(), source.readMap(), source.readMap(),
                        source.readString(), source.readString(), Board.values()[source.readInt()])
                // facetSizes is filled after construction because no constructor takes sizes. The
                // !! holds because writeToParcel wrote a non-null key for each pair.
                repeat(source.readInt()) { query.facetSizes[source.readString()!!] = source.readInt() }
                return query
            }

            override fun newArray(size: Int): Array<SearchQuery?> = arrayOfNulls(size)
        }
    }
}
