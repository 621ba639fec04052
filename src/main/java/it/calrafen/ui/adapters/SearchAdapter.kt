/*
 * Binds a list of products to search-result rows, and the same rows are reused for the wishlist.
 * The adapter is built with a mode string that decides the wishlist icon, the click action and the
 * availability text. onBindViewHolder runs a fixed chain of setup steps on a recycled
 * CustomViewHolder. Later steps overwrite views set by earlier ones, so the order of the chain
 * matters. Button taps are passed back as row positions through AdapterCallback. Tapping the row
 * itself opens a ProductFragment. Store mode, read from AppRepository.instore, hides prices and
 * shopping controls throughout.
 */
package it.calrafen.ui.adapters

import it.mxm345.core.ContextClient
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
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
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import it.calrafen.R
import it.calrafen.base.model.Product
import it.calrafen.base.repository.AppRepository
import it.calrafen.ui.base.BaseActivity
import it.calrafen.ui.product.ProductFragment
import it.calrafen.utils.AnalyticsHelper
import it.calrafen.utils.UIHelper
import java.text.DecimalFormat
import jp.wasabeef.glide.transformations.BlurTransformation
import kotlin.math.roundToInt

/**
 * type is compared against SEARCH and WISHLIST; any other value acts like search except that no
 * analytics event is sent. searchTerms is used only for that event. mContext must be a
 * FragmentActivity for row taps, and a BaseActivity for add-to-cart taps on products not in status
 * 1 or 2.
 */
