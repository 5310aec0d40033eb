/*
 * Card document read from a search hit's _source. Properties without ? must appear in every hit,
 * or the generated Moshi adapter fails; nullable ones may be absent.
 */
package fr.velnero.models.search.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Card(
        val title: String,
        val frenchTitle: String?,
        val type: String,
        val castingCost: String?,
        val power: String?,
        val toughness: String?,
        val description: String,
        val publications: List<Publication>,
        val formats: List<String>,
        val colors: List<String>,
        val layout: String,
        val loyalty: String?,
        val altTitles: List<String>,
        val convertedManaCost: Int,
        val abilities: List<String>,
        val ruling: List<Ruling>,
        val land: List<String>)
