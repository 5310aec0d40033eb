// Stand-in for OkHttp's RequestBody over a ByteString under its shrunk name.
package b9

import okhttp3.RequestBody
import okio.BufferedSink
import okio.ByteString

class v_2(private val mediaType: p_2, private val content: ByteString) : RequestBody() {
    override fun contentType(): p_2 = mediaType

    override fun contentLength(): Long = content.size.toLong()

    override fun writeTo(sink: BufferedSink) {
        sink.write(content)
    }
}
