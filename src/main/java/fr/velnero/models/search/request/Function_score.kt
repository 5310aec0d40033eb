/*
 * Scores match-all results randomly; the empty random_score map serializes as an empty object.
 */
package fr.velnero.models.search.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Function_score(val query: QueryMatchAll = QueryMatchAll(), val random_score: Map<String, String> = emptyMap())
