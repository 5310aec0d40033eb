/*
 * Converts Completion objects to and from JSON with the properties size, field and fuzzy, each of
 * which may be omitted. fromJson clears one mask bit for each property it reads. When all three
 * were read it calls the three-argument constructor; otherwise it calls, through reflection, a
 * cached constructor that takes the mask as well. With no property required, an empty JSON object
 * still gets through to a constructor call. toJson writes all three properties.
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

public final class CompletionJsonAdapter extends JsonAdapter<Completion> {
    private final Options options;
    private final JsonAdapter intAdapter;
    private final JsonAdapter stringAdapter;
    private final JsonAdapter fuzzyAdapter;
    private volatile Constructor<Completion> constructorRef;

    public CompletionJsonAdapter(Moshi moshi) {
        // Index order must match the cases in fromJson: size 0, field 1, fuzzy 2.
        this.options = Options.of(
                "size",
                "field",
                "fuzzy"
        );
        moshi.getClass();
        this.intAdapter = moshi.adapter(Integer.TYPE, Util.NO_ANNOTATIONS, "size");
        this.stringAdapter = moshi.adapter(String.class, Util.NO_ANNOTATIONS, "field");
        this.fuzzyAdapter = moshi.adapter(Fuzzy.class, Util.NO_ANNOTATIONS, "fuzzy");
    }

    @Override
    public String toString() {
        return Strings.build(32, "GeneratedJsonAdapter(Completion)");
    }

    @Override
    public Completion fromJson(JsonReader reader) {
        try {
            // A bit is cleared for each defaulted property found in the JSON
            int mask = -1;
            reader.getClass();
            reader.beginObject();
            // size starts at 0 so that an absent size still fills the int slot of the reflective
            // constructor.
            Integer size = 0;
            String field = null;
            Fuzzy fuzzy = null;

            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        size = (Integer) this.intAdapter.fromJson(reader);
                        if (size == null) {
                            throw JsonDataExceptions.unexpectedNull("size", "size", reader);
                        }
                        // -2 clears bit 0 for size; the next two cases clear bit 1 with -3 and bit
                        // 2 with -5.
                        mask &= -2;
                        break;
                    case 1:
                        field = (String) this.stringAdapter.fromJson(reader);
                        if (field == null) {
                            throw JsonDataExceptions.unexpectedNull("field_", "field", reader);
                        }
                        mask &= -3;
                        break;
                    case 2:
                        fuzzy = (Fuzzy) this.fuzzyAdapter.fromJson(reader);
                        if (fuzzy == null) {
                            throw JsonDataExceptions.unexpectedNull("fuzzy", "fuzzy", reader);
                        }
                        mask &= -5;
                }
            }

            reader.endObject();
            Completion result;
            // -8 is -1 with bits 0 to 2 cleared; e.g. {"size":3,"field":"f"} ends with mask -1 &
            // -2 & -3 = -4, so fuzzy stays null and the reflective branch runs.
            if (mask == -8) {
                // requireNonNull cannot fail, since each bit is cleared only after its value
                // passed a null check.
                result = new Completion(size, Objects.requireNonNull(field), Objects.requireNonNull(fuzzy));
            } else {
                Constructor localConstructorRef = this.constructorRef;
                if (localConstructorRef == null) {
                    // Five types: the three properties, the int mask and the marker class.
                    Class[] parameterTypes = new Class[5];
                    parameterTypes[0] = Integer.TYPE;
                    parameterTypes[1] = String.class;
                    parameterTypes[2] = Fuzzy.class;
                    parameterTypes[3] = Integer.TYPE;
                    parameterTypes[4] = JsonDataExceptions.DEFAULT_CONSTRUCTOR_MARKER;
                    localConstructorRef = Completion.class.getDeclaredConstructor(parameterTypes);
                    this.constructorRef = localConstructorRef;
                    localConstructorRef.getClass();
                }

                // Neither branch checks for missing properties, so absent field and fuzzy reach
                // the constructor as null and absent size as 0, with their mask bits still set.
                Object[] args = new Object[]{size, field, fuzzy, mask, null};
                Object localInstance = localConstructorRef.newInstance(args);
                localInstance.getClass();
                result = (Completion) localInstance;
            }

            return result;
        } catch (Throwable thrown) {
            // rethrow never returns and lets checked reflection exceptions escape without a throws
            // clause.
            throw rethrow(thrown);
        }
    }


    @Override
    public void toJson(JsonWriter writer, Completion value_) throws IOException {
        writer.getClass();
        if (value_ == null) {
            // A null Completion is passed to NullChecks.throwNullPointer instead of being written.
            NullChecks.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("size");
            this.intAdapter.toJson(writer, Integer.valueOf(value_.getSize()));
            writer.name("field");
            this.stringAdapter.toJson(writer, value_.getField());
            writer.name("fuzzy");
            this.fuzzyAdapter.toJson(writer, value_.getFuzzy());
            writer.endObject();
        }
    }

    // Rethrows checked reflection exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
