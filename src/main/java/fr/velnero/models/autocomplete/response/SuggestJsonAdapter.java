/*
 * Converts response Suggest objects to and from a JSON object whose one required field, "card",
 * holds a list of Card objects, read and written by a list adapter obtained from Moshi. Reading
 * skips other keys and fails if "card" is null or missing. The list may be empty, and it is passed
 * as read to the Suggest constructor. Writing emits "card" from getCard().
 */
package fr.velnero.models.autocomplete.response;

import text.Strings;

import errors.NullChecks;

import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader.Options;
import com.squareup.moshi.JsonReader;

import kotlin.collections.EmptySet;

import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.util.List;

public final class SuggestJsonAdapter extends JsonAdapter<Suggest> {
  private final Options options = Options.of("card");

  private final JsonAdapter<List<Card>> listOfCardAdapter;

  public SuggestJsonAdapter(Moshi moshi) {
    // The parameterized List<Card> type lets Moshi produce an adapter that builds each element
    // with the Card adapter.
    listOfCardAdapter = moshi.adapter(Types.newParameterizedType(List.class, Card.class), EmptySet.INSTANCE, "card");
  }

  @Override
  public String toString() {
    return Strings.build(29, "GeneratedJsonAdapter(Suggest)");
  }

  @Override
  public Suggest fromJson(JsonReader reader) throws IOException {
    List<Card> card = null;

    reader.beginObject();
    while (reader.hasNext()) {
      // Unknown names come back as -1 and are skipped with their values.
      switch (reader.selectName(options)) {
        case -1:
          reader.skipName();
          reader.skipValue();
          continue;

        case 0:
          card = listOfCardAdapter.fromJson(reader);
          // Only a null list is rejected; an empty array [] is accepted as an empty list.
          if (card == null) {
            throw Util.unexpectedNull("card", "card", reader);
          }
          // A second "card" key overwrites the list read earlier.
          break;
      }
    }
    reader.endObject();

    // card is still null only if the key never appeared, since an explicit null already threw.
    if (card == null) {
      throw Util.missingProperty("card", "card", reader);
    }

    // For example {"card":[{}]} gives a Suggest holding one Card whose options list is null.
    return new Suggest(card);
  }

  @Override
  public void toJson(JsonWriter writer, Suggest value_) throws IOException {
    // A null Suggest is refused; the nullSafe() wrapper is needed to write null.
    if (value_ == null) {
      NullChecks.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
      return;
    }
    writer.beginObject();
    writer.name("card");
    listOfCardAdapter.toJson(writer, value_.getCard());
    writer.endObject();
  }
}
