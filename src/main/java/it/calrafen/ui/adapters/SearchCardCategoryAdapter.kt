/*
 * Shows Category items as cards inflated from view_search_card. Each card gets its label from
 * displayLabel, and the rest of its setup is handed to the shared SearchCategoryViewModel together
 * with the holder.
 */
package it.calrafen.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import it.calrafen.R
import it.calrafen.base.model.Category
import it.calrafen.ui.home.search.SearchCategoryViewModel

class SearchCardCategoryAdapter(private val list: ArrayList<Category>, private val viewModel: SearchCategoryViewModel) :
    RecyclerView.Adapter<SearchCardCategoryAdapter.CardViewHolder>() {

    /**
     * Looks up the card, label and image once per inflated row, so binding never searches the view
     * tree again. All three ids must exist in the layout, or the non-null properties fail when the
     * holder is created.
     */
    class CardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val root : MaterialCardView = itemView.findViewById(R.id.search_card_material_cardview)
        val cardNameTextView : TextView = itemView.findViewById(R.id.search_card_name_textview)
        val cardImageView : ImageView = itemView.findViewById(R.id.search_card_imageview)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        return CardViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.view_search_card,
                parent,
                false
        ))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {

        val item = list[position]
        holder.cardNameTextView.text = item.displayLabel
        // The view model receives the whole holder plus its context, so it can reach any of the
        // three cached views.
        viewModel.setupCard(holder.itemView.context, holder)
    }

}
