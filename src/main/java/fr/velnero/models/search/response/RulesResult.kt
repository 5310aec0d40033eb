/*
 * Rules document response; its content sits under _source.
 */
package fr.velnero.models.search.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RulesResult(val _source: RulesSource)
