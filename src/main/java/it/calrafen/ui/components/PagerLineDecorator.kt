/*
 * Draws a row of rounded bars over a RecyclerView as a page indicator, and widens and colours the
 * bar of the first fully visible item. setupIndicators lays the bars out once per item count,
 * centred horizontally with their bottom edge at topPosition. updateIndicators then reshapes them
 * in place when the active item changes. The RectF list and the active index persist between
 * draws, and the layout manager must be a LinearLayoutManager.
 */
package it.calrafen.ui.components

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Y of the bars' bottom edge in pixels; it is read only in setupIndicators, so a change after the
 * first draw applies only when the item count changes.
 */
class PagerLineDecorator(var topPosition: Float) : RecyclerView.ItemDecoration() {
    private val paintInactive = Paint().apply {
        style = Paint.Style.FILL
        color = Color.parseColor("#F0F0F0")
    }

    private val paintActive = Paint().apply {
        style = Paint.Style.FILL
        color = Color.parseColor("#DC2819")
    }

    /**
     * Lengths scale by the system display density; at density 2.75 the active bar is 220 px and an
     * inactive one 110 px.
     */
    private val activeIndicatorLength = dpToPx(80)
    private val inactiveIndicatorLength = dpToPx(40)
    private val indicatorHeight = dpToPx(4)
    private val indicatorPadding = dpToPx(6)
    private val cornerRadius = dpToPx(10)

    private val indicators = mutableListOf<RectF>()
    private var isInitialized = false
    /**
     * -1 matches no index, so every bar draws inactive until a fully visible item is found.
     */
    private var activeIndicator = -1

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter ?: return

        // Re-lays out when the item count changes; with zero items the list stays empty and
        // nothing is drawn.
        if (!isInitialized || indicators.size != adapter.itemCount) {
            setupIndicators(parent, adapter.itemCount)
        }

        val layoutManager = parent.layoutManager as LinearLayoutManager
        val firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()

        // NO_POSITION occurs while no item is fully shown, such as mid-swipe; the previous bar
        // then stays highlighted.
        if (firstVisibleItemPosition != RecyclerView.NO_POSITION && firstVisibleItemPosition != activeIndicator) {
            activeIndicator = firstVisibleItemPosition
            // Geometry is rewritten only when the active index changes, not on every frame.
            updateIndicators()
        }

        for (i in 0 until adapter.itemCount) {
            val indicator = indicators[i]
            canvas.drawRoundRect(indicator, cornerRadius, cornerRadius, if (i == activeIndicator) paintActive else paintInactive)
        }
    }

    private fun setupIndicators(recyclerView: RecyclerView, itemCount: Int) {
        isInitialized = true
        indicators.clear()

        val minIndicatorSpacing = dpToPx(24)
        val totalSpacing = (itemCount - 1) * indicatorPadding
        // At density 2 with 3 items: 2*12 + 2*80 + 160 = 344 px, so on a 1080 px view startX is
        // (1080 - 344) / 2 = 368.
        val totalLength = totalSpacing + ((itemCount - 1) * inactiveIndicatorLength) + activeIndicatorLength

        val startX = (recyclerView.width - totalLength) / 2
        val startY = topPosition - indicatorHeight
        var currentX = startX

        for (i in 0 until itemCount) {
            val indicator = RectF(
                currentX,
                startY,
                currentX + inactiveIndicatorLength,
                startY + indicatorHeight
            )
            indicators.add(indicator)
            currentX += inactiveIndicatorLength + indicatorPadding
        }

        // On the first call activeIndicator is still -1, so every bar gets the inactive length.
        updateIndicators()
    }

    private fun updateIndicators() {
        // Does nothing without bars. Starting from the first bar's fixed left edge, the widened
        // active bar pushes the later bars right, so the gaps stay at indicatorPadding.
        if (indicators.isEmpty()) return
        var currentX = indicators[0].left
        for (i in indicators.indices) {
            // Continuing the example with item 1 active, the bars span 368–448, 460–620 and
            // 632–712, which fills the centred 344 px.
            val length = if (i == activeIndicator) activeIndicatorLength else inactiveIndicatorLength
            indicators[i].right = indicators[i].left + length
            if (i < indicators.size - 1) {
                indicators[i + 1].left = indicators[i].right + indicatorPadding
            }
        }
    }

    /**
     * Resources.getSystem() needs no Context, so the conversion uses the system display metrics.
     */
    private fun dpToPx(dp: Int): Float = dp * Resources.getSystem().displayMetrics.density
}
