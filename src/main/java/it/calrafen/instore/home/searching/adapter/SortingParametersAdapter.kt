/*
 * Lists the ProductSortingFragment.EnumOrderingParameters values as tappable rows, each showing
 * its desc text. Rows come from sorting_parameter_layout and are filled by position from the list
 * given when the adapter is made. A tap passes that row's value to onParameterClick.
 */
package it.calrafen.instore.home.searching.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import it.calrafen.R
import it.calrafen.instore.home.searching.ProductSortingFragment

class SortingParametersAdapter(
    val context: Context,
    val parameters: List<ProductSortingFragment.EnumOrderingParameters>,
    private val onParameterClick: (parameter: ProductSortingFragment.EnumOrderingParameters) -> Unit
) : RecyclerView.Adapter<SortingParametersAdapter.SPViewHolder>() {
    inner class SPViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val parameter: TextView = itemView.findViewById(R.id.tvParameters)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SPViewHolder {
        return SPViewHolder(LayoutInflater.from(context).inflate(R.layout.sorting_parameter_layout, parent, false))
    }

    override fun onBindViewHolder(holder: SPViewHolder, position: Int) {
        getItem(position).let { item ->
            holder.parameter.text = item.desc
            // The listener is replaced on each bind, so a recycled row sends the parameter it now
            // shows, not an earlier one.
            holder.itemView.setOnClickListener { onParameterClick.invoke(item) }
        }
    }

    override fun getItemCount() = parameters.size

    private fun getItem(position: Int) = parameters[position]
}
