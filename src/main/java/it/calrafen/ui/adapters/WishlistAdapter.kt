/*
 * Lists the user's Wishlist entries with name, a public or private label and an item count, each
 * with delete and edit buttons. Every tap on delete, edit or the row itself is passed as the row
 * position to the AdapterCallback set through setOnCallback. The adapter never changes myDataset,
 * so removing an entry is up to the caller.
 */
package it.calrafen.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import it.calrafen.R
import it.calrafen.base.model.Wishlist
import java.util.ArrayList

class WishlistAdapter(private val myDataset : ArrayList<Wishlist>, private val mContext : Context) : RecyclerView.Adapter<WishlistAdapter.CustomViewHolder>() {

    private var mListener: AdapterCallback? = null

    class CustomViewHolder(val view : ViewGroup) : RecyclerView.ViewHolder(view) {
        val nameText : TextView = view.findViewById(R.id.nameText)
        val privacyText : TextView = view.findViewById(R.id.privacyText)
        val numberText : TextView = view.findViewById(R.id.numberText)
        val deleteButton : ImageButton = view.findViewById(R.id.deleteButton)
        val editButton : ImageButton = view.findViewById(R.id.editButton)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : CustomViewHolder {

        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_wishlist_item, parent, false) as ViewGroup

        return CustomViewHolder(v)
    }

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        val element = myDataset[position]
        holder.nameText.text = element.name
        // An isPublic of null or false shows the private label.
        holder.privacyText.text = mContext.getString(if(element.isPublic == true) R.string.wish_privacy_public else R.string.wish_privacy_private)
        holder.numberText.text = element.counter.toString()

        // Listeners are set again on each bind, so a recycled holder reports its current position.
        // If no callback is set, taps are ignored.
        holder.deleteButton.setOnClickListener {
            mListener?.deleteWishlist(position)
        }

        holder.editButton.setOnClickListener {
            mListener?.renameWishlist(position)
        }

        holder.view.setOnClickListener {
            mListener?.showList(position)
        }
    }

    override fun getItemCount() = myDataset.size

    fun setOnCallback(mItemClickListener: AdapterCallback) {
        this.mListener = mItemClickListener
    }

    /**
     * Each method receives the adapter position of the tapped row, which is an index into the list
     * given to the constructor.
     */
    interface AdapterCallback {
        fun showList(position : Int)
        fun deleteWishlist(position : Int)
        fun renameWishlist(position : Int)
    }

}
