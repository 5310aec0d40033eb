/*
 * Converts QueryMatchAll to and from a JSON object whose only known key is "match_all", a map from
 * strings to strings. Reading that key clears bit 0 of a mask that starts at -1; with it cleared,
 * the one-argument constructor builds the result. Otherwise a constructor taking the mask and a
 * marker is looked up by reflection once, cached, and called so the class's default for the map is
 * used. An explicit null under the key fails, and unknown keys are skipped.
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
import java.lang.reflect.Constructor;
import java.util.Map;
import java.util.Objects;

public final class QueryMatchAllJsonAdapter extends JsonAdapter<QueryMatchAll> {
    private final Options options;
    private final JsonAdapter<Map<String, String>> mapOfStringStringAdapter;
    /**
     * Filled on the first call that needs defaults; volatile so other threads see it, with a lost
     * race costing only a second lookup.
     */
    private volatile Constructor<QueryMatchAll> constructorRef;

    public QueryMatchAllJsonAdapter(Moshi moshi) {
        this.options = Options.of("match_all");
        // Map keys and values are both read as strings, so a non-string value inside "match_all"
        // is left for that adapter to reject.
        this.mapOfStringStringAdapter = moshi.adapter(Types.newParameterizedType(Map.class, String.class, String.class), EmptySet.INSTANCE, "match_all");
    }

    @Override // moshi.JsonAdapter
    public QueryMatchAll fromJson(JsonReader jsonReader) {
        try {
            jsonReader.beginObject();
            Map<String, String> map = null;
            // -1 sets every bit; bit 0 corresponds to the map parameter.
            int i = -1;
            while (jsonReader.hasNext()) {
                int index = jsonReader.selectName(this.options);
                if (index == -1) {
                    jsonReader.skipName();
                    jsonReader.skipValue();
                } else if (index == 0) {
                    map = this.mapOfStringStringAdapter.fromJson(jsonReader);
                    if (map == null) {
                        throw Util.unexpectedNull("match_all", "match_all", jsonReader);
                    }
                    // -2 clears bit 0, marking the map as supplied.
                    i = -2;
                }
            }
            jsonReader.endObject();
            if (i == -2) {
                // Reached only once a non-null map was read, so requireNonNull cannot fail.
                return new QueryMatchAll((Map) Objects.requireNonNull(map));
            }
            Constructor<QueryMatchAll> constructor = this.constructorRef;
            if (constructor == null) {
                // The Map parameter plus the int mask and the marker type identify the defaults
                // constructor.
                constructor = QueryMatchAll.class.getDeclaredConstructor(Map.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
            }
            // For {} the map is null and the mask is -1, so bit 0 requests the default map; the
            // marker argument is passed as null.
            QueryMatchAll newInstance = constructor.newInstance(map, Integer.valueOf(i), null);
            return newInstance;
        } catch (Throwable thrown) {
            // Checked and reflective exceptions, such as one raised inside the constructor, leave
            // unchanged through rethrow.
            throw rethrow(thrown);
        }
    }

    public void toJson(JsonWriter jsonWriter, QueryMatchAll queryMatchAll) throws IOException {
        if (queryMatchAll == null) {
            // A null QueryMatchAll goes to NullChecks with a nullSafe() hint, and nothing is
            // written.
            NullChecks.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("match_all");
        this.mapOfStringStringAdapter.toJson(jsonWriter, queryMatchAll.getMatch_all());
        jsonWriter.endObject();
    }

    public String toString() {
        return Strings.build(35, "GeneratedJsonAdapter(QueryMatchAll)");
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
