/*
 * Search query with an optional query_string and an optional bool clause; Moshi omits whichever is
 * null.
 */
package fr.velnero.models.search.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Query(val query_string: Query_string?, val bool: Bool?)
