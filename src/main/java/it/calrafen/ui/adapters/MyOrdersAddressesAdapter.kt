/*
 * Shows a list of Address entries as selectable boxes and reports edit taps and selection to an
 * AdapterCallback registered with setOnCallback. Each bind sets the icon, the title and a
 * multi-line info text, and chooses the selected or plain background from the address's selected
 * flag. Tapping a row clears the flag on addresses with a different id, toggles the tapped row's
 * own flag, redraws every row and then calls selectItem with that row's position. If no callback
 * is registered, taps still change the selection but nothing is reported.
 */
package it.calrafen.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import it.calrafen.R
import it.calrafen.base.network.responses.Address

class MyOrdersAddressesAdapter(private val list: ArrayList<Address>) : RecyclerView.Adapter<MyOrdersAddressesAdapter.CustomViewHolder>() {
    /**
     * Stays null until setOnCallback is called, and the null-checked calls skip edit and
     * selectItem while it is unset.
     */
    private var mListener: AdapterCallback? = null

    class CustomViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val addressIcon: ImageView = itemView.findViewById(R.id.addressIcon)
        val addressTitle: TextView = itemView.findViewById(R.id.addressTitle)
        val addressInfo: TextView = itemView.findViewById(R.id.addressInfo)
        val addressEditButton: ImageButton = itemView.findViewById(R.id.editAddressButton)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.orders_address_view, parent, false)

        return CustomViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        val currentItem = list[position]
        holder.addressIcon.setImageResource(currentItem.pickupIcon)

        //tint the icon black for pickup type 6
        currentItem.pickupType?.let {
            // Only pickupType 6 gets a black tint on its icon; other types keep the drawable's own
            // colors.
            if(it == 6) holder.addressIcon.drawable.setTint(ContextCompat.getColor(holder.itemView.context, R.color.black))
        }


        holder.addressTitle.text = currentItem.name

        // Outside "Italia" the second line reads "postCode city - country". For Italia the country
        // is left out and an optional province is added uppercased in brackets, so a province of
        // "mi" gives "postCode city (MI)".
        val infoList =
            if (currentItem.country != "Italia")  {
                arrayOf(currentItem.address1, "${currentItem.postCode} ${currentItem.city} - ${currentItem.country}", currentItem.phone)
            }
            else  {
                arrayOf(currentItem.address1, "${currentItem.postCode} ${currentItem.city}" + (currentItem.province?.let { " (${it.uppercase()})" } ?: ""), currentItem.phone)
            }
        // The three lines are address, locality and phone, in that order, joined by newlines.
        holder.addressInfo.text = infoList.joinToString("\n")
        holder.addressEditButton.setOnClickListener{
            mListener?.edit(position)
        }

        holder.itemView.setBackgroundResource(if (currentItem.selected) R.drawable.bg_address_box_selected else R.drawable.bg_address_box)
        holder.itemView.setOnClickListener {
            // Other addresses are matched by id, and the tapped row is toggled afterwards, so
            // tapping a row that is already selected deselects it.
            list.forEach { address ->
                if(address.id != currentItem.id) {
                    address.selected = false
                }
            }
            currentItem.selected = !currentItem.selected
            // A full refresh is needed because the row that was selected before may be anywhere in
            // the list and must redraw its background.
            notifyDataSetChanged()
            mListener?.selectItem(position)
        }
    }

    interface AdapterCallback {
        fun edit(position: Int)
        fun selectItem(position: Int)
    }

    fun setOnCallback(mItemClickListener: AdapterCallback) {
        mListener = mItemClickListener
    }


}
