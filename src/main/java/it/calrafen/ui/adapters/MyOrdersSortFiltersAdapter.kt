/*
 * Shows a list of sort or filter codes, chosen by adapterMode, as readable labels with a check
 * mark on the single selected row. A click records the new selection, redraws the old and new rows
 * and hands the raw code to the registered callback.
 */
package it.calrafen.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import it.calrafen.R

class MyOrdersSortFiltersAdapter(private val list: ArrayList<String>,
                                 private val adapterMode: String) : RecyclerView.Adapter<MyOrdersSortFiltersAdapter.ViewHolder>() {

    private var mListener: AdapterCallback? = null
    /**
     * -1 means nothing is selected, so no row shows the check mark until the first click.
     */
    private var selectedPosition = -1

    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val itemName: TextView = v.findViewById(R.id.elementNameText)
        val checkImage: ImageView= v.findViewById(R.id.checkImage)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.orders_sortfilter_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val item: String = list[position]

        // Populate Views
        if(adapterMode=="filters"){
            holder.itemName.text = when (item) {
                "0" -> "Retail"
                "1" -> "Digitale"
                "2" -> "Tutti"
                else -> ""
            }
        }else if(adapterMode=="sorts"){
            holder.itemName.text = when (item) {
                "desc" -> "Più recente"
                "asc" -> "Meno recente"
                else -> ""
            }
        }

        // Compares the holder's current adapter position, not the bound position, with the stored
        // selection.
        holder.checkImage.visibility = if(holder.absoluteAdapterPosition==selectedPosition) View.VISIBLE else View.GONE

        holder.itemView.setOnClickListener {
            // Redrawing both the previous and the new row keeps at most one check mark visible;
            // going from row 0 to row 2, for example, rebinds rows 0 and 2.
            val prevSelectedPosition = selectedPosition
            selectedPosition = holder.absoluteAdapterPosition
            notifyItemChanged(prevSelectedPosition)
            notifyItemChanged(holder.absoluteAdapterPosition)

            // The callback gets the raw code such as desc, not the displayed label.
            mListener?.sortFilterSelected(item)
        }

    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun setOnCallback(mItemClickListener: AdapterCallback) {
        mListener = mItemClickListener
    }

    interface AdapterCallback {
        fun sortFilterSelected(item: String)
    }
}
