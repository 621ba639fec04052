/*
 * Shows a list of string pairs as rows, putting each pair's first value in tvDetailName and its
 * second in tvDetailDescription of extra_detail_item.
 */
package it.calrafen.instore.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import it.calrafen.R

/**
 * details is a var; after assigning a new list the caller must notify the adapter, since nothing
 * here triggers a redraw.
 */
class ExtraDetailsAdapter(val context: Context, var details: List<Pair<String, String>>) : RecyclerView.Adapter<ExtraDetailsAdapter.DetailViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailViewHolder {
        // Inflates with the adapter's context, not parent.context, so the row takes that context's
        // theme.
        val itemView = LayoutInflater.from(context).inflate(R.layout.extra_detail_item, parent, false)
        return DetailViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: DetailViewHolder, position: Int) {
        val item = getItem(position)
        holder.detailName.text = item.first
        holder.detailDescription.text = item.second
    }

    override fun getItemCount(): Int {
        return details.size
    }

    private fun getItem(position: Int): Pair<String, String> {
        return details[position]
    }

    inner class DetailViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        val detailName: TextView = itemView.findViewById(R.id.tvDetailName)
        val detailDescription: TextView = itemView.findViewById(R.id.tvDetailDescription)
    }
}
