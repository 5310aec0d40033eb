/*
 * Wraps a Card under the "_source" name. Reading unwraps the object's "_source" value through the
 * Card adapter Moshi supplies and ignores every other name. Writing produces an object holding
 * just that one property.
 */
package fr.velnero.models.search.response;

import text.Strings;

import errors.NullChecks;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import kotlin.collections.EmptySet;

import java.io.IOException;

public final class HitJsonAdapter extends JsonAdapter<Hit> {
    /**
     * Only "_source" is recognised; any other name in a hit object goes to the skip branch.
     */
    private final JsonReader.Options options = JsonReader.Options.of("_source");

    private final JsonAdapter<Card> cardAdapter;

    public HitJsonAdapter(Moshi moshi) {
        // The Card delegate comes from the Moshi instance, so a Card value is parsed by whatever
        // adapter Moshi resolves for Card.
        this.cardAdapter = moshi.adapter(Card.class, EmptySet.INSTANCE, "_source");
    }

    @Override
    public Hit fromJson(JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();
        Card card = null;
        while (true) {
            boolean hasNext = jsonReader.hasNext();
            if (!hasNext) {
                break;
            }
            int selectName = jsonReader.selectName(options);
            if (selectName != -1) {
                // "_source": null fails here, while an absent _source is caught after the object
                // closes.
                if (selectName == 0 && (card = (Card) cardAdapter.fromJson(jsonReader)) == null) {
                    throw Util.unexpectedNull("_source", "_source", jsonReader);
                }
            } else {
                jsonReader.skipName();
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        // An object such as {"_id":"x"} with no _source ends in a missing-property error.
        if (card != null) {
            return new Hit(card);
        }
        throw Util.missingProperty("_source", "_source", jsonReader);
    }

    @Override
    public void toJson(JsonWriter jsonWriter, Hit hit) throws IOException {
        // A null Hit goes to NullChecks.throwNullPointer with the nullSafe() hint, and nothing is
        // written.
        if (hit == null) {
            NullChecks.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
            return;
        }

        jsonWriter.beginObject();
        jsonWriter.name("_source");
        cardAdapter.toJson(jsonWriter, hit.get_source());
        jsonWriter.endObject();
    }

    @Override
    public String toString() {
        return Strings.build(25, "GeneratedJsonAdapter(Hit)");
    }
}
