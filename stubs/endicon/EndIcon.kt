// Stand-ins for Material's end icon delegates: the clear-text icon animation (IconAnimator) and the dropdown arrow (DropdownToggle).
package endicon

import android.view.View
import android.widget.AutoCompleteTextView

/** Fades and scales the end icon in or out. */
class IconAnimator(@JvmField val iconView: View) {
    fun animateIcon(show: Boolean) {
        val target = if (show) 1f else 0f
        if (show) {
            iconView.visibility = View.VISIBLE
        }
        // Scales down to 0, where Material's clear-text icon scales only between 0.8 and 1 as it
        // fades.
        iconView.animate().alpha(target).scaleX(target).scaleY(target).withEndAction {
            if (!show) {
                iconView.visibility = View.GONE
            }
        }.start()
    }
}

/** The dropdown end icon, turned up while the popup of the text view shows. */
class DropdownToggle(@JvmField val textView: AutoCompleteTextView, @JvmField val iconView: View) {
    @JvmField var expanded = false

    /** Points the arrow up when checked, down otherwise, if it changes. */
    fun setExpanded(checked: Boolean) {
        if (expanded != checked) {
            expanded = checked
            iconView.animate().rotation(if (checked) 180f else 0f).start()
        }
    }
}
