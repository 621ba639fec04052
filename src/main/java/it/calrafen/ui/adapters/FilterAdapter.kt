/*
 * Shows a list of filter groups, each row holding a nested RecyclerView of that group's elements,
 * which FilterElementAdapter draws. Tapping a row opens it and closes the others by changing the
 * groups' visible flags and then rebinding every row. Element taps from the nested adapters are
 * passed on to the one listener registered through setOnCallback.
 */
package it.calrafen.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import it.calrafen.R
import it.calrafen.base.model.FilterElement
import it.calrafen.base.model.FilterGroup

/**
 * myDataset is changed in place: the visible flags on groups and the selected flags on elements
 * are written here, so the caller's list holds the current open or closed state.
 */
class FilterAdapter(private val myDataset: ArrayList<FilterGroup>, private val mContext:Context):RecyclerView.Adapter<FilterAdapter.CustomViewHolder>() {

    /**
     * Null until setOnCallback is called; element taps are dropped while it is null.
     */
    private var mListener: AdapterCallback? = null
    interface AdapterCallback {
        fun filterSelected(filter:FilterElement)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.view_filtergroup_item, parent, false) as ViewGroup
        return CustomViewHolder(v)
    }

    /**
     * Each bind creates a new FilterElementAdapter and LinearLayoutManager for the nested list, so
     * after notifyDataSetChanged the inner list shows the group's current elements.
     */
    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        val filterGroup = myDataset[position]
        // A null macroName shows an empty label.
        holder.groupNameText.text = filterGroup.macroName ?: ""

        val adapter = FilterElementAdapter(filterGroup, mContext)

        holder.elementsList.adapter = adapter
        holder.elementsList.layoutManager =  LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)

        //CALLBACK CLICK
        adapter.setOnCallback(object: FilterElementAdapter.AdapterCallback{
            override fun filterSelected(filter: FilterElement) {
                // mListener is read when the tap happens, so a listener set after this row was
                // bound still receives the element.
                if(mListener!=null)
                    mListener!!.filterSelected(filter)
            }
        })

        // visible controls both the nested list and the arrow icon: the down arrow when open, the
        // up arrow when closed.
        if(filterGroup.visible) {
            holder.elementsList.visibility = View.VISIBLE
            holder.arrowImage.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_ico_arrowdown))
        } else{
            holder.elementsList.visibility = View.GONE
            holder.arrowImage.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_ico_arrowup))
        }

        //CALLBACK CLICK
        holder.view.setOnClickListener {
            showSingleFilterManager(filterGroup)
        }

    }

    override fun getItemCount(): Int {
        return myDataset.size
    }

    class CustomViewHolder(val view: ViewGroup): RecyclerView.ViewHolder(view){
        val groupNameText = view.findViewById<TextView>(R.id.groupNameText)
        val elementsList = view.findViewById<RecyclerView>(R.id.elementsList)
        val arrowImage = view.findViewById<ImageView>(R.id.arrowImage)
    }

    /**
     * Accordion behaviour: every group whose macroName differs is closed, and the tapped group's
     * flag is flipped, so tapping an open group closes it and tapping a closed one opens it alone.
     * Groups are matched by macroName, not by identity. Example: with A open and B closed, tapping
     * B leaves A closed and B open.
     */
    private fun showSingleFilterManager(filterGroup: FilterGroup){
        for(filter in myDataset)
            if(filter.macroName != filterGroup.macroName)
                filter.visible = false
            else{
                filterGroup.visible = !filterGroup.visible
            }
        // Full rebind, because any number of rows may have changed visibility.
        notifyDataSetChanged()
    }

    /**
     * Clears selected on every element of every group, skipping groups whose elements list is
     * null, then rebinds all rows.
     */
    private fun clearFilter(){
        for(group in myDataset)
            group.elements?.let {
                for(element in it)
                    element.selected = false
            }
        notifyDataSetChanged()
    }

    //SETTERS
    fun setOnCallback(mItemClickListener : AdapterCallback){
        this.mListener = mItemClickListener
    }
}
