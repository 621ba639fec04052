/*
 * Shows the lines of an order as selectable rows, each with a radio-style check icon, cover image,
 * title and authors. Selection state lives in each OrderLine's selected flag, so a tap flips the
 * flag in the caller's list and rebinds every row; reading which lines are selected is left to
 * whoever owns myDataset. Child views are looked up inside onBindViewHolder on each bind, since
 * CustomViewHolder keeps only the root view.
 */
package it.calrafen.ui.adapters

import it.mxm345.core.ContextClient
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import it.calrafen.R
import it.calrafen.base.model.OrderLine
import jp.wasabeef.glide.transformations.BlurTransformation

class OrderReturnProductAdapter(
    private val myDataset: ArrayList<OrderLine>,
    private val mContext: Context
) : RecyclerView.Adapter<OrderReturnProductAdapter.CustomViewHolder>() {

    private var mListener: AdapterCallback? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_order_product_return, parent, false) as ViewGroup

        return CustomViewHolder(view)
    }

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        val item = myDataset[position]
        val product = myDataset[position].productInfo

        // The icon is redrawn from item.selected on every bind, so it matches the flag again after
        // notifyDataSetChanged.
        holder.view.findViewById<ImageView>(R.id.checkProduct).setImageDrawable(
            ContextCompat.getDrawable(
                mContext,
                if(item.selected) R.drawable.ic_radio_check_on else R.drawable.ic_radio_check_off
            )
        )

        val photoImageView = holder.view.findViewById<ImageView>(R.id.photoImageView)
        val bgBlur = holder.view.findViewById<ImageView>(R.id.bgBlur)
        val imagePath = "${ContextClient.get().config.serverUrl}/images/${item.ean}_0_0_500_75.jpg"
        // Products whose type description contains "CD" get the image plus a blurred,
        // centre-cropped copy behind it; all others get only the cropped image.
        if (product?.productTypeDescription?.contains("CD") == true) {
            Glide.with(mContext).load(imagePath).into(photoImageView)
            Glide.with(mContext).load(imagePath).centerCrop()
                .apply(RequestOptions.bitmapTransform(BlurTransformation(1, 15)))
                .into(bgBlur)
        } else {
            // Clearing cancels any load still headed for a recycled bgBlur and removes a blur left
            // over from an earlier CD row.
            Glide.with(mContext).clear(bgBlur)
            bgBlur.setImageDrawable(null)
            Glide.with(mContext).load(imagePath).centerCrop().into(photoImageView)
        }

        val titleText = holder.view.findViewById<TextView>(R.id.titleText)
        titleText.text = product?.title ?: ""

        val authorText = holder.view.findViewById<TextView>(R.id.authorText)
        authorText.text = product?.authorsString

        holder.view.setOnClickListener {
            item.selected = !item.selected
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return myDataset.size
    }


    fun setOnCallback(mItemClickListener: AdapterCallback) {
        this.mListener = mItemClickListener
    }

    interface AdapterCallback

    class CustomViewHolder(val view: ViewGroup) : RecyclerView.ViewHolder(view)
}
