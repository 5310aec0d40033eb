/*
 * Converts Deck objects to and from JSON objects with nine named properties, handing each
 * property's value to an adapter obtained from the Moshi instance at construction. Reading walks
 * the object once, matches each name against a fixed options table, stores the value in a local
 * and tracks in an int mask which of the two defaultable properties, id and maybeFormat, appeared.
 * When both appeared, the public constructor is called directly. Otherwise a constructor that also
 * takes the mask is found by reflection once, cached and invoked. Writing emits all nine
 * properties in a fixed order.
 */
package fr.velnero.models;

import text.Strings;

import errors.NullChecks;

import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonReader;

import com.squareup.moshi.internal.Util;

import internal.JsonDataExceptions;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Date;
import java.util.List;

public final class DeckJsonAdapter extends JsonAdapter<Deck> {
    /**
     * The order of names given to Options.of sets the index selectName returns, so it must stay in
     * step with the case numbers in fromJson: "id" is 0 and "maybeFormat" is 8.
     */
    private final Options options;
    /**
     * One int adapter serves id, deckSize, sideboardSize and maybeboardSize, although only "id" is
     * passed as the field name when it is requested.
     */
    private final JsonAdapter intAdapter;
    private final JsonAdapter dateAdapter;
    private final JsonAdapter stringAdapter;
    private final JsonAdapter listOfStringAdapter;
    private final JsonAdapter listOfCardNotImportedAdapter;
    private final JsonAdapter nullableStringAdapter;
    /**
     * Filled on the first read that misses a defaultable property and reused afterwards; volatile
     * makes a constructor stored by one thread visible to others, and a race only repeats the
     * lookup.
     */
    private volatile Constructor<Deck> constructorRef;


    public DeckJsonAdapter(Moshi moshi) {
        this.options = Options.of(
                "id",
                "timestamp",
                "name",
                "colors",
                "deckSize",
                "sideboardSize",
                "maybeboardSize",
                "cardsNotImported",
                "maybeFormat"
        );
        // getClass() serves here only as a null check: a null moshi throws NullPointerException
        // before any adapter is requested.
        moshi.getClass();
        this.intAdapter = moshi.adapter(Integer.TYPE, Util.NO_ANNOTATIONS, "id");
        this.dateAdapter = moshi.adapter(Date.class, Util.NO_ANNOTATIONS, "timestamp");
        this.stringAdapter = moshi.adapter(String.class, Util.NO_ANNOTATIONS, "name");
        this.listOfStringAdapter = moshi.adapter(Types.newParameterizedType(List.class, String.class), Util.NO_ANNOTATIONS, "colors");
        this.listOfCardNotImportedAdapter = moshi.adapter(Types.newParameterizedType(List.class, CardNotImported.class), Util.NO_ANNOTATIONS, "cardsNotImported");
        // Requested for String.class exactly like stringAdapter; the difference lies in fromJson,
        // which never null-checks this adapter's result, so a JSON null for maybeFormat is kept.
        this.nullableStringAdapter = moshi.adapter(String.class, Util.NO_ANNOTATIONS, "maybeFormat");
    }

    @Override
    public String toString() {
        // The number 26 equals the character count of the label text.
        return Strings.build(26, "GeneratedJsonAdapter(Deck)");
    }

