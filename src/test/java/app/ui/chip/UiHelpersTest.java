/*
 * Exercises four UI helpers under Robolectric, each time driving the real widget and reading back
 * what it exposes. The chip tests go through the chip's accessibility node provider, creating node
 * infos and performing actions by virtual view id. They set the chip's fields directly to show the
 * close icon. The font test feeds retrieval results to DelegatingCallback and checks the effect on
 * a chip or on a Holder. The carousel and drawer tests draw or dispatch insets, then compare the
 * recorded lines, the padding and the drawing flag.
 */
package app.ui.chip;

import static org.junit.Assert.*;

import android.graphics.*;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowInsets;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import carousel.debug.*;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.chip.Chip;
import com.google.android.material.navigation.NavigationView;

import java.lang.reflect.Field;
import java.util.*;

import navigation.drawer.Holder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The UI helpers: the chip's virtual views and font callbacks, the carousel debug lines, the drawer insets. */
@RunWith(RobolectricTestRunner.class)
public class UiHelpersTest {
    /**
     * JUnit builds a new test instance for each test, so each test gets its own chip and provider
     * and field changes never leak between tests.
     */
    private final Chip chip = new Chip(RuntimeEnvironment.getApplication());
    private final AccessibilityNodeProvider provider = chip.getAccessibilityNodeProvider();

    /** The chip is virtual view 0; its close icon is view 1 once shown with a click listener. */
    @Test
    public void virtualViews() {
        chip.setText("Goblin");
        // Laid out 200 by 50 so the close icon bounds checked below have fixed numbers.
        chip.layout(0, 0, 200, 50);
        // Id -1 asks for the host node; with no close icon it lists only the chip body.
        assertEquals(1, provider.createAccessibilityNodeInfo(-1).getChildCount());
        chip.C.closeIcon = new ColorDrawable();
        chip.C.closeIconVisible = true;
        // A visible close icon alone adds no child; the count only changes once a close-icon click
        // listener is set.
        assertEquals(1, provider.createAccessibilityNodeInfo(-1).getChildCount());
        chip.F = v -> { };
        assertEquals(2, provider.createAccessibilityNodeInfo(-1).getChildCount());

        AccessibilityNodeInfo close = provider.createAccessibilityNodeInfo(1);
        // The default description is built from the chip text, so "Goblin" gives "Remove Goblin".
        assertEquals("Remove Goblin", close.getContentDescription().toString());
        assertEquals(Button.class.getName(), close.getClassName());
        assertTrue(close.getActionList().contains(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK));
        Rect bounds = new Rect();
        close.getBoundsInParent(bounds);
        // The close icon takes the right-hand 50 pixels of the 200 by 50 chip, from x 150 to 200.
        assertEquals(new Rect(150, 0, 200, 50), bounds);
        chip.C.closeIconContentDescription = "Drop";
        // A set description replaces the one built from the text.
        assertEquals("Drop", provider.createAccessibilityNodeInfo(1).getContentDescription());

        AccessibilityNodeInfo body = provider.createAccessibilityNodeInfo(0);
        assertEquals("", body.getContentDescription().toString());
        body.getBoundsInParent(bounds);
        assertTrue(bounds.isEmpty());
    }

    /** Focusing the close icon presses it; clearing the focus restores its default state. */
    @Test
    public void closeIconFocus() {
        chip.C.closeIcon = new ColorDrawable();
        chip.C.closeIconVisible = true;
        chip.setFocusableInTouchMode(true);
        // Focusing virtual view 1 succeeds, sets K and puts state_pressed first in the icon's
        // drawable state.
        assertTrue(provider.performAction(1, AccessibilityNodeInfo.ACTION_FOCUS, null));
        assertTrue(chip.K);
        assertEquals(android.R.attr.state_pressed, chip.C.closeIcon.getState()[0]);
        assertTrue(provider.performAction(1, AccessibilityNodeInfo.ACTION_CLEAR_FOCUS, null));
        assertFalse(chip.K);
        assertArrayEquals(ChipStateDrawable.DEFAULT_STATE, chip.C.closeIcon.getState());
    }

