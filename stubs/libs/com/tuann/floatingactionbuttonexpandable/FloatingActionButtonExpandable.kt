// Stand-in for tuann's FloatingActionButtonExpandable (com.tuann.floatingactionbuttonexpandable), served
// by no registry reached here: a round button with an icon and a label that expand() shows and
// collapse() hides.
package com.tuann.floatingactionbuttonexpandable

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

class FloatingActionButtonExpandable @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    private val icon = ImageView(context)
    private val label = TextView(context)

    var isExpanded = true
        private set

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        isClickable = true
        addView(icon)
        addView(label)
    }

    fun setContent(text: CharSequence?) {
        label.text = text
    }

    fun setIconActionButton(resId: Int) {
        icon.setImageResource(resId)
    }

    fun expand() {
        isExpanded = true
        label.visibility = View.VISIBLE
    }

    fun collapse() {
        isExpanded = false
        label.visibility = View.GONE
    }
}
