/*
 * Starts the system document picker for the wish list's plain-text file, choosing create or open
 * by the kind fixed at construction. The chosen location comes back through the activity's result
 * callback under the request code, which tells export from import.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import fr.velnero.android.WishListActivity;

/**
 * The wish list's buttons, selected by kind: 0 exports (picks a file to create, request 3002),
 * 1 imports (picks a file to open, request 3003). WishListActivity.onActivityResult does the rest.
 */
public final class WishListClickListener implements View.OnClickListener {
    public final WishListActivity activity;
    public final int kind;

    public WishListClickListener(WishListActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
            // CATEGORY_OPENABLE limits the picker to documents that can be opened as streams,
            // which both reading and writing the list need.
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TITLE, "wishlist.txt");
            activity.startActivityForResult(intent, 3002);
        } else {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("text/plain");
            activity.startActivityForResult(intent, 3003);
        }
    }
}
