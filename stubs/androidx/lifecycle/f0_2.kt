// Stand-in for AndroidX ProcessLifecycleOwner (shrunk name): y started and z resumed activity counts, A pause sent, B stop sent, D the registry.
package androidx.lifecycle

class f0_2 {
    @JvmField var y = 0
    @JvmField var z = 0
    @JvmField var A = true
    @JvmField var B = true
    @JvmField val D = LifecycleRegistry()
}
