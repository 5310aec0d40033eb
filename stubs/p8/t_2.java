// Stand-in for Kotlin's Function6 (shrunk name): hands on to kotlin.jvm.functions.Function6.
package p8;

@SuppressWarnings("rawtypes")
public interface t_2 extends kotlin.jvm.functions.Function6 {
}
