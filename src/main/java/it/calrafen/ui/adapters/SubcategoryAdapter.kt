/*
 * Binds a list of Subcategory items to RecyclerView rows, inflating the category item layout for
 * each one and showing the item's label as the row text.
 */
package it.calrafen.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import it.calrafen.R
import it.calrafen.base.model.Subcategory
import java.util.ArrayList

class SubcategoryAdapter (private val myDataset: ArrayList<Subcategory>, private val category: String, private val mContext: Context): RecyclerView.Adapter<SubcategoryAdapter.CustomViewHolder>() {

    class CustomViewHolder(val view: ViewGroup) : RecyclerView.ViewHolder(view)
    private var mListener: AdapterCallback? = null

    interface AdapterCallback {

    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): CustomViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.view_category_item, viewGroup, false) as ViewGroup
        return CustomViewHolder(view)
    }

    override fun onBindViewHolder(customViewHolder: CustomViewHolder, position: Int) {

        val item = myDataset[position]
        // A null label is written as an empty string so that a recycled row never keeps the label
        // of the item it showed before.
        customViewHolder.view.findViewById<TextView>(R.id.categoryText).text = item.label ?: ""
        customViewHolder.view.setOnClickListener {

        }
    }

    /**
     * The row count follows the backing list, so any change made to that list elsewhere has to be
     * followed by a RecyclerView notify call.
     */
    override fun getItemCount(): Int {
        return myDataset.size
    }

    /**
     * Replaces any listener set earlier; only one callback is held at a time.
     */
    fun setOnCallback(mItemClickListener: AdapterCallback) {
        mListener = mItemClickListener
    }
}
