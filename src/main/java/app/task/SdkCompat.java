/*
 * Wraps platform calls for reading the SDK extension version at level R and for creating and
 * opening a CloseGuard. SdkExtensions and the public CloseGuard exist only from API level 30.
 */
package app.task;

import android.os.Build;
import android.os.ext.SdkExtensions;
import android.util.CloseGuard;

public abstract class SdkCompat {
  public static int getSdkExtensionVersion() {
    return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R);
  }

  public static CloseGuard newCloseGuard() {
    return new CloseGuard();
  }

  public static void openCloseGuard(CloseGuard closeGuard) {
    // The text passed here is reported as the call that should have released the guarded object.
    closeGuard.open("response.body().close()");
  }
}
