/*
 * Search body: query, paging via from and size, facets and sorting, with total-hit tracking off by
 * default.
 */
package fr.velnero.models.search.request

import com.squareup.moshi.JsonClass
import fr.velnero.models.search.request.facet.Facet

@JsonClass(generateAdapter = true)
data class Request(val query: Query, val from: Int, val size: Int, val aggregations: Map<String, Facet>, val sort: Map<String, Order>,
        val track_total_hits: Boolean = false)
