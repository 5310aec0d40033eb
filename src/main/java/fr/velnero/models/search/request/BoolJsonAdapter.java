/*
 * Reads and writes a Bool as a JSON object whose one key, "must", holds a list of untyped values,
 * decoded and encoded by a list adapter taken from the Moshi instance. fromJson walks the object's
 * keys, skips any it does not know, and insists that "must" is present and not null. toJson always
 * writes that single key.
 */
package fr.velnero.models.search.request;

import text.Strings;

import errors.NullChecks;

import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonReader;

import kotlin.collections.EmptySet;

import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.List;

public final class BoolJsonAdapter extends JsonAdapter<Bool> {
    private final Options options;
    private final JsonAdapter<List<Object>> listOfAnyAdapter;

    public BoolJsonAdapter(Moshi moshi) {
        this.options = Options.of("must");
        // Element type Object means each list entry is decoded by whatever Moshi picks for untyped
        // values; the last argument names the field for error messages.
        this.listOfAnyAdapter = moshi.adapter(Types.newParameterizedType(List.class, Object.class), EmptySet.INSTANCE, "must");
    }

    @Override // moshi.JsonAdapter
    public Bool fromJson(JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();
        List<Object> list = null;
        while (jsonReader.hasNext()) {
            int index = jsonReader.selectName(this.options);
            // selectName returns -1 for a key outside the options, so both the name and its whole
            // value must be skipped to keep the reader aligned.
            if (index == -1) {
                jsonReader.skipName();
                jsonReader.skipValue();
            } else if (index == 0 && (list = this.listOfAnyAdapter.fromJson(jsonReader)) == null) {
                // A JSON null under "must" fails here; a repeated "must" key simply overwrites the
                // earlier list.
                throw Util.unexpectedNull("must", "must", jsonReader);
            }
        }
        jsonReader.endObject();
        // Reaching this point with list still null means the key never appeared, for example on
        // {}.
        if (list != null) {
            return new Bool(list);
        }
        throw Util.missingProperty("must", "must", jsonReader);
    }

    public void toJson(JsonWriter jsonWriter, Bool bool) throws IOException {
        if (bool == null) {
            // A null Bool is handed to NullChecks with a message pointing to nullSafe(), and
            // nothing is written.
            NullChecks.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("must");
        this.listOfAnyAdapter.toJson(jsonWriter, bool.getMust());
        jsonWriter.endObject();
    }

    public String toString() {
        return Strings.build(26, "GeneratedJsonAdapter(Bool)");
    }
}
