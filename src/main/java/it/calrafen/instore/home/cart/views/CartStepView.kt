/*
 * Shows a four-step progress indicator for a cart flow. Each constructor inflates the same step
 * layout, sizes it to full width and content height, and adds it as the only child, so the step
 * and description TextViews exist before setStep looks them up by id. setStep clears all steps,
 * then marks only the requested one.
 */
package it.calrafen.instore.home.cart.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import it.calrafen.R

class CartStepView : ConstraintLayout {
    constructor(context: Context) : super(context) {
        // Inflating with a null parent and attachToRoot false drops the layout root's own params,
        // so explicit params are set before addView.
        var v:View = LayoutInflater.from(getContext()).inflate(R.layout.cart_step_layout, null, false)
        v.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(v)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        var v:View = LayoutInflater.from(getContext()).inflate(R.layout.cart_step_layout, null, false)
        v.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(v)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        var v:View = LayoutInflater.from(getContext()).inflate(R.layout.cart_step_layout, null, false)
        v.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(v)
    }

    /**
     * All four labels are disabled and all descriptions hidden first, so setStep(3) after
     * setStep(2) leaves only step 3 enabled with its description visible.
     */
    fun setStep(step:Int){
        findViewById<TextView>(R.id.tvCartStep1).isEnabled = false
        findViewById<TextView>(R.id.tvCartStep2).isEnabled = false
        findViewById<TextView>(R.id.tvCartStep3).isEnabled = false
        findViewById<TextView>(R.id.tvCartStep4).isEnabled = false
        findViewById<TextView>(R.id.tvDescStep1).visibility = View.GONE
        findViewById<TextView>(R.id.tvDescStep2).visibility = View.GONE
        findViewById<TextView>(R.id.tvDescStep3).visibility = View.GONE
        findViewById<TextView>(R.id.tvDescStep4).visibility = View.GONE

        // A step outside 1 to 4 matches no branch, leaving every label disabled and every
        // description gone.
        when(step){
            1 -> { findViewById<TextView>(R.id.tvCartStep1).isEnabled = true
                    findViewById<TextView>(R.id.tvDescStep1).visibility = View.VISIBLE }
            2 -> { findViewById<TextView>(R.id.tvCartStep2).isEnabled = true
                findViewById<TextView>(R.id.tvDescStep2).visibility = View.VISIBLE }
            3 -> { findViewById<TextView>(R.id.tvCartStep3).isEnabled = true
                findViewById<TextView>(R.id.tvDescStep3).visibility = View.VISIBLE }
            4 -> { findViewById<TextView>(R.id.tvCartStep4).isEnabled = true
                findViewById<TextView>(R.id.tvDescStep4).visibility = View.VISIBLE }
        }
    }
}
