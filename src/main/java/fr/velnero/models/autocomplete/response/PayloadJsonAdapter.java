/*
 * Converts Payload objects to and from a JSON object with four optional fields: two strings,
 * "stdEditionCode" and "type", and two string lists, "colors" and "land". One nullable string
 * adapter and one nullable list adapter are obtained from Moshi. Each is shared by both fields of
 * its type, on reading and on writing. Unknown keys are skipped, and any field that is absent or
 * null is passed to the constructor as null. Writing emits all four names in a fixed order from
 * the getters.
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

public final class PayloadJsonAdapter extends JsonAdapter<Payload> {
  /**
   * Index order here drives the switch: 0 stdEditionCode, 1 colors, 2 type, 3 land.
   */
  private final Options options = Options.of("stdEditionCode", "colors", "type", "land");

  private final JsonAdapter<String> nullableStringAdapter;

  private final JsonAdapter<List<String>> nullableListOfStringAdapter;

  public PayloadJsonAdapter(Moshi moshi) {
    // The name passed to moshi.adapter is "stdEditionCode", yet the same adapter also serves
    // "type", since both have the same Java type.
    nullableStringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "stdEditionCode");

    // This list adapter is reused for "land", so both list fields are parsed the same way.
    nullableListOfStringAdapter = moshi.adapter(Types.newParameterizedType(List.class, String.class), EmptySet.INSTANCE, "colors");
  }

  @Override
  public String toString() {
    return Strings.build(29, "GeneratedJsonAdapter(Payload)");
  }

  @Override
  public Payload fromJson(JsonReader reader) throws IOException {
    // All four start null, so a field that never appears reaches the constructor as null.
    String stdEditionCode = null;
    List<String> colors = null;
    String type = null;
    List<String> land = null;

    reader.beginObject();
    while (reader.hasNext()) {
      // No index is required: for example {"type":"x"} yields a Payload with only type set and the
      // other three null.
      switch (reader.selectName(options)) {
        case -1:
          // A name not in options returns -1 and is skipped with its value, so extra fields are
          // ignored.
          reader.skipName();
          reader.skipValue();
          continue;

        case 0:
          stdEditionCode = nullableStringAdapter.fromJson(reader);
          break;
        case 1:
          colors = nullableListOfStringAdapter.fromJson(reader);
          break;
        case 2:
          // Same adapter instance as for stdEditionCode; only the target variable differs.
          type = nullableStringAdapter.fromJson(reader);
          break;
        case 3:
          // A repeated key keeps the last value read, as with every field here.
          land = nullableListOfStringAdapter.fromJson(reader);
          break;
      }
    }
    reader.endObject();

    return new Payload(stdEditionCode, colors, type, land);
  }

  @Override
  public void toJson(JsonWriter writer, Payload value_) throws IOException {
    // A null Payload is refused; Option reads and writes its payload through a nullable adapter,
    // which handles the null case.
    if (value_ == null) {
      NullChecks.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
      return;
    }
    writer.beginObject();
    // Names are written whenever the Payload is not null; null values are passed to the writer,
    // which decides whether to keep the pair.
    writer.name("stdEditionCode");
    nullableStringAdapter.toJson(writer, value_.getStdEditionCode());
    writer.name("colors");
    nullableListOfStringAdapter.toJson(writer, value_.getColors());
    writer.name("type");
    nullableStringAdapter.toJson(writer, value_.getType());
    writer.name("land");
    nullableListOfStringAdapter.toJson(writer, value_.getLand());
    writer.endObject();
  }
}
