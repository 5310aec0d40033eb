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

import java.lang.reflect.Constructor;

/**
 * Adapter for this package's Term. field is a required string; size is an optional Integer.
 */
public final class TermJsonAdapter extends r_2 {
    private final r_2 nullableIntAdapter;
    private final r_2 stringAdapter;

    public TermJsonAdapter(l0_2 moshi) {
        s_2 annotations = s_2.y;
        stringAdapter = moshi.b(String.class, annotations, "field");
        // Integer.class rather than Integer.TYPE. Unlike field, a null result for size is kept and
        // never checked.
        nullableIntAdapter = moshi.b(Integer.class, annotations, "size");
    }

    private volatile Constructor<Term> constructorRef;
    private final v_2 options = v_2.a("field", "size");

    @Override
    public Term fromJson(x_2 reader) {
        try {
            Integer size = null;
            reader.k();
            String stringField = null;
            int mask = -1;
            while (reader.C()) {
                switch (reader.M(options)) {
                    case -1:
                        reader.O();
                        reader.P();
                        break;
                    case 0:
                        stringField = (String) stringAdapter.fromJson(reader);
                        if (stringField == null) {
                            throw f_2.l("field_", "field", reader);
                        }
                        break;
                    case 1:
                        size = (Integer) nullableIntAdapter.fromJson(reader);
                        // Reading size, even as null, clears bit 1 (value 2), and -1 & -3 gives
                        // -3. So the mask is -3 only when size appeared.
                        mask &= -3;
                        break;
                }
            }

            reader.z();

            // size was present, so the primary constructor is used directly, and a null size is
            // passed through as it is.
            if (mask == -3) {
                if (stringField == null) {
                    throw f_2.f("field_", "field", reader);
                }
                return new Term(stringField, size);
            }

            // "size" was absent: use the defaults constructor with the mask of missing properties
            Constructor<Term> localConstructor = this.constructorRef;
            if (localConstructor == null) {
                // Mirrors Term's constructor, followed by the int mask and a trailing marker
                // parameter that receives null below.
                localConstructor = Term.class.getDeclaredConstructor(String.class, Integer.class, int.class, f_2.c);
                this.constructorRef = localConstructor;
            }

            if (stringField == null) {
                throw f_2.f("field_", "field", reader);
            }

            return localConstructor.newInstance(stringField, size, mask, null);
        } catch (Throwable throwable) {
            // Checked reflective exceptions and parse failures propagate unchanged.
            throw rethrow(throwable);
        }
    }

    public void toJson(d0 writer, Term value) {
        if (value == null) {
            h0_2.g("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.k();
            writer.D("field");
            stringAdapter.toJson(writer, value.getField());
            // The size key is written for every value, even when size is null.
            writer.D("size");
            nullableIntAdapter.toJson(writer, value.getSize());
            writer.B();
        }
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

    // Rethrows any throwable, checked ones included, without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
