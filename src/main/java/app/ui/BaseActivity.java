/*
 * Gives each screen its layout, an up button that closes the screen, and the application's card
 * history. The layout id is passed to the constructor and inflated in onCreate. The history
 * supplier is handed to LazyValue rather than run while the activity is being constructed.
 */
package app.ui;

import android.os.Bundle;
import android.view.MenuItem;

import app.data.ActionBar;
import app.data.ContextUtils;

import base.SimpleActivity;

import lazy.LazyValue;

import mtg.magic.search.deck.builder.R;

/**
 * Base of the screens: shows the layout given to the constructor, closes on the up button and
 * holds the card history of the application.
 */
public class BaseActivity extends SimpleActivity {
    public static final int DEFAULT_VALUE = 0;

    public final int layoutId;
    public final LazyValue cardHistory = new LazyValue(() -> ContextUtils.getContainer(this).historyLazy.get());

    public BaseActivity(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutId);
    }

    /** Shows the layout's toolbar as the action bar, with the up button. */
    protected void showToolbar() {
        // Must run after onCreate has set the layout, since the toolbar is looked up in it. The
        // action bar may still be null, hence the check.
        setSupportActionBar(findViewById(R.id.toolbar));
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Consumes only the up button; other items go to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
