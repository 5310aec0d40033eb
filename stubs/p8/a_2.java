// Stand-in for Kotlin's Function0 (shrunk name): hands on to kotlin.jvm.functions.Function0.
package p8;

@SuppressWarnings("rawtypes")
public interface a_2 extends kotlin.jvm.functions.Function0 {
}
