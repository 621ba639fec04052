/*
 * Lists orders as rows with the order number, creation date and status label, and reports a row
 * click to the host through AdapterCallback with the row's position. Each bind looks up the three
 * text views on the row, since the holder keeps only the row view.
 */
package it.calrafen.ui.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import it.calrafen.R
import it.calrafen.base.model.Order
import java.text.SimpleDateFormat

class OrderAdapter(private val myDataset: ArrayList<Order>,
                   private val mContext: Context) : RecyclerView.Adapter<OrderAdapter.CustomViewHolder>() {

    class CustomViewHolder(v: ViewGroup) : RecyclerView.ViewHolder(v) {
        val view = v
    }

    private var mListener: AdapterCallback? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The layout root must be a ViewGroup to match the holder's constructor type.
        val view = inflater.inflate(R.layout.view_order_item, parent, false) as ViewGroup
        return CustomViewHolder(view)
    }

    @SuppressLint("SimpleDateFormat")
    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        val item: Order = myDataset[position]

        // Populate Views
        holder.view.findViewById<TextView>(R.id.orderNumberText).also {
            // The label from the string resource is followed by a space and the order number.
            it.text = mContext.getString(R.string.order_order) + " " + item.orderNumber
        }

        holder.view.findViewById<TextView>(R.id.dateOrderText).also {
            // creationDate must match dd/MM/yyyy HH:mm, otherwise parse throws ParseException.
            // Only the date part is shown, so a value ending in 14:05 loses its time.
            val sdfTransaction = SimpleDateFormat("dd/MM/yyyy HH:mm")
            val sdfInterface = SimpleDateFormat("dd/MM/yyyy")
            it.text = sdfInterface.format(sdfTransaction.parse(item.creationDate))
        }

        holder.view.findViewById<TextView>(R.id.statusText).also {
            it.text = item.statusLabel
        }

        holder.view.setOnClickListener {
            // Passes the position captured when the row was bound; the host maps it back to its
            // own list.
            mListener?.showDetail(position)
        }

    }

    override fun getItemCount(): Int {
        return myDataset.size
    }

    fun setOnCallback(mItemClickListener: AdapterCallback) {
        mListener = mItemClickListener
    }

    interface AdapterCallback {
        fun showDetail(position: Int)
    }
}
