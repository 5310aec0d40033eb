// Stand-in for Kotlin's Function4 (shrunk name): hands on to kotlin.jvm.functions.Function4.
package p8;

@SuppressWarnings("rawtypes")
public interface r_2 extends kotlin.jvm.functions.Function4 {
}
