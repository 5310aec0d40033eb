/*
 * Stored deck summary, with its board sizes, colours and the import lines that matched no card,
 * serialized by a generated Moshi adapter. id defaults to 0 and maybeFormat to null when absent,
 * and format() scans every Format constant's name on each call.
 */
package fr.velnero.models

import app.search.Format
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class Deck(
        val id: Int = 0,
        val timestamp: Date,
        val name: String,
        val colors: List<String>,
        val deckSize: Int,
        val sideboardSize: Int,
        val maybeboardSize: Int,
        val cardsNotImported: List<CardNotImported>,
        val maybeFormat: String? = null) {

    /** The deck's format ("Duel Commander" is DUEL_COMMANDER), or null when it has none or an unknown one. */
    fun format(): Format? = Format.values().firstOrNull { it.name == maybeFormat?.uppercase()?.replace(' ', '_') }
}
