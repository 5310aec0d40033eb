/*
 * Wraps a context in the overlay style named by materialThemeOverlay, then layers extra styles and
 * any theme attribute on top of it. wrap passes no extra style attributes, and wrapWithStyles does
 * all the work. Styles are applied with force true, in this order: overlay, extra styles, then
 * android:theme or app:theme, so later styles win. Each TypedArray is recycled as soon as its
 * values are read.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import h.c_2;

import mtg.magic.search.deck.builder.R;

public abstract class ThemeWrapper {
    /**
     * Index 0 is the platform attribute and index 1 the app attribute. The code reads them by
     * these positions, so the order must stay.
     */
    public static final int[] themeAttrs = new int[] {
        android.R.attr.theme, R.attr.theme
    };
    public static final int[] overlayAttrs = new int[] {R.attr.materialThemeOverlay};

    public static Context wrap(
      Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        return wrapWithStyles(context, attrs, defStyleAttr, defStyleRes, new int[0]);
    }

    public static Context wrapWithStyles(
        Context context,
        AttributeSet attrs,
        int defStyleAttr,
        int defStyleRes,
        int[] styleResIds) {
        // Obtain the materialThemeOverlay and, if present, wrap the original context with it.
        // A missing value resolves to 0, which leaves the context unwrapped.
        TypedArray a = context.obtainStyledAttributes(attrs, overlayAttrs, defStyleAttr, defStyleRes);
        int materialThemeOverlayId = a.getResourceId(0, 0);
        a.recycle();

        // True when the context is already a c_2 whose field a equals the overlay id. In that case
        // the context is returned as it is and not wrapped a second time.
        boolean nonMaterialContext =
            (context instanceof c_2
                && ((c_2) context).a
                == materialThemeOverlayId);
        if (materialThemeOverlayId == 0 || nonMaterialContext) {
            return context;
        }
        Context wrappedContext = new c_2(context, materialThemeOverlayId);

        // Each slot holds the style resolved for the matching styleResIds entry, or 0 when it is
        // unset. An empty styleResIds skips both the lookup and the apply loop.
        int[] dynamicColorThemeOverlayAttrs = new int[styleResIds.length];
        if (styleResIds.length > 0) {
            a = context.obtainStyledAttributes(attrs, styleResIds, defStyleAttr, defStyleRes);
            for (int i = 0; i < styleResIds.length; i++) {
                dynamicColorThemeOverlayAttrs[i] = a.getResourceId(i, 0);
            }
            a.recycle();
        }

        for (int i = 0; i < dynamicColorThemeOverlayAttrs.length; i++) {
            if (dynamicColorThemeOverlayAttrs[i] != 0) {
                wrappedContext
                    .getTheme()
                    .applyStyle(dynamicColorThemeOverlayAttrs[i], true);
            }
        }

        // Read from the original context without default styles, so only themes set directly in
        // attrs or the context theme count.
        a = context.obtainStyledAttributes(attrs, themeAttrs);
        int androidThemeId = a.getResourceId(0, 0);
        int appCompatThemeId = a.getResourceId(1, 0);
        a.recycle();

        // Check for a theme attribute of either android:theme or app:theme.
        int resolvedThemeId = (androidThemeId != 0) ? androidThemeId : appCompatThemeId;
        // Apply android:theme or app:theme on top when either is provided.
        if (resolvedThemeId != 0) {
            wrappedContext.getTheme().applyStyle(resolvedThemeId, true);
        }
        return wrappedContext;
    }
}
