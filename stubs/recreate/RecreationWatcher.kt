// Stand-in for AndroidX ActivityRecreator.LifecycleCheckCallbacks: watches the activity being recreated.
package recreate

import android.app.Activity
import android.app.Application
import android.os.Bundle

class RecreationWatcher(@JvmField var activity: Activity?) : Application.ActivityLifecycleCallbacks {
    /** The token of the activity being recreated, set by a posted task. */
    @JvmField var token: Any? = null
    @JvmField var started = false
    @JvmField var destroyed = false

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        if (this.activity === activity) {
            started = true
        }
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        if (this.activity === activity) {
            this.activity = null
            destroyed = true
        }
    }
}
