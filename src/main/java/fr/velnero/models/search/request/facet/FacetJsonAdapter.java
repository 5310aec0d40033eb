/*
 * Converts a Facet to and from a JSON object with one key, terms, whose value is delegated to the
 * adapter Moshi returns for this package's Term type. Unknown keys are skipped, a null or absent
 * terms value fails, and toJson writes only the terms key.
 */
package fr.velnero.models.search.request.facet;

import text.Strings;

import errors.NullChecks;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import kotlin.collections.EmptySet;

import java.io.IOException;

public final class FacetJsonAdapter extends JsonAdapter<Facet> {
    private final JsonAdapter<Term> termAdapter;

    public FacetJsonAdapter(Moshi moshi) {
        // Term resolves to the class in this package, a different type from the Term in the parent
        // package.
        termAdapter = moshi.adapter(Term.class, EmptySet.INSTANCE, "terms");
    }

    private final JsonReader.Options options = JsonReader.Options.of("terms");

    @Override
    public Facet fromJson(JsonReader reader) throws IOException {
        Term terms = null;
        reader.beginObject();

        while (reader.hasNext()) {
            // A repeated terms key overwrites the earlier value; any other key is skipped together
            // with its value.
            switch (reader.selectName(options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    terms = (Term) termAdapter.fromJson(reader);
                    if (terms == null) {
                        throw Util.unexpectedNull("terms", "terms", reader);
                    }
                    break;
            }
        }

        reader.endObject();

        if (terms == null) {
            throw Util.missingProperty("terms", "terms", reader);
        }

        return new Facet(terms);
    }

    @Override
    public void toJson(JsonWriter writer, Facet value) throws IOException {
        if (value == null) {
            NullChecks.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
            return;
        }

        writer.beginObject();
        writer.name("terms");
        // The nested Term is written through the child adapter as its own JSON object.
        termAdapter.toJson(writer, value.getTerms());
        writer.endObject();
    }

    @Override
    public String toString() {
        // 27 equals the length of the literal.
        return Strings.build(27, "GeneratedJsonAdapter(Facet)");
    }
}
