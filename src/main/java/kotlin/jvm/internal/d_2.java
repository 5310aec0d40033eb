package kotlin.jvm.internal;

import app.data.nc;

import java.util.ArrayList;

import p8.p_2;
import p8.q_2;
import p8.r_2;
import p8.s_2;
import p8.t_2;
import p8.u_2;
import p8.v_2;
import p8.w_2;

/**
 * Class reference whose equality and hash both go through nc.a, keeping them consistent.
 */
public final class d_2 implements c_2, u8.c_2, u8.a_2 {
    public final Class y;

    static {
        // Pairs each function class with its position in the list; the built map is not kept.
        Iterable functionClasses = c8.l_2.b(new Class[]{p8.a_2.class, p8.l_2.class, p_2.class, q_2.class, r_2.class, s_2.class, t_2.class, u_2.class, v_2.class, w_2.class, p8.b.class, p8.c_2.class, p8.d_2.class, p8.e.class, p8.f_2.class, p8.g_2.class, p8.h_2.class, p8.i_2.class, p8.j_2.class, p8.k_2.class, p8.m_2.class, p8.n_2.class, p8.o_2.class});
        ArrayList pairs = new ArrayList<>(c8.m_2.e(functionClasses));
        int index = 0;
        for (Object item : functionClasses) {
            int next = index + 1;
            // Reachable only after int overflow; throw null raises a NullPointerException if
            // c8.l_2.d returns normally.
            if (index < 0) {
                c8.l_2.d();
                throw null;
            }
            Integer position = index;
            pairs.add(new b8.b((Class) item, position));
            index = next;
        }
        c8.u_2.d(pairs);
    }

    public d_2(Class cls) {
        this.y = cls;
    }

    @Override
    public final Class a() {
        return this.y;
    }

    @Override
    public final boolean equals(Object obj) {
        // Two instances are equal when nc.a maps them to equal values, not when y matches.
        return (obj instanceof d_2) && nc.a(this).equals(nc.a((d_2) obj));
    }

    @Override
    public final int hashCode() {
        // Must use the same nc.a value as equals to keep the hash contract.
        return nc.a(this).hashCode();
    }

    @Override
    public final String toString() {
        return this.y.toString() + " (Kotlin reflection is not available)";
    }
}
