// Stand-in for Moshi's JsonWriter (shrunk name): hands each call on to one real com.squareup.moshi.JsonWriter.
package c7;

import com.squareup.moshi.JsonWriter;

import java.io.IOException;

public class d0 {
    public final JsonWriter writer;

    public d0(JsonWriter writer) {
        this.writer = writer;
    }

    public void k() {
        try {
            writer.beginObject();
        } catch (IOException e) {
            throw x_2.rethrow(e);
        }
    }

    public void B() {
        try {
            writer.endObject();
        } catch (IOException e) {
            throw x_2.rethrow(e);
        }
    }

    public void D(String name) {
        try {
            writer.name(name);
        } catch (IOException e) {
            throw x_2.rethrow(e);
        }
    }
}
