/*
 * Reads and writes a QueryString as a JSON object holding a single required key, "query_string",
 * whose value is handled by the adapter Moshi supplies for Query_string. fromJson skips unknown
 * keys, rejects a null value and fails when the key never appears. toJson always writes that one
 * key.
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

public final class QueryStringJsonAdapter extends JsonAdapter<QueryString> {
    private final Options options;
    private final JsonAdapter<Query_string> query_stringAdapter;

    public QueryStringJsonAdapter(Moshi moshi) {
        this.options = Options.of("query_string");
        this.query_stringAdapter = moshi.adapter(Query_string.class, EmptySet.INSTANCE, "query_string");
    }

    @Override // moshi.JsonAdapter
    public QueryString fromJson(JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();
        Query_string query_string = null;
        while (jsonReader.hasNext()) {
            int index = jsonReader.selectName(this.options);
            // -1 means the key is not in the options; skipping both name and value keeps the
            // reader positioned on the next key.
            if (index == -1) {
                jsonReader.skipName();
                jsonReader.skipValue();
            } else if (index == 0 && (query_string = this.query_stringAdapter.fromJson(jsonReader)) == null) {
                // An explicit JSON null fails here; a repeated key replaces the earlier value.
                throw Util.unexpectedNull("query_string", "query_string", jsonReader);
            }
        }
        jsonReader.endObject();
        // Still null here only if the key was absent, for example in {"other":true}, which ends in
        // missingProperty.
        if (query_string != null) {
            return new QueryString(query_string);
        }
        throw Util.missingProperty("query_string", "query_string", jsonReader);
    }

    public void toJson(JsonWriter jsonWriter, QueryString queryString) throws IOException {
        if (queryString == null) {
            // A null QueryString goes to NullChecks with a nullSafe() hint, and nothing is
            // written.
            NullChecks.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("query_string");
        this.query_stringAdapter.toJson(jsonWriter, queryString.getQuery_string());
        jsonWriter.endObject();
    }

    public String toString() {
        return Strings.build(33, "GeneratedJsonAdapter(QueryString)");
    }
}
