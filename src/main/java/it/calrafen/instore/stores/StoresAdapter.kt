/*
 * Binds a possibly null list of stores to RecyclerView rows with name, address plus city and a
 * labelled phone number, and forwards row taps to an optional callback.
 */
package it.calrafen.instore.stores

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import it.calrafen.R
import it.calrafen.instore.network.responses.Store

class StoresAdapter(
    val context: Context,
    val stores: List<Store>?,
    private val onStoreClick: ((Store) -> Unit)?,
) : RecyclerView.Adapter<StoresAdapter.StoreViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreViewHolder {
        val root =
            LayoutInflater.from(context).inflate(R.layout.item_places_store, parent, false)
        return StoreViewHolder(root)
    }

    override fun onBindViewHolder(holder: StoreViewHolder, position: Int) {

        // Distance is always hidden; the address line joins two fields, so address "A" and city
        // "B" give "A | B", and the phone line is the label, a space, then the number.
        getItem(position).run {
            holder.store_distance.visibility = View.GONE
            holder.store_name.text = storeTitle
            holder.store_address.text = "$address | $city"
            holder.store_phone.text =context.getString(R.string.instorestores_phone_title) + " " + phone
        }
        // The listener fetches the store at the position captured at bind time; with no callback a
        // tap does nothing.
        holder.img_root_item.setOnClickListener {
            onStoreClick?.invoke(getItem(position))
        }
    }

    /**
     * A null list counts as zero rows, so getItem's non-null assertion is reached only when a list
     * exists.
     */
    override fun getItemCount() =
        stores?.size ?: 0

    private fun getItem(position: Int) = stores!![position]

    inner class StoreViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val img_root_item: ViewGroup = itemView.findViewById(R.id.img_root_item)
        val store_distance: TextView = itemView.findViewById(R.id.store_distance)
        val store_name: TextView = itemView.findViewById(R.id.store_name)
        val store_address: TextView = itemView.findViewById(R.id.store_address)
        val store_phone: TextView = itemView.findViewById(R.id.store_phone)
    }

}
