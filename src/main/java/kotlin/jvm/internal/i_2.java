/*
 * Abstract one-argument function whose invoke forwards to get. computeReflected returns the
 * instance itself. getDelegate forwards to the getReflected result, and getGetter and getGetter_2
 * make their calls and then return null.
 */
package kotlin.jvm.internal;

import kotlin.jvm.functions.Function1;

public abstract class i_2 extends k_2 implements Function1 {
    public i_2(int flags, Class owner, Object receiver, String name, String signature) {
        super(flags, owner, receiver, name, signature);
    }

    public abstract Object get(Object obj);

    public Object getDelegate(Object obj) {
        // getReflected must return an i_2, or the cast throws ClassCastException.
        return ((i_2) getReflected()).getDelegate(obj);
    }

    public u8.f_2 getGetter() {
        ((i_2) getReflected()).getGetter();
        return null;
    }

    @Override
    public Object invoke(Object obj) {
        return get(obj);
    }

    @Override
    public u8.b computeReflected() {
        m_2.a.getClass();
        return this;
    }

    public u8.e getGetter_2() {
        getGetter();
        return null;
    }
}
