// Stand-in for AndroidX FragmentViewLifecycleOwner: C is its saved-state registry controller.
package androidx.fragment.app

import androidx.savedstate.SavedStateRegistryController

class FragmentViewLifecycleOwner {
    @JvmField val C = SavedStateRegistryController()
}
