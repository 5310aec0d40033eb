/*
 * Forwards to DebugLog.debug. @JvmStatic lets Java call Logs.debug without going through INSTANCE.
 */
package app.data

/** Another name of [DebugLog]. */
object Logs {
    @JvmStatic
    fun debug(tag: String) {
        DebugLog.debug(tag)
    }
}
