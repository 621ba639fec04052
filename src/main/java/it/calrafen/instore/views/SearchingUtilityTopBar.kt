/*
 * Shows a result count and stores filtering and sorting functions for a toolbar built from
 * searching_utility_top_bar. Each constructor inflates that layout without a parent, sizes it to
 * full width and content height, and adds it as a child. The count view is therefore found inside
 * this view and exists as soon as construction finishes.
 */
package it.calrafen.instore.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import it.calrafen.R

/**
 * All three constructors run identical inflation; they differ only in what they pass to the
 * ConstraintLayout superclass.
 */
class SearchingUtilityTopBar : ConstraintLayout {
    constructor(context: Context) : super(context) {
        val inflate = LayoutInflater.from(context)
        val view = inflate.inflate(R.layout.searching_utility_top_bar, null, false)
        view.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(view)
    }
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        val inflate = LayoutInflater.from(context)
        val view = inflate.inflate(R.layout.searching_utility_top_bar, null, false)
        view.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(view)
    }

    constructor(context: Context, attributeSet: AttributeSet, styleInt: Int) : super(context, attributeSet, styleInt) {
        val inflate = LayoutInflater.from(context)
        val view = inflate.inflate(R.layout.searching_utility_top_bar, null, false)
        view.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(view)
    }

    fun setResultsNumber(number: Int)
    {
        // Written as a plain decimal string with no formatting, so 1500 shows as "1500".
        findViewById<TextView>(R.id.tvResultsNumber).text = number.toString()
    }

    /**
     * Null until the matching setter is called; each later call replaces the stored function.
     */
    private var onFiltering: (() -> Unit)? = null
    private var onSorting: (() -> Unit)? = null

    fun setOnFilteringFunction(function : () -> Unit){
        onFiltering = function
    }

    fun setOnSortingFunction(function : () -> Unit){
        onSorting = function
    }


}
