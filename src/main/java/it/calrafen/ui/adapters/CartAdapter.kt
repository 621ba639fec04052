/*
 * Binds cart line items into the rows of a RecyclerView, using one layout for both regular
 * products and gift cards. onCreateViewHolder inflates a row, and CustomViewHolder looks up its
 * views once; onBindViewHolder then reads the CartItemLines entry at the position and sets the
 * image, prices, availability, gift-card details and button visibility according to the giftCard
 * flag. The row buttons do not change the list themselves. Quantity and delete taps go to the
 * AdapterCallback registered through setOnCallback, and wishlist taps go to the current
 * CartActivity or HomeActivity instance. Image and title taps open a ProductFragment through the
 * context, which must be a BaseActivity.
 */
package it.calrafen.ui.adapters

import it.mxm345.core.ContextClient
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.text.Html
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import it.calrafen.R
import it.calrafen.base.model.CartItemLines
import it.calrafen.ui.base.BaseActivity
import it.calrafen.ui.cart.CartActivity
import it.calrafen.ui.home.HomeActivity
import it.calrafen.ui.product.ProductFragment
import it.mxm345.ui.widgets.CustomTypefaceSpan
import it.calrafen.utils.UIHelper
import it.callafen.common.DialogHelper
import jp.wasabeef.glide.transformations.BlurTransformation

