/*
 * Matched hits of a search, with the total count.
 */
package fr.velnero.models.search.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Hits(val total: Total, val hits: List<Hit>)
