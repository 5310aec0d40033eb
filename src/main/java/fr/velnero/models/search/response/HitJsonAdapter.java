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
 * Wraps a card under the "_source" name. That name is required and any other name is ignored.
 */
public final class HitJsonAdapter extends r_2 {
    private final v_2 options = v_2.a("_source");

    private final r_2 cardAdapter;

    public HitJsonAdapter(l0_2 moshi) {
        this.cardAdapter = moshi.b(Card.class, s_2.y, "_source");
    }

    @Override
    public Hit fromJson(x_2 jsonReader) {
        jsonReader.k();
        Card card = null;
        while (true) {
            boolean hasNext = jsonReader.C();
            if (!hasNext) {
                break;
            }
            int selectName = jsonReader.M(options);
            if (selectName != -1) {
                // A null card fails at once. An absent "_source" fails only after the object ends.
                if (selectName == 0 && (card = (Card) cardAdapter.fromJson(jsonReader)) == null) {
                    throw f_2.l("_source", "_source", jsonReader);
                }
            } else {
                jsonReader.O();
                jsonReader.P();
            }
        }
        jsonReader.z();
        if (card != null) {
            return new Hit(card);
        }
        throw f_2.f("_source", "_source", jsonReader);
    }

    public void toJson(d0 jsonWriter, Hit hit) {
        if (hit == null) {
            NullChecks.fail("value_ was null! Wrap in .nullSafe() to write nullable values.");
            return;
        }

        jsonWriter.k();
        jsonWriter.D("_source");
        cardAdapter.toJson(jsonWriter, hit.get_source());
        jsonWriter.B();
    }

    @Override
    public String toString() {
        // 25 = 20 + 1 + 3 + 1 characters of the text.
        return Strings.build(25, "GeneratedJsonAdapter(Hit)");
    }

    @Override
    public void toJson(d0 jsonWriter, Object value) {
        toJson(jsonWriter, (Hit) value);
    }
}
