// Stand-in for a shrinker-merged handle: a provider (get) and a font request callback
// (FontsContractCompat.FontRequestCallback: typeface retrieved or request failed).
package deps;

import android.graphics.Typeface;

public interface Handle {
    default Object get() {
        return null;
    }

    default void onTypefaceRetrieved(Typeface typeface) {
    }

    default void onTypefaceRequestFailed(int reason) {
    }
}
