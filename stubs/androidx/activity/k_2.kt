// Stand-in for AndroidX ComponentActivity's ReportFullyDrawnExecutor (shrunk name): z is the runnable waiting for the next frame.
package androidx.activity

class k_2 {
    @JvmField var z: Runnable? = null
}
