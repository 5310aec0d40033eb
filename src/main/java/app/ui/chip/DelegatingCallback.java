/*
 * Font-load callback whose target depends on kind: 0 means a Chip and any other value means a
 * drawer Holder. For a chip, a retrieved font re-applies the text and forces layout and redraw,
 * while a failure is ignored. For a holder, a failure, or a retrieval with z false, marks it dirty
 * and notifies its listener if one is reachable.
 */
package app.ui.chip;

import app.data.ChipCallback;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;

import navigation.drawer.Holder;
import navigation.drawer.Listener;

public final class DelegatingCallback extends ChipCallback {
    public final int kind;
    public final Object target;

    public DelegatingCallback(int i, Object obj) {
        kind = i;
        target = obj;
    }

    private final void reset(int i) {

    }

    @Override
    public final void onFontRetrievalFailed(int i) {
        switch (kind) {
            case 0:
                return;
            default:
                Holder holder = (Holder) this.target;
                holder.dirty = true;
                // get() may return null. Then only the dirty flag is set, and the listener sees
                // the change on a later check, if any.
                Listener listener = (Listener) holder.listenerRef.get();
                if (listener != null) {
                    listener.onChanged();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean z) {
        switch (kind) {
            case 0:
                Chip chip = (Chip) this.target;
                ChipStateDrawable drawable = chip.C;
                // Text comes from the drawable when its drawText is set, otherwise from the chip
                // itself. Re-setting it and requesting layout makes the chip re-measure once the
                // font has arrived.
                chip.setText(drawable.drawText ? drawable.text : chip.getText());
                chip.requestLayout();
                chip.invalidate();
                return;
            default:
                // When z is true, the holder is left unchanged.
                if (!z) {
                    Holder holder = (Holder) this.target;
                    holder.dirty = true;
                    Listener listener = (Listener) holder.listenerRef.get();
                    if (listener != null) {
                        listener.onChanged();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
