// Stand-in for Kotlin's Function11 (shrunk name): hands on to kotlin.jvm.functions.Function11.
package p8;

@SuppressWarnings("rawtypes")
public interface c_2 extends kotlin.jvm.functions.Function11 {
}
