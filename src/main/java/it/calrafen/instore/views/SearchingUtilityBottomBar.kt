/*
 * Wraps a layout in a ConstraintLayout with no behaviour of its own. Each constructor inflates
 * searching_utility_bottom_bar without a parent, gives it full width and wrap-content height, and
 * adds it as this view's child.
 */
package it.calrafen.instore.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import it.calrafen.R

class SearchingUtilityBottomBar : ConstraintLayout {
    /**
     * Used when the bar is created in code. The next two constructors do the same setup for XML
     * inflation, with and without a default style.
     */
    constructor(context: Context) : super(context) {
        val inflate = LayoutInflater.from(context)
        val view = inflate.inflate(R.layout.searching_utility_bottom_bar, null, false)
        view.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(view)
    }
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        val inflate = LayoutInflater.from(context)
        val view = inflate.inflate(R.layout.searching_utility_bottom_bar, null, false)
        view.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(view)
    }

    /**
     * The style argument is passed only to the superclass; the inflated layout itself gets no
     * style.
     */
    constructor(context: Context, attributeSet: AttributeSet, styleInt: Int) : super(context, attributeSet, styleInt) {
        val inflate = LayoutInflater.from(context)
        val view = inflate.inflate(R.layout.searching_utility_bottom_bar, null, false)
        view.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(view)
    }
}
