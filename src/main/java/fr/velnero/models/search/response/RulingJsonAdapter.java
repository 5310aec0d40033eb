/*
 * Converts a Ruling, made of two required strings under the keys date and text, to and from JSON.
 * fromJson reads both through one shared string adapter, rejecting a null as soon as it is read
 * and a missing key once the object ends; toJson writes date, then text.
 */
package fr.velnero.models.search.response;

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

@SuppressWarnings("ALL")
public final class RulingJsonAdapter extends JsonAdapter<Ruling> {


    /**
     * Shared by both fields although it was looked up under the name date; errors still name the
     * field being read.
     */
    private final JsonAdapter<String> stringAdapter;

    private final Options options;

    @Override
    public Ruling fromJson(JsonReader reader) throws IOException {
        String date = null;
        String text = null;
        reader.beginObject();
        while (reader.hasNext()) {
            // Keys may arrive in any order and unknown keys are skipped with their values; a
            // repeated date keeps the last value read.
            switch (reader.selectName(options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    date = stringAdapter.fromJson(reader);
                    if (date == null) {
                        throw Util.unexpectedNull("date", "date", reader);
                    }
                    break;
                case 1:
                    text = stringAdapter.fromJson(reader);
                    if (text == null) {
                        throw Util.unexpectedNull("text", "text", reader);
                    }
                    break;
                default:
                    break;
            }
        }
        reader.endObject();
        // date is checked before text, so an object lacking both reports date;
        // {"date":"x","text":"y"} gives Ruling("x", "y").
        if (date == null) {
            throw Util.missingProperty("date", "date", reader);
        } else if (text == null) {
            throw Util.missingProperty("text", "text", reader);
        } else {
            return new Ruling(date, text);
        }
    }

    @Override
    public void toJson(JsonWriter writer, Ruling value_) throws IOException {
        // Null input goes to NullChecks.throwNullPointer and nothing is written.
        if (value_ == null) {
            NullChecks.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("date");
            stringAdapter.toJson(writer, value_.getDate());
            writer.name("text");
            stringAdapter.toJson(writer, value_.getText());
            writer.endObject();
        }
    }

    @Override
    public String toString() {
        return Strings.build(28, "GeneratedJsonAdapter(Ruling)");
    }

    public RulingJsonAdapter(Moshi moshi) {
        super();
        this.options = Options.of("date", "text");
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "date");
    }
}
