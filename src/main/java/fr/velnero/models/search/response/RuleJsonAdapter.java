/*
 * Converts a Rule between its JSON object form and the Rule type using Moshi. The constructor
 * builds one child adapter per field type and an Options table of the four JSON keys. fromJson
 * matches each key against that table, hands the value to the matching child adapter, then checks
 * that text, links and level were all seen before building the Rule. toJson writes the same four
 * fields in a fixed order, so the key table and the switch cases must stay aligned.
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
import java.util.List;

/**
 * @see Rule
 */
@SuppressWarnings("ALL")
public final class RuleJsonAdapter extends JsonAdapter<Rule> {


    /**
     * Reads and writes id; unlike the other fields, a JSON null or a missing id is accepted and
     * reaches Rule as null.
     */
    private final JsonAdapter<String> nullableStringAdapter;

    private final JsonAdapter<String> stringAdapter;

    private final JsonAdapter<List<RuleLink>> listOfRuleLinkAdapter;

    private final JsonAdapter<Integer> intAdapter;

    private final Options options;

    @Override
    public Rule fromJson(JsonReader reader) throws IOException {
        String id = null;
        Integer level = null;
        List<RuleLink> links = null;
        String text = null;
        reader.beginObject();
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 without consuming an unknown
            // key, which is why that branch must skip both the name and its value.
            switch (reader.selectName(options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    id = nullableStringAdapter.fromJson(reader);
                    break;
                case 1:
                    text = stringAdapter.fromJson(reader);
                    if (text == null) {
                        throw Util.unexpectedNull("text", "text", reader);
                    }
                    break;
                case 2:
                    links = listOfRuleLinkAdapter.fromJson(reader);
                    if (links == null) {
                        throw Util.unexpectedNull("links", "links", reader);
                    }
                    break;
                case 3:
                    level = intAdapter.fromJson(reader);
                    if (level == null) {
                        throw Util.unexpectedNull("level", "level", reader);
                    }
                    break;
                default:
                    break;
            }
        }
        reader.endObject();
        // Required fields are checked in the order text, links, level, so only the first missing
        // one is reported; for {"level":1} the error names text.
        if (text == null) {
            throw Util.missingProperty("text", "text", reader);
        } else if (links == null) {
            throw Util.missingProperty("links", "links", reader);
        } else if (level == null) {
            throw Util.missingProperty("level", "level", reader);
        } else {
            return new Rule(id, text, links, level);
        }
    }

    @Override
    public void toJson(JsonWriter writer, Rule value_) throws IOException {
        // A null Rule is handed to NullChecks.throwNullPointer and nothing is written; callers
        // that need null output wrap this adapter with nullSafe().
        if (value_ == null) {
            NullChecks.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("id");
            nullableStringAdapter.toJson(writer, value_.getId());
            writer.name("text");
            stringAdapter.toJson(writer, value_.getText());
            writer.name("links");
            listOfRuleLinkAdapter.toJson(writer, value_.getLinks());
            writer.name("level");
            intAdapter.toJson(writer, value_.getLevel());
            writer.endObject();
        }
    }

    @Override
    public String toString() {
        return Strings.build(26, "GeneratedJsonAdapter(Rule)");
    }

    public RuleJsonAdapter(Moshi moshi) {
        super();
        // The key order here fixes the switch indices in fromJson: id is 0, text 1, links 2, level
        // 3; reordering one side without the other sends values to the wrong field.
        this.options = Options.of("id", "text", "links", "level");
        this.nullableStringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "id");
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "text");
        this.listOfRuleLinkAdapter = moshi.adapter(Types.newParameterizedType(List.class, RuleLink.class), EmptySet.INSTANCE, "links");
        this.intAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "level");
    }
}