class CartAdapter(private val myDataset: ArrayList<CartItemLines>, private val mContext: Context) :
    RecyclerView.Adapter<CartAdapter.CustomViewHolder>() {
    /**
     * Stays null until setOnCallback is called, so until then the quantity and delete taps do
     * nothing because of the safe calls.
     */
    private var mListener: AdapterCallback? = null
    /**
     * Implemented by the screen that owns the cart data; the adapter only reports the row position
     * and the quantity it asks for.
     */
    interface AdapterCallback {
        fun deleteItem(position: Int)
        fun updateQuantity(position: Int, quantity: Int)
    }
    class CustomViewHolder(val view: ViewGroup) : RecyclerView.ViewHolder(view) {
        val photoImageView: ImageView = view.findViewById(R.id.photoImageView)
        /**
         * Read once, while the layout still has its designed height, so that non-gift rows can
         * restore it after a gift-card bind has switched the image to WRAP_CONTENT.
         */
        val photoImageHeight: Int = photoImageView.layoutParams.height
        val bgBlur: ImageView = view.findViewById(R.id.bgBlur)
        val categoryTitle: TextView = view.findViewById(R.id.categoryTitle)
        val categoryLayout: ViewGroup = view.findViewById(R.id.categoryLayout)
        val titleText: TextView = view.findViewById(R.id.titleText)
        val authorText: TextView = view.findViewById(R.id.authorText)
        val authorOfText: TextView = view.findViewById(R.id.authorOfText)
        val priceText: TextView = view.findViewById(R.id.priceText)
        val originalPriceText: TextView = view.findViewById(R.id.originalPriceText)
        val percentageText: TextView = view.findViewById(R.id.percentageText)
        val pointText: TextView = view.findViewById(R.id.pointText)
        val availabilityCircle: ImageView = view.findViewById(R.id.availabilityCircle)
        val availabilityText: TextView = view.findViewById(R.id.availabilityText)
        val availabilitySarchText: TextView = view.findViewById(R.id.availabilitySarchText)
        val infoTooltipButton: ImageView = view.findViewById(R.id.infoTooltipButton)
        val quantityText: TextView = view.findViewById(R.id.quantityText)
        val addButton: ImageButton = view.findViewById(R.id.addButton)
        val removeButton: ImageButton = view.findViewById(R.id.removeButton)
        val imageButton: ImageView = view.findViewById(R.id.imageButton)
        val deleteButton: ImageView = view.findViewById(R.id.deleteButton)
        val insideItemDivider: View = view.findViewById(R.id.insideItemDivider)
        val dedicationTextView: TextView = view.findViewById(R.id.dedicationTitle)
        val giftCardEmail: TextView = view.findViewById(R.id.giftcardEmail)
        val giftCardMessage: TextView = view.findViewById(R.id.giftcardMessage)
        val giftCardDate: TextView = view.findViewById(R.id.giftcardDate)
        val giftCardSignature: TextView = view.findViewById(R.id.giftcardSignature)
        val giftCardPrice: TextView = view.findViewById(R.id.giftcardPrice)
        val giftCardLayout: ConstraintLayout = view.findViewById(R.id.giftcardLayout)
    }

    // Create new views (invoked by the layout manager)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CartAdapter.CustomViewHolder {
        // create a new view
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val v = inflater
            .inflate(R.layout.view_cart_item, parent, false)
        // The cast requires the root of view_cart_item to be a ViewGroup, and onBindViewHolder
        // later needs it to be a ConstraintLayout.
        return CustomViewHolder(v as ViewGroup)
    }

    // Replace the contents of a view (invoked by the layout manager)
    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {
        // The item and its flags are captured for this bind, and the click listeners below use
        // these captured values and this position.
        val item = myDataset[position]
        val productInfo = item.productInfo
        // True only when productInfo exists and giftCard is exactly true, so a missing productInfo
        // is laid out as a regular product.
        val isGiftCard = productInfo?.giftCard == true

        if (isGiftCard) {

            Glide.with(mContext).load(productInfo?.giftCardImage).fitCenter().into(holder.photoImageView)
            Glide.with(mContext).clear(holder.bgBlur)
            // The listener is removed so that a recycled row doesn't open product detail for a
            // gift card.
            holder.photoImageView.setOnClickListener(null)
            holder.photoImageView.layoutParams = holder.photoImageView.layoutParams.apply {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        } else {

            // The product image URL is built from the configured server URL and the item's EAN.
            val imageURL = "${ContextClient.get().config.serverUrl}/images/" + myDataset[position].ean + "_0_0_500_75.jpg"
            holder.photoImageView.layoutParams = holder.photoImageView.layoutParams.apply {
                height = holder.photoImageHeight
            }

            // Only product types whose description contains "CD" also load a blurred,
            // center-cropped copy into the background. Every other type clears bgBlur so that a
            // recycled row doesn't keep a blur from an earlier item.
            if (productInfo?.productTypeDescription?.contains("CD") == true) {
                Glide.with(mContext).load(imageURL).into(holder.photoImageView)
                Glide.with(mContext).load(imageURL).centerCrop()
                    .apply(RequestOptions.bitmapTransform(BlurTransformation(1, 15)))
                    .into(holder.bgBlur)
            } else {
                Glide.with(mContext).load(imageURL).into(holder.photoImageView)
                Glide.with(mContext).clear(holder.bgBlur)
            }

            holder.photoImageView.setOnClickListener {
                openProductDetail(item.ean)
            }
        }

        if (productInfo?.productTypeDescription != null) {
            holder.categoryTitle.text = productInfo.productTypeDescription
            holder.categoryLayout.visibility = View.VISIBLE
        }
        // This runs after the category block so that gift cards always hide the category, even
        // when a type description is present.
        if (isGiftCard) {
            holder.categoryLayout.visibility = View.GONE
        }

        if (isGiftCard) {
            val cardData = item.happyCard
            holder.giftCardPrice.visibility = View.VISIBLE

            // Relies on the row root being a ConstraintLayout; any other root throws a
            // ClassCastException here. The divider is re-anchored below the gift-card block so
            // that it sits under the card details.
            val constraintLayout = holder.view as ConstraintLayout
            val constraintSet = ConstraintSet()
            constraintSet.clone(constraintLayout)

            constraintSet.connect(R.id.insideItemDivider, ConstraintSet.TOP, R.id.giftcardLayout, ConstraintSet.BOTTOM)

            constraintSet.applyTo(constraintLayout)

            cardData?.email?.let { holder.giftCardEmail.text = it }
            cardData?.signature?.let { holder.giftCardSignature.text = it }
            cardData?.dateSending?.let { holder.giftCardDate.text = it }
            // An empty or missing message hides the view instead of leaving a blank line.
            if(cardData?.message.isNullOrEmpty()){
                holder.giftCardMessage.visibility = View.GONE
            }else{
                holder.giftCardMessage.text =  cardData?.message
                holder.giftCardMessage.visibility = View.VISIBLE
            }

            // importField is passed through toInt and formatPrice, so it is treated as an amount
            // in cents.
            cardData?.importField?.let { price ->
                holder.giftCardPrice.text = formatPrice(price.toInt())
            }

            holder.giftCardLayout.visibility = View.VISIBLE

        } else {
            holder.giftCardPrice.visibility = View.GONE
            holder.giftCardLayout.visibility = View.GONE
        }

        val titleText = productInfo?.title ?: ""
        holder.titleText.text = titleText
        holder.titleText.setOnClickListener {
            // The gift-card check runs at tap time, so the title of a gift card has a listener
            // that does nothing.
            if (!isGiftCard) openProductDetail(item.ean)
        }

        holder.authorText.text = productInfo?.authorsString
        // Nullable, so only an explicit true shows the "of" label. A null productInfo or null
        // authorsString hides it.
        var hasAuthors = productInfo?.authorsString?.isNotEmpty()
        holder.authorOfText.visibility = if (hasAuthors == true) View.VISIBLE else View.GONE

        // A price of zero, or a missing price, shows the cart_gift string instead of priceString.
        // For example, a price of 0 gives the gift label, and a price of 12 gives priceString.
        var price = productInfo?.price?.toInt() ?: 0
        val priceText: String? = if (price > 0) {
            productInfo?.priceString ?: ""
        } else {
            mContext.getString(R.string.cart_gift)
        }
        holder.priceText.text = priceText
        holder.priceText.visibility = if (isGiftCard) View.GONE else View.VISIBLE

        // The struck-through list price appears only when price and priceList differ on a non-gift
        // item.
        if (productInfo?.price != productInfo?.priceList && !isGiftCard) {
            holder.originalPriceText.paintFlags = holder.originalPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            holder.originalPriceText.text = productInfo?.priceListString
            holder.originalPriceText.visibility = View.VISIBLE
        }else{
            holder.originalPriceText.visibility = View.GONE
        }
        val percentageText = productInfo?.totalDiscount ?: 0
        // The check is an explicit false, so a null giftCard or a null productInfo also hides the
        // percentage. For example, totalDiscount 20 shows "-20%", and 0 shows an empty but visible
        // view.
        if(productInfo?.giftCard == false){
            holder.percentageText.text = if (percentageText > 0) "-" + productInfo?.totalDiscount + "%" else ""
            holder.percentageText.visibility = View.VISIBLE
        }else{
            holder.percentageText.visibility = View.GONE
        }


        // This comes after the price and discount steps so that it can override them: the price
        // text becomes the fixed label, and both the discount views are hidden.
        if (productInfo?.specialPrice == true) {
            holder.priceText.text = "Prezzo Speciale"
            holder.originalPriceText.visibility = View.GONE
            holder.percentageText.visibility = View.GONE
        }

        // For example, 50 fidelity points show "+50 " followed by the cart_search_point string,
        // and zero or null shows an empty text.
        val pointText = productInfo?.fidelityPoints ?: 0
        val scoreText: String = if (pointText > 0) {
            "+" + productInfo?.fidelityPoints + " " + mContext.getString(R.string.cart_search_point)
        } else {
            ""
        }
        holder.pointText.text = scoreText

        var value: Int? = null
        val colorGreen = Color.parseColor("#31A161")
        val colorRed = Color.parseColor("#E11E26")
        // Starts from the item's own label. Status 0 replaces it with the not-available string,
        // and status 2 replaces it with the start string followed by saleStartDateFormated.
        var availabilityText = item.availabilityLabel
        // Status 1 and status 2 select green, status 0 selects red, and status 3 selects no color.
        // Any other value, or a null status, leaves both the color and the label untouched.
        when (productInfo?.status) {
            1 -> value = colorGreen
            0 -> {
                if (productInfo.availability != null) {
                    colorGreen
                } else {
                    colorRed
                    mContext.getString(R.string.product_not_availability)
                }
                value = colorRed
                availabilityText = mContext.getString(R.string.product_not_availability)
            }

            3 -> value = null
            2 -> {
                value = colorGreen
                availabilityText =
                    mContext.getString(R.string.product_availability_start) + " " + productInfo.saleStartDateFormated
            }
        }
        holder.availabilitySarchText.visibility =
            if (productInfo?.difficultAvailability == true) View.VISIBLE else View.GONE
        // A null label leaves the view's current text in place.
        if (availabilityText != null)
            holder.availabilityText.text = availabilityText

        if (value != null)
            holder.availabilityText.setTextColor(value)

        if (value != null)
            holder.availabilityCircle.setColorFilter(value, android.graphics.PorterDuff.Mode.SRC_IN)

        // Gift cards hide all three availability views. Regular items show the text and the
        // circle, while availabilitySarchText keeps the visibility set from difficultAvailability.
        if (isGiftCard) {
            holder.availabilityText.visibility = View.GONE
            holder.availabilityCircle.visibility = View.GONE
            holder.availabilitySarchText.visibility = View.GONE
        } else {
            holder.availabilityText.visibility = View.VISIBLE
            holder.availabilityCircle.visibility = View.VISIBLE
        }

        if (!isGiftCard) {
            holder.infoTooltipButton.visibility = View.VISIBLE
            holder.infoTooltipButton.setOnClickListener {
                // The dialog is opened with an empty title and message, and the message is then
                // filled from an HTML string resource parsed in legacy mode.
                val alert = DialogHelper.showInfoDialog(mContext, "", "", null, null)
                alert?.setMessage(Html.fromHtml(mContext.getString(R.string.cart_availability_info), Html.FROM_HTML_MODE_LEGACY))
            }
        } else {
            holder.infoTooltipButton.visibility = View.GONE
        }

        holder.quantityText.text = item.quantity.toString()
        holder.quantityText.visibility = if (isGiftCard) View.GONE else View.VISIBLE

        // For example, a quantity of 2 requests 3. A null quantity requests 0.
        holder.addButton.setOnClickListener {
            val quantity = item.quantity
            mListener?.updateQuantity(position, if (quantity != null) quantity + 1 else 0)
        }
        holder.addButton.visibility = if (isGiftCard) View.GONE else View.VISIBLE

        holder.removeButton.setOnClickListener {
            val quantity = item.quantity
            // For example, a quantity of 1 deletes the row instead of requesting 0, and a quantity
            // of 3 requests 2. A null quantity fails the check and requests 0.
            if ((quantity ?: 0) == 1){
                mListener?.deleteItem(position)
                return@setOnClickListener
            }
            mListener?.updateQuantity(position, if (quantity != null) quantity - 1 else 0)
        }
        holder.removeButton.visibility = if (isGiftCard) View.GONE else View.VISIBLE

        // The running CartActivity is preferred; HomeActivity.instance is used only when no
        // CartActivity instance exists. Nothing happens when productInfo is null.
        holder.imageButton.setOnClickListener {
            var itemPI = item.productInfo
            if (itemPI != null) {
                if (CartActivity.getInstance() != null) {
                    val cartActivityInstance = CartActivity.getInstance()
                    cartActivityInstance?.addToWishlist(itemPI)
                } else {
                    val homeActivityInstance = HomeActivity.instance
                    homeActivityInstance?.addToWishlist(itemPI)
                }
            }
        }
        holder.imageButton.visibility = if (isGiftCard) View.GONE else View.VISIBLE


        if(item.additionalInfo != null) {
            // Only the first dedication's name is shown, after the "Dedica: " label. Each part
            // gets its own font span, regular for the label and semibold for the name.
            if(item.additionalInfo.dedications.isNullOrEmpty()) {
                holder.dedicationTextView.visibility = View.GONE
            }else{
                holder.dedicationTextView.visibility = View.VISIBLE
                // DEDICA
                val typeface = ResourcesCompat.getFont(mContext, R.font.poppins_regular)
                val customTypeface = ResourcesCompat.getFont(mContext, R.font.poppins_semibold)
                val dedicationName = item.additionalInfo.dedications[0].name

                val spannableStringBuilder = SpannableStringBuilder()


                // The !! operators throw if either font resource resolves to null.
                spannableStringBuilder.append("Dedica: ", CustomTypefaceSpan(typeface!!), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableStringBuilder.append(dedicationName, CustomTypefaceSpan(customTypeface!!), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)


                holder.dedicationTextView.setTextColor(ResourcesCompat.getColor(holder.dedicationTextView.resources, R.color.Feltr_text, null))
                holder.dedicationTextView.text = spannableStringBuilder
            }
        }else{
            holder.dedicationTextView.visibility = View.GONE
        }


        holder.deleteButton.setOnClickListener {
            // This deletes the row regardless of its quantity, unlike the remove button.
            mListener?.deleteItem(position)
        }

    }

    // Return the size of your dataset (invoked by the layout manager)
    override fun getItemCount() = myDataset.size

    /**
     * Inserts a comma before the last two digits and appends the euro sign. For example, 1250
     * becomes "12,50 €", and a value of two digits or fewer gets "0," in front, so 50 becomes
     * "0,50 €".
     */
    private fun formatPrice(price: Int?): String {
        val priceStr = price.toString()

        if (priceStr.length > 2) return priceStr.dropLast(2) + "," + priceStr.takeLast(2) + " \u20ac"

        return "0," + priceStr + " \u20ac"
    }

    /**
     * The existing top constraint is cleared before the new one is connected, so that the view is
     * anchored only below newAnchorId.
     */
    private fun updateTopViewConstraint(
        constraintLayout: ConstraintLayout,
        viewId: Int,
        newAnchorId: Int
    ) {
        val constraintSet = ConstraintSet()
        constraintSet.clone(constraintLayout)

        constraintSet.clear(viewId, ConstraintSet.TOP)
        constraintSet.connect(viewId, ConstraintSet.TOP, newAnchorId, ConstraintSet.BOTTOM)

        constraintSet.applyTo(constraintLayout)
    }

    private fun openProductDetail(ean: String?) {
        // Requires the adapter's context to be a BaseActivity; any other context throws a
        // ClassCastException. A null EAN is passed on as an empty string.
        val fm = (mContext as BaseActivity).supportFragmentManager
        UIHelper.addFragment(
            fm, ProductFragment.newInstance(ean ?: ""),
            null,
            false,
            addToBackStack = true,
            addAnimation = true,
            addToMainNavigation = true
        )
    }

    /**
     * This must be called before quantity and delete taps can reach the owner; a later call
     * replaces the earlier listener.
     */
    public fun setOnCallback(mItemClickListener: AdapterCallback) {
        mListener = mItemClickListener
    }
}
