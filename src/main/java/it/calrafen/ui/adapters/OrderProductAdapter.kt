/*
 * Binds each OrderLine of an order to a row showing its image, title, authors, price, quantity,
 * premium points and back-office status. onCreateViewHolder inflates the row and CustomViewHolder
 * resolves its child views once; onBindViewHolder then fills them from the line and its
 * productInfo on every bind. A row tap opens ProductFragment through the hosting activity. The
 * delete button only reports the row position to the AdapterCallback set with setOnCallback,
 * leaving any removal from myDataset to that callback.
 */
package it.calrafen.ui.adapters

import it.mxm345.core.ContextClient
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import it.calrafen.R
import it.calrafen.base.model.OrderLine
import it.calrafen.ui.base.BaseActivity
import it.calrafen.ui.product.ProductFragment
import it.calrafen.utils.UIHelper

class OrderProductAdapter(
    private val myDataset: ArrayList<OrderLine>,
    private val mContext: Context
) : RecyclerView.Adapter<OrderProductAdapter.CustomViewHolder>() {

    /**
     * Stays null until setOnCallback is called; while it is null, delete taps do nothing.
     */
    private var mListener: AdapterCallback? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.view_order_product, parent, false) as ViewGroup

        return CustomViewHolder(view)
    }

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        val item = myDataset[position]
        // productInfo may be null, so every field below is read with safe calls and falls back to
        // an empty title, hidden authors or null text.
        val product = myDataset[position].productInfo

        val isGiftCard = product?.giftCard == true
        if (isGiftCard)
            Glide.with(mContext).load(product?.giftCardImage).centerInside()
                .into(holder.photoImageView)
        else {
            // For a line whose ean is 123 this gives serverUrl + "/images/123_0_0_500_75.jpg";
            // UIHelper receives it together with the product type and both the photo and blur
            // views.
            val imagePath =
                "${ContextClient.get().config.serverUrl}/images/" + myDataset[position].ean + "_0_0_500_75.jpg"
            UIHelper.showProductImage(
                mContext,
                imagePath,
                product?.productTypeDescription,
                holder.photoImageView,
                holder.bgBlur
            )
        }

        holder.titleText.text = product?.title ?: ""

        // Hidden only when there is no text at all; whitespace-only authors are still shown
        if (product?.authorsString.isNullOrBlank() && product?.authorsString?.isEmpty() != false)
            holder.authorText.visibility = View.GONE
        else {
            holder.authorText.visibility = View.VISIBLE
            holder.authorText.text = product?.authorsString
        }

        holder.priceText.text = product?.priceString
        holder.quantityText.text = "${mContext.getString(R.string.order_quantity)} ${item.quantity}"
        holder.premiumPointsText.text =
            "${mContext.getString(R.string.order_premium_point)} ${item.premiumPoints}"
        // A line with 0 premium points hides the label entirely instead of showing a zero.
        if (item.premiumPoints == 0)
            holder.premiumPointsText.visibility = View.GONE
        else
            holder.premiumPointsText.visibility = View.VISIBLE
        holder.productStatusText.text = item.status2Backoffice
        // The click casts mContext to BaseActivity, so the adapter must be created with such an
        // activity as its context or the tap throws; a missing product opens ProductFragment with
        // an empty ean.
        holder.view.setOnClickListener {
            UIHelper.addFragment(
                (mContext as BaseActivity).supportFragmentManager,
                ProductFragment.newInstance(product?.ean ?: ""),
                null, false, true,
                true, true
            )
        }

        // Only the exact status string "Cancellato" hides the delete button; any other value shows
        // it.
        holder.deleteProductButton.visibility =
            if (item.status2Backoffice == "Cancellato") View.GONE else View.VISIBLE
        holder.deleteProductButton.setOnClickListener { mListener?.deleteProduct(position) }
    }

    override fun getItemCount(): Int {
        return myDataset.size
    }


    fun setOnCallback(mItemClickListener: AdapterCallback) {
        this.mListener = mItemClickListener
    }

    interface AdapterCallback {
        fun deleteProduct(position: Int)
    }


    class CustomViewHolder(val view: ViewGroup) : RecyclerView.ViewHolder(view) {

        val photoImageView: ImageView = view.findViewById(R.id.photoImageView)
        val bgBlur: ImageView = view.findViewById(R.id.bgBlur)
        val titleText: TextView = view.findViewById(R.id.titleText)
        val authorText: TextView = view.findViewById(R.id.authorText)
        val priceText: TextView = view.findViewById(R.id.priceText)
        val quantityText: TextView = view.findViewById(R.id.quantityText)
        val premiumPointsText: TextView = view.findViewById(R.id.premiumPointsText)
        val productStatusText: TextView = view.findViewById(R.id.productStatusText)
        val deleteProductButton: ImageView = view.findViewById(R.id.deleteProductButton)
    }
}
