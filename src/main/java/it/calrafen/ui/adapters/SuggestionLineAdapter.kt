/*
 * Shows one row per Placement, made of its strategy message above a horizontal list of its
 * recommended products. Each bind builds a new SuggestionProductAdapter for that row's products
 * and passes its wishlist and cart actions up to the single listener set through setOnCallback.
 * The forwarding object reads mListener only when a product button is clicked, so a listener
 * registered after the rows are bound still receives those actions.
 */
package it.calrafen.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import it.calrafen.R
import it.calrafen.base.model.Placement
import it.calrafen.base.model.Product
import java.util.ArrayList

class SuggestionLineAdapter(private val myDataset: ArrayList<Placement>, private val mContext: Context): RecyclerView.Adapter<SuggestionLineAdapter.CustomViewHolder>() {

    /**
     * Finds both child views once, when the holder is created, instead of on every bind.
     */
    class CustomViewHolder(val view: ViewGroup) : RecyclerView.ViewHolder(view) {
        val lineText: TextView
        val productsList: RecyclerView
        init {
            lineText = view.findViewById(R.id.lineText)
            productsList = view.findViewById(R.id.productsList)
        }
    }

    /**
     * Stays null until setOnCallback runs; until then the forwarded actions are dropped by the
     * safe calls.
     */
    private var mListener: AdapterCallback? = null

    interface AdapterCallback {
        fun addToWishlist(product: Product)
        fun addToCart(product: Product)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): CustomViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.view_suggestionline_item, viewGroup, false) as ViewGroup
        return CustomViewHolder(view)
    }

    override fun onBindViewHolder(customViewHolder: CustomViewHolder, position: Int) {

        val item = myDataset[position]
        customViewHolder.lineText.text = item.strategyMessage
        val recommendedProducts = item.recommendedProducts
        if (recommendedProducts != null) {
            // A fresh nested adapter is made on every bind, so a row that is recycled and bound
            // again rebuilds its product list from that placement's data.
            val adapter  = SuggestionProductAdapter(recommendedProducts, mContext)
            adapter.setOnCallback(object: SuggestionProductAdapter.AdapterCallback {
                override fun addToWishlist(product: Product) {
                    mListener?.addToWishlist(product)
                }

                override fun addToCart(product: Product) {
                    mListener?.addToCart(product)
                }
            })
            // The layout manager is set again on every bind, laying the products out left to
            // right.
            customViewHolder.productsList.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
            customViewHolder.productsList.adapter = adapter
        } else {
            // Clearing the adapter keeps a recycled row from still showing the products of the
            // placement it held before.
            customViewHolder.productsList.adapter = null
        }
    }

    override fun getItemCount(): Int {
        return myDataset.size
    }

    fun setOnCallback(mItemClickListener: AdapterCallback) {
        mListener = mItemClickListener
    }
}
