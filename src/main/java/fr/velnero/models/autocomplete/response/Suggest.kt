/*
 * Results of the "card" suggester, read as a list from the response.
 */
package fr.velnero.models.autocomplete.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Suggest(val card: List<Card>)