    @Override
    public Deck fromJson(JsonReader reader) {
        // Any Throwable raised below, including checked reflection exceptions, leaves through
        // rethrow as the same object.
        try {
            // A bit is cleared for each defaulted property found in the JSON
            int mask = -1;
            reader.getClass();
            reader.beginObject();
            // id starts at 0 rather than null because, when "id" is absent, this value is still
            // passed as the int argument of the reflective constructor, with bit 0 of the mask
            // left set; the other locals start null so that absence can be detected.
            Integer id = 0;
            Date timestamp = null;
            String name = null;
            List colors = null;
            Integer deckSize = null;
            Integer sideboardSize = null;
            Integer maybeboardSize = null;
            List cardsNotImported = null;
            String maybeFormat = null;

            while (reader.hasNext()) {
                // selectName returns the name's position in options, or -1 for a name not in the
                // table.
                switch (reader.selectName(this.options)) {
                    case -1:
                        // For an unknown name selectName has not consumed it, so the name and then
                        // its whole value are skipped, letting extra properties pass silently.
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        // A repeated name overwrites the value read earlier.
                        id = (Integer) this.intAdapter.fromJson(reader);
                        if (id == null) {
                            throw JsonDataExceptions.unexpectedNull("id", "id", reader);
                        }
                        // -2 is ~1, clearing bit 0 to record that id was given.
                        mask &= -2;
                        break;
                    case 1:
                        timestamp = (Date) this.dateAdapter.fromJson(reader);
                        if (timestamp == null) {
                            throw JsonDataExceptions.unexpectedNull("timestamp", "timestamp", reader);
                        }
                        break;
                    case 2:
                        name = (String) this.stringAdapter.fromJson(reader);
                        if (name == null) {
                            throw JsonDataExceptions.unexpectedNull("name", "name", reader);
                        }
                        break;
                    case 3:
                        colors = (List) this.listOfStringAdapter.fromJson(reader);
                        if (colors == null) {
                            throw JsonDataExceptions.unexpectedNull("colors", "colors", reader);
                        }
                        break;
                    case 4:
                        deckSize = (Integer) this.intAdapter.fromJson(reader);
                        if (deckSize == null) {
                            throw JsonDataExceptions.unexpectedNull("deckSize", "deckSize", reader);
                        }
                        break;
                    case 5:
                        sideboardSize = (Integer) this.intAdapter.fromJson(reader);
                        if (sideboardSize == null) {
                            throw JsonDataExceptions.unexpectedNull("sideboardSize", "sideboardSize", reader);
                        }
                        break;
                    case 6:
                        maybeboardSize = (Integer) this.intAdapter.fromJson(reader);
                        if (maybeboardSize == null) {
                            throw JsonDataExceptions.unexpectedNull("maybeboardSize", "maybeboardSize", reader);
                        }
                        break;
                    case 7:
                        cardsNotImported = (List) this.listOfCardNotImportedAdapter.fromJson(reader);
                        if (cardsNotImported == null) {
                            throw JsonDataExceptions.unexpectedNull("cardsNotImported", "cardsNotImported", reader);
                        }
                        break;
                    case 8:
                        maybeFormat = (String) this.nullableStringAdapter.fromJson(reader);
                        // -257 is ~256, clearing bit 8; this runs even when the value was JSON
                        // null, so an explicit null counts as given.
                        mask &= -257;
                }
            }

            reader.endObject();
            Deck result;
            // -258 is -1 with bits 0 and 8 cleared, meaning both id and maybeFormat appeared; for
            // example, a document lacking only maybeFormat ends with mask -2 and takes the
            // reflective branch.
            if (mask == -258) {
                // Required properties are checked in declaration order, so only the first missing
                // one is reported.
                if (timestamp == null) {
                    throw JsonDataExceptions.missingProperty("timestamp", "timestamp", reader);
                }

                if (name == null) {
                    throw JsonDataExceptions.missingProperty("name", "name", reader);
                }

                if (colors == null) {
                    throw JsonDataExceptions.missingProperty("colors", "colors", reader);
                }

                if (deckSize == null) {
                    throw JsonDataExceptions.missingProperty("deckSize", "deckSize", reader);
                }

                // Each size is unboxed only after its null check, so the unboxing cannot throw.
                int deckSizeValue = deckSize;
                if (sideboardSize == null) {
                    throw JsonDataExceptions.missingProperty("sideboardSize", "sideboardSize", reader);
                }

                int sideboardSizeValue = sideboardSize;
                if (maybeboardSize == null) {
                    throw JsonDataExceptions.missingProperty("maybeboardSize", "maybeboardSize", reader);
                }

                int maybeboardSizeValue = maybeboardSize;
                if (cardsNotImported == null) {
                    throw JsonDataExceptions.missingProperty("cardsNotImported", "cardsNotImported", reader);
                }

                result = new Deck(id, timestamp, name, colors, deckSizeValue, sideboardSizeValue, maybeboardSizeValue, cardsNotImported, maybeFormat);
            } else {
                Constructor localConstructorRef = this.constructorRef;
                if (localConstructorRef == null) {
                    // Eleven types: the nine properties in constructor order, an int carrying the
                    // mask, and the marker class; getDeclaredConstructor throws
                    // NoSuchMethodException if Deck lacks this exact signature.
                    Class[] parameterTypes = new Class[11];
                    parameterTypes[0] = Integer.TYPE;
                    parameterTypes[1] = Date.class;
                    parameterTypes[2] = String.class;
                    parameterTypes[3] = List.class;
                    parameterTypes[4] = Integer.TYPE;
                    parameterTypes[5] = Integer.TYPE;
                    parameterTypes[6] = Integer.TYPE;
                    parameterTypes[7] = List.class;
                    parameterTypes[8] = String.class;
                    parameterTypes[9] = Integer.TYPE;
                    parameterTypes[10] = JsonDataExceptions.DEFAULT_CONSTRUCTOR_MARKER;
                    localConstructorRef = Deck.class.getDeclaredConstructor(parameterTypes);
                    this.constructorRef = localConstructorRef;
                    localConstructorRef.getClass();
                }

                // These checks run after the lookup, so a first read that misses a required
                // property still caches the constructor before failing.
                if (timestamp == null) {
                    throw JsonDataExceptions.missingProperty("timestamp", "timestamp", reader);
                }

                if (name == null) {
                    throw JsonDataExceptions.missingProperty("name", "name", reader);
                }

                if (colors == null) {
                    throw JsonDataExceptions.missingProperty("colors", "colors", reader);
                }

                if (deckSize == null) {
                    throw JsonDataExceptions.missingProperty("deckSize", "deckSize", reader);
                }

                if (sideboardSize == null) {
                    throw JsonDataExceptions.missingProperty("sideboardSize", "sideboardSize", reader);
                }

                if (maybeboardSize == null) {
                    throw JsonDataExceptions.missingProperty("maybeboardSize", "maybeboardSize", reader);
                }

                if (cardsNotImported == null) {
                    throw JsonDataExceptions.missingProperty("cardsNotImported", "cardsNotImported", reader);
                }

                // args mirrors parameterTypes slot by slot: reflection unboxes the Integer sizes,
                // id is 0 when absent, the mask's still-set bits mark which defaultable properties
                // were absent, and the final null fills the marker slot.
                Object[] args = new Object[]{
                        id,
                        timestamp,
                        name,
                        colors,
                        deckSize,
                        sideboardSize,
                        maybeboardSize,
                        cardsNotImported,
                        maybeFormat,
                        mask,
                        null
                };
                // newInstance wraps any exception thrown inside the constructor in
                // InvocationTargetException, which rethrow then passes on unchanged.
                Object localInstance = localConstructorRef.newInstance(args);
                localInstance.getClass();
                result = (Deck) localInstance;
            }

            return result;
        } catch (Throwable thrown) {
            // rethrow never returns; the throw keyword only satisfies the compiler's flow
            // analysis, and T is inferred as RuntimeException, so fromJson needs no throws clause.
            throw rethrow(thrown);
        }
    }


