/*
 * Converts Card objects to and from JSON with the properties text and completion. text is
 * required, while completion may be omitted, and fromJson records whether it was seen in a mask.
 * With completion present it calls the two-argument constructor. Without it, it calls through a
 * constructor found by reflection and cached in a volatile field, passing the mask and a trailing
 * null as well. toJson writes both properties.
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

public final class CardJsonAdapter extends JsonAdapter<Card> {
    private final Options options;
    private final JsonAdapter stringAdapter;
    private final JsonAdapter completionAdapter;
    private volatile Constructor<Card> constructorRef;


    public CardJsonAdapter(Moshi moshi) {
        // Index order must match the cases in fromJson: text 0, completion 1.
        this.options = Options.of(
                "text",
                "completion"
        );
        moshi.getClass();
        this.stringAdapter = moshi.adapter(String.class, Util.NO_ANNOTATIONS, "text");
        this.completionAdapter = moshi.adapter(Completion.class, Util.NO_ANNOTATIONS, "completion");
    }

    @Override
    public String toString() {
        return Strings.build(26, "GeneratedJsonAdapter(Card)");
    }

    @Override
    public Card fromJson(JsonReader reader) {
        try {
            // A bit is cleared for each defaulted property found in the JSON
            int mask = -1;
            reader.getClass();
            reader.beginObject();
            String text = null;
            Completion completion = null;

            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        // A repeated name overwrites the earlier value; a JSON null is rejected at
                        // once.
                        text = (String) this.stringAdapter.fromJson(reader);
                        if (text == null) {
                            throw JsonDataExceptions.unexpectedNull("text", "text", reader);
                        }
                        break;
                    case 1:
                        completion = (Completion) this.completionAdapter.fromJson(reader);
                        if (completion == null) {
                            throw JsonDataExceptions.unexpectedNull("completion", "completion", reader);
                        }

                        // Assigning -3 outright gives the same value as clearing bit 1 from -1,
                        // since no other bit is ever cleared; it marks completion as given.
                        mask = -3;
                }
            }

            reader.endObject();
            Card result;
            // -3 means completion was read; e.g. {"text":"a"} keeps mask at -1 and takes the
            // reflective branch with completion null.
            if (mask == -3) {
                if (text == null) {
                    throw JsonDataExceptions.missingProperty("text", "text", reader);
                }

                // requireNonNull cannot fail, because mask becomes -3 only after completion passed
                // its null check.
                result = new Card(text, Objects.requireNonNull(completion));
            } else {
                Constructor localConstructorRef = this.constructorRef;
                if (localConstructorRef == null) {
                    // Four types: text, completion, the int mask and the marker class; the
                    // constructor is looked up once and cached.
                    Class[] parameterTypes = new Class[4];
                    parameterTypes[0] = String.class;
                    parameterTypes[1] = Completion.class;
                    parameterTypes[2] = Integer.TYPE;
                    parameterTypes[3] = JsonDataExceptions.DEFAULT_CONSTRUCTOR_MARKER;
                    localConstructorRef = Card.class.getDeclaredConstructor(parameterTypes);
                    this.constructorRef = localConstructorRef;
                    localConstructorRef.getClass();
                }

                // This check runs after the lookup, so a first read that lacks text still caches
                // the constructor.
                if (text == null) {
                    throw JsonDataExceptions.missingProperty("text", "text", reader);
                }

                // completion is null here, and the set bit 1 in mask flags it as absent; the final
                // null fills the marker slot.
                Object[] args = new Object[]{text, completion, mask, null};
                Object localInstance = localConstructorRef.newInstance(args);
                localInstance.getClass();
                result = (Card) localInstance;
            }

            return result;
        } catch (Throwable thrown) {
            // rethrow never returns and lets checked reflection exceptions escape without a throws
            // clause.
            throw rethrow(thrown);
        }
    }


    @Override
    public void toJson(JsonWriter writer, Card value_) throws IOException {
        writer.getClass();
        if (value_ == null) {
            // A null Card is passed to NullChecks.throwNullPointer instead of being written.
            NullChecks.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("text");
            this.stringAdapter.toJson(writer, value_.getText());
            writer.name("completion");
            this.completionAdapter.toJson(writer, value_.getCompletion());
            writer.endObject();
        }
    }

    // Rethrows checked reflection exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
