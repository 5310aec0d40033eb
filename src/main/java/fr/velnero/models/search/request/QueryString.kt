/*
 * Wraps a query_string query under its own JSON key.
 */
package fr.velnero.models.search.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QueryString(val query_string: Query_string)
