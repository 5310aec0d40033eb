// Stand-in for Material TextAppearanceFontCallback: told when an asynchronously loaded font arrives or fails.
package app.data;

import android.graphics.Typeface;

public abstract class ChipCallback {
    public abstract void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously);

    public abstract void onFontRetrievalFailed(int reason);
}
