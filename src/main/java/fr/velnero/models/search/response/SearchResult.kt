/*
 * Search response: time taken, the hits, and facet results keyed by name, if any.
 */
package fr.velnero.models.search.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchResult(val took: Int, val hits: Hits, val aggregations: Map<String, Aggregations>?)
