// Stand-in for emoji2's MetadataListReader: finds the emoji metadata ("Emji" entry of the OpenType "meta" table) in a font file.
package app.data

import java.io.IOException
import java.nio.ByteBuffer

object MetadataParser {
    private const val META_TABLE = 0x6D657461 // "meta"
    private const val EMJI_TAG = 0x456D6A69 // "Emji"

    /** The bytes of the emoji metadata; IOException when the font has none. */
    @JvmStatic
    fun parse(font: ByteBuffer): ByteBuffer {
        val buffer = font.duplicate()
        buffer.position(4) // sfnt version
        val numTables = buffer.short.toInt() and 0xFFFF
        buffer.position(buffer.position() + 6) // searchRange, entrySelector, rangeShift
        var metaOffset = -1L
        for (i in 0 until numTables) {
            val tag = buffer.int
            buffer.int // checksum
            val offset = buffer.int.toLong() and 0xFFFFFFFFL
            buffer.int // length
            if (tag == META_TABLE) {
                metaOffset = offset
                break
            }
        }
        if (metaOffset < 0) {
            throw IOException("Cannot read metadata.")
        }
        buffer.position(metaOffset.toInt() + 12) // version, flags, reserved/dataOffset
        val numDataMaps = buffer.int
        for (i in 0 until numDataMaps) {
            val tag = buffer.int
            val dataOffset = buffer.int.toLong() and 0xFFFFFFFFL
            val dataLength = buffer.int
            if (tag == EMJI_TAG) {
                buffer.position((metaOffset + dataOffset).toInt())
                // This stub returns the raw bytes, where emoji2's reader parses them into its
                // metadata list.
                val metadata = buffer.slice()
                metadata.limit(dataLength)
                return metadata
            }
        }
        throw IOException("Cannot read metadata.")
    }
}
