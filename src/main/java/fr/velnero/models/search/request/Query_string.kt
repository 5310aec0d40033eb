/*
 * Query-string text; terms combine with OR unless another operator is given.
 */
package fr.velnero.models.search.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Query_string(val query: String, val default_operator: String = "OR")
