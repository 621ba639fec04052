/*
 * Binds a list of ProductDeleted into rows of the order-product layout, hiding the points,
 * quantity and delete-button views and showing a checkbox instead. Tapping a row flips that item's
 * selected flag in the backing list, rebinds the row and notifies the registered AdapterCallback.
 * Selection lives in the ProductDeleted objects themselves, so the host reads the result from the
 * same list it passed in.
 */
package it.calrafen.ui.adapters

import it.mxm345.core.ContextClient
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import it.calrafen.R
import it.calrafen.base.model.ProductDeleted
import it.calrafen.utils.UIHelper

import java.util.ArrayList

/**
 * Lists products that can be selected for deletion.
 */
class DeleteProductAdapter(private val myDataset: ArrayList<ProductDeleted>,
    private val mContext: Context
) :
    RecyclerView.Adapter<DeleteProductAdapter.CustomViewHolder>() {

    /**
     * Takes no arguments, so the host works out what is selected by scanning the dataset itself.
     */
    interface AdapterCallback {
        fun updateSelectedProduct()
    }
    /**
     * Stays null until setOnCallback is called; rows still toggle without a listener, they just
     * notify nobody.
     */
    private var  mListener: AdapterCallback? = null

    fun setOnCallback(mItemClickListener: AdapterCallback){
        mListener = mItemClickListener
    }

    /**
     * All child views are looked up once here, so each bind does no findViewById calls.
     */
    class CustomViewHolder(val view: ViewGroup) : RecyclerView.ViewHolder(view) {
        val premiumPointsTextView: TextView = view.findViewById(R.id.premiumPointsText)
        val quantityText: TextView = view.findViewById(R.id.quantityText)
        val titleText: TextView = view.findViewById(R.id.titleText)
        val authorText: TextView = view.findViewById(R.id.authorText)
        val priceText: TextView = view.findViewById(R.id.priceText)
        val deleteCheckBox: CheckBox = view.findViewById(R.id.deleteCheckbox)
        val deleteButton: ImageView = view.findViewById(R.id.deleteProductButton)
        val photoImageView: ImageView = view.findViewById(R.id.photoImageView)
        val bgBlur: ImageView = view.findViewById(R.id.bgBlur)
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CustomViewHolder {

        val containerView = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_order_product, parent, false) as ViewGroup
        return CustomViewHolder(containerView)
    }

    override fun onBindViewHolder(
        holder: CustomViewHolder,
        position: Int
    ) {
        val productDeleted = myDataset[position]
        // These are hidden on every bind, so no row of this list ever shows the points, quantity
        // or delete button.
        holder.premiumPointsTextView.visibility = View.GONE
        holder.quantityText.visibility = View.GONE
        holder.deleteButton.visibility = View.GONE
        // The URL has the form {serverUrl}/images/{ean}_0_0_500_75.jpg, with the server URL read
        // from the current client config on each bind.
        val imageUrl = "${ContextClient.get().config.serverUrl}/images/${productDeleted.ean}_0_0_500_75.jpg"
        UIHelper.showProductImage(
            mContext,
            imageUrl,
            productDeleted.productType,
            holder.photoImageView,
            holder.bgBlur
        )
        // A null title is shown as an empty string.
        holder.titleText.text = productDeleted.title ?: ""
        holder.authorText.text = productDeleted.author
        holder.priceText.text = productDeleted.netPriceString

         holder.deleteCheckBox.visibility = View.VISIBLE
        holder.deleteCheckBox.isChecked = productDeleted.selected
        // The listener captures this item and its position at bind time; notifyItemChanged rebinds
        // the row, so the checkbox picks up the flipped flag before the callback fires.
        holder.view.setOnClickListener {
            productDeleted.selected = !productDeleted.selected
            notifyItemChanged(position)
            mListener?.updateSelectedProduct()
        }
    }

    override fun getItemCount() = myDataset.size
}
