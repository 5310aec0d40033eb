/*
 * Closes the dialog when any of its buttons is pressed; onClick dismisses it the same way for
 * every kind and every button.
 */
package app.ui;

import android.content.DialogInterface;

/** A dialog button's action, selected by kind: 1 closes the dialog. */
public final class PriceToggleHolder implements DialogInterface.OnClickListener {
    public final int kind;

    public PriceToggleHolder(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
