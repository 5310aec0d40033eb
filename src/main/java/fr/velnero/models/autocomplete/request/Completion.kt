/*
 * Completion settings: up to 5 suggestions from the "suggest" field, with fuzzy matching.
 */
package fr.velnero.models.autocomplete.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Completion(val size: Int = 5, val field: String = "suggest", val fuzzy: Fuzzy = Fuzzy())
