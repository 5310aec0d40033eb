// Stand-ins for AndroidX FontsContractCompat.FontInfo / FontFamilyResult and TypefaceCompat's implementation (TypefaceFactory.impl).
package fonts

import android.content.Context
import android.graphics.Typeface
import android.net.Uri

/** One font of a provider: its file uri, weight, italic flag and result code (0 is OK). */
class FontInfo(@JvmField val uri: Uri, @JvmField val weight: Int, @JvmField val italic: Boolean, @JvmField val resultCode: Int)

/** What a provider answered: status 0 with its fonts, or a failure status. */
class FontFamilyResult(@JvmField val statusCode: Int, @JvmField val fonts: Array<FontInfo>)

class TypefaceFactory {
    /** Builds a typeface from the font that best matches the style (bold 1, italic 2); null when it cannot be read. */
    fun createFromFonts(context: Context, fonts: Array<FontInfo>, style: Int): Typeface? {
        if (fonts.isEmpty()) {
            return null
        }
        val weight = if (style and Typeface.BOLD != 0) 700 else 400
        val italic = style and Typeface.ITALIC != 0
        val best = fonts.minBy { Math.abs(it.weight - weight) * 2 + if (it.italic == italic) 0 else 1 }
        return try {
            context.contentResolver.openFileDescriptor(best.uri, "r")?.use { pfd ->
                Typeface.Builder(pfd.fileDescriptor).setWeight(best.weight).setItalic(best.italic).build()
            }
        } catch (e: Exception) {
            null
        }
    }

    companion object {
        @JvmField val impl = TypefaceFactory()
    }
}
