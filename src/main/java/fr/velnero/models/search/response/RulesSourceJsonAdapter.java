/*
 * Converts a RulesSource, made of a required filename string and an optional list of Rule objects,
 * to and from JSON. fromJson reads both keys through child adapters, rejecting only a null
 * filename, and builds the RulesSource once the object ends; toJson writes filename, then rules.
 */
package fr.velnero.models.search.response;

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
import java.lang.reflect.Type;
import java.util.List;

@SuppressWarnings("ALL")
public final class RulesSourceJsonAdapter extends JsonAdapter<RulesSource> {


    private final JsonAdapter<String> stringAdapter;

    /**
     * Built for List of Rule, so each list element is read and written by the Rule adapter that
     * Moshi resolves; no null check follows its reads.
     */
    private final JsonAdapter<List<Rule>> nullableListOfRuleAdapter;

    private final Options options;

    @Override
    public RulesSource fromJson(JsonReader reader) throws IOException {
        String filename = null;
        List<Rule> rules = null;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    filename = stringAdapter.fromJson(reader);
                    if (filename == null) {
                        throw Util.unexpectedNull("filename", "filename", reader);
                    }
                    break;
                case 1:
                    // A JSON null and an absent rules key both leave rules as null, and
                    // RulesSource is built with that null.
                    rules = nullableListOfRuleAdapter.fromJson(reader);
                    break;
                default:
                    break;
            }
        }
        reader.endObject();
        // Only filename is required: {"filename":"a"} yields a RulesSource with filename a and
        // null rules, while {"rules":[]} fails here for filename.
        if (filename == null) {
            throw Util.missingProperty("filename", "filename", reader);
        } else {
            return new RulesSource(filename, rules);
        }
    }

    @Override
    public void toJson(JsonWriter writer, RulesSource value_) throws IOException {
        // A null RulesSource is sent to NullChecks.throwNullPointer rather than written.
        if (value_ == null) {
            NullChecks.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("filename");
            stringAdapter.toJson(writer, value_.getFilename());
            writer.name("rules");
            nullableListOfRuleAdapter.toJson(writer, value_.getRules());
            writer.endObject();
        }
    }

    @Override
    public String toString() {
        return Strings.build(33, "GeneratedJsonAdapter(RulesSource)");
    }

    public RulesSourceJsonAdapter(Moshi moshi) {
        super();
        this.options = Options.of("filename", "rules");
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "filename");
        Type type = Types.newParameterizedType(List.class, Rule.class);
        this.nullableListOfRuleAdapter = moshi.adapter(type, EmptySet.INSTANCE, "rules");
    }
}
