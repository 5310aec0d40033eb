// Stand-in for Kotlin's Function12 (shrunk name): hands on to kotlin.jvm.functions.Function12.
package p8;

@SuppressWarnings("rawtypes")
public interface d_2 extends kotlin.jvm.functions.Function12 {
}
