/*
 * Completion response body; Moshi reads only its suggest section.
 */
package fr.velnero.models.autocomplete.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AutocompleteResult(val suggest: Suggest)
