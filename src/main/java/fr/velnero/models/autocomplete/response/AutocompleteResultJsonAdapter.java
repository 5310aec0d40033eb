/*
 * Converts AutocompleteResult objects to and from a JSON object with one required field,
 * "suggest", which is passed to the Suggest adapter obtained from Moshi. Reading skips any other
 * key. It fails if "suggest" is null or absent, and otherwise wraps the parsed Suggest. Writing
 * emits "suggest" from getSuggest().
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

public final class AutocompleteResultJsonAdapter extends JsonAdapter<AutocompleteResult> {
  private final Options options = Options.of("suggest");

  private final JsonAdapter<Suggest> suggestAdapter;

  public AutocompleteResultJsonAdapter(Moshi moshi) {
    // Suggest resolves to the class in this response package, so its adapter expects a list under
    // "card".
    suggestAdapter = moshi.adapter(Suggest.class, EmptySet.INSTANCE, "suggest");
  }

  @Override
  public String toString() {
    return Strings.build(40, "GeneratedJsonAdapter(AutocompleteResult)");
  }

  @Override
  public AutocompleteResult fromJson(JsonReader reader) throws IOException {
    Suggest suggest = null;

    reader.beginObject();
    while (reader.hasNext()) {
      // Any name not in options gives -1; the name and its value are both skipped so reading can
      // move on to the next entry.
      switch (reader.selectName(options)) {
        case -1:
          reader.skipName();
          reader.skipValue();
          continue;

        case 0:
          suggest = suggestAdapter.fromJson(reader);
          // A literal null value for "suggest" is rejected right away.
          if (suggest == null) {
            throw Util.unexpectedNull("suggest", "suggest", reader);
          }
          // A repeated "suggest" key keeps only the last value read.
          break;
      }
    }
    reader.endObject();

    // null at this point means the key was never seen, since a read null throws above.
    if (suggest == null) {
      throw Util.missingProperty("suggest", "suggest", reader);
    }

    return new AutocompleteResult(suggest);
  }

  @Override
  public void toJson(JsonWriter writer, AutocompleteResult value_) throws IOException {
    // Only non-null values are written here; null output must go through the nullSafe() wrapper.
    if (value_ == null) {
      NullChecks.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
      return;
    }
    writer.beginObject();
    writer.name("suggest");
    // getSuggest() is written through the same adapter that parsed it, so the output has the shape
    // that fromJson reads.
    suggestAdapter.toJson(writer, value_.getSuggest());
    writer.endObject();
  }
}
