/*
 * Bool query whose must clauses all have to match; the clauses are untyped.
 */
package fr.velnero.models.search.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Bool(val must: List<Any>)
