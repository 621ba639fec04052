/*
 * Fills product cards for horizontal sliders, one Product per card, and forwards taps on a card to
 * an optional callback with that product. A product with a title gets its image, title, authors,
 * rating and availability shown. A null product, or one without a title, gets a blank card whose
 * content is hidden but keeps its space. After either branch, a block that runs for every card
 * hides the scan button, both price views and the lead-me button.
 */
package it.calrafen.instore.home.adapter

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import it.calrafen.LaCalrafenApplication
import it.calrafen.R
import it.calrafen.instore.home.sections.sliders.HSlidersProductsHorizontalVH
import it.calrafen.instore.network.responses.Product
import it.calrafen.utils.PicassoUtils

import java.util.Locale

class ProductAdapter(var products: List<Product>, private var onProductClick: ((Product?) -> Unit)?)  : RecyclerView.Adapter<HSlidersProductsHorizontalVH>(){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HSlidersProductsHorizontalVH {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.home_fragment_sliders_products_adapter, parent, false)
        return HSlidersProductsHorizontalVH(view)
    }

    override fun onBindViewHolder(holder: HSlidersProductsHorizontalVH, position: Int) {
        val product = getItem(position)
        // This needs LaCalrafenApplication.app to be set, because the !! throws if it is null.
        holder.cardView.setCardBackgroundColor(ContextCompat.getColor(LaCalrafenApplication.app!!, R.color.gray_light))
        // product?.title != null also smart-casts product to non-null for the whole branch.
        if (product?.title != null) {
            // Only an exact 0 marks the item unavailable; a null quantity or any other number
            // shows it as available.
            if(product.quantityAvailable == 0) {
                holder.tvDisponibile.visibility = View.GONE
                holder.tvNonDisponibile.visibility = View.VISIBLE
            } else {
                holder.tvDisponibile.visibility = View.VISIBLE
                holder.tvNonDisponibile.visibility = View.GONE
            }
            holder.image.visibility = View.VISIBLE
            holder.title.visibility = View.VISIBLE
            holder.finalPrize.visibility = View.VISIBLE
            holder.prize.visibility = View.VISIBLE
            holder.buttonSearch.visibility = View.INVISIBLE
            PicassoUtils.loadUrl(holder.image, product.image, R.drawable.loader_animation, false)
            holder.title.text = product.title
            holder.author.visibility = View.VISIBLE
            holder.ratingBar.visibility = View.VISIBLE
            var authors = StringBuilder()
            // Authors are appended with no separator, so ["A", "B"] gives "AB"; a null or empty
            // list gives empty text.
            product.authors?.forEach { authors.append(it) }
            holder.author.text = authors.toString()
            val rating = product.rating

            // The check truncates, so a rating of 0.5 becomes 0 and hides the bar, while 3.7
            // passes and is shown as 3.7; INVISIBLE keeps the bar's space in the layout.
            if (rating != null && rating.toFloat().toInt() > 0){
                holder.ratingBar.rating = product.rating!!.toDouble().toFloat()
                holder.ratingBar.visibility = View.VISIBLE
            }else{
                holder.ratingBar.visibility = View.INVISIBLE
            }

            if (product.finalPrice == product.price) {
                holder.prize.visibility = View.GONE
            } else {
                holder.prize.visibility = View.VISIBLE
            }

            holder.finalPrize.text = "${product.finalPrice}"
            holder.prize.text = "${product.price}"

            // Overwrites the plain text set just above with the format_price pattern and Italian
            // number conventions, converting each price to Float first.
            holder.finalPrize.text = String.format(Locale.ITALIAN, LaCalrafenApplication.app?.resources?.getString(R.string.format_price) ?: "", product.finalPrice?.toFloat())
            holder.prize.text = String.format(Locale.ITALIAN, LaCalrafenApplication.app?.resources?.getString(R.string.format_price) ?: "", product.price?.toFloat())

            holder.buttonSearch.visibility = View.GONE
            holder.ebook.visibility = View.GONE
        } else {
            // INVISIBLE rather than GONE, so the blank card still takes up the space of its
            // content.
            holder.image.visibility = View.INVISIBLE
            holder.title.visibility = View.INVISIBLE
            holder.author.visibility = View.INVISIBLE
            holder.ratingBar.visibility = View.INVISIBLE
            holder.finalPrize.visibility = View.INVISIBLE
            holder.prize.visibility = View.INVISIBLE
            holder.ebook.visibility = View.INVISIBLE
            holder.tvDisponibile.visibility = View.INVISIBLE
            holder.tvNonDisponibile.visibility = View.INVISIBLE
        }

        holder.btnScansiona.visibility = View.GONE
        holder.btnLeadme.visibility= View.VISIBLE

        holder.finalPrize.visibility = View.GONE
        holder.prize.visibility = View.GONE
        holder.btnLeadme.visibility = View.GONE

        // The listener is reattached on each bind so it captures this position's product, which
        // may be null for a blank card; nothing happens when no callback was given.
        holder.itemView.setOnClickListener { view-> onProductClick?.invoke(product) }
    }

    override fun getItemCount(): Int  = products.size

    private fun getItem(position: Int): Product? = products[position]

}
