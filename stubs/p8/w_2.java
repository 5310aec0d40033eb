// Stand-in for Kotlin's Function9 (shrunk name): hands on to kotlin.jvm.functions.Function9.
package p8;

@SuppressWarnings("rawtypes")
public interface w_2 extends kotlin.jvm.functions.Function9 {
}
