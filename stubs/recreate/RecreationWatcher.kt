// Stand-in for AndroidX ActivityRecreator.LifecycleCheckCallbacks: watches the activity being recreated.
package recreate

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Ignores the activity; AndroidX's callbacks track its start, pause and destruction.
 */
class RecreationWatcher(activity: Activity?) : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
