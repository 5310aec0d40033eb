// Stand-in for Moshi's JsonReader.Options (shrunk name): holds the real options.
package c7;

import com.squareup.moshi.JsonReader;

public final class v_2 {
    final JsonReader.Options options;

    private v_2(JsonReader.Options options) {
        this.options = options;
    }

    public static v_2 a(String... names) {
        return new v_2(JsonReader.Options.of(names));
    }
}
