/*
 * Converts a facet Term to and from a JSON object with a required string field and an optional,
 * nullable integer size. fromJson clears bit 1 of a mask when size is read, even as null. When
 * size is present it calls the two-argument constructor; when it is absent it looks up a
 * reflective constructor taking the mask, caches it in constructorRef and passes size as null.
 * toJson writes both keys.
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
import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.util.Set;

public final class TermJsonAdapter extends JsonAdapter<Term> {
    private final JsonAdapter<Integer> nullableIntAdapter;
    private final JsonAdapter<String> stringAdapter;

    public TermJsonAdapter(Moshi moshi) {
        Set<? extends Annotation> annotations = EmptySet.INSTANCE;
        stringAdapter = moshi.adapter(String.class, annotations, "field");
        // Integer.class rather than Integer.TYPE gives an adapter that accepts JSON null, which is
        // why size has no null check below.
        nullableIntAdapter = moshi.adapter(Integer.class, annotations, "size");
    }

    /**
     * Looked up only when size is absent; volatile so a stored constructor is visible to other
     * threads.
     */
    private volatile Constructor<Term> constructorRef;
    private final JsonReader.Options options = JsonReader.Options.of("field", "size");

    @Override
    public Term fromJson(JsonReader reader) throws IOException {
        try {
            Integer size = null;
            reader.beginObject();
            String stringField = null;
            // Bit 1 (value 2) stays set while size is unread: -1 & -3 = -3 once it is read.
            int mask = -1;
            while (reader.hasNext()) {
                switch (reader.selectName(options)) {
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        stringField = (String) stringAdapter.fromJson(reader);
                        if (stringField == null) {
                            // The error names field_ as the property and field as the JSON key.
                            throw Util.unexpectedNull("field_", "field", reader);
                        }
                        break;
                    case 1:
                        // An explicit null is accepted and still clears the bit, so an object with
                        // field "x" and size null takes the direct constructor with size null.
                        size = (Integer) nullableIntAdapter.fromJson(reader);
                        mask &= -3;
                        break;
                }
            }

            reader.endObject();

            // -3 means size was seen, so the two-argument constructor receives whatever value was
            // read, null included.
            if (mask == -3) {
                if (stringField == null) {
                    throw Util.missingProperty("field_", "field", reader);
                }
                return new Term(stringField, size);
            }

            // "size" was absent: use the defaults constructor with the mask of missing properties
            Constructor<Term> localConstructor = this.constructorRef;
            if (localConstructor == null) {
                // The parameter list ends with the int mask and Moshi's marker class; storing the
                // result means the lookup runs once per adapter instance unless threads race.
                localConstructor = Term.class.getDeclaredConstructor(String.class, Integer.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = localConstructor;
            }

            if (stringField == null) {
                throw Util.missingProperty("field_", "field", reader);
            }

            // Here mask is -1 and size is null; both go to the reflective constructor along with
            // null for the marker.
            return localConstructor.newInstance(stringField, size, mask, null);
        } catch (Throwable throwable) {
            // Parse errors and reflection exceptions alike leave unwrapped.
            throw rethrow(throwable);
        }
    }

    @Override
    public void toJson(JsonWriter writer, Term value) throws IOException {
        if (value == null) {
            // A null Term goes to NullChecks, and nothing is written.
            NullChecks.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("field");
            stringAdapter.toJson(writer, value.getField());
            writer.name("size");
            nullableIntAdapter.toJson(writer, value.getSize());
            writer.endObject();
        }
    }

    @Override
    public String toString() {
        // 26 is the length of the literal.
        return Strings.build(26, "GeneratedJsonAdapter(Term)");
    }

    // Rethrows any throwable, checked ones included, without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast throws the caught object itself, so checked exceptions pass through
        // without a declaration.
        throw (T) thrown;
    }
}
