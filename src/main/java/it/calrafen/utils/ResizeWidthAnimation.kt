/*
 * Animates a view's layout width toward a target width by rewriting its layout params on each
 * frame and requesting a new layout.
 */
package it.calrafen.utils

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

class ResizeWidthAnimation(private val mView: View, private val mWidth: Int) : Animation() {
    /**
     * Read once at construction, so a view that has not been measured yet starts from 0.
     */
    private val mStartWidth: Int = mView.width

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        val params = mView.layoutParams
        params.width = mStartWidth + ((mWidth - mStartWidth) * interpolatedTime).toInt()
        mView.requestLayout()
    }

    override fun willChangeBounds(): Boolean {
        return true
    }
}
