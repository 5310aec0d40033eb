/*
 * Reads and writes a RulesResult, an object whose only handled key is _source, holding a
 * RulesSource. fromJson passes the _source value to the RulesSource adapter, ignores every other
 * key, then requires that _source was present and not null; toJson writes just that one key.
 */
package fr.velnero.models.search.response;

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

@SuppressWarnings("ALL")
public final class RulesResultJsonAdapter extends JsonAdapter<RulesResult> {


    private final JsonAdapter<RulesSource> rulesSourceAdapter;

    private final Options options;

    @Override
    public RulesResult fromJson(JsonReader reader) throws IOException {
        RulesSource _source = null;
        reader.beginObject();
        while (reader.hasNext()) {
            // With a single option the only match is index 0; any other key returns -1 and is
            // skipped with its value, so {"_id":"x","_source":{...}} keeps only the source.
            switch (reader.selectName(options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    _source = rulesSourceAdapter.fromJson(reader);
                    if (_source == null) {
                        throw Util.unexpectedNull("_source", "_source", reader);
                    }
                    break;
                default:
                    break;
            }
        }
        reader.endObject();
        // An empty object {} ends here with a missing-property error for _source.
        if (_source == null) {
            throw Util.missingProperty("_source", "_source", reader);
        } else {
            return new RulesResult(_source);
        }
    }

    @Override
    public void toJson(JsonWriter writer, RulesResult value_) throws IOException {
        if (value_ == null) {
            NullChecks.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("_source");
            rulesSourceAdapter.toJson(writer, value_.get_source());
            writer.endObject();
        }
    }

    @Override
    public String toString() {
        return Strings.build(33, "GeneratedJsonAdapter(RulesResult)");
    }

    public RulesResultJsonAdapter(Moshi moshi) {
        super();
        this.options = Options.of("_source");
        // The nested RulesSource adapter comes from Moshi, so the rules for parsing a source live
        // in that adapter, not here.
        this.rulesSourceAdapter = moshi.adapter(RulesSource.class, EmptySet.INSTANCE, "_source");
    }
}
