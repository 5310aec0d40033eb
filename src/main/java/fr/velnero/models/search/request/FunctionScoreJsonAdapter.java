/*
 * Converts FunctionScore to and from a JSON object with one key, "function_score", whose value is
 * handled by the adapter Moshi supplies for Function_score. When the key is read, the object is
 * built through its ordinary constructor. When it is absent, a constructor taking an extra bit
 * mask and a marker is looked up reflectively once, cached in a volatile field and called, so the
 * class's own default for that field applies.
 */
package fr.velnero.models.search.request;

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
import java.util.Objects;

public final class FunctionScoreJsonAdapter extends JsonAdapter<FunctionScore> {
    private final Options options;
    private final JsonAdapter<Function_score> function_scoreAdapter;
    /**
     * Volatile so a constructor cached by one thread is visible to others; two threads racing just
     * repeat the lookup and store the same constructor.
     */
    private volatile Constructor<FunctionScore> constructorRef;

    public FunctionScoreJsonAdapter(Moshi moshi) {
        this.options = Options.of("function_score");
        this.function_scoreAdapter = moshi.adapter(Function_score.class, EmptySet.INSTANCE, "function_score");
    }

    @Override // moshi.JsonAdapter
    public FunctionScore fromJson(JsonReader jsonReader) {
        try {
            jsonReader.beginObject();
            Function_score function_score = null;
            // Bit mask of parameters not read from the JSON: -1 has every bit set, and clearing
            // bit 0 marks function_score as supplied.
            int i = -1;
            while (jsonReader.hasNext()) {
                int index = jsonReader.selectName(this.options);
                if (index == -1) {
                    jsonReader.skipName();
                    jsonReader.skipValue();
                } else if (index == 0) {
                    function_score = this.function_scoreAdapter.fromJson(jsonReader);
                    if (function_score == null) {
                        // Unknown keys are skipped above, but an explicit JSON null for this key
                        // is an error rather than a request for the default.
                        throw Util.unexpectedNull("function_score", "function_score", jsonReader);
                    }
                    i = -2;
                }
            }
            jsonReader.endObject();
            // -2 is reached only after a non-null value was stored, so requireNonNull on the next
            // line cannot fail.
            if (i == -2) {
                return new FunctionScore((Function_score) Objects.requireNonNull(function_score));
            }
            Constructor<FunctionScore> constructor = this.constructorRef;
            if (constructor == null) {
                // Signature of a Kotlin default-arguments constructor: the real parameter, an int
                // mask whose set bits select defaults, and the marker type.
                constructor = FunctionScore.class.getDeclaredConstructor(Function_score.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
            }
            // For {} the value stays null and the mask is -1, so bit 0 tells the constructor to
            // use its default; the marker argument itself is passed as null.
            FunctionScore newInstance = constructor.newInstance(function_score, Integer.valueOf(i), null);
            return newInstance;
        } catch (Throwable thrown) {
            // Lets IOException from the reader and reflective exceptions escape a method that
            // declares none, without wrapping them.
            throw rethrow(thrown);
        }
    }

    public void toJson(JsonWriter jsonWriter, FunctionScore functionScore) throws IOException {
        if (functionScore == null) {
            // A null value goes to NullChecks with a hint about nullSafe(), and nothing is
            // written.
            NullChecks.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
            return;
        }
        jsonWriter.beginObject();
        jsonWriter.name("function_score");
        this.function_scoreAdapter.toJson(jsonWriter, functionScore.getFunction_score());
        jsonWriter.endObject();
    }

    public String toString() {
        return Strings.build(35, "GeneratedJsonAdapter(FunctionScore)");
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
