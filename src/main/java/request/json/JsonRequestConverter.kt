package request.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.Buffer
import retrofit2.Converter

// Writes the value as UTF-8 JSON into a buffer and wraps the bytes in a request body
class JsonRequestConverter(private val adapter: JsonAdapter<Any?>) : Converter<Any?, RequestBody> {

    companion object {
        /**
         * Every request body carries this single content type, with UTF-8 declared explicitly.
         */
        private val JSON_MEDIA_TYPE: MediaType = "application/json; charset=UTF-8".toMediaType()
    }

    override fun convert(value: Any?): RequestBody {
        val buf = Buffer()
        adapter.toJson(JsonWriter.of(buf), value)
        return buf.readByteString(buf.size).toRequestBody(JSON_MEDIA_TYPE)
    }
}
