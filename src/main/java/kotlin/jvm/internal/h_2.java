/*
 * Wraps a Java Class returned by a(). Equality compares the wrapped classes through f_2.a, and
 * hashing uses the class's hash, so two wrappers of one class are equal.
 */
package kotlin.jvm.internal;

public final class h_2 implements c_2 {
    public final Class y;

    public h_2(Class cls) {
        this.y = cls;
    }

    @Override
    public final Class a() {
        return this.y;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof h_2) && f_2.a(this.y, ((h_2) obj).y);
    }

    @Override
    public final int hashCode() {
        return this.y.hashCode();
    }

    @Override
    public final String toString() {
        return this.y.toString() + " (Kotlin reflection is not available)";
    }
}
