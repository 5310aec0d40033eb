/*
 * Converts Card objects to and from a JSON object with one optional field, "options", a list of
 * Option objects read and written by a list adapter obtained from Moshi. Reading skips unknown
 * keys and builds the Card from whatever list was found. If "options" is absent or null, that list
 * is null. Writing emits "options" from getOptions().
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

import java.io.IOException;
import java.util.List;

public final class CardJsonAdapter extends JsonAdapter<Card> {
  private final Options options = Options.of("options");

  /**
   * The name marks that this adapter may read or write a null list, so no null check follows its
   * use.
   */
  private final JsonAdapter<List<Option>> nullableListOfOptionAdapter;

  public CardJsonAdapter(Moshi moshi) {
    nullableListOfOptionAdapter = moshi.adapter(Types.newParameterizedType(List.class, Option.class), EmptySet.INSTANCE, "options");
  }

  @Override
  public String toString() {
    return Strings.build(26, "GeneratedJsonAdapter(Card)");
  }

  @Override
  public Card fromJson(JsonReader reader) throws IOException {
    // The local name shadows the Options field, which is why the loop below uses this.options.
    List<Option> options = null;

    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.selectName(this.options)) {
        case -1:
          reader.skipName();
          reader.skipValue();
          continue;

        case 0:
          options = nullableListOfOptionAdapter.fromJson(reader);
          // A missing key and an explicit null both leave options null; a repeated key keeps the
          // last list.
          break;
      }
    }
    reader.endObject();

    // No required field, so {} yields a Card built with a null list.
    return new Card(options);
  }

  @Override
  public void toJson(JsonWriter writer, Card value_) throws IOException {
    // A null Card is refused; the nullSafe() wrapper is needed to write null.
    if (value_ == null) {
      NullChecks.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
      return;
    }
    writer.beginObject();
    writer.name("options");
    // A null list goes to the writer as a null value; whether the name/null pair appears depends
    // on the writer's serializeNulls setting.
    nullableListOfOptionAdapter.toJson(writer, value_.getOptions());
    writer.endObject();
  }
}
