package fr.velnero.models

import com.squareup.moshi.JsonClass

/** An imported deck line that matched no card: its text, its count and its board. */
@JsonClass(generateAdapter = true)
data class CardNotImported(val card: String, val mult: Int, val board: Board)
