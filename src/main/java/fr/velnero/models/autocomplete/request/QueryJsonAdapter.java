/*
 * Converts Query objects to and from a JSON object with one field, "match_all", whose value is a
 * string-to-string map read and written by a map adapter obtained from Moshi. Reading tracks in a
 * bit mask whether the field appeared. If it did, the map goes to the public constructor. If it
 * did not, a reflective constructor taking the map, the mask and a marker is fetched once, cached
 * in a volatile field and called, so Query picks its default map. Writing emits "match_all" from
 * getMatch_all().
 */
package fr.velnero.models.autocomplete.request;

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
import java.lang.reflect.Constructor;
import java.util.Map;
import java.util.Objects;

public final class QueryJsonAdapter extends JsonAdapter<Query> {
  private final Options options;

  private final JsonAdapter<Map<String, String>> mapOfStringStringAdapter;

  /**
   * Looked up only on the first read that lacks "match_all", then reused by later reads.
   */
  private volatile Constructor<Query> constructorRef;

  public QueryJsonAdapter(Moshi moshi) {
    options = Options.of("match_all");

    // The parameterized type Map<String, String> makes Moshi return an adapter for that exact map
    // shape, not a raw Map adapter.
    mapOfStringStringAdapter = moshi.adapter(Types.newParameterizedType(Map.class, String.class, String.class), EmptySet.INSTANCE, "match_all");
  }

  @Override
  public String toString() {
    return Strings.build(27, "GeneratedJsonAdapter(Query)");
  }

  @Override
  public Query fromJson(JsonReader reader) throws IOException {
    // Stays null when the field is absent; null is then passed only with mask -1, which tells the
    // constructor to use its default.
    Map<String, String> matchAll = null;

    reader.beginObject();

    // -1 leaves every parameter to its default; 0xfffffffe marks match_all as read
    int mask = -1;

    while (reader.hasNext()) {
      // Names outside options yield -1 and are left unread, so skipName and skipValue drop the
      // whole unknown entry.
      switch (reader.selectName(options)) {
        case -1:
          reader.skipName();
          reader.skipValue();
          continue;

        case 0:
          matchAll = mapOfStringStringAdapter.fromJson(reader);
          // An explicit "match_all": null is an error, unlike a missing key, which falls back to
          // the default.
          if (matchAll == null) {
            throw Util.unexpectedNull("match_all", "match_all", reader);
          }
          // Bit 0 cleared marks the only parameter as supplied; if the key repeats, the last map
          // read wins.
          mask = 0xfffffffe;
          break;
      }
    }
    reader.endObject();

    if (mask == 0xfffffffe) {
      // matchAll cannot be null here, since the read above either stored a map or threw.
      return new Query(Objects.requireNonNull(matchAll));
    } else {
      try {
        Constructor<Query> localConstructor = this.constructorRef;
        if (localConstructor == null) {
          localConstructor = Query.class.getDeclaredConstructor(Map.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER);
          this.constructorRef = localConstructor;
        }

        // For example {} leaves mask at -1, so the synthetic constructor receives (null, -1, null)
        // and fills in the default map.
        return localConstructor.newInstance(matchAll, mask, null);
      } catch (ReflectiveOperationException e) {
        // rethrow throws e itself without wrapping, so callers see the original reflective
        // exception.
        throw rethrow(e);
      }
    }
  }

  @Override
  public void toJson(JsonWriter writer, Query value_) throws IOException {
    // A null Query fails here; callers wanting null output must use the nullSafe() wrapper.
    if (value_ == null) {
      NullChecks.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
      return;
    }
    writer.beginObject();
    writer.name("match_all");
    mapOfStringStringAdapter.toJson(writer, value_.getMatch_all());
    writer.endObject();
  }

  // Rethrows the original exception unwrapped, without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
