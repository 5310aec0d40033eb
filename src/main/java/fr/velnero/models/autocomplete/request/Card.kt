package fr.velnero.models.autocomplete.request

import com.squareup.moshi.JsonClass

/** The "card" suggester: the typed text and its completion settings. */
@JsonClass(generateAdapter = true)
data class Card(val text: String, val completion: Completion = Completion())
