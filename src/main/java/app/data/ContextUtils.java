/*
 * Collects static helpers over Android contexts and views. The application accessors cast to
 * CustomApplication, so they work only when that class is the application. Several helpers do the
 * same thing under different names: show and setVisible both make a view visible, runWithActivity
 * and runWhenReady both post to the UI thread, and runWithHost runs its action at once on the
 * calling thread without using the host.
 */
package app.data;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.function.Provider;
import app.ui.DeckFragment;

import fr.velnero.android.CustomApplication;

/**
 * Small helpers on contexts and views: the application and its container, inflating, showing and
 * hiding views, permissions, and running actions for a screen.
 */
public final class ContextUtils {
    private ContextUtils() {
    }

    public static CustomApplication application(Activity activity) {
        return (CustomApplication) activity.getApplication();
    }

    /** The container of the card history and the wish list. */
    public static AppContainer getContainer(Context context) {
        return ((CustomApplication) context.getApplicationContext()).getContainer();
    }

    public static View inflate(Context context, int layoutId) {
        // With a null parent, the root's layout_width and layout_height are not applied, so the
        // view takes its layout parameters from whatever it is added to.
        return LayoutInflater.from(context).inflate(layoutId, null);
    }

    /** Inflates with the parent's layout parameters, without attaching to it. */
    public static View inflateInParent(Context context, int layoutId, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(layoutId, parent, false);
    }

    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void setVisible(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }

    /** Hides the empty view while a new search runs; its result shows it again when empty. */
    public static void updateVisibility(View view) {
        // Uses GONE rather than INVISIBLE, so the view takes no space in the layout while it is
        // hidden.
        view.setVisibility(View.GONE);
    }

    public static boolean hasPermission(Context context, String permission) {
        // Only reports whether the permission is held now; asking for it goes through
        // Permissions.request.
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Starts the activity of the intent the supplier builds, from the fragment's host. */
    public static void launch(DeckFragment fragment, Provider intentSupplier) {
        // The supplier is called only here, at launch time, and its result must be an Intent or
        // the cast fails.
        fragment.getHostActivity().startActivity((Intent) intentSupplier.get());
    }

    /** Runs the action on the activity's main thread. */
    public static void runWithActivity(Activity activity, Runnable action) {
        // runOnUiThread runs the action at once when already on the main thread; otherwise it
        // posts the action to the main thread's queue.
        activity.runOnUiThread(action);
    }

    public static void runWhenReady(Activity activity, Runnable action) {
        activity.runOnUiThread(action);
    }

    public static void runWithHost(Object host, Runnable action) {
        // Runs synchronously on the caller's thread.
        action.run();
    }
}
