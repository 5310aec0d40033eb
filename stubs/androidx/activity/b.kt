// Stand-in for AndroidX BackEventCompat: touch position, progress and swipe edge of a back gesture.
package androidx.activity

class b(@JvmField val touchX: Float, @JvmField val touchY: Float, @JvmField val progress: Float, @JvmField val swipeEdge: Int)
