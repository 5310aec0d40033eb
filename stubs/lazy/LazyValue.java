// Stand-in for Kotlin's SynchronizedLazyImpl: computes its value once, on first use.
package lazy;

import app.function.Provider;

import kotlin.Lazy;

/**
 * Unlike Kotlin's SynchronizedLazyImpl, toString is Object's, not the value or a not-initialized
 * note.
 */
public final class LazyValue implements Lazy<Object>, Provider {
    private static final Object UNSET = new Object();

    private Provider initializer;
    private volatile Object value = UNSET;

    public LazyValue(Provider initializer) {
        this.initializer = initializer;
    }

    @Override
    public Object getValue() {
        Object result = value;
        if (result != UNSET) return result;
        synchronized (this) {
            if (value == UNSET) {
                value = initializer.get();
                initializer = null;
            }
            return value;
        }
    }

    @Override
    public Object get() {
        return getValue();
    }

    @Override
    public boolean isInitialized() {
        return value != UNSET;
    }
}
