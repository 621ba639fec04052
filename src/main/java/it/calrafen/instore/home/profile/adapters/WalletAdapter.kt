/*
 * Lists saved payment cards in a RecyclerView, one wallet_item row per WalletCard, showing its
 * type, alias and expiry text plus a logo picked from the type string. A tap on a row's delete
 * icon hands that card to the ActionListener, which decides what removal means; the adapter never
 * edits its own list on a tap. The whole list can be swapped later through
 * notifyDataSetChanged(wallets), which replaces the field and redraws every row.
 */
package it.calrafen.instore.home.profile.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import it.calrafen.R
import it.calrafen.instore.network.responses.WalletCard

class WalletAdapter(
    val context: Context, var wallets: List<WalletCard>,
    var actionListener: ActionListener?
) : RecyclerView.Adapter<WalletAdapter.WalletViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WalletViewHolder {
        val v: View = LayoutInflater.from(context).inflate(R.layout.wallet_item, parent, false)
        return WalletViewHolder(v)
    }

    override fun onBindViewHolder(holder: WalletViewHolder, position: Int) {
        // Logo matching compares the type string exactly, so a lowercase "visa" falls through to
        // the placeholder.
        getItem(position).let { walletCard ->
            holder.headerCardType.text = walletCard.type
            holder.tvCard.text = walletCard.alias
            holder.tvExpireDate.text = walletCard.expirydate
            // The click handler captures the card bound here, so the listener receives the card
            // that was shown in the row and does not look it up by position later.
            holder.ivDelete.setOnClickListener {
                actionListener?.onRemoveItem(walletCard)
            }

            // Any other type gets the layout's placeholder back, so no earlier bind's logo remains.
            when(walletCard.type){
                "MASTERCARD" -> holder.ivCard.setImageResource(R.drawable.logo_mc)
                "AMEX" -> holder.ivCard.setImageResource(R.drawable.logo_amex)
                "VISA" -> holder.ivCard.setImageResource(R.drawable.logo_visa)
                "DINERS" -> holder.ivCard.setImageResource(R.drawable.logo_diners)
                else -> holder.ivCard.setImageResource(R.drawable.ph_image)
            }
        }
    }

    /**
     * Assigning the field first matters: the plain notifyDataSetChanged makes RecyclerView rebind
     * through getItemCount and getItem, and both of these read wallets.
     */
    fun notifyDataSetChanged(wallets: List<WalletCard>) {
        this.wallets = wallets
        this.notifyDataSetChanged()
    }

    override fun getItemCount() = wallets.size

    private fun getItem(position: Int) = wallets[position]

    /**
     * Implemented by the hosting screen; if actionListener is null, the delete icon does nothing.
     */
    interface ActionListener {
        fun onRemoveItem(walletCard: WalletCard)
    }

    inner class WalletViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val headerCardType : TextView = itemView.findViewById(R.id.headerCardType)
        val tvCard : TextView = itemView.findViewById(R.id.tvCard)
        val tvExpireDate : TextView = itemView.findViewById(R.id.tvExpireDate)
        val ivDelete : ImageView = itemView.findViewById(R.id.ivDelete)
        val ivCard : ImageView = itemView.findViewById(R.id.ivCard)
    }
}
