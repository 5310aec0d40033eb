/*
 * Wraps a Java Class and returns it from a(). Equality and hashing use the result of nc.a on each
 * instance, so two instances are equal when those results are equal. The static block runs once at
 * class load and pairs Function0 through Function22 with the indices 0 to 22.
 */
package kotlin.jvm.internal;

import app.data.nc;

import java.util.ArrayList;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.*;

public final class d_2 implements c_2, u8.c_2, u8.a_2 {
    public final Class y;

    static {
        // Pairs each function class with its position in the list; the built map is not kept.
        Iterable functionClasses = CollectionsKt.listOf(new Class[]{Function0.class, Function1.class, Function2.class, Function3.class, Function4.class, Function5.class, Function6.class, Function7.class, Function8.class, Function9.class, Function10.class, Function11.class, Function12.class, Function13.class, Function14.class, Function15.class, Function16.class, Function17.class, Function18.class, Function19.class, Function20.class, Function21.class, Function22.class});
        // The capacity is the list's size, 23, because it is a collection. The 10 applies only to
        // iterables that are not collections.
        ArrayList pairs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(functionClasses, 10));
        int index = 0;
        for (Object item : functionClasses) {
            int next = index + 1;
            // Reachable only after int overflow; throw null raises a NullPointerException if
            // throwIndexOverflow returns normally.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            Integer position = index;
            pairs.add(new Pair((Class) item, position));
            index = next;
        }
        MapsKt.toMap(pairs);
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
        // An argument that is not a d_2, including null, gives false without calling nc.a.
        return (obj instanceof d_2) && nc.a(this).equals(nc.a((d_2) obj));
    }

    @Override
    public final int hashCode() {
        return nc.a(this).hashCode();
    }

    @Override
    public final String toString() {
        return this.y.toString() + " (Kotlin reflection is not available)";
    }
}
