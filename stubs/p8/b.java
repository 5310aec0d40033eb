// Stand-in for Kotlin's Function10 (shrunk name): hands on to kotlin.jvm.functions.Function10.
package p8;

@SuppressWarnings("rawtypes")
public interface b extends kotlin.jvm.functions.Function10 {
}
