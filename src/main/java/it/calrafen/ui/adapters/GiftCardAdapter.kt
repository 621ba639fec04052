/*
 * Shows gift cards applied at checkout, each row with its code, its amount and a delete button,
 * and a divider above every row but the first. Deleting is handed to others: the button passes the
 * row position to the listener registered through setOnCallback, which is in charge of changing
 * myDataset.
 */
package it.calrafen.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import it.calrafen.R
import it.calrafen.base.model.GiftCard

class GiftCardAdapter(private val myDataset: ArrayList<GiftCard>, private val mContext:Context):RecyclerView.Adapter<GiftCardAdapter.CustomViewHolder>() {

    private var mListener: AdapterCallback? = null
    interface AdapterCallback {
        fun deleteCard(position:Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.view_giftcard_item, parent, false) as ViewGroup
        return CustomViewHolder(v)
    }

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        val giftCard = myDataset[position]

        // FORMATTING TEXT LABEL
        holder.view.findViewById<TextView>(R.id.gifCodeLabel).text = "${mContext.getString(R.string.checkout_giftcard_code)} ${giftCard.giftCardNumber}"
        // The code label joins a localized prefix and the card number with a space. The amount is
        // stored in hundredths and divided by 100 before formatting, so 2550 becomes 25.5; a null
        // amount is passed to the format as null.
        holder.view.findViewById<TextView>(R.id.giftAmoutLabel).text = String.format(mContext.getString(R.string.checkout_giftcard_amout),
            giftCard.amount?.let { it / 100.0f })

        // The first row hides its divider, so no separator appears above the top item.
        if(position == 0)
            holder.view.findViewById<View>(R.id.giftDivider).visibility = View.GONE
        else
            holder.view.findViewById<View>(R.id.giftDivider).visibility = View.VISIBLE

        holder.view.findViewById<TextView>(R.id.giftDeleteButton).setOnClickListener {
            // Uses the position from bind time; nothing happens if no listener is set.
            mListener?.deleteCard(position)
        }
    }

    override fun getItemCount(): Int {
        return myDataset.size
    }

    class CustomViewHolder(val view: ViewGroup): RecyclerView.ViewHolder(view)

    //SETTERS
    fun setOnCallback(mItemClickListener : AdapterCallback){
        this.mListener = mItemClickListener
    }
}
