/*
 * Fuzzy matching for completion, allowing one edit by default.
 */
package fr.velnero.models.autocomplete.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Fuzzy(val fuzziness: Int = 1)
