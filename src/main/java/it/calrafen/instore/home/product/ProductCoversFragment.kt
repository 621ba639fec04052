/*
 * Shows the current product's cover images as swipeable pages. onViewCreated attaches
 * ImagePagerAdapter to the vpCovers pager, and the adapter builds one page per image on demand.
 * The adapter reads viewModel.product.value on every call and keeps no copy of the list, so the
 * page count and image URLs follow whichever product the shared HomeViewModel holds at that
 * moment.
 */
package it.calrafen.instore.home.product

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import com.av.smoothviewpager.Smoolider.SmoothViewpager
import com.bumptech.glide.Glide
import it.calrafen.R
import it.calrafen.instore.base.BaseFragment
import it.calrafen.instore.home.HomeViewModel

class ProductCoversFragment : BaseFragment<HomeViewModel>() {

    companion object {

        fun getInstance(): ProductCoversFragment {
            return ProductCoversFragment()
        }
    }

    override fun getLayoutToInflate(): Int =
        R.layout.fragment_product_covers

    override fun getToolbarTitle(): String =
            ""

    override fun getViewModelClass(): Class<HomeViewModel> =
            HomeViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<SmoothViewpager>(R.id.vpCovers).adapter = ImagePagerAdapter()
    }

    inner class ImagePagerAdapter : PagerAdapter() {

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            // A page is keyed by its own inflated root view, which instantiateItem returns as the
            // key object.
            return view == obj as ConstraintLayout
        }

        override fun getCount() =
                viewModel.product.value?.extras?.images?.size ?: 0

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = LayoutInflater.from(activity).inflate(R.layout.cover_pager_item, container, false)
            Glide.with(activity!!)
                    .load("https://${viewModel.product.value?.extras?.images?.get(position)?.url}")
                    .placeholder(R.drawable.img_placeholder)
                    .into(view.findViewById<ImageView>(R.id.imageView))
            // The page must be added to the container here, because PagerAdapter leaves adding to
            // instantiateItem; destroyItem removes it again.
            container.addView(view)

            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as ConstraintLayout)
        }
    }
}
