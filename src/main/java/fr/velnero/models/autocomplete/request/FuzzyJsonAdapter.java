/*
 * Converts Fuzzy objects to and from a JSON object with one integer field, "fuzziness", through an
 * int adapter obtained from the Moshi instance. Reading records in a bit mask whether that field
 * appeared. If it did, the public constructor is called directly. Otherwise a constructor taking
 * the value, the mask and a marker is looked up by reflection, cached in a volatile field and
 * called, so Fuzzy supplies its own default. Writing emits the field from getFuzziness() for any
 * non-null value.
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
import java.lang.reflect.Constructor;

public final class FuzzyJsonAdapter extends JsonAdapter<Fuzzy> {
  private final Options options;

  private final JsonAdapter<Integer> intAdapter;

  /**
   * Set on the first read that lacks "fuzziness" and reused afterwards; two threads reading at
   * once may each do the lookup, which only repeats it.
   */
  private volatile Constructor<Fuzzy> constructorRef;

  public FuzzyJsonAdapter(Moshi moshi) {
    options = Options.of("fuzziness");

    intAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "fuzziness");
  }

  @Override
  public String toString() {
    return Strings.build(27, "GeneratedJsonAdapter(Fuzzy)");
  }

  @Override
  public Fuzzy fromJson(JsonReader reader) throws IOException {
    // Placeholder 0, only ever passed along with mask -1, where the set bit 0 tells the
    // constructor to ignore it.
    Integer fuzziness = 0;

    reader.beginObject();

    // -1 leaves every parameter to its default; 0xfffffffe marks fuzziness as read
    int mask = -1;

    while (reader.hasNext()) {
      // selectName gives the index of a known name in options, or -1 for any other name without
      // consuming it, so both the name and its value must be skipped.
      switch (reader.selectName(options)) {
        case -1:
          reader.skipName();
          reader.skipValue();
          continue;

        case 0:
          fuzziness = intAdapter.fromJson(reader);
          // An explicit JSON null is rejected with an error instead of being treated as an absent
          // field.
          if (fuzziness == null) {
            throw Util.unexpectedNull("fuzziness", "fuzziness", reader);
          }
          // Clears bit 0 (0xfffffffe is -1 with its lowest bit off); a repeated key sets it again
          // and the last value wins.
          mask = 0xfffffffe;
          break;
      }
    }
    reader.endObject();

    if (mask == 0xfffffffe) {
      return new Fuzzy(fuzziness);
    } else {
      try {
        Constructor<Fuzzy> localConstructor = this.constructorRef;
        if (localConstructor == null) {
          // The lookup asks for the value, an int mask and the marker type, in that order,
          // matching the newInstance call below.
          localConstructor = Fuzzy.class.getDeclaredConstructor(int.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER);
          this.constructorRef = localConstructor;
        }

        // With mask -1, bit 0 is set, so Fuzzy uses its declared default instead of the
        // placeholder 0.
        return localConstructor.newInstance(fuzziness, mask, null);
      } catch (ReflectiveOperationException e) {
        // rethrow never returns, and the throw lets the compiler see that this branch ends here.
        throw rethrow(e);
      }
    }
  }

  @Override
  public void toJson(JsonWriter writer, Fuzzy value_) throws IOException {
    // Null is refused here; writing a null Fuzzy requires the wrapper returned by nullSafe(),
    // which handles null before this method runs.
    if (value_ == null) {
      NullChecks.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
      return;
    }
    writer.beginObject();
    writer.name("fuzziness");
    intAdapter.toJson(writer, value_.getFuzziness());
    writer.endObject();
  }

  // Rethrows the original exception unwrapped, without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
