// Stand-in for Kotlin's Function17 (shrunk name): hands on to kotlin.jvm.functions.Function17.
package p8;

@SuppressWarnings("rawtypes")
public interface i_2 extends kotlin.jvm.functions.Function17 {
}
