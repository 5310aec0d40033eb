/*
 * Static forwarders to Moshi's internal Util. They give callers one public place for the
 * default-constructor marker and for the exceptions raised on an unexpected null or a missing
 * property. The private constructor prevents instances.
 */
package internal;

import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.internal.Util;

/** The data exceptions of the generated JSON adapters: hands on to Moshi's Util. */
public final class JsonDataExceptions {
    public static final Class<?> DEFAULT_CONSTRUCTOR_MARKER = Util.DEFAULT_CONSTRUCTOR_MARKER;

    private JsonDataExceptions() {
    }

    public static JsonDataException unexpectedNull(String propertyName, String jsonName, JsonReader reader) {
        return Util.unexpectedNull(propertyName, jsonName, reader);
    }

    public static JsonDataException missingProperty(String propertyName, String jsonName, JsonReader reader) {
        return Util.missingProperty(propertyName, jsonName, reader);
    }
}
