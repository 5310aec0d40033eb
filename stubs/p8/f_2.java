// Stand-in for Kotlin's Function14 (shrunk name): hands on to kotlin.jvm.functions.Function14.
package p8;

@SuppressWarnings("rawtypes")
public interface f_2 extends kotlin.jvm.functions.Function14 {
}
