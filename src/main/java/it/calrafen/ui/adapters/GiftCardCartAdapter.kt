/*
 * Shows gift cards applied to the cart, each row giving the card code, the amount and a delete
 * image button. Unlike GiftCardAdapter it uses its own layout and amount string and has no
 * divider. Deletion is only reported, as a row position, to the listener set through
 * setOnCallback.
 */
package it.calrafen.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import it.calrafen.R
import it.calrafen.base.model.GiftCard

class GiftCardCartAdapter(
    private val myDataset: ArrayList<GiftCard>, private val mContext: Context
) : RecyclerView.Adapter<GiftCardCartAdapter.CustomViewHolder>() {

    /**
     * Null until setOnCallback is called; delete taps are dropped while it is null.
     */
    private var mListener: AdapterCallback? = null

    interface AdapterCallback {
        fun deleteCard(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_giftcardcart_item, parent, false) as ViewGroup
        return CustomViewHolder(v)
    }

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        val giftCard = myDataset[position]

        // FORMATTING TEXT LABEL
        holder.view.findViewById<TextView>(R.id.giftCodeLabel).text =
            "${mContext.getString(R.string.checkout_giftcard_code)} ${giftCard.giftCardNumber}"
        // amount is in hundredths, so 1000 becomes 10.0 for the format string; a null amount stays
        // null.
        holder.view.findViewById<TextView>(R.id.giftAmoutLabel).text = String.format(
            mContext.getString(R.string.checkout_giftcardcart_amout),
            giftCard.amount?.let { it / 100.0f }
        )

        holder.view.findViewById<ImageView>(R.id.deleteCardButton).setOnClickListener {
            // The position captured at bind time is sent; with no listener set the tap is ignored.
            mListener?.deleteCard(position)
        }
    }

    override fun getItemCount(): Int {
        return myDataset.size
    }

    class CustomViewHolder(val view: ViewGroup) : RecyclerView.ViewHolder(view)

    //SETTERS
    fun setOnCallback(mItemClickListener: AdapterCallback) {
        this.mListener = mItemClickListener
    }
}
