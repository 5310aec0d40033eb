/*
 * One aggregation's result, with its buckets held in a mutable list.
 */
package fr.velnero.models.search.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Aggregations(val buckets: MutableList<Bucket>)
