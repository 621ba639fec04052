package it.calrafen.ui.components

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PagerDecorator : RecyclerView.ItemDecoration() {

    private val indicators = mutableListOf<Pair<Float, Float>>()
    private val indicatorRadius = 12f
    private val indicatorPadding = 35f
    private var isInitialized = false
    private var activeIndicator = 0

    private val paintWhite = Paint().apply {
        style = Paint.Style.FILL
        color = Color.WHITE
    }

    private val paintRed = Paint().apply {
        style = Paint.Style.FILL
        color = Color.RED
    }

    /**
     * Indicator positions are computed on the first draw, and again whenever the item count
     * changes, from the RecyclerView's size at that moment, then reused.
     */
    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter ?: return
        if (adapter.itemCount == 0) return

        if (!isInitialized || indicators.size != adapter.itemCount) {
            setupIndicators(parent, adapter.itemCount)
        }

        for (i in 0 until adapter.itemCount) {
            drawCircle(canvas, indicators[i].first, indicators[i].second)
        }

        // During a swipe no item may be fully visible, which gives NO_POSITION (-1). The previous
        // active dot is kept in that case.
        val firstVisibleItemPosition = (parent.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
        if (firstVisibleItemPosition >= 0) {
            activeIndicator = firstVisibleItemPosition
        }

        drawCircle(canvas, indicators[activeIndicator].first, indicators[activeIndicator].second, isFill = true)
    }

    private fun drawCircle(
        canvas: Canvas,
        x: Float,
        y: Float,
        isFill: Boolean = false
    ) {
        canvas.drawCircle(
            x,
            y,
            indicatorRadius,
            if (isFill) paintRed else paintWhite
        )
    }

    private fun setupIndicators(recyclerView: RecyclerView, itemCount: Int) {
        isInitialized = true
        indicators.clear()
        // For example, 3 items give 2 * (2 * 12 + 35) = 118 px between the outer dot centres.
        val totalIndicatorWidth = (itemCount - 1) * (indicatorRadius * 2 + indicatorPadding)
        val startX = (recyclerView.width - totalIndicatorWidth) / 2
        // Dots sit 7 radii (84 px) above the bottom edge.
        val y = recyclerView.height - indicatorRadius * 7
        for (i in 0 until itemCount) {
            // Each dot steps 2 * 12 + 35 = 59 px. At width 1080 with 3 items, startX is 481, so
            // the dots fall at 481, 540 and 599.
            val x = startX + (i * (indicatorRadius * 2) + (i * indicatorPadding))
            indicators.add(Pair(x, y))
        }
    }
}
