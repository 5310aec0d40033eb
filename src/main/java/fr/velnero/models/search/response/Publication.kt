/*
 * One printing of a card in an edition. Prices default to 0.0 when they are missing from the JSON,
 * so a zero also stands for an absent price.
 */
package fr.velnero.models.search.response

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class Publication(
        val edition: String,
        val editionCode: String,
        val stdEditionCode: String?,
        val rarity: String,
        val rarityCode: String,
        val image: String?,
        val editionImage: String?,
        val price: Double = 0.0,
        val editionReleaseDate: Date?,
        val foilPrice: Double = 0.0,
        val collectorNumber: String?,
        val mtgoPrice: Double = 0.0,
        val mtgoFoilPrice: Double = 0.0)
