// Stand-in for Moshi's UTF-8 JsonWriter (shrunk name): writes JSON text into an r9.c_2 buffer.
package c7;

import com.squareup.moshi.JsonWriter;

import r9.c_2;

public final class z_2 extends d0 {
    public z_2(c_2 sink) {
        super(JsonWriter.of(sink.buffer));
    }
}