    /** Kind 0 sets the chip's text again; other kinds mark the holder dirty and tell its listener. */
    @Test
    public void fontCallbacks() {
        chip.setText("Elf");
        chip.C.text = "Drawn";
        // Kind 0 copies C.text back into the chip, so its text goes from "Elf" to "Drawn".
        new DelegatingCallback(0, chip).onFontRetrieved(Typeface.DEFAULT, false);
        assertEquals("Drawn", chip.getText().toString());
        chip.C.drawText = false;
        chip.C.text = "Elf";
        // With drawText false the callback leaves the chip alone, so the "Elf" now in C.text never
        // reaches it.
        new DelegatingCallback(0, chip).onFontRetrieved(Typeface.DEFAULT, false);
        assertEquals("Drawn", chip.getText().toString());

        List<Boolean> told = new ArrayList<>();
        Holder holder = new Holder(() -> told.add(true));
        DelegatingCallback callback = new DelegatingCallback(1, holder);
        holder.dirty = false;
        // A retrieval reported with true as its second argument leaves the holder clean and does
        // not call the listener.
        callback.onFontRetrieved(Typeface.DEFAULT, true);
        assertFalse(holder.dirty);
        callback.onFontRetrieved(Typeface.DEFAULT, false);
        assertTrue(holder.dirty);
        holder.dirty = false;
        callback.onFontRetrievalFailed(1);
        assertTrue(holder.dirty);
        // The listener ran once for the plain retrieval and once for the failure, hence two
        // entries.
        assertEquals(List.of(true, true), told);
    }

    /** One line per keyline across the carousel, within its padding: vertical for a horizontal carousel. */
    @Test
    public void carouselDebugLines() throws Exception {
        List<String> lines = new ArrayList<>();
        Canvas canvas = new Canvas() {
            @Override
            public void drawLine(float x0, float y0, float x1, float y1, Paint paint) {
                // Coordinates, hex colour and stroke width go into one string per line, so a
                // single list comparison checks all of them.
                lines.add(List.of(x0, y0, x1, y1) + Integer.toHexString(paint.getColor()) + paint.getStrokeWidth());
            }
        };
        CarouselDebugDecoration decoration = new CarouselDebugDecoration();
        Field keylines = CarouselDebugDecoration.class.getField("keylines");
        keylines.setAccessible(true);
        // A single keyline, so each draw adds exactly one line.
        keylines.set(decoration, List.of(new c_2()));
        RecyclerView list = new RecyclerView(chip.getContext());
        CarouselLayoutManager carousel = new CarouselLayoutManager();
        list.setLayoutManager(carousel);
        list.setPadding(1, 2, 3, 4);
        // Padding 1, 2, 3, 4 inside a 100 by 50 view bounds the lines: x runs from 1 to 97 and y
        // from 2 to 46.
        list.layout(0, 0, 100, 50);
        // With the default orientation the keyline is drawn vertically at x 0, from the top
        // padding down to the height less the bottom padding.
        decoration.onDrawOver(canvas, list);
        // After the orientation helper is replaced by a CarouselAnchor built with 0, the same
        // keyline is drawn horizontally at y 0, between the side paddings.
        carousel.orientationHelper = new CarouselAnchor(carousel, 0);
        decoration.onDrawOver(canvas, list);
        assertEquals(List.of("[0.0, 2.0, 0.0, 46.0]ffff00ff2.0", "[1.0, 0.0, 97.0, 0.0]ffff00ff2.0"), lines);
    }

    /**
     * Dispatches system window insets and returns what the view hands back, which shows whether it
     * consumed them.
     */
    private static WindowInsets apply(View view, int left, int top, int right, int bottom) {
        return view.dispatchApplyWindowInsets(new WindowInsets.Builder()
                .setSystemWindowInsets(Insets.of(left, top, right, bottom)).build());
    }

    /** The insets are kept for the scrim, pad the menu (top only without a header) and are consumed. */
    @Test
    public void drawerInsets() {
        NavigationView drawer = new NavigationView(chip.getContext());
        LinearLayout menu = drawer.G.y;
        assertEquals(Insets.NONE, apply(drawer, 1, 24, 3, 48).getSystemWindowInsets());
        Rect kept = drawer.z;
        assertEquals(new Rect(1, 24, 3, 48), kept);
        // Without anything in G.z, the menu takes the top inset 24 and the bottom inset 48 as
        // padding.
        assertEquals(24, menu.getPaddingTop());
        assertEquals(48, menu.getPaddingBottom());
        // Non-empty insets turn drawing on.
        assertFalse(drawer.willNotDraw());

        // Once G.z has a child, the menu drops the top padding but still takes the bottom inset.
        drawer.G.z.addView(new View(chip.getContext()));
        apply(drawer, 0, 30, 0, 10);
        assertEquals(0, menu.getPaddingTop());
        assertEquals(10, menu.getPaddingBottom());
        apply(drawer, 0, 0, 0, 0);
        // Zero insets reuse the same Rect object and switch drawing off.
        assertSame(kept, drawer.z);
        assertTrue(drawer.willNotDraw());
    }
}
