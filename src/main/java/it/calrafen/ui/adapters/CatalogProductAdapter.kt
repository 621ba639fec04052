/*
 * Binds one product card per entry of myDataset: a cover image and blurred backdrop loaded with
 * Glide from a server URL built from the product's ean, plus title, author or artist text, prices,
 * star rating and action buttons. The product's status decides whether the cart button is enabled
 * and which icon it shows. prenotaRitira decides both the cart button's horizontal constraints and
 * whether the booking button appears. Taps go to HomeActivity.instance for cart and wishlist, to
 * BookingActivity for booking, and, for the card itself, to a ProductFragment added through the
 * hosting activity's fragment manager after the selection is logged with listID and listName.
 */
package it.calrafen.ui.adapters

import it.mxm345.core.ContextClient
import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import it.calrafen.R
import it.calrafen.base.model.Product
import it.calrafen.ui.base.BaseActivity
import it.calrafen.ui.booking.BookingActivity
import it.calrafen.ui.home.HomeActivity
import it.calrafen.ui.product.ProductFragment
import it.calrafen.utils.AnalyticsHelper
import it.calrafen.utils.UIHelper
import jp.wasabeef.glide.transformations.BlurTransformation

class CatalogProductAdapter
    (
    private val myDataset: ArrayList<Product>,
    private val listID: String?,
    private val listName: String?,
    private val mContext: Context
) : RecyclerView.Adapter<CatalogProductAdapter.CustomViewHolder>() {

    interface AdapterCallback {
    }

    private var mListener: AdapterCallback? = null

    class CustomViewHolder(val view: ViewGroup) : RecyclerView.ViewHolder(view) {
        val photoImageView: ImageView = view.findViewById<ImageView>(R.id.photoImageView)
        val bgBlur: ImageView = view.findViewById<ImageView>(R.id.bgBlur)
        val titleText: TextView = view.findViewById<TextView>(R.id.titleText)
        val authorText: TextView = view.findViewById<TextView>(R.id.authorText)
        val priceText: TextView = view.findViewById<TextView>(R.id.priceText)
        val originalPriceText: TextView = view.findViewById<TextView>(R.id.originalPriceText)
        val ratingBar: RatingBar = view.findViewById<RatingBar>(R.id.ratingBar)
        val cartButton : ImageView = view.findViewById<ImageView>(R.id.cartButton)
        val productCatalogLayout : ConstraintLayout = view.findViewById<ConstraintLayout>(R.id.productCatalogLayout)
        val guideline2 : Guideline = view.findViewById(R.id.guideline2)
        val favoritesButton : ImageView = view.findViewById<ImageView>(R.id.favoritesButton)
        val bookingButton : ImageView = view.findViewById<ImageView>(R.id.bookingButton)
        /**
         * Captured from the freshly inflated layout so that binds for status 0 and 1 can restore
         * the cart icon after a status-2 bind of the same recycled holder replaced it.
         */
        val cartDrawable = cartButton.drawable

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CustomViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.view_productlist_item, parent, false) as ViewGroup

        return CustomViewHolder(v)
    }

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        val item = myDataset[position]
        // Both image requests below use this URL; a null ean is inserted as the text null by the
        // string concatenation.
        val eanUrl : String = "${ContextClient.get().config.serverUrl}/images/" + myDataset[position].ean + "_0_0_500_75.jpg"
        Glide.with(mContext).load(eanUrl).into(holder.photoImageView)
        Glide.with(mContext)
            .load(eanUrl)
            .centerCrop()
            .apply(RequestOptions.bitmapTransform(BlurTransformation(1, 15)))
            .into(holder.bgBlur)
        holder.titleText.text = item.title
        holder.authorText.text = item.authorsString
        // For CD and VINYL products with a non-null artists value, the artist text is appended
        // directly after the authors text, with no separator added here.
        if((item.productType == "CD" || item.productType == "VINYL") && item.artists != null){
            holder.authorText.text = "${holder.authorText.text}${item.artistsString}"
        }
        holder.priceText.text = item.priceString
        // A list price different from the selling price is shown struck through; the flag is OR-ed
        // in, so repeated binds keep it set without side effects.
        if(item.price != item.priceList) {
            holder.originalPriceText.visibility = View.VISIBLE
            holder.originalPriceText.paintFlags = holder.originalPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            holder.originalPriceText.text = item.priceListString
        }
        else
            holder.originalPriceText.visibility = View.GONE
        // Runs after the price block so a special price wins: the label replaces the price, and
        // the struck-through list price is hidden even when it differs.
        if(item.specialPrice == true) {
            holder.priceText.text = "Prezzo Speciale"
            holder.originalPriceText.visibility = View.GONE
        }
        // rating arrives scaled by 100, as on the product page: 450 is 4.5 stars. A null rating
        // shows zero stars.
        holder.ratingBar.rating = (item.rating?.toFloat() ?: 0F) / 100
        // Only status 1 and 2 reach addToCart; when HomeActivity.instance is null the tap does
        // nothing.
        holder.cartButton.setOnClickListener {
            if(item.status == 1 || item.status == 2)
                (HomeActivity.instance)?.addToCart(item)
        }
        // Statuses 0 to 2 each set enabled state, alpha, tint and icon explicitly because holders
        // are reused; status 2 keeps the button enabled but swaps in the ic_ico_prenota icon.
        when(item.status){
            0 -> {
                holder.cartButton.isEnabled = false
                holder.cartButton.alpha = 0.8f
                holder.cartButton.setColorFilter(mContext.getColor(R.color.white_disabled))
                holder.cartButton.setImageDrawable(holder.cartDrawable)
            }
            1 -> {
                holder.cartButton.isEnabled = true
                holder.cartButton.alpha = 1.0f
                holder.cartButton.clearColorFilter()
                holder.cartButton.setImageDrawable(holder.cartDrawable)
            }
            2 -> {
                holder.cartButton.isEnabled = true
                holder.cartButton.alpha = 1.0f
                holder.cartButton.clearColorFilter()
                holder.cartButton.setImageDrawable(
                    ContextCompat.getDrawable(
                        mContext,
                        R.drawable.ic_ico_prenota
                    )
                )
            }
            3 -> {
            }
        }
        // Only an explicit false stretches the cart button between both edges of the card; true or
        // null starts it at guideline2, leaving room for the booking button, which is shown for
        // those same true or null values.
        if(item.prenotaRitira == false){
            val params = holder.cartButton.layoutParams as ConstraintLayout.LayoutParams
            params.startToStart = holder.productCatalogLayout.id
            params.endToEnd = holder.productCatalogLayout.id
            holder.cartButton.layoutParams = params
        }
        else {
            val params = holder.cartButton.layoutParams as ConstraintLayout.LayoutParams
            params.startToStart = holder.guideline2.id
            params.endToEnd = holder.productCatalogLayout.id
            holder.cartButton.layoutParams = params
        }
        holder.favoritesButton.setOnClickListener {
            (HomeActivity.instance)?.addToWishlist(item)
        }
        holder.bookingButton.visibility = if(item.prenotaRitira != false) View.VISIBLE else View.GONE
        holder.bookingButton.setOnClickListener {
            // A null ean or title is passed as an empty string.
            val mIntent = BookingActivity.newIntent(mContext, item.ean ?: "", item.title ?: "")
            mContext.startActivity(mIntent)
        }
        // Requires mContext to be a BaseActivity, since any other Context makes the cast below
        // throw on tap; the analytics event is logged before the fragment is added.
        holder.view.setOnClickListener {
            AnalyticsHelper.selectItem(item, listID, listName)
            (mContext as BaseActivity).supportFragmentManager.let { fragmentManager ->
                UIHelper.addFragment(
                    fragmentManager,
                    ProductFragment.newInstance(item.ean ?: ""),
                    null,
                    false,
                    addToBackStack = true,
                    addAnimation = true,
                    addToMainNavigation = true
                )
            }
        }
    }

    override fun getItemCount() = myDataset.size

    fun setOnCallback(mItemClickListener: AdapterCallback) {
        mListener = mItemClickListener
    }

}
