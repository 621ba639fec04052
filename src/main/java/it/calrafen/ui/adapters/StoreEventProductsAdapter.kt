/*
 * Binds a list of Product items to RecyclerView rows showing a sharp image over a blurred copy of
 * it, plus a badge, category, title, author, publisher, prices with a discount, a rating,
 * availability and action buttons. onBindViewHolder calls a fixed sequence of setup helpers on the
 * CustomViewHolder, and the order matters: setupAvailability runs after setupAddToCart and
 * overrides the cart button's visibility, label and background for some statuses. The shared
 * AppRepository.instore flag is read by several helpers; when set, it hides prices and buttons and
 * switches availability to a stock-count indicator. Taps are forwarded to an optional
 * AdapterCallback registered through setOnCallback, and do nothing while none is set.
 */
package it.calrafen.ui.adapters

import it.mxm345.core.ContextClient
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import it.calrafen.R
import it.calrafen.base.model.Product
import it.calrafen.base.repository.AppRepository
import it.calrafen.ui.base.BaseActivity
import it.calrafen.ui.product.ProductFragment
import it.calrafen.utils.UIHelper

import java.text.DecimalFormat

import jp.wasabeef.glide.transformations.BlurTransformation

import kotlin.math.roundToInt

/**
 * Reads the list by index on every bind. mContext serves Glide and resource lookups, and
 * setupAddToCart casts it to BaseActivity, so it must be that activity for the product-page path
 * to work.
 */
class StoreEventProductsAdapter constructor(private val myDataset: ArrayList<Product>, private val mContext: Context) : androidx.recyclerview.widget.RecyclerView.Adapter<StoreEventProductsAdapter.CustomViewHolder>() {

    /**
     * Receives row actions. The Int methods get the adapter position captured when the row was
     * bound, and onClickListener gets the product EAN.
     */
    interface AdapterCallback {
        fun addToCart(position: Int)
        fun addToWishlist(position: Int)
        fun booking(position: Int)
        fun onClickListener(ean: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreEventProductsAdapter.CustomViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so the layout params resolve.
        val v = LayoutInflater.from(parent.context).inflate(R.layout.view_event_product_item, parent, false) as ViewGroup
        return CustomViewHolder(v)
    }

    // Replace the contents of a view (invoked by the layout manager)
    override 
    /**
     * Rows are recycled, so each helper sets both content and visibility to avoid keeping the
     * previous product's state. Later helpers may overwrite what earlier ones set.
     */
    fun onBindViewHolder(holder: StoreEventProductsAdapter.CustomViewHolder, position: Int) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        val product = myDataset[position]
        loadImage(holder, product)
        loadBadge(holder, product)

        // category and title
        setupCategory(holder, product)
        setupTitle(holder, product)

        // author if there is
        setupAuthor(holder, product)
        // Setup publisher
        setupPublisher(holder, product)

        setupPrice(holder, product)

        setupListingPrice(holder, product)

        setupRating(holder, product)

        setupBooking(holder, product, position)
        setupAddToCart(holder, product, position)

        setupAddToWishlist(holder, position)

        // Must stay after setupAddToCart. For status 0 it hides the cart button, and for 1 and 2
        // it replaces the drawable background with a solid color, so moving it earlier would let
        // setupAddToCart's styling win.
        setupAvailability(holder, product)

        holder.view.setOnClickListener {
            // A product with no EAN is reported as an empty string rather than skipped.
            mListener?.onClickListener(product.ean ?: "")
        }
    }

    override fun getItemCount(): Int {
        return myDataset.size
    }

    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you provide access to all the views for a data item in a view holder
    class CustomViewHolder(val view: ViewGroup) : androidx.recyclerview.widget.RecyclerView.ViewHolder(view) {
        /**
         * All child views are looked up once in init, so binding never repeats findViewById.
         */
        val productInfo: ConstraintLayout
        val photoImageView: ImageView
        val bgBlur: ImageView

