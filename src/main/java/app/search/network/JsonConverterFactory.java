/*
 * Acts as Retrofit's only converter factory. Every request gets one converter built on RawJson,
 * which writes string values straight into the JSON output. Responses get a Moshi adapter for the
 * declared return type, and each body is parsed once and then closed. RawJson works the other way
 * when reading, returning a value's raw JSON text.
 */
package app.search.network;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import okio.BufferedSink;

import request.json.JsonRequestConverter;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Retrofit's converters: every request body is written by JsonRequestConverter, every answer is
 * read by the object mapper.
 */
final class JsonConverterFactory extends Converter.Factory {
    private final Moshi objectMapper;

    JsonConverterFactory(Moshi objectMapper) {
        this.objectMapper = objectMapper;
    }

    /**
     * Ignores the declared type and annotations, so every body parameter gets the same converter.
     * RawJson's toJson casts the value to String.
     */
    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // The API's bodies are JSON text already: they go into the request as they are.
        return (Converter) new JsonRequestConverter(new RawJson());
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // The adapter is looked up once per response type, when Retrofit asks for the converter,
        // not once per answer.
        JsonAdapter<?> adapter = objectMapper.adapter(type);
        return body -> {
            // try-with-resources closes the response body after parsing, whether fromJson succeeds
            // or throws.
            try (ResponseBody answer = body) {
                return adapter.fromJson(answer.source());
            }
        };
    }

    /** A string that holds JSON text, written and read as that JSON value itself. */
    static final class RawJson extends JsonAdapter<Object> {
        @Override
        public Object fromJson(JsonReader reader) throws IOException {
            // nextSource hands over the next value's raw bytes, so a nested object comes back as
            // its JSON text, unparsed.
            return reader.nextSource().readUtf8();
        }

        @Override
        public void toJson(JsonWriter writer, Object value) throws IOException {
            // valueSink takes the text into the output as a value with no extra encoding. Closing
            // the sink ends that value, which must happen before the writer is used again.
            try (BufferedSink sink = writer.valueSink()) {
                sink.writeUtf8((String) value);
            }
        }
    }
}
