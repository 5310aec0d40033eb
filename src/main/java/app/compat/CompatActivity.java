/*
 * Maps support-style calls onto the framework Activity. The toolbar becomes the framework action
 * bar, and getSupportActionBar wraps that bar in the app's ActionBar, creating a new wrapper on
 * every call. addFragment sets the arguments first and then adds the fragment to the container.
 */
package app.compat;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import app.data.ActionBar;

/**
 * Root of the app's activities, on the framework Activity: a toolbar as the action bar, and
 * fragments added into a container view.
 */
public class CompatActivity extends Activity {

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** Null while the activity has no action bar. */
    public ActionBar getSupportActionBar() {
        android.app.ActionBar actionBar = getActionBar();
        return actionBar == null ? null : new ActionBar(actionBar);
    }

    public void addFragment(Fragment fragment, int containerId, Bundle args) {
        fragment.setArguments(args);
        // commit only schedules the transaction, so the fragment is not yet in place when this
        // method returns.
        getFragmentManager().beginTransaction().add(containerId, fragment).commit();
    }
}
