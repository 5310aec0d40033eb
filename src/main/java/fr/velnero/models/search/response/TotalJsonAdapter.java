/*
 * Converts a Total, a single required integer under the JSON key value, to and from JSON. fromJson
 * reads that key with the int adapter, skips any other key, and builds the Total only if value was
 * present and not null; toJson writes that one key.
 */
package fr.velnero.models.search.response;

import text.Strings;

import errors.NullChecks;

import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonReader;

import kotlin.collections.EmptySet;

import com.squareup.moshi.internal.Util;

import java.io.IOException;

@SuppressWarnings("ALL")
public final class TotalJsonAdapter extends JsonAdapter<Total> {


    private final JsonAdapter<Integer> intAdapter;

    private final Options options;

    @Override
    public Total fromJson(JsonReader reader) throws IOException {
        Integer value = null;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    value = intAdapter.fromJson(reader);
                    if (value == null) {
                        // The error carries value__ as the property name and value as the JSON
                        // key, in that order.
                        throw Util.unexpectedNull("value__", "value", reader);
                    }
                    break;
                default:
                    break;
            }
        }
        reader.endObject();
        // For {"value":12,"relation":"eq"} the relation pair is skipped and Total(12) is returned;
        // {} fails here.
        if (value == null) {
            throw Util.missingProperty("value__", "value", reader);
        } else {
            return new Total(value);
        }
    }

    @Override
    public void toJson(JsonWriter writer, Total value_) throws IOException {
        // A null Total goes to NullChecks.throwNullPointer and nothing is written.
        if (value_ == null) {
            NullChecks.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("value");
            intAdapter.toJson(writer, value_.getValue());
            writer.endObject();
        }
    }

    @Override
    public String toString() {
        return Strings.build(27, "GeneratedJsonAdapter(Total)");
    }

    public TotalJsonAdapter(Moshi moshi) {
        super();
        this.options = Options.of("value");
        this.intAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "value");
    }
}
