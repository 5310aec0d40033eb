// Stand-in for AndroidX InputContentInfoCompat's API 25 implementation: the framework InputContentInfo.
package app.input;

import android.content.ClipDescription;
import android.net.Uri;

public class InputContentInfoApi25 {
    /**
     * The arguments are dropped; AndroidX wraps them in a framework InputContentInfo.
     */
    public InputContentInfoApi25(Uri contentUri, ClipDescription description, Uri linkUri) {
    }
}
