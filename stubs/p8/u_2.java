// Stand-in for Kotlin's Function7 (shrunk name): hands on to kotlin.jvm.functions.Function7.
package p8;

@SuppressWarnings("rawtypes")
public interface u_2 extends kotlin.jvm.functions.Function7 {
}
