// Stand-in for Kotlin's Function18 (shrunk name): hands on to kotlin.jvm.functions.Function18.
package p8;

@SuppressWarnings("rawtypes")
public interface j_2 extends kotlin.jvm.functions.Function18 {
}
