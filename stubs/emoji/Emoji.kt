// Stand-ins for emoji2's MetadataRepo (EmojiMetadata: typeface and metadata bytes) and EmojiCompat.MetadataRepoLoaderCallback (MetadataCallback).
package emoji

import android.graphics.Typeface
import java.nio.ByteBuffer

/**
 * The typeface is dropped, unlike MetadataRepo, which keeps it and hands it out through
 * getTypeface.
 */
class EmojiMetadata(typeface: Typeface, @JvmField val metadata: ByteBuffer)

interface MetadataCallback {
    fun onLoaded(repo: EmojiMetadata)

    fun onFailed(error: Throwable?)
}
