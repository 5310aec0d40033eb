// Stand-ins for the CameraX Camera2CameraImpl device parts: the camera (CameraController, a plain stand-in for a device), its state callback, retry task, capture session and observable state.
package device

/** A camera with an internal state (2 waiting to reopen after an error, 6 reopening). */
class CameraController(@JvmField var state: Int) {
    @JvmField var openCount = 0
    @JvmField var lastOpenFromRetry = false

    /** Opens the device: the stand-in camera opens at once. */
    fun openDevice(fromScheduledRetry: Boolean) {
        openCount++
        lastOpenFromRetry = fromScheduledRetry
        state = OPENED
    }

    companion object {
        const val OPENED = 4
    }
}

/** The device state callback of a camera. */
class DeviceCallback(@JvmField val camera: CameraController)

/** A scheduled reopen of a camera. */
class RetryTask(@JvmField val owner: CameraController)

/** A capture session; finishClosing moves it to closed and tells its close listener. */
class Session {
    /** 0 open, 1 closing, 2 closed. */
    @JvmField var state = 0
    @JvmField var closeListener: Runnable? = null

    companion object {
        @JvmStatic
        fun finishClosing(session: Session) {
            session.state = 2
            session.closeListener?.run()
        }
    }
}

/** An observer of a state; told with itself. */
interface ChangeObserver {
    fun onChanged(observer: ChangeObserver)
}

/** Notifies the observers held in its store (a registry.ListenerStore). */
class StateNotifier(@JvmField val store: Any)
