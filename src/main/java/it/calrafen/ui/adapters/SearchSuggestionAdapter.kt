/*
 * Shows search suggestions, each of which may carry a free-text query, a product, or both, and
 * turns a tap into navigation on the home screen. Binding toggles the suggestion text and the
 * product block separately. It sets visibility in both branches, so a recycled row never keeps
 * another item's content. A tap logs a search-results analytics event with the store and section.
 * It then hands a results or product fragment to the running HomeActivity instance and closes the
 * activity given as mContext.
 */
package it.calrafen.ui.adapters

import it.mxm345.core.ContextClient
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ParametersBuilder
import com.google.firebase.analytics.analytics

import it.calrafen.R
import it.calrafen.base.model.Product
import it.calrafen.base.model.SearchSuggestion
import it.calrafen.ui.catalog.search.results.ResultsFragment
import it.calrafen.ui.home.HomeActivity
import it.calrafen.ui.product.ProductFragment
import it.calrafen.utils.AnalyticsHelper

import java.util.ArrayList

/**
 * Simple adapter class for an items list recyclerview
 *
 * @param myDataset The list of [SearchSuggestion] items to showed in the recycler view
 * @param mContext  Activity context where the adapter is used
 */
class SearchSuggestionAdapter(private val myDataset: ArrayList<SearchSuggestion>, private val mContext: Activity) : RecyclerView.Adapter<SearchSuggestionAdapter.CustomViewHolder>() {
    private var mListener: AdapterCallback? = null

    interface AdapterCallback

    class CustomViewHolder(val view: ViewGroup) : RecyclerView.ViewHolder(view)

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val v = inflater.inflate(R.layout.view_suggestion_item, parent, false) as ViewGroup
        return CustomViewHolder(v)
    }

    // Called by the layout manager when it needs to replace the view's contents with a new one
    public override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        val suggestion = myDataset[position]
        val query = suggestion.query
        // Rows with no query hide the text view, but a click listener may still be set below if a
        // product is present.
        if (query != null) {
            val textView = holder.view.findViewById<TextView>(R.id.suggestionText)
            textView.text = suggestion.query
            textView.visibility = View.VISIBLE
            // If the suggestion also has a product, the product listener set further down replaces
            // this one, so such rows open the product instead of the results.
            holder.view.setOnClickListener {
                // Logging the search term
                Firebase.analytics.logEvent(FirebaseAnalytics.Event.VIEW_SEARCH_RESULTS,
                    ParametersBuilder().apply {
                        param(FirebaseAnalytics.Param.SEARCH_TERM, query)
                        param("store", AnalyticsHelper.getStore(mContext))
                        param("section", AnalyticsHelper.section)
                    }.bundle)
                val frag = ResultsFragment.newInstance(mContext, mContext.getString(R.string.search_result_title), query)
                // When no HomeActivity instance exists nothing opens, yet the current activity
                // still finishes on the next line.
                HomeActivity.instance?.openSearchResult(frag)
                mContext.finish()
            }
        } else {
            holder.view.findViewById<View>(R.id.suggestionText).visibility = View.GONE
        }
        val product = suggestion.product
        if (product != null) {
            holder.view.findViewById<View>(R.id.productLayout).visibility = View.VISIBLE
            val imageView = holder.view.findViewById<ImageView>(R.id.photoImageView)
            // The image URL is built from the configured server URL, the product's EAN and a fixed
            // suffix; a null EAN is concatenated as the text "null" in the path.
            val url = "${ContextClient.get().config.serverUrl}/images/" + product.ean + "_0_0_500_75.jpg"
            // Glide ties this load to the lifecycle of mContext and crops the image to fill the
            // view.
            Glide.with(mContext).load(url).centerCrop().into(imageView)
            val categoryTitle = holder.view.findViewById<TextView>(R.id.categoryTitle)
            categoryTitle.text = product.productTypeDescription
            val titleText = holder.view.findViewById<TextView>(R.id.titleText)
            titleText.text = product.title
            val authorText = holder.view.findViewById<TextView>(R.id.authorText)
            authorText.text = product.authorsString
            holder.view.setOnClickListener {
                // Logging the search term
                Firebase.analytics.logEvent(FirebaseAnalytics.Event.VIEW_SEARCH_RESULTS,
                    ParametersBuilder().apply {
                        // Product rows log the suggestion's search text, not the product title,
                        // and fall back to an empty term when it is null.
                        param(FirebaseAnalytics.Param.SEARCH_TERM, suggestion.search ?: "")
                        param("store", AnalyticsHelper.getStore(mContext))
                        param("section", AnalyticsHelper.section)
                    }.bundle)
                val frag = ProductFragment.newInstance(product.ean ?: "")
                HomeActivity.instance?.openSearchResult(frag)
                mContext.finish()
            }
        } else {
            holder.view.findViewById<View>(R.id.productLayout).visibility = View.GONE
        }
    }

    public override fun getItemCount(): Int {
        return myDataset.size
    }

    fun setOnCallback(mItemClickListener: AdapterCallback) {
        mListener = mItemClickListener
    }
}
