// Stand-ins for AndroidX DynamicAnimation: the per-thread frame handler (AnimationHandler), a spring animation (SpringAnimation) and its spring (SpringForce).
package motion

import android.animation.ValueAnimator
import android.view.Choreographer
import androidx.activity.d_2

/** Runs a runnable when a frame callback fires. */
class FrameCallbackAdapter(private val runnable: Runnable, kind: Int) : Choreographer.FrameCallback {
    override fun doFrame(frameTimeNanos: Long) {
        runnable.run()
    }
}

/** Follows the system animator duration scale into the handler. */
class ScaleListener(private val handler: FrameHandler) : ValueAnimator.DurationScaleChangeListener {
    override fun onChanged(scale: Float) {
        handler.durationScale = scale
    }
}

/** Holds the registered duration-scale listener (null when none). */
class ScaleRegistration {
    @JvmField var listener: Any? = null
}

/** Posts frame callbacks on the choreographer of the thread. */
class FrameScheduler {
    @JvmField val choreographer: Any = Choreographer.getInstance()
}

/** Steps the animations of its thread once per frame; slots of finished animations are nulled, then compacted. */
class FrameHandler {
    /** Hands the frame to the handler z (AnimationCallbackDispatcher). */
    class Dispatcher(@JvmField val z: Any)

    @JvmField val dispatcher = Dispatcher(this)
    @JvmField val callbacks = ArrayList<Any?>()
    @JvmField val delays = HashMap<Any, Long>()
    @JvmField var listDirty = false
    @JvmField var durationScale = 1.0f
    @JvmField val scaleRegistration = ScaleRegistration()
    @JvmField val scheduler = FrameScheduler()
    @JvmField val frameRunnable: Runnable = d_2(19, this)
}

/** Position and speed of the mass after a step. */
class MassState(@JvmField val position: Float, @JvmField val speed: Float)

/** A damped spring pulling toward finalPosition. */
class SpringModel(@JvmField var finalPosition: Double) {
    /**
     * Stiffness and damping ratio take any value here; SpringForce's setters throw for a stiffness
     * at or below 0 and for a negative damping ratio.
     */
    @JvmField var stiffness = 1500.0
    @JvmField var dampingRatio = 0.5
    /** Distance to the target under which the spring may stop (0.75 of one pixel). */
    @JvmField var valueThreshold = 0.75
    @JvmField var velocityThreshold = 0.75 * 62.5

    /** Where a mass at value with velocity is after elapsed ms. */
    fun step(value: Float, velocity: Float, elapsed: Long): MassState {
        val omega = Math.sqrt(stiffness)
        val zeta = dampingRatio
        val deltaT = elapsed / 1000.0
        val lastDisplacement = value - finalPosition
        val lastVelocity = velocity.toDouble()
        val displacement: Double
        val currentVelocity: Double
        if (zeta > 1) {
            val gammaPlus = -zeta * omega + omega * Math.sqrt(zeta * zeta - 1)
            val gammaMinus = -zeta * omega - omega * Math.sqrt(zeta * zeta - 1)
            val coeffB = (gammaMinus * lastDisplacement - lastVelocity) / (gammaMinus - gammaPlus)
            val coeffA = lastDisplacement - coeffB
            displacement = coeffA * Math.exp(gammaMinus * deltaT) + coeffB * Math.exp(gammaPlus * deltaT)
            currentVelocity = coeffA * gammaMinus * Math.exp(gammaMinus * deltaT) + coeffB * gammaPlus * Math.exp(gammaPlus * deltaT)
        } else if (zeta == 1.0) {
            val coeffA = lastDisplacement
            val coeffB = lastVelocity + omega * lastDisplacement
            displacement = (coeffA + coeffB * deltaT) * Math.exp(-omega * deltaT)
            currentVelocity = (coeffA + coeffB * deltaT) * Math.exp(-omega * deltaT) * -omega + coeffB * Math.exp(-omega * deltaT)
        } else {
            val dampedFreq = omega * Math.sqrt(1 - zeta * zeta)
            val cosCoeff = lastDisplacement
            val sinCoeff = (1 / dampedFreq) * (zeta * omega * lastDisplacement + lastVelocity)
            displacement = Math.exp(-zeta * omega * deltaT) * (cosCoeff * Math.cos(dampedFreq * deltaT) + sinCoeff * Math.sin(dampedFreq * deltaT))
            currentVelocity = displacement * -omega * zeta + Math.exp(-zeta * omega * deltaT) * (-dampedFreq * cosCoeff * Math.sin(dampedFreq * deltaT) + dampedFreq * sinCoeff * Math.cos(dampedFreq * deltaT))
        }
        // A new MassState each call, where SpringForce refills and returns one shared instance.
        return MassState((displacement + finalPosition).toFloat(), currentVelocity.toFloat())
    }
}

/** A spring animation of one property, stepped by the frame handler of its thread. */
class SpringMotion(private val property: (Float) -> Unit, @JvmField var value: Float, finalPosition: Float) {
    @JvmField var velocity = 0.0f
    @JvmField var lastFrameTime = 0L
    @JvmField var running = false
    @JvmField var endRequested = false
    /** Float.MAX_VALUE: no pending target. */
    @JvmField var pendingPosition = Float.MAX_VALUE
    @JvmField val spring = SpringModel(finalPosition.toDouble())
    @JvmField val endListeners = ArrayList<Any?>()

    fun setPropertyValue(value: Float) {
        property(value)
    }

    companion object {
        private val handlers = ThreadLocal<FrameHandler>()

        /** The frame handler of the current thread. */
        @JvmStatic
        fun handler(): FrameHandler {
            var handler = handlers.get()
            if (handler == null) {
                handler = FrameHandler()
                handlers.set(handler)
            }
            return handler
        }
    }
}
