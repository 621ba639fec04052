/*
 * A composite view that pairs a title label with a progress bar drawn as rating stars. Each
 * constructor inflates the same layout into itself and then looks up the two children, and the two
 * setters write to them.
 */
package it.calrafen.instore.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import it.calrafen.R

/**
 * Questa classe rappresenta la barra delle stelline accoppiata al titolo del prodotto
 */
class CalrafenRate : ConstraintLayout {


    // lb titolo
    private var tvTitle :  TextView ?= null

    // barra progresso per le stelle
    private var pbRate : ProgressBar ?= null

    constructor(context: Context) : super(context) {
        // The layout is inflated with no parent, so it gets no layout params of its own. They are
        // set explicitly on the next line so it fills this view.
        val view = LayoutInflater.from(context).inflate(R.layout.review_star_layout, null, false)
        view.layoutParams= ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        this.addView(view)

        // The lookups must come after addView, because findViewById only searches children already
        // attached.
        tvTitle = findViewById(R.id.lblStarts)
        pbRate = findViewById(R.id.pbRate)
    }

    /**
     * Same steps as the first constructor, so a change to the setup must be made in all three.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val view = LayoutInflater.from(context).inflate(R.layout.review_star_layout, null, false)
        view.layoutParams= ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        this.addView(view)

        tvTitle = findViewById(R.id.lblStarts)
        pbRate = findViewById(R.id.pbRate)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val view = LayoutInflater.from(context).inflate(R.layout.review_star_layout, null, false)
        view.layoutParams= ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        this.addView(view);

        tvTitle = findViewById(R.id.lblStarts)
        pbRate = findViewById(R.id.pbRate)
    }

    /**
     * Imposta il titolo della rece
     */
    fun setTitle(title : String) {

        // If the label was not found, the call does nothing and raises no error.
        this.tvTitle?.let {
            it.text = title
        }
    }

    /**
     * Setta il valore della progressbar
     */
    fun setRate(progress: Int) {

        pbRate?.let {
            // ProgressBar clamps the value to its own range, so values outside it show as empty or
            // full.
            it.progress = progress
        }
    }
}
