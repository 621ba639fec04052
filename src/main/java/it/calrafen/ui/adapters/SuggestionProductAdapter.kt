/*
 * Renders RecommendedProduct cards in one of two layouts. The cover layout shows only the image
 * over a blurred copy of it. The list layout adds title, author, prices, rating and booking, cart
 * and wishlist buttons. The cart and wishlist buttons turn the item into a Product and hand it to
 * the listener, while the booking button starts BookingActivity. Tapping any card opens
 * ProductFragment through the host's fragment manager, which requires mContext to be a
 * BaseActivity. The item's status controls how the cart button looks, and cart and booking clicks
 * act only for status 1 or 2.
 */
package it.calrafen.ui.adapters

import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import it.calrafen.R
import it.calrafen.base.model.Product
import it.calrafen.base.model.RecommendedProduct
import it.calrafen.ui.base.BaseActivity
import it.calrafen.ui.booking.BookingActivity
import it.calrafen.ui.product.ProductFragment
import it.calrafen.utils.UIHelper
import java.util.ArrayList
import jp.wasabeef.glide.transformations.BlurTransformation

class SuggestionProductAdapter(private val myDataset: ArrayList<RecommendedProduct>, private val mContext: Context, private val onlyCover: Boolean? = null, private val fromPDP: Boolean? = false): RecyclerView.Adapter<SuggestionProductAdapter.CustomViewHolder>() {

    class CustomViewHolder(val view: ViewGroup) : RecyclerView.ViewHolder(view) {
        // The cart icon as inflated, put back before each bind's status styling.
        val cartDrawable: Drawable? = view.findViewById<ImageView>(R.id.cartButton)?.drawable
    }

    private var mListener: AdapterCallback? = null

    interface AdapterCallback {
        fun addToWishlist(product: Product)
        fun addToCart(product: Product)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): CustomViewHolder {

        // Only onlyCover == true picks the cover layout, and null or false picks the list layout.
        // Both layouts must contain photoImageView and bgBlur, because the bind looks these up in
        // either case.
        val view = if (onlyCover == true)
            LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.view_productcover_item, viewGroup, false) as ViewGroup
        else
            LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.view_productlist_item, viewGroup, false) as ViewGroup
        return CustomViewHolder(view)
    }

    override fun onBindViewHolder(customViewHolder: CustomViewHolder, position: Int) {
        val item = myDataset[position]
        val photo = customViewHolder.view.findViewById<ImageView>(R.id.photoImageView)
        val bgBlur = customViewHolder.view.findViewById<ImageView>(R.id.bgBlur)
        Glide.with(mContext).load(item.imageURL).into(photo)
        // Loads the same URL a second time, center-cropped and blurred, to fill the background
        // view behind the photo.
        Glide.with(mContext).load(item.imageURL).centerCrop().apply(RequestOptions.bitmapTransform(
            BlurTransformation(1,15))).into(bgBlur)

        // The text, price and button views exist only in the list layout, so they are filled in
        // only there.
        if (onlyCover != true) {
            customViewHolder.view.findViewById<TextView>(R.id.titleText).text = item.name
            customViewHolder.view.findViewById<TextView>(R.id.authorText).text = item.attributes?.authorsString
            val priceText = customViewHolder.view.findViewById<TextView>(R.id.priceText)
            priceText.text = item.priceString
            // A zero sale price means no sale price is set, so the original price is shown. For
            // example, with salePriceCents 0 and priceCents 1500, priceText shows the original
            // price. Because 1500 differs from 0, the struck-through original price is shown as
            // well.
            if (item.salePriceCents == 0) {
                priceText.text = item.originalePriceString
            }
            val originalPriceText = customViewHolder.view.findViewById<TextView>(R.id.originalPriceText)
            // The original price is hidden first and shown again only when the two prices differ.
            // For example, priceCents 1200 against salePriceCents 999 shows it struck through.
            originalPriceText.visibility = View.GONE
            if (item.priceCents != item.salePriceCents)
            {
                originalPriceText.paintFlags = originalPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                originalPriceText.text = item.originalePriceString
                originalPriceText.visibility = View.VISIBLE
            } else {
                originalPriceText.visibility = View.GONE
            }
            // This is checked last so that it overrides whichever price text was chosen above.
            if (item.specialPrice == true) {
                priceText.text = "Prezzo Speciale"
            }
            // A missing rating shows as zero stars.
            customViewHolder.view.findViewById<RatingBar>(R.id.ratingBar).rating = item.rating?.toFloat() ?: 0.0f
            val bookingButton = customViewHolder.view.findViewById<ImageView>(R.id.bookingButton)
            bookingButton.setOnClickListener {
                if (item.status == 1 || item.status == 2) {
                    val intent = BookingActivity.newIntent(mContext, item.id ?: "", item.name ?: "")
                    mContext.startActivity(intent)
                }
            }
            val cartButton = customViewHolder.view.findViewById<ImageView>(R.id.cartButton)
            cartButton.setOnClickListener {
                if (item.status == 1 || item.status == 2) {
                    // Copies only the fields the cart needs. The product type is taken from the
                    // first description entry, which assumes that list, when present, is not
                    // empty.
                    val product = Product()
                    product.ean = item.id
                    product.inventoryId = item.inventoryId
                    product.productType = item.attributes?.Product_type_description?.get(0)
                    product.authors = item.attributes?.authorsString
                    product.specialPrice = item.specialPrice
                    mListener?.addToCart(product)
                }
            }
            // These defaults are restored on every bind because holders are recycled. Without
            // them, a row disabled for status 0, or showing the booking icon for status 2, would
            // keep that look when reused for another item.
            cartButton.isEnabled = true
            cartButton.alpha = 1.0f
            cartButton.clearColorFilter()
            cartButton.setImageDrawable(customViewHolder.cartDrawable)
            // Status 0 dims and disables the cart button. Status 2 keeps it enabled but swaps in
            // the booking icon. Status 1, status 3 and any other value keep the defaults set
            // above.
            when (item.status) {
                0 -> {
                    cartButton.isEnabled = false
                    cartButton.alpha = 0.8f
                    cartButton.setColorFilter(mContext.getColor(R.color.white_disabled))
                }
                1 -> {
                    cartButton.isEnabled = true
                    cartButton.alpha = 1.0f
                }
                3 -> {

                }
                2 -> {
                    cartButton.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_ico_prenota))
                }
            }
            val favoritesButton = customViewHolder.view.findViewById<ImageView>(R.id.favoritesButton)
            // Unlike the cart button, the wishlist button works for every status, and its Product
            // carries no authors or special price flag.
            favoritesButton.setOnClickListener {
                val product = Product()
                product.ean = item.id
                product.inventoryId = item.inventoryId
                product.productType = item.attributes?.Product_type_description?.get(0)
                mListener?.addToWishlist(product)
            }
        }
        // This card click applies in both layouts. It casts mContext to BaseActivity, which throws
        // if the adapter was built with any other context.
        customViewHolder.view.setOnClickListener {
            Log.d("SuggestionProduct", "Clicked")
            UIHelper.addFragment((mContext as BaseActivity).supportFragmentManager, ProductFragment.newInstance(item.id ?: "") ,null, false, true, true, true)
        }
    }

    override fun getItemCount(): Int {
        return myDataset.size
    }

    /**
     * Replaces any listener set earlier; clicks made before this call reach no listener.
     */
    fun setOnCallback(mItemClickListener: AdapterCallback) {
        mListener = mItemClickListener
    }
}
