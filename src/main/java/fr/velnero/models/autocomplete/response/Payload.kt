/*
 * Card fields returned with a completion; each is null when absent.
 */
package fr.velnero.models.autocomplete.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Payload(val stdEditionCode: String?, val colors: List<String>?, val type: String?, val land: List<String>?)
