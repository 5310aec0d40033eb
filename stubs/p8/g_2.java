// Stand-in for Kotlin's Function15 (shrunk name): hands on to kotlin.jvm.functions.Function15.
package p8;

@SuppressWarnings("rawtypes")
public interface g_2 extends kotlin.jvm.functions.Function15 {
}
