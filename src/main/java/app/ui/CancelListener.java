/*
 * Dismisses the dialog whose button was pressed. Neither the kind nor the button index changes
 * what it does, and no data is touched.
 */
package app.ui;

import android.content.DialogInterface;

/**
 * Dialog button listener selected by kind. Kind 2 is a cancel button: it closes the dialog and
 * changes nothing.
 */
public final class CancelListener implements DialogInterface.OnClickListener {
    public final int kind;

    public CancelListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
