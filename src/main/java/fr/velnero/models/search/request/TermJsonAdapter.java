package fr.velnero.models.search.request;

import a0.h_2;

import a2.h0_2;

import c7.d0;
import c7.l0_2;
import c7.q0_2;
import c7.r_2;
import c7.v_2;
import c7.x_2;

import c8.s_2;

import d7.f_2;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * Adapter for Term, whose only property, term, is a required map from string to string.
 */
public final class TermJsonAdapter extends r_2 {
    private final r_2 mapOfStringStringAdapter;

    public TermJsonAdapter(l0_2 moshi) {
        s_2 annotations = s_2.y;
        Type type = q0_2.f(Map.class, String.class, String.class);
        mapOfStringStringAdapter = moshi.b(type, annotations, "term");
    }

    /**
     * With a single name, only index 0 is a property; index -1 covers any other name.
     */
    private final v_2 options = v_2.a("term");

    @Override
    public Term fromJson(x_2 reader) {
        Map term = null;
        reader.k();

        // If term appears twice, the second map replaces the first.
        while (reader.C()) {
            switch (reader.M(options)) {
                case -1:
                    reader.O();
                    reader.P();
                    break;
                case 0:
                    term = (Map) mapOfStringStringAdapter.fromJson(reader);
                    if (term == null) {
                        throw f_2.l("term", "term", reader);
                    }
                    break;
            }
        }

        reader.z();

        // An absent term fails here, after the whole object is read; an explicit null already
        // failed inside the loop.
        if (term == null) {
            throw f_2.f("term", "term", reader);
        }

        return new Term(term);
    }

    public void toJson(d0 writer, Term value) {
        if (value == null) {
            h0_2.g("value_ was null! Wrap in .nullSafe() to write nullable values.");
            return;
        }

        writer.k();
        writer.D("term");
        mapOfStringStringAdapter.toJson(writer, value.getTerm());
        writer.B();
    }

    @Override
    public String toString() {
        // 26 is 20 characters for GeneratedJsonAdapter plus 6 for (Term).
        return h_2.q(26, "GeneratedJsonAdapter(Term)");
    }

    @Override
    public void toJson(d0 writer, Object value) {
        toJson(writer, (Term) value);
    }
}
