// Stand-in for Material Chip: a check box drawn with its ChipStateDrawable C; F is the close-icon click listener, K whether the close icon is focused, U the empty bounds.
package com.google.android.material.chip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;

import app.ui.chip.ChipAccessibilityHelper;
import app.ui.chip.ChipStateDrawable;

public class Chip extends CheckBox {
    public static final Rect U = new Rect();

    public ChipStateDrawable C = new ChipStateDrawable();
    public View.OnClickListener F;
    public boolean K;
    private final ChipAccessibilityHelper touchHelper;
    private final Rect rect = new Rect();
    private final RectF rectF = new RectF();

    public Chip(Context context) {
        this(context, null);
    }

    public Chip(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchHelper = new ChipAccessibilityHelper(this, this);
        setAccessibilityDelegate(touchHelper);
    }

    /** hasCloseIcon: the drawable has a close icon. */
    public boolean c() {
        return C != null && C.closeIcon != null;
    }

    /** The close icon's touch bounds, as ints; empty without a close icon or click listener. */
    public static Rect a(Chip chip) {
        chip.rectF.setEmpty();
        if (chip.c() && chip.F != null) {
            chip.C.getCloseIconTouchBounds(chip.rectF);
        }
        chip.rect.set((int) chip.rectF.left, (int) chip.rectF.top, (int) chip.rectF.right, (int) chip.rectF.bottom);
        return chip.rect;
    }

    public CharSequence getCloseIconContentDescription() {
        return C != null ? C.closeIconContentDescription : null;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        C.setBounds(0, 0, w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        C.draw(canvas);
    }
}
