// Stand-ins for CameraX image plumbing: a reader closed once, a one-slot frame queue, a reader with its surface, a cancellable request, an image sink.
package imaging

import android.view.Surface
import java.io.OutputStream
import java.util.concurrent.Future

/** Where images come from; detach stops new images arriving. */
interface ImageSource {
    fun detach()

    fun close()
}

/** An image reader with its count of open images; closed once. */
class SafeImageReader(@JvmField val source: ImageSource) {
    @JvmField val lock = Any()
    @JvmField var closing = false
    @JvmField var closed = false
    @JvmField var openCount = 0

    fun close() {
        synchronized(lock) {
            if (!closed) {
                closed = true
                source.close()
            }
        }
    }
}

/** Keeps the newest frame while one is in flight; process hands a frame to the consumer. */
class FrameQueue(private val consumer: (Any) -> Unit) {
    @JvmField val lock = Any()
    @JvmField var inFlight: Any? = null
    @JvmField var pending: Any? = null

    fun process(frame: Any) {
        inFlight = frame
        consumer(frame)
    }
}

/** Told when a reader surface has been released. */
interface ReleaseListener {
    fun onReleased()
}

/** An image reader and the surface it provides. */
class ReaderSurface(@JvmField val reader: AutoCloseable, @JvmField val surface: Surface, @JvmField val listener: ReleaseListener) {
    @JvmField val lock = Any()
    @JvmField var released = false
}

/** A running request that can be cancelled through its future. */
class RequestHandle(@JvmField val future: Future<*>)

/** Writes images out; flush pushes buffered bytes on. */
class ImageSink(private val out: OutputStream) {
    fun flush() {
        out.flush()
    }
}
