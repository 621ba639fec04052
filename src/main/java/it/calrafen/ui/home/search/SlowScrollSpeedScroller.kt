package it.calrafen.ui.home.search

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * Smooth scroller for the gift card pager: scrollSpeedInMs is the time one inch of travel takes,
 * so the bigger it is, the slower the cards slide.
 */
class SlowScrollSpeedScroller(context: Context, private val scrollSpeedInMs: Int) : LinearSmoothScroller(context) {
    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float =
        scrollSpeedInMs.toFloat() / displayMetrics.densityDpi
}
