/*
 * Span of a rule's text, from start to end, naming another rule's id.
 */
package fr.velnero.models.search.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RuleLink(val id: String, val start: Int, val end: Int)
