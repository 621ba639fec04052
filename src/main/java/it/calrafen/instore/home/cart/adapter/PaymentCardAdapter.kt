/*
 * Lists WalletCard payment cards in payment_item rows and tracks one selection through each card's
 * own isSelected flag. Tapping a card marks it as selected and clears the others, redraws every
 * row, and then notifies the optional ItemSelectionListener. The list may be null, in which case
 * nothing is shown. It can be replaced through the notifyDataSetChanged overload that takes a
 * list.
 */
package it.calrafen.instore.home.cart.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import it.calrafen.R
import it.calrafen.instore.network.responses.WalletCard

class PaymentCardAdapter (val context: Context, var wallets: List<WalletCard>?): RecyclerView.Adapter<PaymentCardAdapter.PaymentCardViewHolder>() {

    /**
     * Set through setItemSelectionListener. While it is null, taps still change the selection but
     * nobody is told.
     */
    private var listener: ItemSelectionListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentCardAdapter.PaymentCardViewHolder {
        val mView = LayoutInflater.from(context).inflate(R.layout.payment_item, parent, false)
        return PaymentCardViewHolder(mView)
    }

    override fun onBindViewHolder(holder: PaymentCardViewHolder, position: Int) {
        val wallet = getItem(position)
        if(wallet!=null) {
            holder.tvAlias.text = wallet.alias
            holder.tvDate.text = wallet.expirydate

            // The row's selected state mirrors the card's flag, so the layout can style the chosen
            // card.
            holder.itemView.isSelected= wallet.isSelected

            // Card types not listed here show the layout's placeholder image.
            when (wallet.type) {
                "MASTERCARD" -> holder.itemView.findViewById<ImageView>(R.id.ivCard).setImageResource(R.drawable.logo_mc)
                "AMEX" -> holder.itemView.findViewById<ImageView>(R.id.ivCard).setImageResource(R.drawable.logo_amex)
                "VISA" -> holder.itemView.findViewById<ImageView>(R.id.ivCard).setImageResource(R.drawable.logo_visa)
                "DINERS" -> holder.itemView.findViewById<ImageView>(R.id.ivCard).setImageResource(R.drawable.logo_diners)
                else -> holder.ivCard.setImageResource(R.drawable.ph_image)
            }

            // The selection is updated before the listener runs, so the listener already sees the
            // tapped card marked as selected.
            holder.containerPaymentCreditCard.setOnClickListener{
                setSelection(wallet)
                listener?.onItemSelected(wallet)
            }
        }
    }

    fun setItemSelectionListener(listener: ItemSelectionListener) {
        this.listener = listener
    }

    /**
     * Each card's flag is set to whether it equals the given card by ==. A full refresh then
     * rebinds all rows, so the previously selected row loses its highlight.
     */
    fun setSelection(walletCard: WalletCard){
        wallets?.forEach{ card ->
            card.isSelected = walletCard == card
        }
        notifyDataSetChanged()
    }

    /**
     * Clears every flag and redraws, leaving no card selected.
     */
    fun resetSelection(){
        wallets?.forEach{ card ->
            card.isSelected = false
        }
        notifyDataSetChanged()
    }

    /**
     * Replaces the backing list as a whole, including any isSelected flags it carries, and
     * redraws.
     */
    fun notifyDataSetChanged(wallets: List<WalletCard>){
        this.wallets = wallets
        notifyDataSetChanged()
    }

    override fun getItemCount():Int {
        // A null list counts as empty.
        return wallets?.size?:0
    }

    private fun getItem(position: Int): WalletCard? {
        return wallets?.get(position)
    }

    interface ItemSelectionListener{
        fun onItemSelected(wallet:WalletCard)
    }

    inner class PaymentCardViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val containerPaymentCreditCard: View = itemView.findViewById(R.id.containerPaymentCreditCard)
        val tvAlias:TextView = itemView.findViewById(R.id.tvCardAlias)
        val tvDate: TextView = itemView.findViewById(R.id.tvDate)
        val ivCard: ImageView = itemView.findViewById(R.id.ivCard)
    }
}
