/*
 * Converts between a JSON object holding a "buckets" array and an Aggregations value through
 * Moshi. Reading walks the object's names, hands the "buckets" value to a list-of-Bucket adapter
 * obtained from the Moshi instance at construction, and skips every other name. Writing emits that
 * one name and passes the list back to the same adapter, so each element goes through whatever
 * Bucket adapter Moshi resolves.
 */
package fr.velnero.models.search.response;

import text.Strings;

import errors.NullChecks;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import kotlin.collections.EmptySet;

import java.io.IOException;
import java.util.List;

public final class AggregationsJsonAdapter extends JsonAdapter<Aggregations> {
    /**
     * Index 0 is "buckets"; selectName returns that index on a match and -1 for any other name.
     */
    private final JsonReader.Options options = JsonReader.Options.of("buckets");

    private final JsonAdapter<List<Bucket>> mutableListOfBucketAdapter;

    public AggregationsJsonAdapter(Moshi moshi) {
        // Resolved once with no qualifier annotations; the "buckets" argument only labels the
        // property in Moshi's error messages.
        this.mutableListOfBucketAdapter = moshi.adapter(Types.newParameterizedType(List.class, Bucket.class), EmptySet.INSTANCE, "buckets");
    }

    @Override
    public Aggregations fromJson(JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();
        List<Bucket> list = null;
        while (true) {
            boolean hasNext = jsonReader.hasNext();
            if (!hasNext) {
                break;
            }
            int selectName = jsonReader.selectName(options);
            if (selectName != -1) {
                // An explicit "buckets": null fails at once; if the name repeats, the last array
                // read wins.
                if (selectName == 0 && (list = (List<Bucket>) mutableListOfBucketAdapter.fromJson(jsonReader)) == null) {
                    throw Util.unexpectedNull("buckets", "buckets", jsonReader);
                }
            } else {
                jsonReader.skipName();
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        // An object without "buckets", such as {}, ends in a missing-property error here rather
        // than yielding an empty list.
        if (list != null) {
            return new Aggregations(list);
        }
        throw Util.missingProperty("buckets", "buckets", jsonReader);
    }

    @Override
    public void toJson(JsonWriter jsonWriter, Aggregations aggregations) throws IOException {
        // A null Aggregations is handed to NullChecks.throwNullPointer with a hint to wrap the
        // adapter in nullSafe(), and nothing is written.
        if (aggregations == null) {
            NullChecks.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
            return;
        }

        jsonWriter.beginObject();
        jsonWriter.name("buckets");
        mutableListOfBucketAdapter.toJson(jsonWriter, aggregations.getBuckets());
        jsonWriter.endObject();
    }

    @Override
    public String toString() {
        return Strings.build(34, "GeneratedJsonAdapter(Aggregations)");
    }
}
