// Stand-in for sung2063's Sliders CarouselView (com.sung2063.sliders.carousel), served by no registry
// reached here: a pager over the given slide views that tells its listener which slide is shown.
package com.sung2063.sliders.carousel

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

class CarouselView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    private val pager = ViewPager(context)
    private var slides: List<View> = emptyList()
    private var listener: ((Int) -> Unit)? = null

    init {
        pager.id = View.generateViewId()
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                listener?.invoke(position)
            }
        })
    }

    val currentSlide: Int get() = pager.currentItem

    fun setSlideList(slideList: List<View>) {
        slides = slideList
    }

    fun setSliderListener(listener: (Int) -> Unit) {
        this.listener = listener
    }

    fun setCurrentSlide(position: Int) {
        pager.currentItem = position
    }

    /** Shows the slides, the first one selected. */
    fun launch() {
        pager.adapter = object : PagerAdapter() {
            override fun getCount() = slides.size
            override fun isViewFromObject(view: View, obj: Any) = view === obj
            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val slide = slides[position]
                (slide.parent as? ViewGroup)?.removeView(slide)
                container.addView(slide)
                return slide
            }
            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView(obj as View)
            }
        }
        if (slides.isNotEmpty()) listener?.invoke(0)
    }
}
