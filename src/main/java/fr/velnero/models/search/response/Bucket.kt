/*
 * One facet value and how many matching documents carry it.
 */
package fr.velnero.models.search.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Bucket(val key: String, val doc_count: Int)
