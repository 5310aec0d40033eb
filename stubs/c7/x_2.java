// Stand-in for Moshi's JsonReader (shrunk name): hands each call on to one real com.squareup.moshi.JsonReader.
package c7;

import com.squareup.moshi.JsonReader;

import java.io.IOException;

public final class x_2 {
    public final JsonReader reader;

    public x_2(JsonReader reader) {
        this.reader = reader;
    }

    public void k() {
        try {
            reader.beginObject();
        } catch (IOException e) {
            throw rethrow(e);
        }
    }

    public void z() {
        try {
            reader.endObject();
        } catch (IOException e) {
            throw rethrow(e);
        }
    }

    public boolean C() {
        try {
            return reader.hasNext();
        } catch (IOException e) {
            throw rethrow(e);
        }
    }

    public int M(v_2 options) {
        try {
            return reader.selectName(options.options);
        } catch (IOException e) {
            throw rethrow(e);
        }
    }

    public void O() {
        try {
            reader.skipName();
        } catch (IOException e) {
            throw rethrow(e);
        }
    }

    public void P() {
        try {
            reader.skipValue();
        } catch (IOException e) {
            throw rethrow(e);
        }
    }

    // Passes an I/O failure on unchanged, without declaring it
    @SuppressWarnings("unchecked")
    static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
