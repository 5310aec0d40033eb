package fr.velnero.models.autocomplete.response

import com.squareup.moshi.JsonClass

/** One completion: the matched text and the card it came from. */
@JsonClass(generateAdapter = true)
data class Option(val text: String, val _source: Payload?)
