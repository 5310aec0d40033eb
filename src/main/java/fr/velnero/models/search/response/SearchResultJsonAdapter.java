/*
 * Converts a SearchResult, holding an integer took, a Hits object and an optional map from string
 * keys to Aggregations, to and from JSON. The constructor resolves a Moshi adapter for each of the
 * three value types. fromJson routes each matching key to its adapter and skips the rest, then
 * requires took and hits, and toJson writes took, hits and aggregations in that order.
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
import java.util.Map;

@SuppressWarnings("ALL")
public final class SearchResultJsonAdapter extends JsonAdapter<SearchResult> {


    private final JsonAdapter<Integer> intAdapter;

    private final JsonAdapter<Hits> hitsAdapter;

    /**
     * Resolved for a Map with String keys and Aggregations values, so each entry's value passes
     * through the Aggregations adapter.
     */
    private final JsonAdapter<Map<String, Aggregations>> nullableMapOfStringAggregationsAdapter;

    private final Options options;

    @Override
    public SearchResult fromJson(JsonReader reader) throws IOException {
        Integer took = null;
        Hits hits = null;
        Map<String, Aggregations> aggregations = null;
        reader.beginObject();
        while (reader.hasNext()) {
            // Keys are matched against took, hits and aggregations at indices 0, 1 and 2; hits and
            // aggregations hand their whole nested value to the child adapter.
            switch (reader.selectName(options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    took = intAdapter.fromJson(reader);
                    if (took == null) {
                        throw Util.unexpectedNull("took", "took", reader);
                    }
                    break;
                case 1:
                    hits = hitsAdapter.fromJson(reader);
                    if (hits == null) {
                        throw Util.unexpectedNull("hits", "hits", reader);
                    }
                    break;
                case 2:
                    // aggregations has no null check, so a JSON null and an absent key both leave
                    // it null.
                    aggregations = nullableMapOfStringAggregationsAdapter.fromJson(reader);
                    break;
                default:
                    break;
            }
        }
        reader.endObject();
        // took is checked and unboxed before hits is checked, so an object missing both reports
        // took; {"took":5,"hits":{...}} gives took 5 and null aggregations.
        if (took == null) {
            throw Util.missingProperty("took", "took", reader);
        } else {
            int tookInt = took;
            if (hits == null) {
                throw Util.missingProperty("hits", "hits", reader);
            } else {
                return new SearchResult(tookInt, hits, aggregations);
            }
        }
    }

    @Override
    public void toJson(JsonWriter writer, SearchResult value_) throws IOException {
        // A null SearchResult reaches NullChecks.throwNullPointer rather than being written.
        if (value_ == null) {
            NullChecks.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("took");
            intAdapter.toJson(writer, value_.getTook());
            writer.name("hits");
            hitsAdapter.toJson(writer, value_.getHits());
            writer.name("aggregations");
            nullableMapOfStringAggregationsAdapter.toJson(writer, value_.getAggregations());
            writer.endObject();
        }
    }

    @Override
    public String toString() {
        return Strings.build(34, "GeneratedJsonAdapter(SearchResult)");
    }

    public SearchResultJsonAdapter(Moshi moshi) {
        super();
        this.options = Options.of("took", "hits", "aggregations");
        this.intAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "took");
        this.hitsAdapter = moshi.adapter(Hits.class, EmptySet.INSTANCE, "hits");
        Type type = Types.newParameterizedType(Map.class, String.class, Aggregations.class);
        this.nullableMapOfStringAggregationsAdapter = moshi.adapter(type, EmptySet.INSTANCE, "aggregations");
    }
}
