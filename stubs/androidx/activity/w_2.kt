// Stand-in for AndroidX OnBackPressedDispatcher (shrunk name): b holds the added callbacks in order, c the callback handling the back gesture in progress.
package androidx.activity

import androidx.fragment.app.b0_2

class w_2 {
    @JvmField val b = ArrayDeque<b0_2>()
    @JvmField var c: b0_2? = null
}
