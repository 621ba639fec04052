package it.calrafen.ui.profile.orders.neworders.details

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class CustomTypefaceSpan(private val typeface: Typeface) : MetricAffectingSpan() {

    override fun updateDrawState(tp: TextPaint) {
        apply(tp)
    }

    override fun updateMeasureState(tp: TextPaint) {
        apply(tp)
    }

    /**
     * Set for both measuring and drawing so line widths match the drawn glyphs.
     */
    private fun apply(paint: Paint) {
        paint.typeface = typeface
    }
}
