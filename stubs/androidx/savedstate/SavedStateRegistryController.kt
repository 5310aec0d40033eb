// Stand-in for AndroidX SavedStateRegistryController: d is performRestore.
package androidx.savedstate

import android.os.Bundle

class SavedStateRegistryController {
    @JvmField var restoredState: Bundle? = null

    /**
     * This stub allows a second restore; AndroidX throws.
     */
    fun d(savedState: Bundle?) {
        restoredState = savedState?.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key")
    }
}
