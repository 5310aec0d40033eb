// Stand-in for Material SideSheetBehavior: F is the state (2 settling, 3 expanded, 5 hidden), G the drag helper, x sets the state.
package com.google.android.material.sidesheet

import android.view.View
import sheet.DragHelper

class SideSheetBehavior<V : View>(@JvmField var view: V?) {
    @JvmField var F = 5
    @JvmField var G: DragHelper? = null

    /** Sets the state; a hidden sheet is made invisible, any other state visible. */
    fun x(state: Int) {
        if (F == state) {
            return
        }
        // Switches at once, where Material's setState slides the sheet to the new state.
        F = state
        view?.visibility = if (state == 5) View.INVISIBLE else View.VISIBLE
    }
}
