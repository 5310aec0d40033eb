// Stand-in for Kotlin's Function2 (shrunk name): hands on to kotlin.jvm.functions.Function2.
package p8;

@SuppressWarnings("rawtypes")
public interface p_2 extends kotlin.jvm.functions.Function2 {
}
