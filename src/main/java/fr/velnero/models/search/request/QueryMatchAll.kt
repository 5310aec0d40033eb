/*
 * Match-all query, written as an empty object under match_all.
 */
package fr.velnero.models.search.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QueryMatchAll(val match_all: Map<String, String> = emptyMap())
