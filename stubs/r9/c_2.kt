// Stand-in for Okio's Buffer under its shrunk name: z is the byte count, g(n) reads n bytes as a ByteString.
package r9

import okio.Buffer
import okio.ByteString

class c_2 {
    @JvmField
    val buffer = Buffer()

    val z: Long
        get() = buffer.size

    fun g(byteCount: Long): ByteString = buffer.readByteString(byteCount)
}
