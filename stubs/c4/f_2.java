// Stand-in for ckChangeLog's ChangeLog: c(full) builds the dialog listing the app's changes.
package c4;

import android.app.AlertDialog;
import android.content.Context;

import mtg.magic.search.deck.builder.R;

public class f_2 {
    public final Context context;

    public f_2(Context context) {
        this.context = context;
    }

    /** The change log dialog; the log here is always the full one. */
    public AlertDialog c(boolean full) {
        // full is ignored; ckChangeLog lists only new entries when it is false.
        return new AlertDialog.Builder(context)
                .setTitle(R.string.changelog_title)
                .setMessage(R.string.changelog_text)
                .setPositiveButton(R.string.changelog_ok, null)
                .create();
    }
}