class SearchAdapter(private val myDataset: ArrayList<Product>, private val type: String, private val searchTerms: String?, private val mContext: Context) :
        RecyclerView.Adapter<SearchAdapter.CustomViewHolder>() {
    /**
     * Set through setOnCallback. While it is null, button taps do nothing.
     */
    private var mListener: AdapterCallback? = null

    companion object {
        const val SEARCH = "search"
        const val WISHLIST = "wishlist"
    }

    /**
     * Each method receives the adapter position that was bound when the listener was attached. The
     * receiver resolves that position against its own copy of the list.
     */
    interface AdapterCallback {
        fun addToCard(position: Int)
        fun booking(position: Int)
        fun addToWishlist(position: Int)
        fun removeToWishlist(position: Int)
    }

    fun setOnCallback(mItemClickListener: AdapterCallback) {
        mListener = mItemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomViewHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.view_search_item_new, parent, false) as ViewGroup
        return CustomViewHolder(v)
    }

    /**
     * Every step must reset each view it touches, because a holder may still show the state of a
     * product bound earlier.
     */
    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        val product = myDataset[position]

        this.loadImage(holder, product)
        this.loadBadge(holder, product)
        this.setupCategory(holder, product)
        this.setupTitle(holder, product)
        this.setupAuthor(holder, product)
        this.setupPublisher(holder, product)
        // setupRanking runs after the price steps so it can hide every price view for ranked
        // products. setupAvailability runs after setupAddToCart, so its changes to the add-to-cart
        // button take precedence.
        this.setupPrice(holder, product)
        this.setupListingPrice(holder, product)
        this.setupRating(holder, product)
        this.setupBooking(holder, product, position)
        this.setupAddToCart(holder, product, position)
        this.setupAddToWishlist(holder, position)
        this.setupAvailability(holder, product)
        this.setupRanking(holder, product)

        // The listener is replaced on each bind, so it always refers to the product currently in
        // this row.
        holder.view.setOnClickListener {
            if (type == SEARCH) {
                AnalyticsHelper.selectItem(product, "ricerca", searchTerms)
            }
            // A null ean still opens the page, passing an empty string.
            UIHelper.addFragment((mContext as androidx.fragment.app.FragmentActivity).supportFragmentManager,
                    ProductFragment.newInstance(product.ean ?: ""),
                    null, false, true, true, true)
        }
    }

    override fun getItemCount(): Int {
        return myDataset.size
    }

    /**
     * Builds the image URL from the configured server URL and the product ean. A null ean is
     * written into the URL as the text "null". The same URL is loaded twice: once as the sharp
     * cover and once as a cropped, blurred background.
     */
    private fun loadImage(holder: CustomViewHolder, product: Product) {
        // Image
        var url = "${ContextClient.get().config.serverUrl}/images/" + product.ean + "_0_0_500_75.jpg"

        Glide.with(mContext)
                .load(url)
                .into(holder.photoImageView)

        Glide.with(mContext)
                .load(url)
                .centerCrop()
                .apply(RequestOptions.bitmapTransform(BlurTransformation(1, 15)))
                .into(holder.bgBlur)
    }

    /**
     * The badge is hidden first so that a recycled row does not keep an earlier product's badge.
     * It becomes visible again only inside the let, when the badge exists.
     */
    private fun loadBadge(holder: CustomViewHolder, product: Product) {
        // The badge view is shown only for a badge whose message is not null or empty.
        holder.badgeText.visibility = View.GONE
        product.badge?.let {
            holder.badgeText.visibility = if (it.message != null && it.message.isNotEmpty()) View.VISIBLE else View.GONE
            holder.badgeText.text = it.message
        }
    }

    /**
     * Produces text such as a bold "Book" followed by " | A, B" for subcategories A and B. With no
     * subcategories, only the bold type is shown.
     */
    private fun setupCategory(holder: CustomViewHolder, product: Product) {
        var ccategories = ""

        if (!product.subcategories.isNullOrEmpty()) {
            ccategories = " | " + product.subcategories!!.joinToString(", ")
        }

        val builder = SpannableStringBuilder()
        val text = product.productTypeDescription ?: ""
        // Arguments are evaluated left to right, so the span starts at the length before the
        // append and ends at the length after it. For an empty builder that covers exactly the
        // type text.
        builder.setSpan(StyleSpan(Typeface.BOLD), builder.length, builder.append(text).length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.append(ccategories)

        // Hidden when productTypeDescription is null, even if there are subcategories. An empty
        // description still leaves the view shown.
        holder.categoryTitle.visibility = if (product.productTypeDescription != null) View.VISIBLE else View.GONE

        holder.categoryTitle.text = builder
    }

    private fun setupTitle(holder: CustomViewHolder, product: Product) {
        holder.titleText.text = product.title ?: ""
    }

    private fun setupAuthor(holder: CustomViewHolder, product: Product) {
        val authors = product.authorsString
        holder.authorText.text = authors

        // Hidden only for an empty string. A null authorsString fails both checks, so the author
        // views stay visible with null text.
        if (authors == "" || authors?.length == 0) {
            holder.ofAuthorText.visibility = View.GONE
            holder.authorText.visibility = View.GONE
        } else {
            holder.ofAuthorText.visibility = View.VISIBLE
            holder.authorText.visibility = View.VISIBLE
        }
    }

    private fun setupPublisher(holder: CustomViewHolder, product: Product) {
        val strBuilder = StringBuilder()
        strBuilder.append(product.publisher ?: "")

        // Example: publisher "X" with year 2001 gives "X, 2001". A null publisher with a year
        // gives ", 2001".
        if (product.year != null) {
            strBuilder.append(", ")
            strBuilder.append(product.year)
        } else {
            holder.publisherText.text.trim()
        }

        holder.publisherText.text = strBuilder.toString()
    }

    /**
     * Offer products show specialPriceLabel and all others show priceString. The price is hidden
     * entirely in store mode.
     */
    private fun setupPrice(holder: CustomViewHolder, product: Product) {
        val isOffer = product.specialPrice == true
        holder.priceText.text = if (isOffer) product.specialPriceLabel else product.priceString
        holder.priceText.visibility = if (AppRepository.instore) View.GONE else View.VISIBLE

        // Grey text marks a product with status 0 and no availability message, the same case that
        // setupAvailability labels as not available.
        if (product.status == 0 && product.availability == null) {
            holder.priceText.setTextColor(ContextCompat.getColor(mContext, R.color.grey_light))
        } else {
            holder.priceText.setTextColor(ContextCompat.getColor(mContext, R.color.Feltr_text))
        }
    }

    /**
     * A discount shows only when priceList is set and differs from price. The comparison uses the
     * raw values, but the percentage uses their toInt() truncations.
     */
    private fun setupListingPrice(holder: CustomViewHolder, product: Product) {
        if (product.price != product.priceList && product.priceList != null) {
            val listUnits = product.priceList!!.toInt()
            // Integer math example: price 15 and list 20 give 15*100/20 = 75, so the label is
            // "-25%". A null price counts as 0 and gives "-100%". A list that truncates to 0 shows
            // no badge.
            holder.discountText.text = if (listUnits != 0) "-${(100 - ((product.price?.toInt() ?: 0) * 100 / listUnits))}%" else ""
            holder.discountText.visibility = if (listUnits != 0) View.VISIBLE else View.GONE
            holder.originalPriceText.visibility = View.VISIBLE
            holder.originalPriceText.paintFlags = holder.originalPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            holder.originalPriceText.text = product.priceListString
        } else {
            holder.originalPriceText.visibility = View.GONE
            holder.discountText.visibility = View.GONE
            // With no list price, the price text loses its start margin so it sits where the
            // struck-through price would have been.
            fixMarginStartPriceText(holder.priceText)
        }

        // For special offers, fixMarginEndPriceText hides both the original price and the
        // discount, whatever the branch above decided.
        if (product.specialPrice == true) {
            fixMarginEndPriceText(holder.originalPriceText)
            fixMarginEndPriceText(holder.discountText)
        }

        // Store mode overrides every earlier visibility decision for these two views.
        holder.originalPriceText.visibility = if (AppRepository.instore) View.GONE else holder.originalPriceText.visibility
        holder.discountText.visibility = if (AppRepository.instore) View.GONE else holder.discountText.visibility
    }

    /**
     * Clears the end margin and hides the view. Layout params are set again so the view picks up
     * the changed margin.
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

    /**
     * The stored rating is scaled by 100. For example, 450 becomes 4.5 stars. A null rating
     * becomes 0, and the rating layout is still shown.
     */
    private fun setupRating(holder: CustomViewHolder, product: Product) {
        var rating = product.rating?.toFloat() ?: 0f

        rating /= 100

        if (rating >= 0f) {
            holder.ratingLayout.visibility = View.VISIBLE

            holder.ratingBar.rating = rating
            holder.numReviewReview.text = "(" + (product.numReview ?: "0") + ")"

            // The numeric value and the message appear only when reviewsRatingMsg is non-empty.
            if (product.reviewsRatingMsg == null || product.reviewsRatingMsg?.length == 0) {
                holder.ratingValueView.visibility = View.GONE
                holder.toReadText.visibility = View.GONE
                holder.ratingMargin.visibility = View.GONE
            } else {
                holder.ratingValueView.visibility = View.VISIBLE
                holder.toReadText.visibility = View.VISIBLE
                holder.ratingMargin.visibility = View.VISIBLE
                // "#.#" drops a trailing zero, so 4.0 would print as "4"; appending ".0" restores
                // "4.0". A value such as 4.5 prints unchanged.
                if (rating.toString().endsWith("0"))
                    holder.ratingValueView.text = DecimalFormat("#.#").format(rating) + ".0"
                else
                    holder.ratingValueView.text = DecimalFormat("#.#").format(rating)

                holder.toReadText.text = product.reviewsRatingMsg
            }

        } else {
            holder.ratingLayout.visibility = View.GONE
        }
    }

    /**
     * Padding values are converted from dp to pixels and rounded, then applied to both action
     * buttons. The top margin on the buttons row is changed in place on its existing params.
     */
    private fun setupBooking(holder: CustomViewHolder, product: Product, position: Int) {
        val mediumPadding = UIHelper.convertDpToPixel(12f, mContext).roundToInt()
        val paddingHorizontal = UIHelper.convertDpToPixel(16f, mContext).roundToInt()
        val paddingVertical = UIHelper.convertDpToPixel(2f, mContext).roundToInt()
        holder.bookingButton.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)
        holder.addCartButton.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)
        val params = holder.buttonsLinearLayout.layoutParams as? ViewGroup.MarginLayoutParams
        params?.topMargin = mediumPadding
        holder.bookingButton.setOnClickListener {
            mListener?.booking(position)
        }
        // A null prenotaRitira counts as bookable. Only an explicit false, or store mode, hides
        // the booking button.
        holder.bookingButton.visibility = if (!AppRepository.instore && product.prenotaRitira != false) View.VISIBLE else View.GONE
    }

    /**
     * Visibility, enabled state, label and background are set here first. setupAvailability may
     * override any of them afterwards.
     */
    private fun setupAddToCart(holder: CustomViewHolder, product: Product, position: Int) {
        holder.addCartButton.visibility = if (AppRepository.instore) View.GONE else View.VISIBLE

        holder.addCartButton.setOnClickListener {
            // Only status 1 and 2 go through the callback. Any other status opens the product page
            // instead, and only when an ean exists.
            if (product.status == 1 || product.status == 2) {
                mListener?.addToCard(position)
            } else {
                if (product.ean != null)
                    UIHelper.addFragment((mContext as BaseActivity).supportFragmentManager,
                            ProductFragment.newInstance(product.ean ?: ""),
                            null, false, true, true, true)
            }
        }

        // Status 0 disables the button, status 1 restores its original label, and status 2
        // relabels it as a booking. Other values leave the button as it was.
        when (product.status) {
            0 -> {
                holder.addCartButton.isEnabled = false
                holder.addCartButton.background = ContextCompat.getDrawable(mContext, R.drawable.button_black_disabled)
            }
            1 -> {
                holder.addCartButton.isEnabled = true
                holder.addCartButton.text = holder.addCartText
                holder.addCartButton.background = ContextCompat.getDrawable(mContext, R.drawable.button_black)
            }
            2 -> {
                holder.addCartButton.isEnabled = true
                holder.addCartButton.text = mContext.getString(R.string.prenota_minusc)
                holder.addCartButton.background = ContextCompat.getDrawable(mContext, R.drawable.button_black)
            }
        }
    }

    /**
     * In wishlist mode the button shows a delete icon and removes the item. In every other mode it
     * adds the item.
     */
    private fun setupAddToWishlist(holder: CustomViewHolder, position: Int) {
        holder.addToWishlistButton.setImageDrawable(if (type == WISHLIST) ContextCompat.getDrawable(mContext, R.drawable.new_delete_wishlist) else ContextCompat.getDrawable(mContext, R.drawable.ic_ico_favorites))

        // Store mode only hides the button here. No line shows it again for a recycled holder.
        if (AppRepository.instore) {
            holder.addToWishlistButton.visibility = View.GONE
        }

        holder.addToWishlistButton.setOnClickListener {
            // When mListener is null the else branch runs, but its safe call does nothing.
            if (type == WISHLIST && mListener != null) {
                mListener?.removeToWishlist(position)
            } else {
                mListener?.addToWishlist(position)
            }
        }
    }

    /**
     * Sets the availability label and tint from status and stock. In store mode the label and
     * circle depend only on quantityAvailable. Otherwise they depend on status and, for wishlist
     * rows, on extra rules.
     */
    private fun setupAvailability(holder: CustomViewHolder, product: Product) {
        val avatibilityColor = Color.parseColor("#31A161")
        val notAvatibilityColor = Color.parseColor("#E11E26")

        var colorValue: Int? = null
        var messageValue: String? = product.availability

        // A null quantityAvailable counts as 0, so the row shows as not available.
        if (AppRepository.instore) {
            holder.availabilityLayout.visibility = View.VISIBLE
            holder.availabilityCircle.setImageDrawable(if ((product.quantityAvailable
                            ?: 0) > 0) ContextCompat.getDrawable(mContext, R.drawable.circle_green) else ContextCompat.getDrawable(mContext, R.drawable.circle_red))
            holder.availabilityLabel.text = if ((product.quantityAvailable
                            ?: 0) > 0) mContext.getString(R.string.availability) else mContext.getString(R.string.not_availability)

            // The early return skips the tinting at the end, so in store mode the circle keeps its
            // drawable's own colour.
            return
        } else {
            when (product.status) {
                // Status 0 hides add-to-cart regardless of what setupAddToCart set. If no
                // availability message exists, a not-available text is supplied.
                0 -> {
                    holder.addCartButton.visibility = View.GONE
                    if (product.availability != null) {
                        colorValue = avatibilityColor
                    } else {
                        colorValue = notAvatibilityColor
                        messageValue = mContext.getString(R.string.product_not_availability)
                    }
                }
                1 -> {
                    colorValue = avatibilityColor
                    holder.addCartButton.isEnabled = true
                    holder.addCartButton.setBackgroundColor(Color.parseColor("#32A35B"))
                }
                // Status 2 repeats the booking label. When a sale start date exists, it replaces
                // the availability message with that date.
                2 -> {
                    colorValue = avatibilityColor
                    holder.addCartButton.text = mContext.getString(R.string.prenota_minusc)
                    holder.addCartButton.setBackgroundColor(Color.parseColor("#32A35B"))
                    if (product.saleStartDate != null)
                        messageValue = mContext.getString(R.string.product_availability_start) + " " + product.saleStartDateFormated
                }
            }
        }

        // Wishlist rows keep the layout's visibility even without a message, because the block
        // below sets their label anyway.
        if (messageValue != null) {
            holder.availabilityLayout.visibility = View.VISIBLE
            holder.availabilityLabel.text = messageValue
        } else if (type != WISHLIST) {
            holder.availabilityLayout.visibility = View.GONE
        }

        // For wishlist rows, product.availabilityLabel replaces the message set above. Status 0
        // then recomputes colour and message the same way the non-store branch does.
        if (type == WISHLIST) {
            holder.availabilityLabel.text = product.availabilityLabel

            if (product.status == 0) {
                holder.addCartButton.visibility = View.GONE
                if (product.availability != null) {
                    colorValue = avatibilityColor
                } else {
                    colorValue = notAvatibilityColor
                    messageValue = mContext.getString(R.string.product_not_availability)
                }

                holder.availabilityLabel.text = messageValue
                // colorValue is always assigned by one of the two branches just above, so the
                // non-null assertion holds here.
                holder.availabilityLabel.setTextColor(colorValue!!)
                holder.availabilityCircle.setColorFilter(colorValue)
            }

        }

        // Tinting is skipped when no branch picked a colour, for example for a status outside 0 to
        // 2.
        if (colorValue != null) {
            holder.availabilityLabel.setTextColor(colorValue)
            holder.availabilityCircle.setColorFilter(colorValue, PorterDuff.Mode.SRC_IN)
        }
    }

    private fun setupRanking(holder: CustomViewHolder, product: Product) {
        // A ranked product (position > 0) shows its rank in place of every price view. The author
        // line is re-anchored below the rank block; other rows get its inflated anchor back.
        if ((product.position ?: 0) > 0) {
            holder.rankPosition.visibility = View.VISIBLE
            holder.discountText.visibility = View.GONE
            holder.originalPriceText.visibility = View.GONE
            holder.priceText.visibility = View.GONE

            // The ConstraintSet is cloned from the current layout, so only the author line's top
            // constraint changes.
            val constraintSet = ConstraintSet()
            constraintSet.clone(holder.productInfo)
            constraintSet.connect(R.id.ofAuthorText, ConstraintSet.TOP, R.id.rankPosition, ConstraintSet.BOTTOM, 0)
            constraintSet.applyTo(holder.productInfo)

            // position is known to be greater than 0 here, so the assertion cannot fail.
            val rankValue = product.position!!
            holder.rankProductRank.text = rankValue.toString()

            // A null oldPosition counts as 0. Example: rank 3 with no old rank takes the down
            // branch and shows "-3". Rank 5 with old rank 8 shows "+3", and rank 8 with old rank 5
            // shows "-3".
            if (product.oldPosition != null && rankValue == product.oldPosition) {
                holder.rankProgressIcon.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_rank_equal))
                holder.rankProgressText.text = ""
            } else if (rankValue > (product.oldPosition ?: 0)) {
                holder.rankProgressIcon.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_rank_down))
                holder.rankProgressText.text = "-" + (rankValue - (product.oldPosition ?: 0))
                holder.rankProgressText.setTextColor(Color.parseColor("#DC2819"))
            } else if (rankValue < (product.oldPosition ?: 0)) {
                holder.rankProgressIcon.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_rank_up))
                holder.rankProgressText.text = "+" + ((product.oldPosition ?: 0) - rankValue)
                holder.rankProgressText.setTextColor(Color.parseColor("#60B077"))
            }
        } else {
            holder.rankPosition.visibility = View.GONE
            // A fresh copy of the saved params is assigned, so the stored original is never
            // changed by a later re-anchoring.
            holder.ofAuthorTextParams?.let { holder.ofAuthorText.layoutParams = ConstraintLayout.LayoutParams(it) }
        }
    }

    /**
     * Looks up every row view once when the holder is created, so binding does no view lookups.
     */
    class CustomViewHolder(val view: ViewGroup) : RecyclerView.ViewHolder(view) {

        val productInfo = view.findViewById<ConstraintLayout>(R.id.productInfo)

        val rankPosition = view.findViewById<ViewGroup>(R.id.rankPosition)
        val photoImageView = view.findViewById<ImageView>(R.id.photoImageView)
        val bgBlur = view.findViewById<ImageView>(R.id.bgBlur)
        val badgeText = view.findViewById<TextView>(R.id.badgeText)
        val categoryTitle = view.findViewById<TextView>(R.id.categoryTitle)
        val titleText = view.findViewById<TextView>(R.id.titleText)

        val ofAuthorText = view.findViewById<TextView>(R.id.ofAuthorText)
        // Layout params of the author line as inflated, used to undo the rank re-anchoring.
        val ofAuthorTextParams = (ofAuthorText.layoutParams as? ConstraintLayout.LayoutParams)?.let { ConstraintLayout.LayoutParams(it) }
        val authorText = view.findViewById<TextView>(R.id.authorText)
        val publisherText = view.findViewById<TextView>(R.id.publisherText)

        val priceText = view.findViewById<TextView>(R.id.priceText)
        val originalPriceText = view.findViewById<TextView>(R.id.originalPriceText)
        val discountText = view.findViewById<TextView>(R.id.discoutText)

        val ratingLayout = view.findViewById<View>(R.id.ratingLayout)
        val ratingBar = view.findViewById<RatingBar>(R.id.ratingBar)
        val ratingValueView = view.findViewById<TextView>(R.id.ratingValue)
        val numReviewReview = view.findViewById<TextView>(R.id.numReviewReview)
        val toReadText = view.findViewById<TextView>(R.id.toReadText)
        val ratingMargin = view.findViewById<View>(R.id.ratingMargin)

        val buttonsLinearLayout = view.findViewById<LinearLayout>(R.id.buttons_ll)
        val bookingButton = view.findViewById<Button>(R.id.bookingButton)
        val addCartButton = view.findViewById<Button>(R.id.addCartButton)
        /**
         * Captured at creation from the inflated layout, before any bind. Status 1 uses it to
         * restore the label after a status 2 product has relabelled this recycled button.
         */
        val addCartText: CharSequence = addCartButton.text
        val addToWishlistButton = view.findViewById<ImageButton>(R.id.addToWishlistButton)

        val availabilityCircle = view.findViewById<ImageView>(R.id.availabilityCircle)
        val availabilityLabel = view.findViewById<TextView>(R.id.availabilityLabel)
        val availabilityLayout = view.findViewById<ViewGroup>(R.id.availabilityLayout)

        val rankProductRank = view.findViewById<TextView>(R.id.rankProductRank)
        val rankProgressIcon = view.findViewById<ImageView>(R.id.rankProgressIcon)
        val rankProgressText = view.findViewById<TextView>(R.id.rankProgressText)
    }
}
