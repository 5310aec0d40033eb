// Stand-in for the posted lambdas of AndroidX ActivityRecreator: kind 13 marks the watcher's token, kind 14 unregisters the watcher from the application.
package exec

import android.app.Application
import recreate.RecreationWatcher

class PostedTask(private val target: Any, private val kind: Int, private val arg: Any?) : Runnable {
    override fun run() {
        if (kind == 13) {
            (target as RecreationWatcher).token = arg
        } else {
            (target as Application).unregisterActivityLifecycleCallbacks(arg as RecreationWatcher)
        }
    }
}
