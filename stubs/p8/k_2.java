// Stand-in for Kotlin's Function19 (shrunk name): hands on to kotlin.jvm.functions.Function19.
package p8;

@SuppressWarnings("rawtypes")
public interface k_2 extends kotlin.jvm.functions.Function19 {
}
