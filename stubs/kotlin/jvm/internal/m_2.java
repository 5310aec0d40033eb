// Stand-in for Kotlin's Reflection (shrunk name): a is its factory, the stdlib's ReflectionFactory.
package kotlin.jvm.internal;

public final class m_2 {
    /**
     * Always the plain factory; Kotlin's Reflection switches to kotlin-reflect's factory when that
     * library is present.
     */
    public static final ReflectionFactory a = new ReflectionFactory();

    private m_2() {
    }
}
