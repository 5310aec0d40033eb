// Stand-in for Kotlin's Function16 (shrunk name): hands on to kotlin.jvm.functions.Function16.
package p8;

@SuppressWarnings("rawtypes")
public interface h_2 extends kotlin.jvm.functions.Function16 {
}
