/*
 * Shows the card history screen. The constructor hands the layout to the base class, and onCreate
 * installs the toolbar as the action bar and then builds the history fragment. The home item
 * closes the screen. The clear item only opens a confirmation dialog; the actual clearing is left
 * to the ClearHistoryListener attached to its positive button. showHistoryFragment reads the
 * entries from the inherited cardHistory value, sorts them, and passes them to the fragment as
 * arguments together with the deck id and board taken from the launching intent.
 */
package fr.velnero.android;

import common.CardComparator;

import app.data.ActionBar;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import app.ui.BaseActivity;
import app.ui.CancelListener;
import app.ui.ClearHistoryListener;

import collections.CollectionUtils;

import fragments.HistoryFragment;

import history.CardHistory;

import java.util.ArrayList;

import mtg.magic.search.deck.builder.R;

public final class HistoryActivity extends BaseActivity {
    public HistoryActivity() {
        super(R.layout.activity_history);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setSupportActionBar(findViewById(R.id.toolbar));

        // getSupportActionBar can return null, so the up arrow is enabled only when an action bar
        // exists.
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }

        showHistoryFragment();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.card_history_menu, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // android.R.id.home is the up arrow enabled in onCreate; finishing returns to whichever
        // screen started this one.
        if (id == android.R.id.home) {
            finish();
            return true;
        } else if (id == R.id.history_clear_tab) {
            // Nothing is cleared here; the positive button's ClearHistoryListener does the
            // clearing, and the negative button just dismisses the dialog through CancelListener.
            new AlertDialog.Builder(this)
                    .setTitle(getString(R.string.history_alert_title))
                    .setMessage(getString(R.string.history_alert_description))
                    .setPositiveButton(getString(R.string.history_alert_ok), new ClearHistoryListener(this, 0))
                    .setNegativeButton(getString(R.string.history_alert_cancel), new CancelListener(2))
                    .show();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    public final void showHistoryFragment() {
        HistoryFragment historyFragment = new HistoryFragment();
        Bundle bundle = new Bundle();
        // The sorted entries are copied into an ArrayList because Bundle.putParcelableArrayList
        // accepts only an ArrayList.
        ArrayList history = new ArrayList<>(CollectionUtils.sorted(((CardHistory) cardHistory.get()).entries, new CardComparator(3)));
        bundle.putParcelableArrayList("historyList", history);
        // If the intent lacks these extras, deck_id is passed as null and board falls back to 0.
        bundle.putString("deck_id", getIntent().getStringExtra("deck_id"));
        bundle.putInt("board", getIntent().getIntExtra("board", 0));
        addFragment(historyFragment, R.id.history_fragment, bundle);
    }
}
