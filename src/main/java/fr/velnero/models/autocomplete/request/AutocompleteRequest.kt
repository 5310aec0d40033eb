package fr.velnero.models.autocomplete.request

import com.squareup.moshi.JsonClass

/** A completion request: the suggester, with no hits (size 0) over all cards. */
@JsonClass(generateAdapter = true)
data class AutocompleteRequest(val suggest: Suggest, val query: Query = Query(), val size: Int = 0)