        val badgeText: TextView
        val categoryTitle: TextView
        val titleText: TextView
        val ofAuthorText: TextView
        val authorText: TextView
        val publisherText: TextView
        val priceText: TextView
        val originalPriceText: TextView
        val discountText: TextView
        val ratingLayout: View
        val ratingBar: RatingBar
        val ratingValueView: TextView
        val numReviewReview: TextView
        val toReadText: TextView
        val ratingMargin: View
        val buttonsLinearLayout: LinearLayout
        val bookingButton: Button
        val addCartButton: Button
        /**
         * Keeps the button label from the inflated layout, so a status 1 bind can restore it after
         * a recycled row showed the pre-order label.
         */
        val addCartText: CharSequence
        val addToWishlistButton: ImageButton
        val availabilityCircle: ImageView
        val availabilityLabel: TextView
        val availabilityLayout: ViewGroup

        init {
            productInfo = itemView.findViewById(R.id.productInfo)
            photoImageView = itemView.findViewById(R.id.photoImageView)
            bgBlur = itemView.findViewById(R.id.bgBlur)
            badgeText = itemView.findViewById(R.id.badgeText)
            categoryTitle = itemView.findViewById(R.id.categoryTitle)
            titleText = itemView.findViewById(R.id.titleText)
            ofAuthorText = itemView.findViewById(R.id.ofAuthorText)
            authorText = itemView.findViewById(R.id.authorText)
            publisherText = itemView.findViewById(R.id.publisherText)
            priceText = itemView.findViewById(R.id.priceText)
            originalPriceText = itemView.findViewById(R.id.originalPriceText)
            discountText = itemView.findViewById(R.id.discoutText)
            ratingLayout = itemView.findViewById(R.id.ratingLayout)
            ratingBar = itemView.findViewById(R.id.ratingBar)
            ratingValueView = itemView.findViewById(R.id.ratingValue)
            numReviewReview = itemView.findViewById(R.id.numReviewReview)
            toReadText = itemView.findViewById(R.id.toReadText)
            ratingMargin = itemView.findViewById(R.id.ratingMargin)
            buttonsLinearLayout = itemView.findViewById(R.id.buttons_ll)
            bookingButton = itemView.findViewById(R.id.bookingButton)
            addCartButton = itemView.findViewById(R.id.addCartButton)
            addCartText = addCartButton.text
            addToWishlistButton = itemView.findViewById(R.id.addToWishlistButton)
            availabilityCircle = itemView.findViewById(R.id.availabilityCircle)
            availabilityLabel = itemView.findViewById(R.id.availabilityLabel)
            availabilityLayout = itemView.findViewById(R.id.availabilityLayout)
        }
    }

    /**
     * Stays null until setOnCallback is called. Every use goes through ?., so a tap without a
     * callback is ignored.
     */
    private var mListener: AdapterCallback? = null

    fun setOnCallback(mItemClickListener: AdapterCallback) {
        this.mListener = mItemClickListener
    }

    private fun loadImage(holder: StoreEventProductsAdapter.CustomViewHolder, product: Product) {
        // The URL is the configured server URL, "/images/", the EAN and a fixed file suffix.
        val urlImage = "${ContextClient.get().config.serverUrl}/images/" + product.ean + "_0_0_500_75.jpg"

        Glide.with(mContext).load(urlImage).into(holder.photoImageView)
        // Loads the same URL a second time, center-cropped and blurred through Glide's bitmap
        // transform, into the background view behind the photo.
        Glide.with(mContext).load(urlImage)
                .centerCrop()
                .apply(RequestOptions.bitmapTransform(BlurTransformation(1, 15)))
                .into(holder.bgBlur)
    }

    private fun loadBadge(holder: StoreEventProductsAdapter.CustomViewHolder, product: Product) {
        // With no badge the view is hidden. An empty or null message
        // hides it.
        product.badge?.let { badge ->
            holder.badgeText.run {
                // A badge whose message is null or "" is hidden, but its text is still assigned.
                visibility = if (badge.message?.isNotEmpty() == true) View.VISIBLE else View.GONE
                text = badge.message
            }
        } ?: run { holder.badgeText.visibility = View.GONE }
    }

    private fun setupCategory(holder: StoreEventProductsAdapter.CustomViewHolder, product: Product) {
        // category
        var secondTitle = ""
        // Example: subcategories ["Novel", "Crime"] give " | Novel, Crime"; with the type
        // description "Book" the label reads "Book | Novel, Crime", and only "Book" is bold.
        if (product.subcategories?.isNotEmpty() == true) {
            secondTitle = " | " + product.subcategories?.joinToString(", ")
        }
        var spannableString = SpannableStringBuilder()
        val boldSpan = StyleSpan(Typeface.BOLD) // Span to make text bold
        spannableString.append(product.productTypeDescription ?: "", boldSpan, Spanned.SPAN_INCLUSIVE_EXCLUSIVE) // Make the text bold
        spannableString.append(secondTitle)

        holder.categoryTitle.run {
            // Visibility depends only on productTypeDescription, so subcategories without a type
            // description stay hidden.
            visibility = if (product.productTypeDescription != null) View.VISIBLE else View.GONE
            text = spannableString
        }
    }

