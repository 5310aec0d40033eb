/*
 * Forwards to Activity.requestPermissions. The answer arrives later in the activity's
 * onRequestPermissionsResult with the same request code.
 */
package app.permissions;

import android.app.Activity;

/** Asks the user for permissions. */
public final class Permissions {
    private Permissions() {
    }

    public static void request(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
