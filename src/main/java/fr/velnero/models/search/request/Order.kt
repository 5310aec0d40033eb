/*
 * Sort direction for one field, ascending unless another is given.
 */
package fr.velnero.models.search.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Order(val order: String = "asc")