    private fun setupTitle(holder: StoreEventProductsAdapter.CustomViewHolder, product: Product) {
        // title
        holder.titleText.text = product.title ?: ""
    }

    private fun setupAuthor(holder: StoreEventProductsAdapter.CustomViewHolder, product: Product) {
        // Only an empty string hides the author and its prefix. A null author leaves both views
        // visible with no text.
        val author = product.authorsString
        holder.authorText.text = author
        if (author?.isEmpty() == true) {
            holder.ofAuthorText.visibility = View.GONE
            holder.authorText.visibility = View.GONE
        } else {
            holder.ofAuthorText.visibility = View.VISIBLE
            holder.authorText.visibility = View.VISIBLE
        }
    }

    private fun setupPublisher(holder: StoreEventProductsAdapter.CustomViewHolder, product: Product) {
        // Example: publisher "Alpha" with year 2001 gives "Alpha, 2001"; with no year it gives
        // "Alpha"; a null publisher with a year gives ", 2001".
        with(StringBuilder()) {
            append(product.publisher ?: "")
            if (product.year != null) {
                append(", ")
                append(product.year)
            } else {
                holder.publisherText.text.trim()
            }
            holder.publisherText.text = toString()
        }
    }

    private fun setupPrice(holder: StoreEventProductsAdapter.CustomViewHolder, product: Product) {
        // price
        holder.priceText.run {
            // specialPrice is a nullable flag, and only true selects the special label over the
            // normal price string.
            text = if (product.specialPrice == true) product.specialPriceLabel else product.priceString
            visibility = if (AppRepository.instore) View.GONE else View.VISIBLE
            // The grey color is used only when status is 0 and availability is null, the same case
            // setupAvailability marks as not available.
            setTextColor(ContextCompat.getColor(mContext, if (product.status == 0 && product.availability == null) R.color.grey_light else R.color.Feltr_text))
        }
    }

    private fun setupListingPrice(holder: StoreEventProductsAdapter.CustomViewHolder, product: Product) {
        // Listing Price
        if (product.price != product.priceList && product.priceList != null) {
            // This branch runs only when a list price exists and differs from the price. Both are
            // truncated with toInt before the percentage is computed.
            val priceListInt = product.priceList!!.toInt()
            // Integer arithmetic: price 15.99 and list 20.0 become 15 and 20, so 1500 / 20 = 75
            // and the label is "-25%". A list price below 1 truncates to 0 and gives an empty
            // label instead of dividing by zero.
            holder.discountText.text = if (priceListInt != 0) "-${100 - (((product.price?.toInt() ?: 0) * 100) / priceListInt)}%" else ""
            holder.discountText.visibility = View.VISIBLE

            holder.originalPriceText.run {
                visibility = View.VISIBLE
                // The strike-through flag is ORed into the existing paint flags, and this adapter
                // never clears it.
                paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                text = product.priceListString
            }
        } else {
            holder.originalPriceText.visibility = View.GONE
            holder.discountText.visibility = View.GONE
            // Without a discount, priceText loses its start margin so it sits where the hidden
            // struck price would be.
            fixMarginStartPriceText(holder.priceText)
        }

        if (product.specialPrice == true) {
            // With a special price, both discount views are hidden and their end margins zeroed,
            // whichever branch ran above.
            fixMarginEndPriceText(holder.originalPriceText)
            fixMarginEndPriceText(holder.discountText)
        } else {
            Log.d("specialPrice", "false")
        }
        // In-store mode hides both views last, after every other visibility decision in this
        // method.
        holder.originalPriceText.visibility = if (AppRepository.instore) View.GONE else holder.originalPriceText.visibility
        holder.discountText.visibility = if (AppRepository.instore) View.GONE else holder.discountText.visibility

    }

