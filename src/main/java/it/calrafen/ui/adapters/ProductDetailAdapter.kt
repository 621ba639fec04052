/*
 * Renders each ProductDetail as a row of two text fields, its label and its value, inflated from
 * view_productdetail_item. Binding only copies those two strings and sets no click handling. The
 * list therefore shows the dataset as it was at the last bind.
 */
package it.calrafen.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import it.calrafen.R
import it.calrafen.base.model.ProductDetail

import java.util.ArrayList

class ProductDetailAdapter(private val myDataset : ArrayList<ProductDetail>,
                           private val mContext: Context)
    : RecyclerView.Adapter<ProductDetailAdapter.CustomViewHolder>() {

    private var mListener: AdapterCallback? = null
    class CustomViewHolder(val view: ViewGroup) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder
    {
        return CustomViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.view_productdetail_item, parent, false) as ViewGroup)
    }

    /**
     * Views are looked up by id on every bind, so a recycled row gets both fields overwritten each
     * time instead of keeping the previous item's text.
     */
    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {

        val item = myDataset[position]

        holder.view.findViewById<TextView>(R.id.detailLabel).text = item.label
        holder.view.findViewById<TextView>(R.id.detailValue).text = item.value

    }

    override fun getItemCount() = myDataset.size

    interface AdapterCallback {

    }

    fun setOnCallback(mItemClickListener: AdapterCallback){
        this.mListener = mItemClickListener
    }
}
