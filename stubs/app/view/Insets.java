// Stand-in for AndroidX WindowInsetsCompat under another name: the same insets wrapper, equal when the
// framework insets are.
package app.view;

import android.view.WindowInsets;

import java.util.Objects;

import insets.WindowInsetsData;

public class Insets extends WindowInsetsData {
    public Insets(WindowInsets impl) {
        super(impl);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof WindowInsetsData && Objects.equals(impl, ((WindowInsetsData) other).impl);
    }

    @Override
    public int hashCode() {
        return impl == null ? 0 : impl.hashCode();
    }
}