    /**
     * Reassigning layoutParams makes the margin change take effect; the view is also hidden.
     */
    private fun fixMarginEndPriceText(textView: TextView) {
        val params = textView.layoutParams as ViewGroup.MarginLayoutParams
        params.marginEnd = 0
        textView.layoutParams = params
        textView.visibility = View.GONE
    }

    private fun fixMarginStartPriceText(textView: TextView) {
        val params = textView.layoutParams as ViewGroup.MarginLayoutParams
        params.marginStart = 0
        textView.layoutParams = params
    }

    private fun setupRating(holder: StoreEventProductsAdapter.CustomViewHolder, product: Product) {
        // The stored rating is on a 0 to 100-per-star scale: 450 becomes 4.5. A null rating
        // becomes 0 and still shows the layout.
        val rating = product.rating?.toFloat()?.div(100) ?: 0.0f
        when {
            // Only a negative stored rating reaches the else branch and hides the rating layout.
            rating >= 0.0f -> {
                holder.ratingLayout.visibility = View.VISIBLE
                holder.ratingBar.rating = rating

                // A null review count is shown as "(0)".
                holder.numReviewReview.text = "(${product.numReview ?: "0"})"

                if (!product.reviewsRatingMsg.isNullOrEmpty()) {
                    // Example: 4.0f prints as "4.0", which ends in "0"; "#.#" formats it as "4",
                    // so ".0" is added back to give "4.0". For 4.5f the format gives "4.5"
                    // unchanged.
                    if (rating.toString().endsWith("0")) {
                        holder.ratingValueView.text = DecimalFormat("#.#").format(rating) + ".0"
                    } else {
                        holder.ratingValueView.text = DecimalFormat("#.#").format(rating)
                    }
                    holder.toReadText.text = product.reviewsRatingMsg
                    holder.ratingValueView.visibility = View.VISIBLE
                    holder.toReadText.visibility = View.VISIBLE
                    holder.ratingMargin.visibility = View.VISIBLE
                } else {
                    holder.ratingValueView.visibility = View.GONE
                    holder.toReadText.visibility = View.GONE
                    holder.ratingMargin.visibility = View.GONE
                }
            }
            else -> {
                holder.ratingLayout.visibility = View.GONE
            }
        }
    }

