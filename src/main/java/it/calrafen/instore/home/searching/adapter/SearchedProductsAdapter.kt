/*
 * Shows searched products as RecyclerView rows built from the searched_product_item layout.
 * onCreateViewHolder inflates a row, and its holder looks up the child views once;
 * onBindViewHolder then fills them from the product at that position and routes a tap on the row
 * to onProductClick. The product list is fixed when the adapter is made, and getItemCount reports
 * its size, so RecyclerView only asks for positions inside it.
 */
package it.calrafen.instore.home.searching.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import it.calrafen.R
import it.calrafen.instore.extensions.deletedText
import it.calrafen.instore.network.responses.Product

class SearchedProductsAdapter(
    val context: Context,
    val products: List<Product>,
    val onProductClick: (product: Product) -> Unit
) : RecyclerView.Adapter<SearchedProductsAdapter.SearchedProductViewHolder>() {
    /**
     * Holds the row's views so that each bind reuses the same references instead of searching the
     * layout again.
     */
    inner class SearchedProductViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val ivImage: ImageView = itemView.findViewById(R.id.ivImage)
        val tvTitle: TextView = itemView.findViewById(R.id.tvTitle)
        val tvAuthor: TextView = itemView.findViewById(R.id.tvAuthor)
        val ratingBar: RatingBar = itemView.findViewById(R.id.ratingBar)
        val tvFinalPrice: TextView = itemView.findViewById(R.id.tvFinalPrice)
        val tvPrice: TextView = itemView.findViewById(R.id.tvPrice)
        val tvDiscount: TextView = itemView.findViewById(R.id.tvDiscount)
        val lblDisponibilita: TextView = itemView.findViewById(R.id.lblDisponibile)
        val lblNonDisponibile: TextView = itemView.findViewById(R.id.lblNonDisponibile)
        val btnLeaMe: Button = itemView.findViewById(R.id.btnLeaMe)
        val ivAddCart: ImageView = itemView.findViewById(R.id.ivAddCart)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchedProductViewHolder {
        // Passing parent with attachToRoot false gives the row its layout params while leaving
        // RecyclerView to attach it.
        return SearchedProductViewHolder(LayoutInflater.from(context).inflate(R.layout.searched_product_item, parent, false))
    }

    override fun onBindViewHolder(holder: SearchedProductViewHolder, position: Int) {
        // Glide replaces any image still pending for this reused ImageView and shows the
        // placeholder until the new one loads.
        getItem(position)?.let { product ->
            Glide.with(context)
                .load(product.image)
                .placeholder(R.drawable.img_placeholder)
                .into(holder.ivImage)
            holder.tvTitle.text = product.title
            // With the default separator, authors ["A", "B"] become "A, B"; a null list leaves the
            // text null.
            holder.tvAuthor.text = product.authors?.joinToString()
            // A missing rating shows as an empty bar rather than keeping the value of a recycled
            // row.
            holder.ratingBar.rating = product.rating?.toFloat() ?: 0F
            holder.tvFinalPrice.text = context.getString(R.string.euro_price, product.finalPrice?.toDouble())
            holder.tvPrice.text = context.getString(R.string.euro_price, product.price?.toDouble())
            holder.tvPrice.deletedText()
            // The listener is set again on every bind, so a recycled row reports the product it
            // now shows.
            holder.itemView.setOnClickListener { onProductClick.invoke(product) }
            // discount already is a percentage, e.g. "15"; a missing one shows 0
            holder.tvDiscount.text = context.getString(R.string.discount, product.discount ?: "0")
            // Both labels are set in each branch because a reused row may still hold the other
            // state. Only an exact zero counts as unavailable.
            if(product.quantityAvailable == 0){
                holder.lblDisponibilita.visibility = View.GONE
                holder.lblNonDisponibile.visibility = View.VISIBLE
            }else{
                holder.lblDisponibilita.visibility = View.VISIBLE
                holder.lblNonDisponibile.visibility = View.GONE
            }
        }
    }

    override fun getItemCount() = products.size

    private fun getItem(position: Int) = products[position]
}
