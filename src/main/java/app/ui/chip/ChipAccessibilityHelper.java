/*
 * Exposes a chip to accessibility services as virtual views: id 0 for the chip body and id 1 for
 * its close icon. collectVirtualViews decides which ids exist, and populateNode describes each
 * one. A focus change on id 1 is stored on the chip and turned into a pressed or default drawable
 * state for the close icon.
 */
package app.ui.chip;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Button;

import com.google.android.material.chip.Chip;

import accessibility.AccessibilityInfo;
import accessibility.ActionState;

import java.util.ArrayList;

import touch.ExploreHelper;

import mtg.magic.search.deck.builder.R;

public final class ChipAccessibilityHelper extends ExploreHelper {
    public final Chip chip;

    /**
     * The first chip is the one described. The second is handed to the base helper as its host
     * view.
     */
    public ChipAccessibilityHelper(Chip chip, Chip chip2) {
        super(chip2);
        this.chip = chip;
    }

    @Override
    public final void collectVirtualViews(ArrayList arrayList) {
        // Id 0 is always listed. Id 1 is added only when chip.c() is true, the drawable exists
        // with closeIconVisible set, and chip.F is non-null.
        arrayList.add(Integer.valueOf(0));
        Rect rect = Chip.U;
        Chip chip = this.chip;
        if (chip.c()) {
            ChipStateDrawable drawable = chip.C;
            if (drawable != null && drawable.closeIconVisible && chip.F != null) {
                arrayList.add(Integer.valueOf(1));
            }
        }
    }

    @Override
    public final void populateNode(int i, AccessibilityInfo accessibilityInfo) {
        AccessibilityNodeInfo accessibilityNodeInfo = accessibilityInfo.node;
        // Empty fallback, so a chip without text still formats the close-icon description with an
        // empty argument.
        CharSequence charSequence = "";
        if (i == 1) {
            Chip chip = this.chip;
            CharSequence closeIconContentDescription = chip.getCloseIconContentDescription();
            // An explicit close-icon description takes precedence. Otherwise the resource string
            // is formatted with the chip text, or the empty fallback, and then trimmed so an empty
            // argument leaves no stray spaces.
            if (closeIconContentDescription != null) {
                accessibilityNodeInfo.setContentDescription(closeIconContentDescription);
            } else {
                CharSequence text = chip.getText();
                Context context = chip.getContext();
                accessibilityNodeInfo.setContentDescription(context.getString(R.string.mtrl_chip_close_icon_content_description, !TextUtils.isEmpty(text) ? text : charSequence).trim());
            }
            accessibilityNodeInfo.setBoundsInParent(Chip.a(chip));
            accessibilityInfo.addAction(ActionState.CLICK);
            accessibilityNodeInfo.setEnabled(chip.isEnabled());
            // Reported as a Button, so services present the close icon as something that can be
            // clicked.
            accessibilityInfo.setClassName(Button.class.getName());
            return;
        }
        // Any id other than 1 gets an empty description and the bounds held in Chip.U.
        accessibilityNodeInfo.setContentDescription("");
        accessibilityNodeInfo.setBoundsInParent(Chip.U);
    }

    @Override
    public final void onVirtualViewFocusChanged(int i, boolean z) {
        Chip chip = this.chip;
        if (i == 1) {
            // Only id 1 updates chip.K, but every id then recomputes the close-icon state from
            // chip.K.
            chip.K = z;
        }
        ChipStateDrawable drawable = chip.C;
        boolean pressed = chip.K;
        // The chip redraws only when setCloseIconState reports a change. With no close icon,
        // nothing is set and no refresh happens.
        if (drawable.closeIcon != null ? drawable.setCloseIconState(pressed ? new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled} : ChipStateDrawable.DEFAULT_STATE) : false) {
            chip.refreshDrawableState();
        }
    }
}
