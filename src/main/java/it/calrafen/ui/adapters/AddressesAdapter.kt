/*
 * Shows delivery addresses as cards, each with a name, a three-line summary and optional edit,
 * delete and set-default controls. The constructor flags decide which controls appear. Every
 * control, and a tap on the card, forwards the row position to the single AdapterCallback
 * registered through setOnCallback; until one is registered, taps only change local state. A card
 * tap keeps the selection exclusive by writing the selected flag straight onto the Address objects
 * in the backing list, then redraws every row.
 */
package it.calrafen.ui.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import it.calrafen.R
import it.calrafen.base.network.responses.Address

class AddressesAdapter(
    private val myDataset: ArrayList<Address>,
    private val mContext: Context,
    private val canEdit: Boolean? = true,
    private val canDelete: Boolean? = true,
    private val canSetDefault: Boolean? = null
): RecyclerView.Adapter<AddressesAdapter.CustomViewHolder>() {

    /**
     * The one listener for all rows; replaced on each setOnCallback call.
     */
    private var mListener: AdapterCallback? = null

    interface AdapterCallback {
        fun delete(position: Int)
        fun edit(position: Int)
        fun setDefault(position: Int, favorite: Boolean)
        fun selectItem(position: Int)
    }

    class CustomViewHolder(val view: ViewGroup): RecyclerView.ViewHolder(view) {
        val addressIcon: ImageView = view.findViewById(R.id.addressIcon)
        val addressTitle: TextView = view.findViewById(R.id.addressTitle)
        val addressInfo: TextView = view.findViewById(R.id.addressInfo)

        val editAddressButton: ImageButton = view.findViewById(R.id.editAddressButton)
        val deleteAddressButton: TextView = view.findViewById(R.id.deleteAddressButton)

        val defaultSwitch: Switch = view.findViewById(R.id.defaultSwitch)
        val defaultText: TextView = view.findViewById(R.id.defaultText)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        return CustomViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.view_delivery_address,
                parent,
                false
            ) as ViewGroup
        )
    }

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        val item = myDataset[position]

        holder.addressIcon.setImageResource(item.pickupIcon)

        // Only pickup type 6 gets a black tint; every other type keeps the icon's own colours.
        if (item.pickupType == 6) {
            holder.addressIcon.drawable.setTint(ContextCompat.getColor(holder.itemView.context,
                R.color.black))
        }else{
            Log.d("", "")
        }

        holder.addressTitle.text = item.name

        // Builds three lines joined by newlines: street, locality and phone. Italian addresses
        // show the province upper-cased in brackets, and others append the country, e.g. "20121
        // Milano (MI)" versus "75001 Paris - France". Null parts print as "null", but a null
        // province is left out.
        var addressInfo = arrayOf<String?>()
        addressInfo += item.address1
        if (item.country != "Italia"){
            addressInfo += item.postCode + " " + item.city + " - " + item.country
        }else{
          addressInfo += item.postCode + " " + item.city + (item.province?.let { " (" + it.uppercase() + ")" } ?: "")
        }
        addressInfo += item.phone
        holder.addressInfo.text = addressInfo.joinToString ("\n")

        holder.editAddressButton.apply {
            // Editing is hidden for pickup points and whenever canEdit is not exactly true, so a
            // null flag hides the button.
            visibility = if (item.isPickupPoint == true || canEdit != true) View.GONE else View.VISIBLE
            setOnClickListener {
                // The position is the one captured at bind time, so it matches the list only while
                // rows are rebound after every change.
                mListener?.edit(position)
            }
        }

        holder.deleteAddressButton.apply {
            // canDelete defaults to true, but passing null hides the button just like false.
            visibility = if (canDelete == true) View.VISIBLE else View.GONE
            setOnClickListener {
                mListener?.delete(position)
            }
        }

        // canSetDefault defaults to null, so the label and switch stay hidden unless a caller
        // passes true.
        holder.defaultText.visibility = if (canSetDefault == true) View.VISIBLE else View.GONE
        holder.defaultSwitch.apply {
            visibility = if (canSetDefault == true) View.VISIBLE else View.GONE
            // A click listener fires only on user taps, not when isChecked is set below, so
            // binding never triggers setDefault. By the time it runs, the switch has already
            // toggled, so it reports the new state.
            setOnClickListener {
                mListener?.setDefault(position, holder.defaultSwitch.isChecked)
            }
            isChecked = item.favorite
        }

        holder.view.setBackgroundResource(if (item.selected) R.drawable.bg_address_box_selected else R.drawable.bg_address_box)
        holder.view.setOnClickListener {

            // Clears every other address but leaves this one alone. The toggle then deselects a
            // card that was already selected, so at most this item ends up selected.
            myDataset.forEach {
                if (it.id != item.id) {
                    it.selected = false
                }
            }
            item.selected = !item.selected
            // Redraws all rows so the backgrounds of the cards that were just cleared update too.
            notifyDataSetChanged()

            mListener?.selectItem(position)
        }

    }

    override fun getItemCount(): Int {
        return myDataset.size
    }

    fun setOnCallback(mItemClickListener: AdapterCallback) {
        this.mListener = mItemClickListener
    }
}
