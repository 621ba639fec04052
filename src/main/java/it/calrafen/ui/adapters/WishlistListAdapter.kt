/*
 * Shows Wishlist names, each with a radio button, so the user can pick one list. The choice is
 * tracked by the selected flags in myDataset. A radio tap clears all flags, sets the tapped one,
 * reports its position to the AdapterCallback and redraws every row.
 */
package it.calrafen.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import it.calrafen.R
import it.calrafen.base.model.Wishlist
import java.util.ArrayList

class WishlistListAdapter(
    private val myDataset: ArrayList<Wishlist>,
    private val mContext: Context
) :
    RecyclerView.Adapter<WishlistListAdapter.CustomViewHolder>() {

    private var mListener: AdapterCallback? = null

    class CustomViewHolder(val view: ViewGroup) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {

        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_wishlist_list, parent, false) as ViewGroup

        return CustomViewHolder(v)
    }

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        val element = myDataset[position]
        holder.view.findViewById<TextView>(R.id.listName).text = element.name

        holder.view.findViewById<RadioButton>(R.id.listRadioButton).setOnClickListener {
            for (item in myDataset)
                item.selected = false

            element.selected = true
            mListener?.listSelected(position)

            // The redraw runs after the callback, and each row's checked state is then rebuilt
            // from its flag, which leaves exactly one radio on.
            notifyDataSetChanged()
        }

        // This is set after the listener so it follows the flag on every bind, including for
        // recycled holders.
        holder.view.findViewById<RadioButton>(R.id.listRadioButton).isChecked =
            element.selected
    }


    override fun getItemCount() = myDataset.size

    fun setOnCallback(mItemClickListener: AdapterCallback) {
        this.mListener = mItemClickListener
    }

    interface AdapterCallback {
        fun listSelected(position: Int)
    }
}
