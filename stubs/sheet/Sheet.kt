// Stand-ins for Material SideSheetBehavior.StateSettlingTracker (SheetSettler) and AndroidX ViewDragHelper's settling (DragHelper).
package sheet

import android.view.View
import android.widget.OverScroller
import androidx.activity.d_2
import com.google.android.material.sidesheet.SideSheetBehavior

/** Moves a captured view along its scroller while settling. */
class DragHelper(@JvmField val scroller: OverScroller) {
    @JvmField var capturedView: View? = null
    @JvmField var settling = false

    /** One settling step; true while the view is still moving. */
    fun keepSettling(): Boolean {
        val view = capturedView
        if (!settling || view == null) {
            return false
        }
        val more = scroller.computeScrollOffset()
        // Moves the view along x only and reports nothing, unlike ViewDragHelper.continueSettling,
        // which also offsets along y, calls onViewPositionChanged and sets the idle drag state.
        view.offsetLeftAndRight(scroller.currX - view.left)
        if (!more || scroller.currX == scroller.finalX) {
            scroller.abortAnimation()
            settling = false
        }
        return settling
    }
}

/** Keeps a side sheet settling toward targetState, one posted step per frame. */
class SheetSettler(@JvmField val behavior: Any) {
    @JvmField var posted = false
    @JvmField var targetState = 0
    private val step = d_2(7, this)

    fun settleTo(state: Int) {
        val view = (behavior as SideSheetBehavior<*>).view ?: return
        targetState = state
        if (!posted) {
            view.postOnAnimation(step)
            posted = true
        }
    }
}
