/*
 * Shows a list of strings as rows and puts a check mark on each row whose string equals
 * itemSelected, the adapter's only selection state. Tapping a row first reports its position to
 * the registered callback. It then stores that row's string as the selection and redraws the list
 * so the mark moves. Selection is matched by value, so duplicate strings show the mark together.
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

import java.util.ArrayList

class PreferencesAdapter(private val myDataset : ArrayList<String>,
                         private val mContext: Context)
    : RecyclerView.Adapter<PreferencesAdapter.CustomViewHolder>() {

    var itemSelected = ""
    private var mListener: AdapterCallback? = null
    class CustomViewHolder(val view: ViewGroup) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder
    {
        return CustomViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.view_preferences_item, parent, false) as ViewGroup)
    }

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {


        val pref = myDataset[position]
        holder.view.findViewById<TextView>(R.id.elementNameText).text = pref
        holder.view.findViewById<ImageView>(R.id.checkImage).visibility = if(pref == itemSelected) View.VISIBLE else View.GONE
        holder.view.setOnClickListener {
            // The callback runs before selectElement, so a listener that reads itemSelected here
            // still sees the previous choice.
            mListener?.filterSelected(position)
            selectElement(pref)

        }
    }

    fun selectElement(_pref : String){
        itemSelected = _pref
        // notifyDataSetChanged rebinds every row, which clears the mark from the previously
        // checked row as well as setting it on the new one.
        notifyDataSetChanged()
    }


    override fun getItemCount() = myDataset.size

    interface AdapterCallback {
        fun filterSelected(position: Int)
    }

    fun setOnCallback(mItemClickListener: AdapterCallback){
        this.mListener = mItemClickListener
    }
}
