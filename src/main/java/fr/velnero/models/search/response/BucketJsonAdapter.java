package fr.velnero.models.search.response;

import text.Strings;

import errors.NullChecks;

import c7.d0;
import c7.l0_2;
import c7.r_2;
import c7.v_2;
import c7.x_2;

import c8.s_2;

import d7.f_2;

/**
 * Both "key" and "doc_count" are required. Names are accepted in any order and unknown ones are
 * ignored.
 */
public final class BucketJsonAdapter extends r_2 {
    private final v_2 options = v_2.a("key", "doc_count");

    private final r_2 stringAdapter;

    private final r_2 intAdapter;

    public BucketJsonAdapter(l0_2 moshi) {
        this.stringAdapter = moshi.b(String.class, s_2.y, "key");
        // Registered with the primitive int type, yet the read result is still checked for null.
        this.intAdapter = moshi.b(Integer.TYPE, s_2.y, "doc_count");
    }

    @Override
    public Bucket fromJson(x_2 jsonReader) {
        jsonReader.k();
        String key = null;
        Integer docCount = null;
        while (true) {
            boolean hasNext = jsonReader.C();
            if (!hasNext) {
                break;
            }
            int selectName = jsonReader.M(options);
            if (selectName != -1) {
                // Case numbers are positions in options, so reordering that list needs matching
                // renumbering here.
                if (selectName == 0) {
                    key = (String) stringAdapter.fromJson(jsonReader);
                    if (key == null) {
                        throw f_2.l("key", "key", jsonReader);
                    }
                } else if (selectName == 1 && (docCount = (Integer) intAdapter.fromJson(jsonReader)) == null) {
                    throw f_2.l("doc_count", "doc_count", jsonReader);
                }
            } else {
                jsonReader.O();
                jsonReader.P();
            }
        }
        jsonReader.z();
        // When both names are missing, "key" is the one reported, as it is checked first.
        if (key == null) {
            throw f_2.f("key", "key", jsonReader);
        } else if (docCount != null) {
            return new Bucket(key, docCount);
        } else {
            throw f_2.f("doc_count", "doc_count", jsonReader);
        }
    }

    public void toJson(d0 jsonWriter, Bucket bucket) {
        if (bucket == null) {
            NullChecks.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");
            return;
        }

        jsonWriter.k();
        jsonWriter.D("key");
        stringAdapter.toJson(jsonWriter, bucket.getKey());
        jsonWriter.D("doc_count");
        intAdapter.toJson(jsonWriter, bucket.getDoc_count());
        jsonWriter.B();
    }

    @Override
    public String toString() {
        // 28 = 20 + 1 + 6 + 1 characters of the text.
        return Strings.build(28, "GeneratedJsonAdapter(Bucket)");
    }

    @Override
    public void toJson(d0 jsonWriter, Object value) {
        toJson(jsonWriter, (Bucket) value);
    }
}
