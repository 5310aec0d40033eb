/*
 * Turns an object holding a "total" value and a "hits" array into a Hits and back. The Total and
 * List<Hit> delegates come from the Moshi instance at construction, so each array element is read
 * by whatever Hit adapter Moshi resolves. Both properties are required, any other name is skipped,
 * and writing emits total before hits.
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

public final class HitsJsonAdapter extends JsonAdapter<Hits> {
    /**
     * Index 0 is "total" and index 1 is "hits"; fromJson picks out index 0 by exclusion.
     */
    private final JsonReader.Options options = JsonReader.Options.of("total", "hits");

    private final JsonAdapter<Total> totalAdapter;

    private final JsonAdapter<List<Hit>> listOfHitAdapter;

    public HitsJsonAdapter(Moshi moshi) {
        this.totalAdapter = moshi.adapter(Total.class, EmptySet.INSTANCE, "total");
        // Parameterised as List<Hit> so Moshi builds a collection adapter around its Hit adapter.
        this.listOfHitAdapter = moshi.adapter(Types.newParameterizedType(List.class, Hit.class), EmptySet.INSTANCE, "hits");
    }

    @Override
    public Hits fromJson(JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();
        Total total = null;
        List<Hit> list = null;
        while (true) {
            boolean hasNext = jsonReader.hasNext();
            if (!hasNext) {
                break;
            }
            int selectName = jsonReader.selectName(options);
            if (selectName != -1) {
                // A non-negative index other than 0 can only be 1 here, meaning "hits"; index 0
                // falls to the else branch, which reads total.
                if (selectName != 0) {
                    if (selectName == 1 && (list = (List<Hit>) listOfHitAdapter.fromJson(jsonReader)) == null) {
                        throw Util.unexpectedNull("hits", "hits", jsonReader);
                    }
                } else if ((total = (Total) totalAdapter.fromJson(jsonReader)) == null) {
                    throw Util.unexpectedNull("total", "total", jsonReader);
                }
            } else {
                jsonReader.skipName();
                jsonReader.skipValue();
            }
        }
        jsonReader.endObject();
        // total is checked first, so an object with neither property reports total as missing;
        // {"total":{}} alone reports hits as missing.
        if (total == null) {
            throw Util.missingProperty("total", "total", jsonReader);
        } else if (list != null) {
            return new Hits(total, list);
        } else {
            throw Util.missingProperty("hits", "hits", jsonReader);
        }
    }

    @Override
    public void toJson(JsonWriter jsonWriter, Hits hits) throws IOException {
        // A null Hits goes to NullChecks.throwNullPointer with the nullSafe() hint, and nothing is
        // written.
        if (hits == null) {
            NullChecks.throwNullPointer("value_ was null! Wrap in .nullSafe() to write nullable values.");
            return;
        }

        // Written in the same order as the options table: total first, then the hits array.
        jsonWriter.beginObject();
        jsonWriter.name("total");
        totalAdapter.toJson(jsonWriter, hits.getTotal());
        jsonWriter.name("hits");
        listOfHitAdapter.toJson(jsonWriter, hits.getHits());
        jsonWriter.endObject();
    }

    @Override
    public String toString() {
        return Strings.build(26, "GeneratedJsonAdapter(Hits)");
    }
}
