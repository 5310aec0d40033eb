/*
 * orderedKeys decides which facets a search requests and their order in the drawer; titles maps
 * each key to its string resource, so a new facet needs an entry in both.
 */
package facets

import mtg.magic.search.deck.builder.R

/** The facet fields shown in the drawer, in their order, and the title of each. */
object FacetConstants {
    @JvmField
    val orderedKeys = listOf("colors.exact", "formats.exact", "editions.exact", "layout.exact")

    @JvmField
    val titles = mapOf(
            "colors.exact" to R.string.facet_colors,
            "formats.exact" to R.string.facet_formats,
            "editions.exact" to R.string.facet_editions,
            "layout.exact" to R.string.facet_layouts)
}
