/*
 * Converts Function_score to and from a JSON object with keys "query" (a QueryMatchAll) and
 * "random_score" (a map of strings to strings). Each key read clears its own bit in an int mask
 * that starts at -1; when both bits are cleared the ordinary constructor is used, otherwise a
 * reflectively found defaults constructor receives the mask so missing fields take their declared
 * defaults. Unknown keys are skipped, explicit nulls are rejected, and toJson always writes both
 * keys.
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

public final class Function_scoreJsonAdapter extends JsonAdapter<Function_score> {
    private final Options options;
    private final JsonAdapter<QueryMatchAll> queryMatchAllAdapter;
    private final JsonAdapter<Map<String, String>> mapOfStringStringAdapter;
    /**
     * Cached on first use of the defaults path; volatile so the cached reference is seen across
     * threads, and a race only repeats the lookup.
     */
    private volatile Constructor<Function_score> constructorRef;

    public Function_scoreJsonAdapter(Moshi moshi) {
        this.options = Options.of("query", "random_score");
        this.queryMatchAllAdapter = moshi.adapter(QueryMatchAll.class, EmptySet.INSTANCE, "query");
        this.mapOfStringStringAdapter = moshi.adapter(Types.newParameterizedType(Map.class, String.class, String.class), EmptySet.INSTANCE, "random_score");
    }

    @Override // moshi.JsonAdapter
    public Function_score fromJson(JsonReader jsonReader) {
        try {
            jsonReader.beginObject();
            QueryMatchAll queryMatchAll = null;
            Map<String, String> map = null;
            // Bit 0 tracks "query" and bit 1 tracks "random_score"; a set bit means the value was
            // not read.
            int i = -1;
            while (jsonReader.hasNext()) {
                int index = jsonReader.selectName(this.options);
                if (index == -1) {
                    jsonReader.skipName();
                    jsonReader.skipValue();
                } else if (index == 0) {
                    queryMatchAll = this.queryMatchAllAdapter.fromJson(jsonReader);
                    if (queryMatchAll == null) {
                        throw Util.unexpectedNull("query", "query", jsonReader);
                    }
                    // -2 is all ones except bit 0, so this clears only the "query" bit however
                    // many times the key repeats.
                    i &= -2;
                } else if (index == 1) {
                    map = this.mapOfStringStringAdapter.fromJson(jsonReader);
                    if (map == null) {
                        throw Util.unexpectedNull("random_score", "random_score", jsonReader);
                    }
                    // -3 is all ones except bit 1, clearing only the "random_score" bit.
                    i &= -3;
                }
            }
            jsonReader.endObject();
            // Both bits cleared: -1 & -2 & -3 = -4. With only "query" present the mask is -2,
            // which falls through to the reflective path with map still null and bit 1 set.
            if (i == -4) {
                return new Function_score((QueryMatchAll) Objects.requireNonNull(queryMatchAll), (Map) Objects.requireNonNull(map));
            }
            Constructor<Function_score> constructor = this.constructorRef;
            if (constructor == null) {
                // Parameters are the two fields in constructor order, then the int mask and the
                // marker type that identify the defaults constructor.
                constructor = Function_score.class.getDeclaredConstructor(QueryMatchAll.class, Map.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
            }
            // Missing fields are passed as null; the set bits in the mask, not these nulls, decide
            // which defaults the constructor applies.
            Function_score newInstance = constructor.newInstance(queryMatchAll, map, Integer.valueOf(i), null);
            return newInstance;
        } catch (Throwable thrown) {
            // Checked exceptions from reading or from reflection leave this method unchanged, even
            // though fromJson declares no checked exception.
            throw rethrow(thrown);
        }
    }

    public void toJson(JsonWriter jsonWriter, Function_score function_score) throws IOException {
        if (function_score == null) {
            // A null Function_score goes to NullChecks with a nullSafe() hint, and nothing is
            // written.
            NullChecks.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("query");
        this.queryMatchAllAdapter.toJson(jsonWriter, function_score.getQuery());
        jsonWriter.name("random_score");
        this.mapOfStringStringAdapter.toJson(jsonWriter, function_score.getRandom_score());
        jsonWriter.endObject();
    }

    public String toString() {
        return Strings.build(36, "GeneratedJsonAdapter(Function_score)");
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
