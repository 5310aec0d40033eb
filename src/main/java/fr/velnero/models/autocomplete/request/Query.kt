/*
 * Query matching all documents; the empty map serializes as an empty object.
 */
package fr.velnero.models.autocomplete.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Query(val match_all: Map<String, String> = emptyMap())
