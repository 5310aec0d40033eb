/*
 * One rule; level sets its indent, and links mark spans of its text.
 */
package fr.velnero.models.search.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Rule(val id: String?, val text: String, val links: List<RuleLink>, val level: Int)
