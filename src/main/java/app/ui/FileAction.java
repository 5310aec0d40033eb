/*
 * Imports a plain-text file of card titles into the wish list, whatever the kind. The file is read
 * completely on the calling thread. The server searches run on a worker thread, and the adapter
 * and empty-state view are updated back on the main thread.
 */
package app.ui;

import android.net.Uri;
import android.view.View;

import app.data.ContextUtils;

import core.WishList;

import fr.velnero.android.WishListActivity;
import fr.velnero.models.Board;
import fr.velnero.models.search.response.Card;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import search.api.ServerDeckSearchService;

/**
 * File action selected by kind. Kind 6 imports the file at uri into the wish list: one card title
 * per line; each title is searched through the search client and the card whose title it is gets
 * added. Titles that find no card are skipped. The searches run on a worker thread, and the list
 * is shown again on the main thread once they are done.
 */
public final class FileAction implements Runnable {
    public final WishListActivity activity;
    public final int kind;
    public final Uri uri;

    public FileAction(WishListActivity activity, int kind, Uri uri) {
        this.activity = activity;
        this.kind = kind;
        this.uri = uri;
    }

    @Override
    public void run() {
        // Blank lines are dropped and the rest are trimmed: the lines " Forest ", "" and "Island"
        // give the titles Forest and Island.
        List titles = new ArrayList();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                activity.getContentResolver().openInputStream(uri), Charset.defaultCharset()))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (!line.trim().isEmpty()) {
                    titles.add(line.trim());
                }
            }
        } catch (IOException e) {
            // A read failure stops the import before any search starts.
            throw new IllegalStateException(e);
        }
        // The titles list is complete before the worker starts and is not changed afterwards.
        new Thread(() -> {
            WishList wishList = ContextUtils.getContainer(activity).getWishList();
            for (Object title : titles) {
                Card card = find((String) title);
                if (card != null) {
                    wishList.add(card);
                }
            }
            activity.runOnUiThread(() -> {
                ((app.core.WishListAdapter) activity.wishListAdapter.get()).refresh();
                // Checked against the whole wish list, so cards already there hide the empty state
                // even if no title matched.
                if (wishList.cards.isEmpty()) {
                    ContextUtils.show((View) activity.emptyStateView.get());
                } else {
                    ContextUtils.hide((View) activity.emptyStateView.get());
                }
            });
        }).start();
    }

    /** The card the server finds under exactly this title (case aside), or null. */
    private Card find(String title) {
        return new ServerDeckSearchService(ContextUtils.application(activity)).search(title, Board.DECK).card;
    }
}
