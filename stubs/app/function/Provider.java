// Stand-in for Kotlin's Function0 (a no-argument function), its invoke named get.
package app.function;

public interface Provider {
    Object get();
}
