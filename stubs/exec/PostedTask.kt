// Stand-in for the posted lambdas of AndroidX ActivityRecreator: kind 14 unregisters the watcher from the application (kind 13 marked the watcher's token, which nothing reads here).
package exec

import android.app.Application
import recreate.RecreationWatcher

class PostedTask(private val target: Any, private val kind: Int, private val arg: Any?) : Runnable {
    override fun run() {
        if (kind != 13) {
            (target as Application).unregisterActivityLifecycleCallbacks(arg as RecreationWatcher)
        }
    }
}
