package fr.velnero.models.search.response;

import text.Strings;

import errors.NullChecks;

import c7.d0;
import c7.l0_2;
import c7.q0_2;
import c7.r_2;
import c7.v_2;
import c7.x_2;

import c8.s_2;

import d7.f_2;

import java.util.List;

/**
 * Reads and writes an object with a single required "buckets" list. Any other name in the input is
 * skipped.
 */
public final class AggregationsJsonAdapter extends r_2 {
    private final v_2 options = v_2.a("buckets");

    private final r_2 mutableListOfBucketAdapter;

    public AggregationsJsonAdapter(l0_2 moshi) {
        this.mutableListOfBucketAdapter = moshi.b(q0_2.f(List.class, Bucket.class), s_2.y, "buckets");
    }

    @Override
    public Aggregations fromJson(x_2 jsonReader) {
        jsonReader.k();
        List<Bucket> list = null;
        while (true) {
            boolean hasNext = jsonReader.C();
            if (!hasNext) {
                break;
            }
            int selectName = jsonReader.M(options);
            if (selectName != -1) {
                // A "buckets" value that reads as null fails at once. An absent "buckets" fails
                // only after the whole object has been consumed, below.
                if (selectName == 0 && (list = (List<Bucket>) mutableListOfBucketAdapter.fromJson(jsonReader)) == null) {
                    throw f_2.l("buckets", "buckets", jsonReader);
                }
            } else {
                jsonReader.O();
                jsonReader.P();
            }
        }
        jsonReader.z();
        if (list != null) {
            return new Aggregations(list);
        }
        throw f_2.f("buckets", "buckets", jsonReader);
    }

    public void toJson(d0 jsonWriter, Aggregations aggregations) {
        if (aggregations == null) {
            NullChecks.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");
            return;
        }

        jsonWriter.k();
        jsonWriter.D("buckets");
        mutableListOfBucketAdapter.toJson(jsonWriter, aggregations.getBuckets());
        jsonWriter.B();
    }

    @Override
    public String toString() {
        // 34 is the length of the text: 20 for "GeneratedJsonAdapter", 12 for the type name, 2 for
        // the parentheses.
        return Strings.build(34, "GeneratedJsonAdapter(Aggregations)");
    }

    @Override
    public void toJson(d0 jsonWriter, Object value) {
        toJson(jsonWriter, (Aggregations) value);
    }
}
