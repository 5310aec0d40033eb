// Stand-in for Moshi's internal Util (shrunk name): the data exceptions of generated adapters.
package d7;

import c7.x_2;

import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.internal.Util;

public final class f_2 {
    public static final Class<?> c = Util.DEFAULT_CONSTRUCTOR_MARKER;

    private f_2() {
    }

    public static JsonDataException l(String propertyName, String jsonName, x_2 reader) {
        return Util.unexpectedNull(propertyName, jsonName, reader.reader);
    }

    public static JsonDataException f(String propertyName, String jsonName, x_2 reader) {
        return Util.missingProperty(propertyName, jsonName, reader.reader);
    }
}
