/*
 * Shows the documents of an order, each as a name row and an optional link that passes the whole
 * DocumentInfo to the onClick lambda given by the caller.
 */
package it.calrafen.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import it.calrafen.R

class OrderDocumentAdapter(private val items: ArrayList<DocumentInfo>,private val onClick: (DocumentInfo) -> Unit) : RecyclerView.Adapter<OrderDocumentAdapter.DocumentViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DocumentViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.order_document_layout, parent, false)
        return DocumentViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: DocumentViewHolder, position: Int) {
        val currentItem = items[position]
        // With a non-empty id the row reads name, colon, id; with an empty id only the name shows.
        holder.nameView.text = if(currentItem.id.isNotEmpty()) "${currentItem.name}: ${currentItem.id}" else currentItem.name

        // Shows the link only when url is non-empty; otherwise the link is hidden so a recycled
        // row offers nothing to click.
        if(currentItem.url.isNotEmpty()){
            holder.linkView.visibility = View.VISIBLE
            holder.linkView.setOnClickListener {
                onClick.invoke(currentItem)
            }
        } else {
            holder.linkView.visibility = View.GONE
        }
    }

    override fun getItemCount() = items.size

    class DocumentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: TextView = itemView.findViewById(R.id.documentName)
        val linkView: TextView = itemView.findViewById(R.id.documentLink)
    }
}
