/*
 * Wraps a function_score query under its JSON key in the request body.
 */
package fr.velnero.models.search.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FunctionScore(val function_score: Function_score = Function_score())
