/*
 * Runs one small deferred action chosen by the integer code y, so that a single Runnable type can
 * be queued for many unrelated targets. run() casts z to the type that code expects and performs
 * one step on it, such as closing image readers or surfaces, loading emoji fonts, dispatching
 * lifecycle events, stepping spring animations or recreating an activity. Codes 17, 21, 22, 23 and
 * 25 delegate to private helpers, and most of those helpers do their work under the target's own
 * lock. Any code outside 0 to 28 falls to the final retry branch.
 */
package androidx.activity

import android.animation.ValueAnimator
import android.app.Activity
import android.os.Build
import android.os.HandlerThread
import android.os.SystemClock
import android.os.Trace
import android.view.Choreographer
import android.view.Surface
import android.widget.ProgressBar
import android.widget.TextView

import androidx.camera.view.y_2
import androidx.lifecycle.f0_2

import app.data.Checks
import app.data.FontBuffers
import app.data.Logs
import app.data.MetadataParser
import app.data.ViewUtils

import com.google.android.material.button.MaterialButton
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.TextInputLayout

import compat.CompatActivity

import device.ChangeObserver
import device.DeviceCallback
import device.RetryTask
import device.Session
import device.StateNotifier

import emoji.EmojiMetadata

import endicon.DropdownToggle
import endicon.IconAnimator

import errors.Failures

import exec.PostedTask

import fonts.TypefaceFactory

import fr.velnero.android.RulesActivity

import imaging.FrameQueue
import imaging.ImageSink
import imaging.ReaderSurface
import imaging.RequestHandle
import imaging.SafeImageReader

import jpeg.JpegConverter

import motion.FrameCallbackAdapter
import motion.FrameHandler
import motion.ScaleListener
import motion.SpringMotion

import pipeline.Cleanup
import pipeline.Stage
import pipeline.StageResult

import recreate.ActivityRestarter
import recreate.RecreationWatcher

import registry.ListenerStore

import sched.GuardedTask

import sheet.SheetSettler

/** Runnable whose action on [z] is chosen by [y]. */
class d_2(@JvmField val y: Int, @JvmField val z: Any?) : Runnable {

    /**
     * The result argument is ignored; this constructor always builds code 15, so run() calls
     * complete() on the stage.
     */
    constructor(stage: Stage, result: StageResult) : this(15, stage)

    /**
     * Copies the active and waiting listener sets into one LinkedHashSet while holding the store's
     * lock, so an observer found in both sets is notified once, active ones first. The callbacks
     * run after the lock is released and over this copy, so an observer that edits the store does
     * not change the current pass.
     */
    private fun a() {
        val notifier = z as StateNotifier
        val observers = LinkedHashSet<Any?>()
        synchronized((notifier.store as ListenerStore).lock) {
            observers.addAll(LinkedHashSet<Any?>((notifier.store as ListenerStore).active as LinkedHashSet<*>))
            observers.addAll(LinkedHashSet<Any?>((notifier.store as ListenerStore).waiting as LinkedHashSet<*>))
        }
        for (observer in observers) {
            val changeObserver = observer as ChangeObserver
            // Each observer receives itself as the argument.
            changeObserver.onChanged(changeObserver)
        }
    }

    /**
     * Marks the reader as closing and detaches its source under the lock, but closes it at once
     * only when openCount is 0; otherwise the reader stays open with closing set.
     */
    private fun b() {
        val reader = z as SafeImageReader
        synchronized(reader.lock) {
            reader.closing = true
            reader.source.detach()
            if (reader.openCount == 0) {
                reader.close()
            }
        }
    }

    /**
     * Clears the in-flight slot and then hands the single pending frame, if any, to process()
     * under the same lock. pending is nulled before the call so that frame cannot be processed
     * twice.
     */
    private fun c() {
        val queue = z as FrameQueue
        synchronized(queue.lock) {
            queue.inFlight = null
            val pending = queue.pending
            if (pending != null) {
                queue.pending = null
                queue.process(pending)
            }
        }
    }

    /**
     * Does nothing below API 26. The closed flag makes repeat calls no-ops, and the writer is
     * closed only when no images are open and a writer exists; both branches log the same tag.
     */
    private fun d() {
        val converter = z as JpegConverter
        if (Build.VERSION.SDK_INT >= 26) {
            synchronized(converter.lock) {
                if (!converter.closed) {
                    converter.closed = true
                    if (converter.openImages == 0 && converter.writer != null) {
                        Logs.debug("YuvToJpegProcessor")
                        converter.writer.close()
                    } else {
                        Logs.debug("YuvToJpegProcessor")
                    }
                }
            }
        }
    }

