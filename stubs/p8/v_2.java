// Stand-in for Kotlin's Function8 (shrunk name): hands on to kotlin.jvm.functions.Function8.
package p8;

@SuppressWarnings("rawtypes")
public interface v_2 extends kotlin.jvm.functions.Function8 {
}
