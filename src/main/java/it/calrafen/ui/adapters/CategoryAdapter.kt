/*
 * Lists categories by their displayLabel, showing an empty string when it is null, and reports a
 * tap on a row by passing its Category to newOpenCategory on the AdapterCallback set through
 * setOnCallback. Until a callback is set, a tap only writes a debug log line.
 */
package it.calrafen.ui.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import it.calrafen.R
import it.calrafen.base.model.Category

class CategoryAdapter
    (private val myDataset: ArrayList<Category>,
     private val mContext: Context) : RecyclerView.Adapter<CategoryAdapter.CustomViewHolder>() {

    interface AdapterCallback {
        fun openCategory(position: Int)
        fun newOpenCategory(category: Category)
    }

    private var mListener: AdapterCallback? = null

    class CustomViewHolder(val view: ViewGroup) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): CustomViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_category_item, parent, false) as ViewGroup

        return CustomViewHolder(v)
    }

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        val item = myDataset[position]
        holder.view.findViewById<TextView>(R.id.categoryText).text = item.displayLabel ?: ""
        holder.view.setOnClickListener {
            // The bound Category is passed rather than its position; the log line names label, not
            // the displayLabel shown on screen.
            mListener?.newOpenCategory(item)
            Log.d("Category Things", "Clicked category ${item.label}")
        }
    }

    override fun getItemCount() = myDataset.size

    fun setOnCallback(mItemClickListener: AdapterCallback) {
        mListener = mItemClickListener
    }

}
