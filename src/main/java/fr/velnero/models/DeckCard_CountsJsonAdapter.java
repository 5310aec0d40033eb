/*
 * Moshi adapter for DeckCard.Counts, a JSON object with three ints: deck, sideboard and maybe. A
 * single int adapter from Moshi serves all three fields. fromJson skips unknown names and requires
 * every field to be present and non-null. toJson writes the fields in the same order and refuses a
 * null value.
 */
package fr.velnero.models;

import text.Strings;

import errors.NullChecks;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonReader.Options;

import kotlin.collections.EmptySet;

import com.squareup.moshi.internal.Util;

import java.io.IOException;

public final class DeckCard_CountsJsonAdapter extends JsonAdapter {
    private final JsonAdapter intAdapter;
    private final Options options = Options.of("deck", "sideboard", "maybe");

    public DeckCard_CountsJsonAdapter(Moshi moshi) {
        moshi.getClass();
        // The one int adapter, looked up under the name deck, is reused for sideboard and maybe as
        // well.
        this.intAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "deck");
    }

    public DeckCard.Counts fromJson(JsonReader jsonReader) throws IOException {
        jsonReader.getClass();
        jsonReader.beginObject();
        Integer num = null;
        Integer num2 = null;
        Integer num3 = null;
        // A repeated key overwrites the value read earlier.
        while (jsonReader.hasNext()) {
            // The index follows the Options order: 0 is deck, 1 (the else branch) is sideboard, 2
            // is maybe, and -1 is any other name.
            int selectName = jsonReader.selectName(this.options);
            if (selectName == -1) {
                jsonReader.skipName();
                jsonReader.skipValue();
            } else if (selectName == 0) {
                num = (Integer) this.intAdapter.fromJson(jsonReader);
                if (num == null) {
                    throw Util.unexpectedNull("deck", "deck", jsonReader);
                }
            } else if (selectName != 1) {
                if (selectName == 2) {
                    num3 = (Integer) this.intAdapter.fromJson(jsonReader);
                    if (num3 == null) {
                        throw Util.unexpectedNull("maybe", "maybe", jsonReader);
                    }
                }
            } else {
                num2 = (Integer) this.intAdapter.fromJson(jsonReader);
                if (num2 == null) {
                    throw Util.unexpectedNull("sideboard", "sideboard", jsonReader);
                }
            }
        }
        jsonReader.endObject();
        // Absent fields are reported in the order deck, sideboard, maybe; for example
        // {"deck":4,"maybe":1} fails on sideboard.
        if (num == null) {
            throw Util.missingProperty("deck", "deck", jsonReader);
        }
        int intValue = num.intValue();
        if (num2 == null) {
            throw Util.missingProperty("sideboard", "sideboard", jsonReader);
        }
        int intValue2 = num2.intValue();
        if (num3 != null) {
            return new DeckCard.Counts(intValue, intValue2, num3.intValue());
        }
        throw Util.missingProperty("maybe", "maybe", jsonReader);
    }

    public void toJson(JsonWriter jsonWriter, DeckCard.Counts counts) throws IOException {
        jsonWriter.getClass();
        // A null value ends in throwNullPointer; nullable values need nullSafe().
        if (counts != null) {
            jsonWriter.beginObject();
            jsonWriter.name("deck");
            this.intAdapter.toJson(jsonWriter, Integer.valueOf(counts.getDeck()));
            jsonWriter.name("sideboard");
            this.intAdapter.toJson(jsonWriter, Integer.valueOf(counts.getSideboard()));
            jsonWriter.name("maybe");
            this.intAdapter.toJson(jsonWriter, Integer.valueOf(counts.getMaybe()));
            jsonWriter.endObject();
            return;
        }
        NullChecks.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    public String toString() {
        return Strings.build(37, "GeneratedJsonAdapter(DeckCard.Counts)");
    }

    /**
     * This untyped overload casts and delegates, so passing another type throws
     * ClassCastException.
     */
    @Override
    public void toJson(JsonWriter jsonWriter, Object value) throws IOException {
        toJson(jsonWriter, (DeckCard.Counts) value);
    }
}
