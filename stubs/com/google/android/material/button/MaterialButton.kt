// Stand-in for Material MaterialButton: a button with a start icon; a(button) places the icon again.
package com.google.android.material.button

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.Button

open class MaterialButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : Button(context, attrs) {
    @JvmField var icon: Drawable? = null

    companion object {
        /** Sizes the icon to its intrinsic size and shows it at the start of the text. */
        @JvmStatic
        fun a(button: MaterialButton) {
            val icon = button.icon
            // Icon size, tint and gravity are ignored here, unlike MaterialButton.
            icon?.setBounds(0, 0, icon.intrinsicWidth, icon.intrinsicHeight)
            button.setCompoundDrawablesRelative(icon, null, null, null)
        }
    }
}
