/*
 * Converts a RuleLink between JSON and the RuleLink type, with id as a string and start and end as
 * integers, all three required. The constructor prepares the adapters and the key table. fromJson
 * accepts keys in any order, rejects a null as soon as it is read and checks presence once the
 * object ends, while toJson always writes id, start and end in that order.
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
public final class RuleLinkJsonAdapter extends JsonAdapter<RuleLink> {


    private final JsonAdapter<String> stringAdapter;

    /**
     * One int adapter serves both start and end; it was looked up under the name start, but each
     * null or missing error passes its own field name.
     */
    private final JsonAdapter<Integer> intAdapter;

    private final Options options;

    @Override
    public RuleLink fromJson(JsonReader reader) throws IOException {
        String id = null;
        Integer start = null;
        Integer end = null;
        reader.beginObject();
        while (reader.hasNext()) {
            // Unknown keys are skipped name and value together; for
            // {"id":"a","x":5,"start":1,"end":4} the x pair is dropped and the result has start 1
            // and end 4.
            switch (reader.selectName(options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    id = stringAdapter.fromJson(reader);
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader);
                    }
                    break;
                case 1:
                    start = intAdapter.fromJson(reader);
                    if (start == null) {
                        throw Util.unexpectedNull("start", "start", reader);
                    }
                    break;
                case 2:
                    end = intAdapter.fromJson(reader);
                    if (end == null) {
                        throw Util.unexpectedNull("end", "end", reader);
                    }
                    break;
                default:
                    break;
            }
        }
        reader.endObject();
        // Presence is checked id first, then start, then end; each boxed value is unboxed only
        // after its own check, so no null reaches the RuleLink constructor.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader);
        } else {
            if (start == null) {
                throw Util.missingProperty("start", "start", reader);
            } else {
                int startInt = start;
                if (end == null) {
                    throw Util.missingProperty("end", "end", reader);
                } else {
                    int endInt = end;
                    return new RuleLink(id, startInt, endInt);
                }

            }
        }
    }

    @Override
    public void toJson(JsonWriter writer, RuleLink value_) throws IOException {
        // Writing a null RuleLink goes to NullChecks.throwNullPointer instead of producing output.
        if (value_ == null) {
            NullChecks.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("id");
            stringAdapter.toJson(writer, value_.getId());
            writer.name("start");
            intAdapter.toJson(writer, value_.getStart());
            writer.name("end");
            intAdapter.toJson(writer, value_.getEnd());
            writer.endObject();
        }
    }

    @Override
    public String toString() {
        return Strings.build(30, "GeneratedJsonAdapter(RuleLink)");
    }

    public RuleLinkJsonAdapter(Moshi moshi) {
        super();
        this.options = Options.of("id", "start", "end");
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "id");
        this.intAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "start");
    }
}
