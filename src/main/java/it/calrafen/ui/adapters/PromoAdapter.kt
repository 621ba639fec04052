/*
 * Renders each ProductPromo as a single text row that shows its catalogMessage, inflated from
 * view_productpromo_item.
 */
package it.calrafen.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import it.calrafen.R
import it.calrafen.base.model.ProductPromo

import java.util.ArrayList

class PromoAdapter(private val myDataset : ArrayList<ProductPromo>,
                   private val mContext: Context)
    : RecyclerView.Adapter<PromoAdapter.CustomViewHolder>() {

    private var mListener: AdapterCallback? = null
    class CustomViewHolder(val view: ViewGroup) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder
    {
        return CustomViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.view_productpromo_item, parent, false) as ViewGroup)
    }

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {

        val product = myDataset[position]

        // toString turns the message into text of any type. In Kotlin a null value would be shown
        // as the literal string "null".
        holder.view.findViewById<TextView>(R.id.promoText).text = product.catalogMessage.toString()

        holder.view.setOnClickListener {

        }


    }
    override fun getItemCount() = myDataset.size



    interface AdapterCallback {
        fun selectPromo(position: Int)
    }

    /**
     * Only one listener is held, and each call replaces the earlier one.
     */
    fun setOnCallback(mItemClickListener: AdapterCallback){
        this.mListener = mItemClickListener
    }
}
