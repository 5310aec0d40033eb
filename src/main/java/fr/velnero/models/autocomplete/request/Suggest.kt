/*
 * Suggest block whose one suggester goes under the JSON key "card".
 */
package fr.velnero.models.autocomplete.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Suggest(val card: Card)
