/*
 * Converts Option objects to and from a JSON object with a required string "text" and an optional
 * "_source" holding a Payload. Reading keeps only these two keys. It fails if "text" is null or
 * missing, and leaves the payload null when "_source" is absent or null. Writing emits both fields
 * from the getters, passing a null payload to the Payload adapter.
 */
package fr.velnero.models.autocomplete.response;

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

public final class OptionJsonAdapter extends JsonAdapter<Option> {
  /**
   * The order here fixes the indices used below: 0 for "text" and 1 for "_source".
   */
  private final Options options = Options.of("text", "_source");

  private final JsonAdapter<String> stringAdapter;

  private final JsonAdapter<Payload> nullablePayloadAdapter;

  /**
   * stringAdapter is used only for "text", where null is refused; "_source" gets its own nullable
   * adapter.
   */
  public OptionJsonAdapter(Moshi moshi) {
    stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "text");

    nullablePayloadAdapter = moshi.adapter(Payload.class, EmptySet.INSTANCE, "_source");
  }

  @Override
  public String toString() {
    return Strings.build(28, "GeneratedJsonAdapter(Option)");
  }

  @Override
  public Option fromJson(JsonReader reader) throws IOException {
    String text = null;
    Payload _source = null;

    reader.beginObject();
    while (reader.hasNext()) {
      // Names outside the two known ones give -1 and are skipped with their values.
      switch (reader.selectName(options)) {
        case -1:
          reader.skipName();
          reader.skipValue();
          continue;

        case 0:
          text = stringAdapter.fromJson(reader);
          // An explicit null "text" fails at once, before the missing-key check.
          if (text == null) {
            throw Util.unexpectedNull("text", "text", reader);
          }
          break;
        case 1:
          // No null check, so an explicit null "_source" is accepted and stored.
          _source = nullablePayloadAdapter.fromJson(reader);
          break;
      }
    }
    reader.endObject();

    // Still null here only when "text" never appeared, giving a missing-property error.
    if (text == null) {
      throw Util.missingProperty("text", "text", reader);
    }

    return new Option(text, _source);
  }

  @Override
  public void toJson(JsonWriter writer, Option value_) throws IOException {
    // A null Option is rejected; writing null needs the nullSafe() wrapper.
    if (value_ == null) {
      NullChecks.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
      return;
    }
    writer.beginObject();
    writer.name("text");
    stringAdapter.toJson(writer, value_.getText());
    writer.name("_source");
    // A null payload is written as a JSON null, which the writer may drop together with the name
    // if it does not serialize nulls.
    nullablePayloadAdapter.toJson(writer, value_.get_source());
    writer.endObject();
  }
}
