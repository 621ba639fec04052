/*
 * Binds each CartProduct to a cart_item row, showing its image, title, authors, rating, prices and
 * a discount label, and forwards the add and remove taps to the two constructor callbacks keyed by
 * the product's EAN code. Most of the row is filled only when the item has product detail. The
 * quantity label is set for every item. The quantity controls are hidden while AppRepository holds
 * an in-store code. Rows are marked non-recyclable, so each holder keeps the visibility set during
 * its own bind.
 */
package it.calrafen.instore.home.cart.adapter

import it.mxm345.core.ContextClient
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import it.calrafen.R
import it.calrafen.base.repository.AppRepository
import it.calrafen.instore.extensions.strikeThrough
import it.calrafen.instore.network.responses.CartProduct

class CartAdapter(val context: Context, val cart: List<CartProduct>, private val onAddItem: (String, String) -> Unit,
                  private val onRemoveItem: (String) -> Unit): RecyclerView.Adapter<CartAdapter.CartViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartAdapter.CartViewHolder {
        val mView = LayoutInflater.from(context).inflate(R.layout.cart_item, parent, false)
        return CartViewHolder(mView)
    }

    override fun onBindViewHolder(holder: CartViewHolder, position: Int) {
        // Views hidden later in this method are never set back to visible. With recycling off, a
        // holder that hid its discount or controls is not rebound to a different item.
        holder.setIsRecyclable(false)
        val cartItem = getItem(position)

        if(cartItem.productDetail != null){

            // The image address is built from the configured server URL and the item's ean field.
            // The callbacks below use productDetail.eanCode instead.
            val imageProductUrl = "${ContextClient.get().config.serverUrl}/images/${cartItem.ean}_0_0_500_75.jpg"

            Glide.with(context)
                .load(imageProductUrl)
                .placeholder(R.drawable.img_placeholder) //di default
                .into(holder.ivItemImage)

            holder.tvTitle.text = cartItem.productDetail?.title

            holder.tvAuthor.text = cartItem.productDetail?.authors?.joinToString()
            holder.rbRating.rating = cartItem.productDetail?.rating?.toFloat() ?:0.0f
            holder.tvFinalPrice.text = context.getString(R.string.euro_price, cartItem.unitPrice?.toFloat())
            holder.tvPrice.text = context.getString(R.string.euro_price, cartItem.originUnitPrice?.toFloat())
            holder.tvPrice.strikeThrough()

            // A missing discount counts as 0, which hides both the discount label and the
            // struck-through original price, leaving only the final price.
            val discount = cartItem.discountUnitValue?.toFloat()?:0.0f
            if(discount==0.0f){
                holder.tvDiscont.visibility = View.GONE
                holder.tvPrice.visibility = View.GONE
            }
            else{
                // The percentage is the discount over the original unit price, times 100,
                // truncated to an Int. For example, a discount of 2.5 on an original price of 10
                // gives 25.
                val discountPercentual = ((discount/(cartItem.originUnitPrice?.toFloat()?:0.0f))*100).toInt().toString()
                holder.tvDiscont.text = context.getString(R.string.discount, discountPercentual)
            }

            //TODO implementare gestione icona carta
            holder.ivCardType.visibility = View.INVISIBLE
            holder.tvBonusCard.visibility = View.INVISIBLE

            holder.ivAddItem.setOnClickListener {
                // The add callback receives the EAN and the current quantity string, or "0" when
                // there is none. Nothing happens when the detail has no EAN code.
                cartItem.productDetail.eanCode?.let { eanCode -> onAddItem(eanCode, cartItem.quantity?:"0") }
            }

            holder.ivRemoveItem.setOnClickListener {
                // The remove callback receives only the EAN, so the caller decides how much to
                // remove.
                cartItem.productDetail.eanCode?.let { eanCode -> onRemoveItem(eanCode) }
            }

            // with an in-store code the quantity controls are hidden
            if(AppRepository.instoreCode != null){
                holder.ivAddItem.visibility = View.INVISIBLE
                holder.tvProductsAmount.visibility = View.INVISIBLE
                holder.ivRemoveItem.visibility = View.INVISIBLE
            }
        }

        // This runs outside the product-detail check, so items without detail still get their
        // amount label.
        holder.tvProductsAmount.text = context.getString(R.string.items_amount, cartItem.quantity)
    }

    override fun getItemCount():Int{
        return cart.size
    }

    private fun getItem(position: Int): CartProduct {
        return cart[position]
    }

    inner class CartViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val ivItemImage: ImageView = itemView.findViewById(R.id.ivItemImage)
        val tvTitle:TextView = itemView.findViewById(R.id.tvTitle)
        val tvAuthor:TextView = itemView.findViewById(R.id.tvAuthor)
        val rbRating:RatingBar = itemView.findViewById(R.id.rbRating)
        val tvFinalPrice: TextView = itemView.findViewById(R.id.tvFinalPrice)
        val tvPrice: TextView = itemView.findViewById(R.id.tvPrice)
        val tvDiscont:TextView = itemView.findViewById(R.id.tvDiscont)
        val ivCardType: ImageView = itemView.findViewById(R.id.ivCardType)
        val tvBonusCard: TextView = itemView.findViewById(R.id.tvBonusCard)
        val ivAddItem: ImageView = itemView.findViewById(R.id.ivAddItem)
        val ivRemoveItem: ImageView = itemView.findViewById(R.id.ivRemoveItem)
        val tvProductsAmount: TextView = itemView.findViewById(R.id.tvProductsAmount)
    }
}
