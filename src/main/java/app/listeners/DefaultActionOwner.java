/*
 * Adapts a DialogInterface to ActionOwner, so a finished click closes the dialog.
 */
package app.listeners;

import android.content.DialogInterface;

/** A dialog as the owner of its clicks: done, the dialog closes. */
public final class DefaultActionOwner implements ActionOwner {
    public final DialogInterface dialog;

    public DefaultActionOwner(DialogInterface dialog) {
        this.dialog = dialog;
    }

    @Override
    public void dismiss(int reason) {
        // The reason is not used; every call closes the dialog the same way.
        dialog.dismiss();
    }
}
