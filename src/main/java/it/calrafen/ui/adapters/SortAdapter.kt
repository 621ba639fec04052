/*
 * Lists sort options as rows, shows a check mark on the selected one and keeps at most one option
 * selected. A tap reports the row position to the AdapterCallback, then toggles that option and
 * clears every other one. clearFilter resets all options, and both paths redraw the whole list.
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
import it.calrafen.base.model.SortOption

import java.util.ArrayList

class SortAdapter(private val myDataset: ArrayList<SortOption>, private val mContext: Context) :
    RecyclerView.Adapter<SortAdapter.CustomViewHolder>() {
    private var mListener: AdapterCallback? = null

    interface AdapterCallback {
        fun sortSelected(position: Int)
    }

    class CustomViewHolder(val view: ViewGroup) : RecyclerView.ViewHolder(view)

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val v = inflater.inflate(R.layout.view_filterelement_item, parent, false) as ViewGroup

        return CustomViewHolder(v)
    }

    public override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        val option = myDataset[position]

        holder.view.findViewById<TextView>(R.id.elementNameText).setText(option.label)

        holder.view.findViewById<ImageView>(R.id.checkImage).visibility =
            if (option.selected) View.VISIBLE else View.GONE

        holder.view.setOnClickListener {
            // The callback runs before the selection changes, so it sees the previous state of
            // myDataset.
            mListener?.sortSelected(position)
            // Tapping the option that is already selected deselects it, which leaves no option
            // selected.
            option.selected = option.selected == false
            for (other in myDataset) {
                if (other != option) {
                    other.selected = false
                }
            }

            // A full refresh is needed because the previously selected row also changes its check
            // mark, not just the tapped one.
            notifyDataSetChanged()
        }
    }

    fun clearFilter(){
        for (option in myDataset) {
            option.selected = false
        }

        notifyDataSetChanged()
    }

    public override fun getItemCount(): Int {
        return myDataset.size
    }

    fun setOnCallback(mItemClickListener: AdapterCallback) {
        mListener = mItemClickListener
    }
}
