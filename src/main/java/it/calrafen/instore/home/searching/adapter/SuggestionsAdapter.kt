/*
 * Shows suggestion strings as tappable rows from the suggestion_item layout. Each row displays one
 * string, and a tap hands that same string to onSearching.
 */
package it.calrafen.instore.home.searching.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import it.calrafen.R

class SuggestionsAdapter(
    val context: Context,
    val suggestions: List<String>,
    val onSearching: (text: String) -> Unit
) : RecyclerView.Adapter<SuggestionsAdapter.SuggestionViewHolder>() {
    inner class SuggestionViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        val suggestion: TextView = itemView.findViewById(R.id.tvSuggestion)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuggestionViewHolder {
        return SuggestionViewHolder(LayoutInflater.from(context).inflate(R.layout.suggestion_item, parent, false))
    }

    override fun onBindViewHolder(holder: SuggestionViewHolder, position: Int) {
        getItem(position)?.let { item ->
            holder.suggestion.text = item
            // The listener is replaced on each bind, so a reused row passes its current text, not
            // an earlier one.
            holder.itemView.setOnClickListener { onSearching.invoke(item) }
        }
    }

    override fun getItemCount() = suggestions.size

    private fun getItem(position: Int) = suggestions[position]
}
