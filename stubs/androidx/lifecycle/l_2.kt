// Stand-in for AndroidX Lifecycle.Event (shrunk name).
package androidx.lifecycle

enum class l_2 {
    ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY, ON_ANY
}
