/*
 * Terms aggregation over one field, used as a facet.
 */
package fr.velnero.models.search.request.facet

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Facet(val terms: Term)
