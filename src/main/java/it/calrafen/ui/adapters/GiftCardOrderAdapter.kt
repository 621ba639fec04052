/*
 * Lists the gift cards used on an order as read-only rows, with no listener and no click handling.
 * Each row is a single label, made by filling a localized template with the card number and the
 * committed amount and then parsing the result as HTML, so the template can contain markup.
 */
package it.calrafen.ui.adapters

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import it.calrafen.R
import it.calrafen.base.model.GiftCard

class GiftCardOrderAdapter(private val myDataset: ArrayList<GiftCard>, private val mContext:Context): RecyclerView.Adapter<GiftCardOrderAdapter.CustomViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.view_giftcardorder_item, parent, false) as ViewGroup
        return CustomViewHolder(v)
    }

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        // commitment is in hundredths and divided by 100, so 500 becomes 5.0. Html.fromHtml with
        // flags 0 parses in legacy mode and needs API 24 or later.
        val giftCard = myDataset[position]

        // FORMATTING TEXT LABEL
        holder.view.findViewById<TextView>(R.id.giftLabel).text = Html.fromHtml(String.format(mContext.getString(R.string.order_giftcard),
            giftCard.giftCardNumber, giftCard.commitment?.let{it/100.0f}), 0)

    }

    override fun getItemCount(): Int {
        return myDataset.size
    }

    class CustomViewHolder(val view: ViewGroup): RecyclerView.ViewHolder(view)
}
