package app.search.network;

import c7.d0;
import c7.l0_2;
import c7.r_2;
import c7.x_2;

import com.squareup.moshi.JsonAdapter;

import java.io.IOException;
import java.io.UncheckedIOException;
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
    private final l0_2 objectMapper;

    JsonConverterFactory(l0_2 objectMapper) {
        this.objectMapper = objectMapper;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // The API's bodies are JSON text already: they go into the request as they are.
        return (Converter) new JsonRequestConverter(new RawJson());
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        JsonAdapter<?> adapter = objectMapper.moshi.adapter(type);
        return body -> {
            try (ResponseBody answer = body) {
                return adapter.fromJson(answer.source());
            }
        };
    }

    /** A string that holds JSON text, written and read as that JSON value itself. */
    static final class RawJson extends r_2 {
        @Override
        public Object fromJson(x_2 reader) {
            try {
                return reader.reader.nextSource().readUtf8();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }

        @Override
        public void toJson(d0 writer, Object value) {
            try (BufferedSink sink = writer.writer.valueSink()) {
                sink.writeUtf8((String) value);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }
}
