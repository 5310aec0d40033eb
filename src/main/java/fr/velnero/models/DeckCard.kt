/*
 * Deck entry pairing a card with its per-board counts, serialized by Moshi.
 */
package fr.velnero.models

import com.squareup.moshi.JsonClass
import fr.velnero.models.search.response.Card

/** A card of a deck with its counts per board. Two entries are the same card when their titles match. */
@JsonClass(generateAdapter = true)
data class DeckCard(
        val card: Card,
        val cardTimestamp: Long = System.currentTimeMillis(),
        val counts: Counts = Counts(0, 0, 0)) {

    /**
     * Identity ignores counts and timestamp, so a set or map of DeckCards holds one entry per
     * title.
     */
    override fun equals(other: Any?): Boolean = other is DeckCard && other.card.title == card.title

    /**
     * Hashes the title alone so that it stays consistent with equals.
     */
    override fun hashCode(): Int = card.title.hashCode()

    @JsonClass(generateAdapter = true)
    data class Counts(val deck: Int, val sideboard: Int, val maybe: Int)
}
