/*
 * Converts request Suggest objects to and from a JSON object whose one field, "card", is handled
 * by the Card adapter obtained from Moshi. On reading, the field is required and must not be null;
 * other keys are skipped, and the Suggest is built from the card that was read. Writing emits
 * "card" from getCard().
 */
package fr.velnero.models.autocomplete.request;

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

public final class SuggestJsonAdapter extends JsonAdapter<Suggest> {
  private final Options options = Options.of("card");

  private final JsonAdapter<Card> cardAdapter;

  public SuggestJsonAdapter(Moshi moshi) {
    // The empty annotation set asks Moshi for the plain Card adapter, with no qualifier.
    cardAdapter = moshi.adapter(Card.class, EmptySet.INSTANCE, "card");
  }

  @Override
  public String toString() {
    return Strings.build(29, "GeneratedJsonAdapter(Suggest)");
  }

  @Override
  public Suggest fromJson(JsonReader reader) throws IOException {
    Card card = null;

    reader.beginObject();
    while (reader.hasNext()) {
      // Unknown names return -1 and are skipped together with their value, so extra fields do not
      // cause an error.
      switch (reader.selectName(options)) {
        case -1:
          reader.skipName();
          reader.skipValue();
          continue;

        case 0:
          card = cardAdapter.fromJson(reader);
          // A present but null "card" fails at once with an unexpected-null error.
          if (card == null) {
            throw Util.unexpectedNull("card", "card", reader);
          }
          // If "card" appears twice, the second value replaces the first.
          break;
      }
    }
    reader.endObject();

    // Reached with null only when the key never appeared, which gives a missing-property error
    // instead.
    if (card == null) {
      throw Util.missingProperty("card", "card", reader);
    }

    return new Suggest(card);
  }

  @Override
  public void toJson(JsonWriter writer, Suggest value_) throws IOException {
    // Null input is rejected; writing null needs the nullSafe() wrapper.
    if (value_ == null) {
      NullChecks.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
      return;
    }
    writer.beginObject();
    writer.name("card");
    cardAdapter.toJson(writer, value_.getCard());
    writer.endObject();
  }
}
