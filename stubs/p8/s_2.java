// Stand-in for Kotlin's Function5 (shrunk name): hands on to kotlin.jvm.functions.Function5.
package p8;

@SuppressWarnings("rawtypes")
public interface s_2 extends kotlin.jvm.functions.Function5 {
}
