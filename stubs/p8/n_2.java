// Stand-in for Kotlin's Function21 (shrunk name): hands on to kotlin.jvm.functions.Function21.
package p8;

@SuppressWarnings("rawtypes")
public interface n_2 extends kotlin.jvm.functions.Function21 {
}