    @Override
    public void toJson(JsonWriter writer, Deck value_) throws IOException {
        // getClass() acts as a null check on writer before anything else happens.
        writer.getClass();
        // A null Deck is handed to NullChecks.throwNullPointer with a message pointing to
        // nullSafe(), and nothing is written.
        if (value_ == null) {
            NullChecks.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            // All nine properties are written every time, in options order, with id and the sizes
            // boxed for the int adapter; maybeFormat goes through the adapter whose nulls fromJson
            // accepts.
            writer.beginObject();
            writer.name("id");
            this.intAdapter.toJson(writer, Integer.valueOf(value_.getId()));
            writer.name("timestamp");
            this.dateAdapter.toJson(writer, value_.getTimestamp());
            writer.name("name");
            this.stringAdapter.toJson(writer, value_.getName());
            writer.name("colors");
            this.listOfStringAdapter.toJson(writer, value_.getColors());
            writer.name("deckSize");
            this.intAdapter.toJson(writer, Integer.valueOf(value_.getDeckSize()));
            writer.name("sideboardSize");
            this.intAdapter.toJson(writer, Integer.valueOf(value_.getSideboardSize()));
            writer.name("maybeboardSize");
            this.intAdapter.toJson(writer, Integer.valueOf(value_.getMaybeboardSize()));
            writer.name("cardsNotImported");
            this.listOfCardNotImportedAdapter.toJson(writer, value_.getCardsNotImported());
            writer.name("maybeFormat");
            this.nullableStringAdapter.toJson(writer, value_.getMaybeFormat());
            writer.endObject();
        }
    }

    // Rethrows checked reflection exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type parameter is unchecked, so the original exception object is thrown
        // with its real type.
        throw (T) thrown;
    }

}
