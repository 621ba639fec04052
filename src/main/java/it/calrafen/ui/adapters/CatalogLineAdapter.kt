/*
 * Shows a vertical list of catalog lines, each a title string from myDataset with its own
 * horizontal row of products loaded from the network when the row is bound. Binding builds a fresh
 * product list and CatalogProductAdapter for the row and shows a three-item skeleton. It then runs
 * ActionPrincipalPagesAsync with the page type, department id and line title, and its success
 * callback fills the shared list and reveals the real row. The RecyclerView's tag ties each
 * request to the bind that started it, so results that arrive after the holder was rebound are
 * dropped.
 */
package it.calrafen.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.faltenreich.skeletonlayout.applySkeleton
import it.calrafen.R
import it.calrafen.base.model.Product
import it.calrafen.base.network.api.DefaultErrorHandler
import it.calrafen.base.network.responses.PrincipalPageResponse
import it.calrafen.base.network.workflows.ActionPrincipalPagesAsync
import it.calrafen.base.repository.AppRepository
import it.calrafen.base.sdkintegration.C345Manager
import it.mxm345.core.ContextException

class CatalogLineAdapter
    (
    private val myDataset: ArrayList<String>,
    private val pageType: String,
    private val departmentId: String,
    private val mContext: Context) : RecyclerView.Adapter<CatalogLineAdapter.CustomViewHolder>() {

    interface AdapterCallback {
    }

    private var mListener: AdapterCallback? = null

    class CustomViewHolder(val view: ViewGroup) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): CustomViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_catalogline_item, parent, false) as ViewGroup

        return CustomViewHolder(v)
    }

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        val item = myDataset[position]
        holder.view.findViewById<TextView>(R.id.lineText).text = item
        // A new list is made on each bind and shared with the product adapter below; the success
        // callback fills it in place, so the adapter sees the items without being replaced.
        var products : ArrayList<Product> = arrayListOf<Product>()
        val rvProducts = holder.view.findViewById<RecyclerView>(R.id.productsList)
        val productsListAdapter =
            CatalogProductAdapter(
                products,
                "categoria",
                pageType,
                mContext
            )
        val rvProductsLayoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        rvProducts.layoutManager = rvProductsLayoutManager
        rvProducts.adapter = productsListAdapter
        // Marks the row with this bind's list; a later bind of the same recycled holder overwrites
        // the tag with its own list.
        rvProducts.tag = products
        // Covers the row with three skeleton_product placeholders until products arrive.
        val skeleton = rvProducts.applySkeleton(R.layout.skeleton_product, 3)
        skeleton.showSkeleton()
        val showLoader = MediatorLiveData<Boolean>()
        showLoader.postValue(false)
        // Loads the products of this line and fills the horizontal list
        object: ActionPrincipalPagesAsync(
            C345Manager.get().contextClient(),
            showLoader,
            DefaultErrorHandler(MutableLiveData()),
            pageType,
            1,
            50,
            departmentId,
            item,
            AppRepository.rcs
        ){
            override fun onSuccess(result: PrincipalPageResponse?) {
                super.onSuccess(result)
                showLoader.postValue(false)
                // Identity check: if the holder was rebound to another line while this request
                // ran, the tag now holds that bind's list, so this stale result is ignored and the
                // other line's row is left alone.
                if (rvProducts.tag !== products) return
                // A null response or missing results leaves the list empty, but the skeleton is
                // still replaced below.
                val items = result?.results?.items
                if(items != null){
                    for(product in items)
                        products.add(product)
                }
                productsListAdapter.notifyDataSetChanged()
                skeleton.showOriginal()
            }

            // Only the loader flag is reset here; the skeleton stays shown and the row keeps no
            // products.
            override fun onFailure(exception: ContextException?) {
                super.onFailure(exception)
                showLoader.postValue(false)
            }

        }.run()
        holder.view.setOnClickListener {
        }
    }

    override fun getItemCount() = myDataset.size

    fun setOnCallback(mItemClickListener: AdapterCallback) {
        mListener = mItemClickListener
    }

}
