package fr.velnero.models.search.request.facet;

import a0.h_2;

import a2.h0_2;

import c7.d0;
import c7.l0_2;
import c7.r_2;
import c7.v_2;
import c7.x_2;

import c8.s_2;

import d7.f_2;

/**
 * Adapter for Facet, which holds one required terms object of the Term type from this package.
 */
public final class FacetJsonAdapter extends r_2 {
    private final r_2 termAdapter;

    public FacetJsonAdapter(l0_2 moshi) {
        termAdapter = moshi.b(Term.class, s_2.y, "terms");
    }

    private final v_2 options = v_2.a("terms");

    @Override
    public Facet fromJson(x_2 reader) {
        Term terms = null;
        reader.k();

        // A repeated terms key replaces the earlier value.
        while (reader.C()) {
            switch (reader.M(options)) {
                case -1:
                    reader.O();
                    reader.P();
                    break;
                case 0:
                    terms = (Term) termAdapter.fromJson(reader);
                    if (terms == null) {
                        throw f_2.l("terms", "terms", reader);
                    }
                    break;
            }
        }

        reader.z();

        // An absent terms is reported here, after the object closes; an explicit null was already
        // rejected in the loop.
        if (terms == null) {
            throw f_2.f("terms", "terms", reader);
        }

        return new Facet(terms);
    }

    public void toJson(d0 writer, Facet value) {
        if (value == null) {
            h0_2.g("value_ was null! Wrap in .nullSafe() to write nullable values.");
            return;
        }

        writer.k();
        writer.D("terms");
        termAdapter.toJson(writer, value.getTerms());
        writer.B();
    }

    @Override
    public String toString() {
        // 27 is 20 characters for GeneratedJsonAdapter plus 7 for (Facet).
        return h_2.q(27, "GeneratedJsonAdapter(Facet)");
    }

    @Override
    public void toJson(d0 writer, Object value) {
        toJson(writer, (Facet) value);
    }
}
