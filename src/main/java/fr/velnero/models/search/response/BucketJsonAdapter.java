/*
 * Reads and writes a Bucket as a JSON object with a string "key" and an integer "doc_count", using
 * two Moshi adapters looked up when this adapter is built. Parsing keeps the latest value seen for
 * each of the two names and skips any other name. It builds the Bucket only after the object
 * closes and both names were found. Writing emits the two names in that fixed order.
 */
package fr.velnero.models.search.response;

import text.Strings;

import errors.NullChecks;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import kotlin.collections.EmptySet;

import java.io.IOException;

public final class BucketJsonAdapter extends JsonAdapter<Bucket> {
    /**
     * Index 0 is "key" and index 1 is "doc_count"; any other name yields -1.
     */
    private final JsonReader.Options options = JsonReader.Options.of("key", "doc_count");

    private final JsonAdapter<String> stringAdapter;

    private final JsonAdapter<Integer> intAdapter;

    public BucketJsonAdapter(Moshi moshi) {
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "key");
        // Integer.TYPE selects Moshi's primitive int adapter, so doc_count must be a JSON number
        // that fits in an int.
        this.intAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "doc_count");
    }

    @Override
    public Bucket fromJson(JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();
        String key = null;
        Integer docCount = null;
        while (true) {
            boolean hasNext = jsonReader.hasNext();
            if (!hasNext) {
                break;
            }
            int selectName = jsonReader.selectName(options);
            if (selectName != -1) {
                if (selectName == 0) {
                    key = (String) stringAdapter.fromJson(jsonReader);
                    if (key == null) {
                        throw Util.unexpectedNull("key", "key", jsonReader);
                    }
                } else if (selectName == 1 && (docCount = (Integer) intAdapter.fromJson(jsonReader)) == null) {
                    throw Util.unexpectedNull("doc_count", "doc_count", jsonReader);
                }
            } else {
                jsonReader.skipName();
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        // The checks follow declaration order: {"doc_count":3} reports key as missing, while
        // {"key":"a"} reports doc_count as missing.
        if (key == null) {
            throw Util.missingProperty("key", "key", jsonReader);
        } else if (docCount != null) {
            return new Bucket(key, docCount);
        } else {
            throw Util.missingProperty("doc_count", "doc_count", jsonReader);
        }
    }

    @Override
    public void toJson(JsonWriter jsonWriter, Bucket bucket) throws IOException {
        // A null Bucket goes to NullChecks.throwNullPointer with the nullSafe() hint, and the
        // writer is left untouched.
        if (bucket == null) {
            NullChecks.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
            return;
        }

        jsonWriter.beginObject();
        jsonWriter.name("key");
        stringAdapter.toJson(jsonWriter, bucket.getKey());
        jsonWriter.name("doc_count");
        intAdapter.toJson(jsonWriter, bucket.getDoc_count());
        jsonWriter.endObject();
    }

    @Override
    public String toString() {
        return Strings.build(28, "GeneratedJsonAdapter(Bucket)");
    }
}
