// Stand-in for AndroidX TypefaceCompatUtil.mmap: maps a font file given by a content uri into memory.
package app.data

import android.content.Context
import android.net.Uri
import java.io.FileInputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.channels.FileChannel

object FontBuffers {
    /** The read-only mapped file, or null when it cannot be opened. */
    @JvmStatic
    fun map(context: Context, uri: Uri): ByteBuffer? {
        return try {
            context.contentResolver.openFileDescriptor(uri, "r")?.use { pfd ->
                FileInputStream(pfd.fileDescriptor).use { stream ->
                    val channel = stream.channel
                    channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size())
                }
            }
        } catch (e: IOException) {
            null
        }
    }
}
