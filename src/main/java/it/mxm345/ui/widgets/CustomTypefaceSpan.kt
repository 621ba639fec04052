package it.mxm345.ui.widgets

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class CustomTypefaceSpan(private val typeface: Typeface?) : MetricAffectingSpan() {

    /** family: the font family name of the face (the typeface itself is what is applied) */
    constructor(family: String, typeface: Typeface) : this(typeface)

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
