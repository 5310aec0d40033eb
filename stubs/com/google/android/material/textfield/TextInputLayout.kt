// Stand-in for Material TextInputLayout: a vertical layout whose input frame C holds the text field and its end icon.
package com.google.android.material.textfield

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout

open class TextInputLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    @JvmField val C = FrameLayout(context)

    init {
        orientation = VERTICAL
        addView(C)
    }
}
