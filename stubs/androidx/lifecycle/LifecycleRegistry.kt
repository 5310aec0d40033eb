// Stand-in for AndroidX LifecycleRegistry: d is handleLifecycleEvent, which moves the state and, only when it changes, tells the observers.
package androidx.lifecycle

class LifecycleRegistry {
    /** 0 destroyed, 1 initialized, 2 created, 3 started, 4 resumed. */
    @JvmField var state = 1
    @JvmField val observers = ArrayList<(l_2) -> Unit>()

    /**
     * This stub checks neither the main thread nor a destroy from INITIALIZED, both of which
     * AndroidX rejects.
     */
    fun d(event: l_2) {
        val next = when (event) {
            l_2.ON_CREATE, l_2.ON_STOP -> 2
            l_2.ON_START, l_2.ON_PAUSE -> 3
            l_2.ON_RESUME -> 4
            l_2.ON_DESTROY -> 0
            l_2.ON_ANY -> throw IllegalArgumentException("ON_ANY has no target state")
        }
        if (next == state) {
            return
        }
        state = next
        for (observer in ArrayList(observers)) {
            observer(event)
        }
    }
}
