/*
 * Lists the current product's videos in a vertical RecyclerView with a custom divider. The videos
 * from HomeViewModel are filtered by Utils.extractYoutubeId before they are handed to
 * VideosAdapter. With no product, extras or video list, nothing is attached to the RecyclerView.
 */
package it.calrafen.instore.home.product

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import it.calrafen.R
import it.calrafen.instore.base.BaseFragment
import it.calrafen.instore.common.Utils
import it.calrafen.instore.home.HomeViewModel
import it.calrafen.instore.home.adapter.VideosAdapter

class ProductExtraVideosFragment : BaseFragment<HomeViewModel>() {

    companion object {

        fun getInstance(): ProductExtraVideosFragment {
            return ProductExtraVideosFragment()
        }
    }

    override fun getLayoutToInflate(): Int =
        R.layout.fragment_product_extra_videos

    override fun getToolbarTitle(): String =
            ""

    override fun getViewModelClass(): Class<HomeViewModel> =
            HomeViewModel::class.java

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.product.value?.extras?.videos?.let {
            Log.d("Video Adapter", it.toString())
            // Keeps only videos whose extracted id is not the literal text "null". For example, if
            // one of three videos yields "null", two are shown.
            val filteredList = it.filter { video -> Utils.extractYoutubeId(video.url) != "null" }
            view.findViewById<RecyclerView>(R.id.rvVideos).adapter = VideosAdapter(activity!!, filteredList)
            view.findViewById<RecyclerView>(R.id.rvVideos).layoutManager = LinearLayoutManager(activity!!)
            // The divider is added only when the drawable resolves; otherwise the list has no
            // divider at all.
            val dividerItemDecoration = DividerItemDecoration(activity, DividerItemDecoration.VERTICAL)
            val drawable = ContextCompat.getDrawable(activity!!, R.drawable.vertical_rv_divider_1dp)
            if (drawable != null) {
                dividerItemDecoration.setDrawable(drawable)
                view.findViewById<RecyclerView>(R.id.rvVideos).addItemDecoration(dividerItemDecoration)
            }
        }
    }
}
