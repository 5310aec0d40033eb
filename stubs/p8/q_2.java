// Stand-in for Kotlin's Function3 (shrunk name): hands on to kotlin.jvm.functions.Function3.
package p8;

@SuppressWarnings("rawtypes")
public interface q_2 extends kotlin.jvm.functions.Function3 {
}
