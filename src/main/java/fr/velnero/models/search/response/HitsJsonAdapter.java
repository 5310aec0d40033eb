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
 * Requires both "total" and "hits". Any other name is skipped.
 */
public final class HitsJsonAdapter extends r_2 {
    private final v_2 options = v_2.a("total", "hits");

    private final r_2 totalAdapter;

    private final r_2 listOfHitAdapter;

    public HitsJsonAdapter(l0_2 moshi) {
        this.totalAdapter = moshi.b(Total.class, s_2.y, "total");
        this.listOfHitAdapter = moshi.b(q0_2.f(List.class, Hit.class), s_2.y, "hits");
    }

    @Override
    public Hits fromJson(x_2 jsonReader) {
        jsonReader.k();
        Total total = null;
        List<Hit> list = null;
        while (true) {
            boolean hasNext = jsonReader.C();
            if (!hasNext) {
                break;
            }
            int selectName = jsonReader.M(options);
            if (selectName != -1) {
                // The branches are inverted: the outer else handles index 0 ("total"), and the
                // inner test handles index 1 ("hits").
                if (selectName != 0) {
                    if (selectName == 1 && (list = (List<Hit>) listOfHitAdapter.fromJson(jsonReader)) == null) {
                        throw f_2.l("hits", "hits", jsonReader);
                    }
                } else if ((total = (Total) totalAdapter.fromJson(jsonReader)) == null) {
                    throw f_2.l("total", "total", jsonReader);
                }
            } else {
                jsonReader.O();
                jsonReader.P();
            }
        }
        jsonReader.z();
        // With both names missing, "total" is reported first.
        if (total == null) {
            throw f_2.f("total", "total", jsonReader);
        } else if (list != null) {
            return new Hits(total, list);
        } else {
            throw f_2.f("hits", "hits", jsonReader);
        }
    }

    public void toJson(d0 jsonWriter, Hits hits) {
        if (hits == null) {
            NullChecks.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");
            return;
        }

        // Writes total before hits. fromJson accepts either order.
        jsonWriter.k();
        jsonWriter.D("total");
        totalAdapter.toJson(jsonWriter, hits.getTotal());
        jsonWriter.D("hits");
        listOfHitAdapter.toJson(jsonWriter, hits.getHits());
        jsonWriter.B();
    }

    @Override
    public String toString() {
        // 26 = 20 + 1 + 4 + 1 characters of the text.
        return Strings.build(26, "GeneratedJsonAdapter(Hits)");
    }

    @Override
    public void toJson(d0 jsonWriter, Object value) {
        toJson(jsonWriter, (Hits) value);
    }
}
