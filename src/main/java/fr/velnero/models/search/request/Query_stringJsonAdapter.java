/*
 * Converts Query_string to and from a JSON object with a required "query" string and an optional
 * "default_operator" string, both handled by one String adapter. "query" must be present and
 * non-null. "default_operator" clears bit 1 of a mask starting at -1 when read. With that bit
 * cleared the ordinary constructor is used; otherwise a cached, reflectively found defaults
 * constructor receives the mask so the operator takes its declared default. toJson always writes
 * both keys.
 */
package fr.velnero.models.search.request;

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
import java.lang.reflect.Constructor;
import java.util.Objects;

public final class Query_stringJsonAdapter extends JsonAdapter<Query_string> {
    private final Options options;
    private final JsonAdapter<String> stringAdapter;
    /**
     * Cached defaults constructor, volatile for cross-thread visibility; a race just repeats the
     * lookup.
     */
    private volatile Constructor<Query_string> constructorRef;

    public Query_stringJsonAdapter(Moshi moshi) {
        this.options = Options.of("query", "default_operator");
        // The same String adapter is reused for both keys.
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "query");
    }

    @Override // moshi.JsonAdapter
    public Query_string fromJson(JsonReader jsonReader) {
        try {
            jsonReader.beginObject();
            String str = null;
            String str2 = null;
            // Only bit 1, for default_operator, is ever cleared; "query" has no bit because it is
            // checked for presence directly.
            int i = -1;
            while (jsonReader.hasNext()) {
                int index = jsonReader.selectName(this.options);
                if (index == -1) {
                    jsonReader.skipName();
                    jsonReader.skipValue();
                } else if (index == 0) {
                    // "query" goes into str2 and "default_operator" into str, matching the
                    // constructor's order of query first.
                    str2 = this.stringAdapter.fromJson(jsonReader);
                    if (str2 == null) {
                        throw Util.unexpectedNull("query", "query", jsonReader);
                    }
                } else if (index == 1) {
                    str = this.stringAdapter.fromJson(jsonReader);
                    if (str == null) {
                        throw Util.unexpectedNull("default_operator", "default_operator", jsonReader);
                    }
                    // -3 is all ones except bit 1, the second constructor parameter.
                    i = -3;
                }
            }
            jsonReader.endObject();
            // With {"query":"a","default_operator":"AND"} the mask is -3 and both strings are set,
            // so the direct constructor runs. With {"default_operator":"AND"} alone, query is
            // missing and this branch throws.
            if (i == -3) {
                if (str2 != null) {
                    return new Query_string(str2, (String) Objects.requireNonNull(str));
                }
                throw Util.missingProperty("query", "query", jsonReader);
            }
            Constructor<Query_string> constructor = this.constructorRef;
            if (constructor == null) {
                // Two String parameters, then the int mask and the marker type, select the
                // defaults constructor.
                constructor = Query_string.class.getDeclaredConstructor(String.class, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
            }
            // Query is checked again on this path, so {"query":"a"} builds through reflection with
            // str null and bit 1 set, while {} fails with missingProperty.
            if (str2 != null) {
                Query_string newInstance = constructor.newInstance(str2, str, Integer.valueOf(i), null);
                return newInstance;
            }
            throw Util.missingProperty("query", "query", jsonReader);
        } catch (Throwable thrown) {
            // Reflective and reading exceptions leave unwrapped through rethrow.
            throw rethrow(thrown);
        }
    }

    public void toJson(JsonWriter jsonWriter, Query_string query_string) throws IOException {
        if (query_string == null) {
            // A null Query_string goes to NullChecks with a nullSafe() hint, and nothing is
            // written.
            NullChecks.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("query");
        this.stringAdapter.toJson(jsonWriter, query_string.getQuery());
        jsonWriter.name("default_operator");
        this.stringAdapter.toJson(jsonWriter, query_string.getDefault_operator());
        jsonWriter.endObject();
    }

    public String toString() {
        return Strings.build(34, "GeneratedJsonAdapter(Query_string)");
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
