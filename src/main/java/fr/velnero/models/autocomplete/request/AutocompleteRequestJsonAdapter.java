/*
 * Converts AutocompleteRequest objects to and from JSON with the properties suggest, query and
 * size. suggest must be present, while query and size may be left out. fromJson records in a mask
 * which of those two it saw and calls the public constructor when both were present. Otherwise it
 * calls, through a constructor found by reflection and cached, the variant that also takes the
 * mask. toJson always writes all three properties.
 */
package fr.velnero.models.autocomplete.request;

import text.Strings;

import errors.NullChecks;

import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonReader;

import com.squareup.moshi.internal.Util;

import internal.JsonDataExceptions;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Objects;

public final class AutocompleteRequestJsonAdapter extends JsonAdapter<AutocompleteRequest> {
    private final Options options;
    private final JsonAdapter suggestAdapter;
    private final JsonAdapter queryAdapter;
    private final JsonAdapter intAdapter;
    /**
     * Cached after the first reflective lookup; volatile so other threads see it, and a race only
     * repeats the lookup.
     */
    private volatile Constructor<AutocompleteRequest> constructorRef;

    public AutocompleteRequestJsonAdapter(Moshi moshi) {
        // Index order must match the cases in fromJson: suggest 0, query 1, size 2.
        this.options = Options.of(
                "suggest",
                "query",
                "size"
        );
        moshi.getClass();
        this.suggestAdapter = moshi.adapter(Suggest.class, Util.NO_ANNOTATIONS, "suggest");
        this.queryAdapter = moshi.adapter(Query.class, Util.NO_ANNOTATIONS, "query");
        this.intAdapter = moshi.adapter(Integer.TYPE, Util.NO_ANNOTATIONS, "size");
    }

    @Override
    public String toString() {
        return Strings.build(41, "GeneratedJsonAdapter(AutocompleteRequest)");
    }

    @Override
    public AutocompleteRequest fromJson(JsonReader reader) {
        try {
            // A bit is cleared for each defaulted property found in the JSON
            int mask = -1;
            reader.getClass();
            reader.beginObject();
            // size starts at 0 so that an absent size still fills the int slot of the reflective
            // constructor.
            Integer size = 0;
            Suggest suggest = null;
            Query query = null;

            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        suggest = (Suggest) this.suggestAdapter.fromJson(reader);
                        if (suggest == null) {
                            throw JsonDataExceptions.unexpectedNull("suggest", "suggest", reader);
                        }
                        break;
                    case 1:
                        query = (Query) this.queryAdapter.fromJson(reader);
                        if (query == null) {
                            throw JsonDataExceptions.unexpectedNull("query", "query", reader);
                        }
                        // -3 is ~2, clearing bit 1 for query; bit 0 is never used because suggest
                        // has no default.
                        mask &= -3;
                        break;
                    case 2:
                        size = (Integer) this.intAdapter.fromJson(reader);
                        if (size == null) {
                            throw JsonDataExceptions.unexpectedNull("size", "size", reader);
                        }
                        // -5 is ~4, clearing bit 2 for size.
                        mask &= -5;
                }
            }

            reader.endObject();
            AutocompleteRequest result;
            // -7 is -1 with bits 1 and 2 cleared, so both query and size were read; e.g.
            // {"suggest":{},"size":5} leaves mask at -5 and takes the reflective branch with query
            // null.
            if (mask == -7) {
                if (suggest == null) {
                    throw JsonDataExceptions.missingProperty("suggest", "suggest", reader);
                }

                // requireNonNull cannot fail here, since bit 1 is cleared only after query passed
                // its null check.
                result = new AutocompleteRequest(suggest, Objects.requireNonNull(query), size);
            } else {
                Constructor localConstructorRef = this.constructorRef;
                if (localConstructorRef == null) {
                    // Five types: the three properties, the int mask and the marker class.
                    Class[] parameterTypes = new Class[5];
                    parameterTypes[0] = Suggest.class;
                    parameterTypes[1] = Query.class;
                    parameterTypes[2] = Integer.TYPE;
                    parameterTypes[3] = Integer.TYPE;
                    parameterTypes[4] = JsonDataExceptions.DEFAULT_CONSTRUCTOR_MARKER;
                    localConstructorRef = AutocompleteRequest.class.getDeclaredConstructor(parameterTypes);
                    this.constructorRef = localConstructorRef;
                    localConstructorRef.getClass();
                }

                if (suggest == null) {
                    throw JsonDataExceptions.missingProperty("suggest", "suggest", reader);
                }

                // Filled in parameterTypes order; when missing, query is null and size is 0, and
                // the set bits of mask say which.
                Object[] args = new Object[]{suggest, query, size, mask, null};
                Object localInstance = localConstructorRef.newInstance(args);
                localInstance.getClass();
                result = (AutocompleteRequest) localInstance;
            }

            return result;
        } catch (Throwable thrown) {
            // rethrow never returns and lets checked reflection exceptions escape without a throws
            // clause.
            throw rethrow(thrown);
        }
    }


    @Override
    public void toJson(JsonWriter writer, AutocompleteRequest value_) throws IOException {
        writer.getClass();
        if (value_ == null) {
            // A null request is passed to NullChecks.throwNullPointer instead of being written.
            NullChecks.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("suggest");
            this.suggestAdapter.toJson(writer, value_.getSuggest());
            writer.name("query");
            this.queryAdapter.toJson(writer, value_.getQuery());
            writer.name("size");
            this.intAdapter.toJson(writer, Integer.valueOf(value_.getSize()));
            writer.endObject();
        }
    }

    // Rethrows checked reflection exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
