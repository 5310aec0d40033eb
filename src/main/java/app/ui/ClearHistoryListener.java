/*
 * Empties the stored card history, then replaces the history fragment so the screen shows the
 * emptied list. The kind and the pressed button are not consulted.
 */
package app.ui;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.DialogInterface;

import app.data.ContextUtils;

import fr.velnero.android.HistoryActivity;

import mtg.magic.search.deck.builder.R;

/**
 * Dialog button listener selected by kind. Kind 0 confirms clearing the history: it empties the
 * card history and shows the list again.
 */
public final class ClearHistoryListener implements DialogInterface.OnClickListener {
    public final HistoryActivity activity;
    public final int kind;

    public ClearHistoryListener(HistoryActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The history is cleared first, so the fragment shown next reads an empty history.
        ContextUtils.getContainer(activity).getHistory().clear();
        // The shown list is taken away before the emptied one is added in its place.
        FragmentManager fragmentManager = activity.getFragmentManager();
        Fragment shown = fragmentManager.findFragmentById(R.id.history_fragment);
        // The container may hold no fragment yet, in which case only the new one is shown.
        if (shown != null) {
            fragmentManager.beginTransaction().remove(shown).commit();
        }
        activity.showHistoryFragment();
    }
}
