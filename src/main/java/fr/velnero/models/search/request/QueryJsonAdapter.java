/*
 * Converts Query to and from a JSON object with two optional keys, "query_string" and "bool", each
 * handled by the adapter Moshi supplies for its type. Unlike the neighbouring adapters, it neither
 * rejects nulls nor requires any key: whatever is read, or null, is passed straight to the
 * two-argument constructor. toJson always writes both names, so an empty field is sent to its
 * sub-adapter as null.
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

import java.io.IOException;

public final class QueryJsonAdapter extends JsonAdapter<Query> {
    private final Options options;
    /**
     * Nothing in this class checks the results of these adapters for null; how a JSON null is read
     * or written is left to them.
     */
    private final JsonAdapter<Query_string> nullableQuery_stringAdapter;
    private final JsonAdapter<Bool> nullableBoolAdapter;

    public QueryJsonAdapter(Moshi moshi) {
        this.options = Options.of("query_string", "bool");
        this.nullableQuery_stringAdapter = moshi.adapter(Query_string.class, EmptySet.INSTANCE, "query_string");
        this.nullableBoolAdapter = moshi.adapter(Bool.class, EmptySet.INSTANCE, "bool");
    }

    @Override // moshi.JsonAdapter
    public Query fromJson(JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();
        Query_string query_string = null;
        Bool bool = null;
        while (jsonReader.hasNext()) {
            int index = jsonReader.selectName(this.options);
            // Unknown keys are skipped with their values; a repeated known key overwrites the
            // earlier value.
            if (index == -1) {
                jsonReader.skipName();
                jsonReader.skipValue();
            } else if (index == 0) {
                query_string = this.nullableQuery_stringAdapter.fromJson(jsonReader);
            } else if (index == 1) {
                bool = this.nullableBoolAdapter.fromJson(jsonReader);
            }
        }
        jsonReader.endObject();
        // An empty object {} yields a Query with both fields null, since no key is mandatory.
        return new Query(query_string, bool);
    }

    public void toJson(JsonWriter jsonWriter, Query query) throws IOException {
        if (query == null) {
            // A null Query goes to NullChecks with a nullSafe() hint, and nothing is written.
            NullChecks.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("query_string");
        this.nullableQuery_stringAdapter.toJson(jsonWriter, query.getQuery_string());
        jsonWriter.name("bool");
        // Written even when getBool() returns null, so the output contains "bool" paired with
        // whatever the Bool adapter writes for null.
        this.nullableBoolAdapter.toJson(jsonWriter, query.getBool());
        jsonWriter.endObject();
    }

    public String toString() {
        return Strings.build(27, "GeneratedJsonAdapter(Query)");
    }
}