    private fun setupBooking(holder: StoreEventProductsAdapter.CustomViewHolder, product: Product, position: Int) {
        // Dimensions are converted from dp to pixels on every bind and rounded to whole pixels.
        val topMarginDefault12 = UIHelper.convertDpToPixel(12.0f, mContext).roundToInt()
        val padding16 = UIHelper.convertDpToPixel(16.0f, mContext).roundToInt()
        val buttonsPaddingVertical = UIHelper.convertDpToPixel(2.0f, mContext).roundToInt()

        // Both buttons get their padding reset here on every bind, so the cart button's padding
        // also depends on this method.
        holder.bookingButton.setPadding(padding16, buttonsPaddingVertical, padding16, buttonsPaddingVertical)
        holder.addCartButton.setPadding(padding16, buttonsPaddingVertical, padding16, buttonsPaddingVertical)

        (holder.buttonsLinearLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = topMarginDefault12
        holder.bookingButton.setOnClickListener {
            // The position is captured at bind time and passed to the callback as is.
            mListener?.booking(position)
        }
        // A null prenotaRitira counts like true; only an explicit false or in-store mode hides the
        // button.
        holder.bookingButton.visibility = if (!AppRepository.instore && product.prenotaRitira != false) View.VISIBLE else View.GONE
    }

    private fun setupAddToCart(holder: StoreEventProductsAdapter.CustomViewHolder, product: Product, position: Int) {
        val instore = AppRepository.instore
        // Outside in-store mode the button is shown here, and setupAvailability hides it for
        // status 0.
        holder.addCartButton.visibility = if (instore) View.GONE else View.VISIBLE
        holder.addCartButton.setOnClickListener {
            // status 1 (available) and 2 (pre-orderable) can go straight to the cart
            if (product.status == 1 || product.status == 2) {
                mListener?.addToCart(position)
            } else if (product.ean != null) {
                // This cast requires mContext to be a BaseActivity; any other context throws here
                // when the button is tapped.
                val context = mContext as BaseActivity
                // Opens the product page for the EAN instead of adding to the cart, for statuses
                // other than 1 and 2.
                UIHelper.addFragment(context.supportFragmentManager, ProductFragment.newInstance(product.ean ?: ""), null, false, true, true, true)
            }
        }

        // Statuses other than 0, 1 and 2 leave enabled state, label and background as the previous
        // bind left them.
        when (product.status) {
            0 -> {
                holder.addCartButton.run {
                    isEnabled = false
                    background = ContextCompat.getDrawable(mContext, R.drawable.button_black_disabled)
                }
            }
            1 -> {
                holder.addCartButton.run {
                    isEnabled = true
                    // Restores the layout's original label, since a status 2 bind may have
                    // replaced it.
                    text = holder.addCartText
                    background = ContextCompat.getDrawable(mContext, R.drawable.button_black)
                }
            }
            // Pre-orderable items get an enabled button with the booking label.
            2 -> {
                holder.addCartButton.run {
                    isEnabled = true
                    text = mContext.getString(R.string.prenota_minusc)
                    background = ContextCompat.getDrawable(mContext, R.drawable.button_black)
                }
            }
        }
    }

    private fun setupAddToWishlist(holder: StoreEventProductsAdapter.CustomViewHolder, position: Int) {
        holder.addToWishlistButton.run {
            // The icon is reset on every bind so a recycled row starts from the default drawable.
            setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_ico_favorites))
            // Only in-store mode changes visibility here; otherwise the current visibility is left
            // as is.
            if (AppRepository.instore) visibility = View.GONE
            setOnClickListener {
                mListener?.addToWishlist(position)
            }
        }
    }

    private fun setupAvailability(holder: StoreEventProductsAdapter.CustomViewHolder, product: Product) {
        val strHexGreenColor = "#31A161"
        val strHexRedColor = "#E11E26"
        val greenColor = Color.parseColor(strHexGreenColor)
        val redColor = Color.parseColor(strHexRedColor)
        // The text starts as the product's availability string; the status branches may replace
        // it, and a null text hides the layout at the end.
        var text: String? = product.availability
        var color: Int? = null
        if (AppRepository.instore) {
            holder.availabilityLayout.visibility = View.VISIBLE
            // A null quantityAvailable counts as 0, so it shows the red circle and the
            // not-available label.
            holder.availabilityCircle.setImageDrawable(ContextCompat.getDrawable(mContext, if ((product.quantityAvailable ?: 0) > 0) R.drawable.circle_green else R.drawable.circle_red))
            holder.availabilityLabel.text = if ((product.quantityAvailable ?: 0) > 0) mContext.getString(R.string.availability) else mContext.getString(R.string.not_availability)
            // Returning early skips the shared text and color step below, so no color filter is
            // applied in in-store mode.
            return
        } else {
            when (product.status) {
                0 -> {
                    holder.addCartButton.visibility = View.GONE
                    // With status 0 an availability string is still shown, in green; only its
                    // absence switches to the red not-available text.
                    if (product.availability != null) {
                        color = greenColor
                    } else {
                        text = mContext.getString(R.string.product_not_availability)
                        color = redColor
                    }
                }
                1 -> {
                    holder.addCartButton.isEnabled = true
                    // The solid color replaces the drawable background set in setupAddToCart for
                    // status 1.
                    holder.addCartButton.setBackgroundColor(Color.parseColor("#32A35B"))
                    color = greenColor
                }
                2 -> {
                    holder.addCartButton.text = mContext.getString(R.string.prenota_minusc)
                    holder.addCartButton.setBackgroundColor(Color.parseColor("#32A35B"))
                    color = greenColor
                    // Example: with a sale start date the label is the start-of-sale string, a
                    // space, then saleStartDateFormated; otherwise it falls back to the
                    // availability string.
                    text = if (product.saleStartDate != null) {
                        mContext.getString(R.string.product_availability_start) + " " + product.saleStartDateFormated
                    } else {
                        product.availability
                    }
                }
            }
        }
        // A null text hides the layout.
        if (text != null) {
            holder.availabilityLayout.visibility = View.VISIBLE
            holder.availabilityLabel.text = text
        } else {
            holder.availabilityLayout.visibility = View.GONE
        }
        // For statuses outside 0 to 2 the color stays null, so the label and circle keep the color
        // of the previous bind.
        if (color != null) {
            holder.availabilityLabel.setTextColor(color)
            holder.availabilityCircle.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        }
    }
}
