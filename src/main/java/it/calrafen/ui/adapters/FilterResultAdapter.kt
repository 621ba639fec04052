/*
 * Lists the filter elements currently applied as removable entries, each row showing the element's
 * name. Nothing is removed here: the remove button only reports the row position to the listener
 * set through setOnCallback, so any change to myDataset, and the notify that must follow it, has
 * to come from the listener's owner.
 */
package it.calrafen.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import it.calrafen.R
import it.calrafen.base.model.FilterElement

class FilterResultAdapter(private val myDataset: ArrayList<FilterElement>, private val mContext:Context):RecyclerView.Adapter<FilterResultAdapter.CustomViewHolder>() {

    private var mListener: AdapterCallback? = null
    interface AdapterCallback {
        fun removeFilter(position:Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.view_filterresult_item, parent, false) as ViewGroup
        return CustomViewHolder(v)
    }

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        val filterElement = myDataset[position]
        // If setting the name throws, the row is hidden instead of breaking the bind. Otherwise it
        // is made visible again, since a recycled view may still be hidden.
        try{
            holder.filterNameText.text = filterElement.name
            holder.view.visibility = View.VISIBLE
        }catch (e:Exception){
            holder.view.visibility = View.GONE
        }

        holder.removeFilterButton.setOnClickListener {
            // Sends the position captured at bind time; without a listener the tap does nothing.
            mListener?.removeFilter(position)
        }

    }

    override fun getItemCount(): Int {
        return myDataset.size
    }

    class CustomViewHolder(val view: ViewGroup): RecyclerView.ViewHolder(view){
        val filterNameText = view.findViewById<TextView>(R.id.filterNameText)
        val removeFilterButton = view.findViewById<ImageView>(R.id.removeFilterButton)
    }

    //SETTERS
    fun setOnCallback(mItemClickListener : AdapterCallback){
        this.mListener = mItemClickListener
    }
}
