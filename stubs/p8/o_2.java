// Stand-in for Kotlin's Function22 (shrunk name): hands on to kotlin.jvm.functions.Function22.
package p8;

@SuppressWarnings("rawtypes")
public interface o_2 extends kotlin.jvm.functions.Function22 {
}
