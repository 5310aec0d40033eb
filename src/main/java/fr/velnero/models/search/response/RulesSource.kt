/*
 * Stored rules document; rules is null when the JSON omits it.
 */
package fr.velnero.models.search.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RulesSource(val filename: String, val rules: List<Rule>?)
