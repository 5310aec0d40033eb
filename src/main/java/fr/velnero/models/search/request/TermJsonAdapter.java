/*
 * Converts a Term to and from a JSON object holding a single key, term, whose value is a map from
 * strings to strings read and written by a child adapter. fromJson ignores other keys and fails
 * when term is null or absent, and toJson writes only that key.
 */
package fr.velnero.models.search.request;

import text.Strings;

import errors.NullChecks;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import kotlin.collections.EmptySet;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.Set;

public final class TermJsonAdapter extends JsonAdapter<Term> {
    private final JsonAdapter<Map<String, String>> mapOfStringStringAdapter;

    public TermJsonAdapter(Moshi moshi) {
        Set<? extends Annotation> annotations = EmptySet.INSTANCE;
        Type type = Types.newParameterizedType(Map.class, String.class, String.class);
        // The parameterized Map<String, String> type makes Moshi resolve a map adapter for string
        // keys and values rather than one for a raw Map.
        mapOfStringStringAdapter = moshi.adapter(type, annotations, "term");
    }

    private final JsonReader.Options options = JsonReader.Options.of("term");

    @Override
    public Term fromJson(JsonReader reader) throws IOException {
        Map term = null;
        reader.beginObject();

        while (reader.hasNext()) {
            // -1 marks a key other than term, discarded together with its value; if term repeats,
            // the last value wins.
            switch (reader.selectName(options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    term = (Map) mapOfStringStringAdapter.fromJson(reader);
                    if (term == null) {
                        throw Util.unexpectedNull("term", "term", reader);
                    }
                    break;
            }
        }

        reader.endObject();

        // This check runs only after the whole object is consumed, so an object without term fails
        // after endObject succeeds.
        if (term == null) {
            throw Util.missingProperty("term", "term", reader);
        }

        return new Term(term);
    }

    @Override
    public void toJson(JsonWriter writer, Term value) throws IOException {
        if (value == null) {
            NullChecks.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
            return;
        }

        writer.beginObject();
        writer.name("term");
        // The map returned by getTerm is written as a nested JSON object under the term key.
        mapOfStringStringAdapter.toJson(writer, value.getTerm());
        writer.endObject();
    }

    @Override
    public String toString() {
        // 26 is the length of the literal.
        return Strings.build(26, "GeneratedJsonAdapter(Term)");
    }
}
