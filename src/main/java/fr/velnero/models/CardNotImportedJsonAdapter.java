/*
 * Moshi adapter that maps CardNotImported to and from a JSON object with a string card, an int
 * mult and a Board board. The constructor fetches one delegate adapter per field type from Moshi.
 * fromJson matches names against the Options table, skips unknown names, and requires all three
 * fields to be present and non-null. toJson writes the fields in the same fixed order and refuses
 * a null value.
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
import java.lang.annotation.Annotation;
import java.util.Set;

public final class CardNotImportedJsonAdapter extends JsonAdapter {
    private final JsonAdapter boardAdapter;
    private final JsonAdapter intAdapter;
    /**
     * selectName returns a name's position in this list (0 card, 1 mult, 2 board) or -1 for an
     * unknown name, so reordering it changes which branch reads which field.
     */
    private final Options options = Options.of("card", "mult", "board");
    private final JsonAdapter stringAdapter;

    public CardNotImportedJsonAdapter(Moshi moshi) {
        // getClass() is a null check that fails fast on a null Moshi.
        moshi.getClass();
        Class<String> cls = String.class;
        Set<? extends Annotation> set = EmptySet.INSTANCE;
        this.stringAdapter = moshi.adapter(cls, set, "card");
        this.intAdapter = moshi.adapter(Integer.TYPE, set, "mult");
        this.boardAdapter = moshi.adapter(Board.class, set, "board");
    }

    public CardNotImported fromJson(JsonReader jsonReader) throws IOException {
        jsonReader.getClass();
        jsonReader.beginObject();
        Integer num = null;
        String str = null;
        Board board = null;
        // If a key appears twice, its later value overwrites the earlier one.
        while (jsonReader.hasNext()) {
            int selectName = jsonReader.selectName(this.options);
            if (selectName == -1) {
                // An unknown name has both its name and its value skipped, so the reader stays
                // aligned on the next property.
                jsonReader.skipName();
                jsonReader.skipValue();
            } else if (selectName == 0) {
                str = (String) this.stringAdapter.fromJson(jsonReader);
                if (str == null) {
                    // An explicit JSON null is reported as unexpectedNull, which is a different
                    // error from a missing field.
                    throw Util.unexpectedNull("card", "card", jsonReader);
                }
            } else if (selectName != 1) {
                if (selectName == 2) {
                    board = (Board) this.boardAdapter.fromJson(jsonReader);
                    if (board == null) {
                        throw Util.unexpectedNull("board", "board", jsonReader);
                    }
                }
            } else {
                num = (Integer) this.intAdapter.fromJson(jsonReader);
                if (num == null) {
                    throw Util.unexpectedNull("mult", "mult", jsonReader);
                }
            }
        }
        jsonReader.endObject();
        // Missing fields are reported in the order card, mult, board; for example {"mult":2} fails
        // on card even though board is also absent.
        if (str == null) {
            throw Util.missingProperty("card", "card", jsonReader);
        } else if (num == null) {
            throw Util.missingProperty("mult", "mult", jsonReader);
        } else {
            int intValue = num.intValue();
            if (board != null) {
                return new CardNotImported(str, intValue, board);
            }
            throw Util.missingProperty("board", "board", jsonReader);
        }
    }

    public void toJson(JsonWriter jsonWriter, CardNotImported cardNotImported) throws IOException {
        jsonWriter.getClass();
        // A null value ends in throwNullPointer; nullable values need the adapter wrapped with
        // nullSafe().
        if (cardNotImported != null) {
            jsonWriter.beginObject();
            jsonWriter.name("card");
            this.stringAdapter.toJson(jsonWriter, cardNotImported.getCard());
            jsonWriter.name("mult");
            this.intAdapter.toJson(jsonWriter, Integer.valueOf(cardNotImported.getMult()));
            jsonWriter.name("board");
            this.boardAdapter.toJson(jsonWriter, cardNotImported.getBoard());
            jsonWriter.endObject();
            return;
        }
        NullChecks.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    public String toString() {
        return Strings.build(37, "GeneratedJsonAdapter(CardNotImported)");
    }

    /**
     * This untyped overload casts and delegates, so passing any other type throws
     * ClassCastException.
     */
    @Override
    public void toJson(JsonWriter jsonWriter, Object value) throws IOException {
        toJson(jsonWriter, (CardNotImported) value);
    }
}