    /**
     * The released flag makes this run once: the reader is closed, the surface released and the
     * listener told, and only then is the flag set.
     */
    private fun e() {
        val readerSurface = z as ReaderSurface
        synchronized(readerSurface.lock) {
            if (!readerSurface.released) {
                readerSurface.reader.close()
                readerSurface.surface.release()
                readerSurface.listener.onReleased()
                readerSurface.released = true
            }
        }
    }

    override fun run() {
        when (y) {
            0 -> {
                (z as CompatActivity).invalidateOptionsMenu()
            }

            1 -> {
                // Runs the stored runnable once and then clears the field, so a second run of this
                // code does nothing.
                val executor = z as k_2
                val pending = executor.z
                if (pending != null) {
                    pending.run()
                    executor.z = null
                }
            }

            2 -> {
                n_2.b(z as n_2)
            }

            3 -> {
                val view = z as y_2
                val request = view.f
                if (request != null) {
                    request.b()
                    view.f = null
                }
            }

            4 -> {
                val loader = z as androidx.emoji2.text.q_2
                // Returns early, without fetching, when loader.F is null at the time of the check.
                synchronized(loader.B) {
                    if (loader.F == null) {
                        return
                    }
                }
                try {
                    val font = loader.d()
                    val result = font.resultCode
                    if (result == 2) {
                        synchronized(loader.B) {}
                    }
                    // Every nonzero result code, including 2, ends in this exception, which the
                    // catch below reports through onFailed.
                    if (result != 0) {
                        throw RuntimeException("fetchFonts result is not OK. ($result)")
                    }
                    // The typeface and the mapped font buffer are built inside nested trace
                    // sections, each closed in a finally. A null buffer or typeface throws, so a
                    // repo is only built from both.
                    val repo = try {
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val typeface = TypefaceFactory.impl.createFromFonts(loader.y, arrayOf(font), 0)
                        val buffer = FontBuffers.map(loader.y, font.uri)
                        if (buffer == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create")
                            EmojiMetadata(typeface, MetadataParser.parse(buffer))
                        } finally {
                            Trace.endSection()
                        }
                    } finally {
                        Trace.endSection()
                    }
                    // Success and failure both report under the lock through the null-safe call,
                    // then call loader.b().
                    synchronized(loader.B) {
                        loader.F?.onLoaded(repo)
                    }
                    loader.b()
                } catch (e: Throwable) {
                    synchronized(loader.B) {
                        loader.F?.onFailed(e)
                    }
                    loader.b()
                }
            }

            5 -> {
                val fragment = z as androidx.fragment.app.t_2
                val manager = fragment.m0
                val state = fragment.B
                // Passes the saved state to manager.C.d and then clears fragment.B, so the same
                // state is not passed again.
                manager.C.d(state)
                fragment.B = null
            }

            6 -> {
                val owner = z as f0_2
                val registry = owner.D
                // ON_PAUSE is sent only when owner.z is 0, which also sets A; ON_STOP needs
                // owner.y to be 0 and A set. Example: z = 0 and y = 1 sends only ON_PAUSE.
                if (owner.z == 0) {
                    owner.A = true
                    registry.d(androidx.lifecycle.l_2.ON_PAUSE)
                }
                if (owner.y == 0 && owner.A) {
                    registry.d(androidx.lifecycle.l_2.ON_STOP)
                    owner.B = true
                }
            }

            7 -> {
                val settler = z as SheetSettler
                // posted is cleared first; if the drag helper reports it should keep settling,
                // settleTo moves on toward targetState, otherwise behavior.x(targetState) applies
                // only when behavior.F is 2.
                settler.posted = false
                val behavior = settler.behavior as SideSheetBehavior<*>
                val dragHelper = behavior.G
                if (dragHelper != null && dragHelper.keepSettling()) {
                    settler.settleTo(settler.targetState)
                } else if (behavior.F == 2) {
                    behavior.x(settler.targetState)
                }
            }

            8 -> {
                val activity = z as RulesActivity
                // After the adapter refresh, an empty item list shows the empty view; otherwise
                // the first rule is shown.
                ViewUtils.hide(activity.progressBar.value as ProgressBar)
                activity.adapter.notifyDataChanged()
                if (activity.rulesState().items.isEmpty()) {
                    ViewUtils.show(activity.emptyView.value as TextView)
                } else {
                    activity.showRule(0)
                }
            }

            9 -> {
                (z as IconAnimator).animateIcon(true)
            }

            10 -> {
                val toggle = z as DropdownToggle
                // The popup's current visibility is pushed through setExpanded and also stored in
                // expanded.
                val popupShowing = toggle.textView.isPopupShowing
                toggle.setExpanded(popupShowing)
                toggle.expanded = popupShowing
            }

            11 -> {
                (z as TextInputLayout).C.requestLayout()
            }

            12 -> {
                MaterialButton.a(z as MaterialButton)
            }

            13 -> {
                (z as CarouselLayoutManager).refreshKeylineState()
            }

            14 -> {
                (z as Cleanup).perform()
            }

            15 -> {
                (z as Stage).complete()
            }

            16 -> {
                val task = z as GuardedTask
                if (!task.cancelled) {
                    // checkState requires camera.state to be 6 before openDevice(true) runs; a
                    // cancelled task skips both.
                    Checks.checkState((task.target as DeviceCallback).camera.state == 6, null)
                    (task.target as DeviceCallback).camera.openDevice(true)
                }
            }

            17 -> {
                a()
            }

            18 -> {
                Session.finishClosing(z as Session)
            }

            19 -> {
                // Advances every running spring animation by one frame.
                val handler = (z as FrameHandler).dispatcher.z as FrameHandler
                val frameTime = SystemClock.uptimeMillis()
                val callbacks = handler.callbacks
                // frameTime feeds lastFrameTime and elapsed, while the separate currentTime read
                // is compared against start delays.
                val currentTime = SystemClock.uptimeMillis()
                var index = 0
                while (index < callbacks.size) {
                    // Null slots, left by animations that finished, are skipped; index is advanced
                    // before continue so the loop still moves on.
                    val animation = callbacks[index++] as SpringMotion? ?: continue
                    val delays = handler.delays
                    val delay = delays.get(animation) as Long?
                    if (delay != null) {
                        // A delay not yet passed skips this frame; once passed, its entry is
                        // removed and the animation steps now.
                        if (delay >= currentTime) {
                            continue
                        }
                        delays.remove(animation)
                    }
                    val lastTime = animation.lastFrameTime
                    // lastFrameTime 0 marks a first frame: the time is recorded and the current
                    // value pushed without stepping.
                    if (lastTime == 0L) {
                        animation.lastFrameTime = frameTime
                        animation.setPropertyValue(animation.value)
                    } else {
                        animation.lastFrameTime = frameTime
                        val scale = SpringMotion.handler().durationScale
                        // Elapsed time is divided by the duration scale, so 16 ms at scale 0.5
                        // gives a 32 ms step; a scale of 0 uses Int.MAX_VALUE ms.
                        val elapsed = if (scale == 0.0f) 2147483647L else ((frameTime - lastTime) / scale).toLong()
                        val endRequested = animation.endRequested
                        val pending = animation.pendingPosition
                        val finished: Boolean
                        // An end request jumps straight to the final position, after first
                        // applying any pending target, and sets velocity to 0 and finished to
                        // true.
                        if (endRequested) {
                            // Float.MAX_VALUE means that no pending target is set.
                            if (pending != Float.MAX_VALUE) {
                                animation.spring.finalPosition = pending.toDouble()
                                animation.pendingPosition = Float.MAX_VALUE
                            }
                            animation.value = animation.spring.finalPosition.toFloat()
                            animation.velocity = 0.0f
                            animation.endRequested = false
                            finished = true
                        } else {
                            val spring = animation.spring
                            val value = animation.value
                            val velocity = animation.velocity
                            if (pending != Float.MAX_VALUE) {
                                // The pending target takes effect halfway through the frame.
                                val half = elapsed / 2L
                                // Example: elapsed 16 gives two 8 ms steps, the first toward the
                                // old final position, the second from that halfway state toward
                                // the pending one.
                                val halfState = spring.step(value, velocity, half)
                                val updatedSpring = animation.spring
                                updatedSpring.finalPosition = animation.pendingPosition.toDouble()
                                animation.pendingPosition = Float.MAX_VALUE
                                val state = updatedSpring.step(halfState.position, halfState.speed, half)
                                animation.value = state.position
                                animation.velocity = state.speed
                            } else {
                                val state = spring.step(value, velocity, elapsed)
                                animation.value = state.position
                                animation.velocity = state.speed
                            }
                            // Keeps the value within the float range after stepping.
                            animation.value = Math.max(animation.value, -3.4028235E38f)
                            animation.value = Math.min(animation.value, Float.MAX_VALUE)
                            val current = animation.value
                            val currentVelocity = animation.velocity
                            val currentSpring = animation.spring
                            // The animation finishes only when |velocity| is below
                            // velocityThreshold and its distance to finalPosition is below
                            // valueThreshold; it then snaps exactly to finalPosition with velocity
                            // 0.
                            if (!(Math.abs(currentVelocity) < currentSpring.velocityThreshold) || !(Math.abs(current - currentSpring.finalPosition.toFloat()) < currentSpring.valueThreshold)) {
                                finished = false
                            } else {
                                animation.value = animation.spring.finalPosition.toFloat()
                                animation.velocity = 0.0f
                                finished = true
                            }
                        }
                        // Clamps again here because the end-request path skips the clamp above.
                        animation.value = Math.min(animation.value, Float.MAX_VALUE)
                        animation.value = Math.max(animation.value, -3.4028235E38f)
                        animation.setPropertyValue(animation.value)
                        // A finished animation is marked not running and removed from the owner's
                        // delays. Its slot in the owner's list is set to null rather than removed,
                        // which leaves indices intact while this loop runs, and listDirty records
                        // that compaction is needed.
                        if (finished) {
                            val listeners = animation.endListeners
                            animation.running = false
                            val owner = SpringMotion.handler()
                            owner.delays.remove(animation)
                            val ownerCallbacks = owner.callbacks
                            val position = ownerCallbacks.indexOf(animation)
                            if (position >= 0) {
                                ownerCallbacks[position] = null
                                owner.listDirty = true
                            }
                            // Resetting lastFrameTime makes the next start count as a first frame.
                            animation.lastFrameTime = 0L
                            for (i in 0 until listeners.size) {
                                if (listeners[i] != null) {
                                    Failures.fail()
                                    return
                                }
                            }
                            for (i in listeners.size - 1 downTo 0) {
                                if (listeners[i] == null) {
                                    listeners.removeAt(i)
                                }
                            }
                        }
                    }
                }
                // Compaction runs after the loop, removing null slots from the back so the
                // remaining indices stay valid. An emptied list on API 33+ also unregisters the
                // duration-scale listener.
                if (handler.listDirty) {
                    for (i in callbacks.size - 1 downTo 0) {
                        if (callbacks[i] == null) {
                            callbacks.removeAt(i)
                        }
                    }
                    if (callbacks.size == 0 && Build.VERSION.SDK_INT >= 33) {
                        val registration = handler.scaleRegistration
                        ValueAnimator.unregisterDurationScaleChangeListener(registration.listener as ScaleListener)
                        registration.listener = null
                    }
                    handler.listDirty = false
                }
                // The next frame callback is posted only while animations remain, so the loop
                // stops when the list empties.
                if (callbacks.size > 0) {
                    val scheduler = handler.scheduler
                    val frameRunnable = handler.frameRunnable
                    (scheduler.choreographer as Choreographer).postFrameCallback(FrameCallbackAdapter(frameRunnable, 0))
                }
            }

            20 -> {
                val activity = z as Activity
                // A finishing activity is left alone; API 28+ simply calls recreate().
                if (!activity.isFinishing) {
                    val mainHandler = ActivityRestarter.mainHandler
                    val relaunchMethod = ActivityRestarter.relaunchMethod
                    val sdk = Build.VERSION.SDK_INT
                    if (sdk >= 28) {
                        activity.recreate()
                    } else {
                        // Older releases relaunch through the activity thread by reflection.
                        if ((sdk != 26 && sdk != 27 || relaunchMethod != null) && (ActivityRestarter.stopMethod != null || ActivityRestarter.legacyStopMethod != null)) {
                            // The reflective path needs relaunchMethod on API 26 and 27, and on
                            // every pre-28 release needs one of the stop methods. If those are
                            // missing, or if any reflective step returns null or throws, control
                            // falls to the plain recreate() below.
                            try {
                                val token = ActivityRestarter.tokenField.get(activity)
                                if (token != null) {
                                    val activityThread = ActivityRestarter.threadField.get(activity)
                                    if (activityThread != null) {
                                        val application = activity.application
                                        // The watcher is registered before the relaunch. A task
                                        // with the token is posted before it, and the task with
                                        // the watcher is posted in finally, so it is queued even
                                        // if the relaunch throws.
                                        val watcher = RecreationWatcher(activity)
                                        application.registerActivityLifecycleCallbacks(watcher)
                                        mainHandler.post(PostedTask(watcher, 13, token))
                                        val useRelaunch = sdk == 26 || sdk == 27
                                        try {
                                            if (useRelaunch) {
                                                relaunchMethod.invoke(activityThread, token, null, null, 0, false, null, null, false, false)
                                            } else {
                                                activity.recreate()
                                            }
                                        } finally {
                                            mainHandler.post(PostedTask(application, 14, watcher))
                                        }
                                        // Returns so that the fallback recreate() below does not
                                        // run a second time.
                                        return
                                    }
                                }
                            } catch (ignored: Throwable) {
                            }
                        }
                        activity.recreate()
                    }
                }
            }

            21 -> {
                b()
            }

            22 -> {
                c()
            }

            23 -> {
                d()
            }

            24 -> {
                (z as HandlerThread).quitSafely()
            }

            25 -> {
                e()
            }

            26 -> {
                (z as RequestHandle).future.cancel(true)
            }

            27 -> {
                (z as Surface).release()
            }

            28 -> {
                (z as ImageSink).flush()
            }

            else -> {
                // Reached by any code outside 0 to 28; the device is reopened only when the
                // owner's state is 2.
                val task = z as RetryTask
                if (task.owner.state == 2) {
                    task.owner.openDevice(false)
                }
            }
        }
    }

}
