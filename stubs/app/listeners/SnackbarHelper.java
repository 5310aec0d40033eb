// Stand-in for Material's Snackbar: shows its message as a toast.
package app.listeners;

import android.view.View;
import android.widget.Toast;

/**
 * Shows a short message at the bottom of the screen, as a toast. Durations follow Snackbar's:
 * -1 is short, any other value long.
 */
public final class SnackbarHelper {
    public final View view;
    public final String message;
    public final int duration;

    private SnackbarHelper(View view, String message, int duration) {
        this.view = view;
        this.message = message;
        this.duration = duration;
    }

    public static SnackbarHelper make(View view, String message, int duration) {
        return new SnackbarHelper(view, message, duration);
    }

    public void show() {
        // Indefinite, -2, becomes a long toast that fades, unlike a Snackbar, which stays.
        Toast.makeText(view.getContext(), message, duration == -1 ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG).show();
    }
}
