// Stand-in for Kotlin's Function20 (shrunk name): hands on to kotlin.jvm.functions.Function20.
package p8;

@SuppressWarnings("rawtypes")
public interface m_2 extends kotlin.jvm.functions.Function20 {
}
