// Stand-in for emoji2's FontRequestEmojiCompatConfig.FontRequestMetadataLoader (shrunk name): y context, B lock, F callback, d fetches the font, b cleans up.
package androidx.emoji2.text

import android.content.Context
import emoji.MetadataCallback
import fonts.FontFamilyResult
import fonts.FontInfo

class q_2(@JvmField val y: Context, private val fetcher: (Context) -> FontFamilyResult) {
    @JvmField val B = Any()
    @JvmField var F: MetadataCallback? = null

    /** Fetches the fonts and returns the first; throws when the fetch fails or gives none. */
    fun d(): FontInfo {
        val result = fetcher(y)
        if (result.statusCode != 0) {
            throw RuntimeException("fetchFonts failed (" + result.statusCode + ")")
        }
        val fonts = result.fonts
        if (fonts.isEmpty()) {
            throw RuntimeException("fetchFonts failed (empty result)")
        }
        return fonts[0]
    }

    /** Drops the callback, so it is told at most once. */
    fun b() {
        // This stub only drops the callback; emoji2 also unregisters its observer and stops its
        // handler and executor.
        synchronized(B) {
            F = null
        }
    }
}
