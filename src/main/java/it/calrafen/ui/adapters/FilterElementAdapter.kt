/*
 * Lists the elements of one FilterGroup inside the row that FilterAdapter builds. A group with the
 * review-average name shows each element's name, parsed as a number, as a star rating; other
 * groups show the name as text, and each row can also show a count. Taps are reported through the
 * listener set with setOnCallback, which FilterAdapter connects so the taps are passed on.
 */
package it.calrafen.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import it.calrafen.R
import it.calrafen.base.model.FilterElement
import it.calrafen.base.model.FilterGroup

/**
 * Takes a whole group; getItemCount and onBindViewHolder both read its nullable elements list.
 */
class FilterElementAdapter(private val myDataset: FilterGroup, private val mContext:Context) : RecyclerView.Adapter<FilterElementAdapter.CustomViewHolder>() {

    private var mListener: AdapterCallback? = null
    interface AdapterCallback {
        fun filterSelected(filter:FilterElement)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.view_filterelement_item, parent, false) as ViewGroup
        return CustomViewHolder(v)
    }

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        val filterElement = myDataset.elements?.get(position)

        filterElement?.let {

            // Only a group whose macroName equals this exact literal gets the rating bar; every
            // other group, including one with a null name, shows plain text.
            if(myDataset.macroName == "Media recensioni"){
                holder.ratingBar.visibility = View.VISIBLE
                holder.elementNameText.visibility = View.GONE
                try{
                    // The name is parsed as the rating: "4" gives 4 stars and a null name gives 0.
                    // A name that is not a number throws NumberFormatException, which is caught
                    // and logged, and the bar keeps its previous rating.
                    holder.ratingBar.rating = it.name?.toFloat() ?: 0f
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }else {
                holder.ratingBar.visibility = View.GONE
                holder.elementNameText.visibility = View.VISIBLE
                holder.elementNameText.text = it.name ?: ""
            }

            // A null count is treated as 0, and the count label shows it only when it is
            // positive.
            if((it.count ?: 0) > 0)
                // Example: a count of 3 is shown as "(3)". The label is looked up on every bind
                // because the holder does not store it.
                holder.view.findViewById<TextView>(R.id.countText).text = "(${it.count})"
            else
                holder.view.findViewById<TextView>(R.id.countText).text = ""

            // Visibility is reset on each bind because the click handler below may have hidden
            // this recycled view.
            holder.view.visibility = View.VISIBLE

            //CALLBACK CLICK
            holder.view.setOnClickListener {

                // Inside this listener, it is the clicked view, not the element; the element comes
                // from the captured filterElement.
                if(it.visibility == View.VISIBLE)
                    it.visibility = View.GONE
                else
                    it.visibility = View.VISIBLE

                if (mListener != null)
                    mListener!!.filterSelected(filterElement)

                // Rebinding every row runs the bind above again, which makes each row visible
                // again.
                notifyDataSetChanged()
            }
        }

    }

    override fun getItemCount(): Int {
        // A group with null elements has no rows.
        return myDataset.elements?.size ?: 0

    }

    class CustomViewHolder(val view: ViewGroup): RecyclerView.ViewHolder(view){
        val elementNameText = view.findViewById<TextView>(R.id.elementNameText)
        val ratingBar = view.findViewById<RatingBar>(R.id.ratingBar)
    }

    //SETTERS
    fun setOnCallback(mItemClickListener : AdapterCallback){
        this.mListener = mItemClickListener
    }
}
