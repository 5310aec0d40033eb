/*
 * Checks ThemeWrapper, which wraps a context in a themed context when the attributes name a
 * materialThemeOverlay and then layers theme attributes on top. The overlay style ends up in the
 * wrapper's field a. A context that already carries the same overlay is returned as it is, and
 * without an overlay no wrapping happens. wrapWithStyles also applies extra overlays named by the
 * given attribute ids. Whether the result is light or dark is judged from the resolved background
 * color.
 */
package app.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import h.c_2;

import mtg.magic.search.deck.builder.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThemeWrapperTest {
    private static final String DARK = "@android:style/ThemeOverlay.Material.Dark";
    private static final String LIGHT = "@android:style/ThemeOverlay.Material.Light";

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Treats a background whose red channel is above 128 as light. The dark and light material
     * overlays fall on opposite sides of that line.
     */
    private static boolean light(Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[] {android.R.attr.colorBackground});
        boolean light = Color.red(a.getColor(0, 0)) > 128;
        a.recycle();
        return light;
    }

    /**
     * Takes attribute ids and values as alternating strings, so the argument count must be even
     * and every even slot must parse as an int.
     */
    private static AttributeSet attrs(String... pairs) {
        org.robolectric.android.AttributeSetBuilder builder = Robolectric.buildAttributeSet();
        for (int i = 0; i < pairs.length; i += 2) {
            builder.addAttribute(Integer.parseInt(pairs[i]), pairs[i + 1]);
        }
        return builder.build();
    }

    @Test
    public void overlayThenThemeAttributeApply() {
        // The attribute id is passed as a decimal string because attrs parses it with
        // Integer.parseInt.
        String overlay = String.valueOf(R.attr.materialThemeOverlay);
        Context dark = ThemeWrapper.wrap(context, attrs(overlay, DARK), 0, 0);
        assertEquals(android.R.style.ThemeOverlay_Material_Dark, ((c_2) dark).a);
        assertEquals(false, light(dark));
        // The same overlay is not stacked twice.
        assertSame(dark, ThemeWrapper.wrap(dark, attrs(overlay, DARK), 0, 0));
        // android:theme, then app:theme, goes on top of the overlay.
        assertEquals(true, light(ThemeWrapper.wrap(context,
                attrs(overlay, DARK, String.valueOf(R.attr.theme), LIGHT), 0, 0)));
        // Extra overlays named by attributes also go on top.
        int extra = android.R.attr.popupTheme;
        assertEquals(true, light(ThemeWrapper.wrapWithStyles(context,
                attrs(overlay, DARK, String.valueOf(extra), LIGHT), 0, 0, new int[] {extra})));
        // Without an overlay the context is kept.
        assertSame(context, ThemeWrapper.wrap(context, attrs(String.valueOf(R.attr.theme), LIGHT), 0, 0));
    }
}
