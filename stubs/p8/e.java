// Stand-in for Kotlin's Function13 (shrunk name): hands on to kotlin.jvm.functions.Function13.
package p8;

@SuppressWarnings("rawtypes")
public interface e extends kotlin.jvm.functions.Function13 {
}
