// Stand-in for OkHttp's MediaType parser (MediaType.get) under its shrunk name.
package app.data

import b9.p_2
import okhttp3.MediaType.Companion.toMediaType

object u1_2 {
    @JvmStatic
    fun a(mediaType: String): p_2 = mediaType.toMediaType()
}
