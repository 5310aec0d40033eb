/*
 * Sets visibility directly. hide uses GONE, so the view gives up its space, and @JvmStatic exposes
 * both methods as statics to Java.
 */
package app.data

import android.view.View

/** Shows and hides views. */
object ViewUtils {
    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }

    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }
}
