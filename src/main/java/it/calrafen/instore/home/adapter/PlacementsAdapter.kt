/*
 * Renders each Placement as a row with its strategy message above a horizontal list of its
 * recommended products. Each row's nested RecyclerView is backed by a ProductAdapter that gets the
 * same product click callback given to this adapter, so taps in any row reach one handler.
 */
package it.calrafen.instore.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import it.calrafen.R
import it.calrafen.instore.home.sections.sliders.HSlidersProductsSpaceDecorator
import it.calrafen.instore.network.responses.Placement
import it.calrafen.instore.network.responses.Product

class PlacementsAdapter(val context: Context, val placements: List<Placement>, private var onProductClick: ((Product?) -> Unit)?) : RecyclerView.Adapter<PlacementsAdapter.PlacementViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlacementViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.placement_item_layout, parent, false)
        return PlacementViewHolder(view)
    }

    override fun getItemCount(): Int {
        return placements.size
    }

    fun getItem(position: Int): Placement? {
        return placements[position]
    }

    override fun onBindViewHolder(holder: PlacementViewHolder, position: Int) {
        val item = getItem(position)
        // A null item leaves the recycled holder showing whatever it last bound.
        item?.let {
            holder.lblPlacement.text = it.strategyMessage
            // When recommendedProducts is null, the nested list is cleared.
            if (it.recommendedProducts == null) holder.rvSuggested.adapter = null
            it.recommendedProducts?.let { products ->
                holder.rvSuggested.adapter = ProductAdapter(products, onProductClick)
                // The layout manager is recreated on each bind, along with the ProductAdapter set
                // just above.
                holder.rvSuggested.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                val horizontalSpaceDecorator = context.resources.getDimension(R.dimen.home_events_space_decorator_horizontal).toInt()
                // Recycled holders keep their decorations, so without this check each rebind would
                // add another spacer and widen the gaps; only a holder's first bind adds it. The
                // spacing is the home_events_space_decorator_horizontal dimension truncated to
                // whole pixels.
                if (holder.rvSuggested.itemDecorationCount == 0) {
                    holder.rvSuggested.addItemDecoration(HSlidersProductsSpaceDecorator(horizontalSpaceDecorator))
                }
            }
        }
    }

    inner class PlacementViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        var lblPlacement: TextView = itemView.findViewById(R.id.lblPlacement)
        var rvSuggested: RecyclerView = itemView.findViewById(R.id.rvSuggestedProducts)
    }
}
