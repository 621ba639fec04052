/*
 * Feeds a RecyclerView with receipt cards: each row inflates receipts_item, shows the receipt's
 * bitmap and a title built from the start of its date string, and passes taps on the card to the
 * optional onReceiptClick callback. A null receipts list is shown as an empty list.
 */
package it.calrafen.instore.home.profile.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import it.calrafen.R
import it.calrafen.instore.network.responses.Receipt

import java.text.SimpleDateFormat
import java.util.Locale

class ReceiptsAdapter(
        val context: Context,
        val receipts: List<Receipt>?,
        private val onReceiptClick: ((Receipt) -> Unit)?)
    : RecyclerView.Adapter<ReceiptsAdapter.ReceiptViewHolder>() {

    val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReceiptViewHolder {
        val v: View = LayoutInflater.from(context).inflate(R.layout.receipts_item, parent, false)
        return ReceiptViewHolder(v)
    }

    override fun onBindViewHolder(holder: ReceiptViewHolder, position: Int) {
        getItem(position).let {
            holder.image.setImageBitmap(it.image)
            // The title keeps only the first ten characters of the receipt's date string.
            holder.title.text = "Acquisto del ${it.date?.subSequence(0, 10)}"
        }
        // A listener is set on every bind, replacing the one left on a recycled holder by its
        // previous row; with no callback, a tap does nothing.
        holder.card.setOnClickListener {
            onReceiptClick?.invoke(getItem(position))
        }
    }

    /**
     * A null list counts as zero rows, so neither onBindViewHolder nor getItem, which
     * force-unwraps receipts, is ever reached for it.
     */
    override fun getItemCount() = receipts?.size ?: 0

    private fun getItem(position: Int) = receipts!![position]

    /**
     * Looks up every row view once when the holder is created, so binding a row never searches the
     * view tree again.
     */
    inner class ReceiptViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val card: CardView = itemView.findViewById(R.id.cardReceipt)
        val image: ImageView = itemView.findViewById(R.id.ivProduct)
        val ordersNumber: TextView = itemView.findViewById(R.id.tvOrderNumber)
        val date: TextView = itemView.findViewById(R.id.tvDate)
        val price: TextView = itemView.findViewById(R.id.tvPrice)
        val title: TextView = itemView.findViewById(R.id.tvTitle)
        val author: TextView = itemView.findViewById(R.id.tvAuthor)
        val state: TextView = itemView.findViewById(R.id.tvState)
    }
}
