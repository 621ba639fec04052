package it.calrafen.ui.home.search

import android.view.View
import android.widget.ImageView
import androidx.viewpager2.widget.ViewPager2
import it.calrafen.R

class GiftCardTransformer : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        val imageView: ImageView = page.findViewById<ImageView>(R.id.giftcardImageview)!!
        imageView.rotation = getRotationForPosition(position)
    }

    // Tilts the card by up to 20 degrees, scaled by how close the page is to the centre
    private fun getRotationForPosition(position: Float): Float {
        val angleStep = 20f
        // Examples: position -0.5 gives (1 - 0.5) * -20 = -10 degrees, 0 gives -20, and anything
        // at or beyond ±1 gives 0.
        return when {
            position <= -1 || position >= 1 -> 0f
            position == 0f -> -1 * angleStep
            position < 0 -> (1 + position) * -angleStep
            position > 0 -> (1 - position) * -angleStep
            else -> 0f
        }
    }
}
