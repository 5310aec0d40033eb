// Stand-in for Moshi's JsonAdapter (shrunk name): a real com.squareup.moshi.JsonAdapter that reads and writes through the c7 reader and writer.
package c7;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;

public abstract class r_2 extends JsonAdapter<Object> {
    public abstract Object fromJson(x_2 reader);

    public abstract void toJson(d0 writer, Object value);

    @Override
    public final Object fromJson(JsonReader reader) {
        return fromJson(new x_2(reader));
    }

    @Override
    public final void toJson(JsonWriter writer, Object value) {
        toJson(new d0(writer), value);
    }

    /** An adapter of the real Moshi, seen as an r_2. */
    static final class Delegate extends r_2 {
        private final JsonAdapter<Object> adapter;

        Delegate(JsonAdapter<Object> adapter) {
            this.adapter = adapter;
        }

        @Override
        public Object fromJson(x_2 reader) {
            try {
                return adapter.fromJson(reader.reader);
            } catch (IOException e) {
                throw x_2.rethrow(e);
            }
        }

        @Override
        public void toJson(d0 writer, Object value) {
            try {
                adapter.toJson(writer.writer, value);
            } catch (IOException e) {
                throw x_2.rethrow(e);
            }
        }

        @Override
        public String toString() {
            return adapter.toString();
        }
    }
}
