// Stand-in for Kotlin's Function1 (shrunk name): hands on to kotlin.jvm.functions.Function1.
package p8;

@SuppressWarnings("rawtypes")
public interface l_2 extends kotlin.jvm.functions.Function1 {
}
