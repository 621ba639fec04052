/*
 * Shows one product held by the shared HomeViewModel. Observers on the product, cart and
 * addedToCart LiveData refresh the header, prices, description, reviews, first video, suggestions,
 * details panel and cart badge each time a new value arrives. A new product can come from a
 * suggestion click or from a scan result handled in onActivityResult. The isFromScanningCode flag,
 * set before each fetch, decides whether the add-to-cart button is hidden and a not-purchasable
 * warning shown. The companion lists details and lessDetails back the details panel;
 * setupDetailsLists rebuilds them after fillProductViews has run.
 */
package it.calrafen.instore.home.product

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import it.calrafen.R
import it.calrafen.instore.base.BaseFragment
import it.calrafen.instore.base.EnumAnimation
import it.calrafen.instore.common.Utils
import it.calrafen.instore.extensions.replaceTN
import it.calrafen.instore.extensions.styleSpan
import it.calrafen.instore.home.HomeViewModel
import it.calrafen.instore.home.adapter.ExtraDetailsAdapter
import it.calrafen.instore.home.adapter.PlacementsAdapter
import it.calrafen.instore.home.cart.AddToCartSuccessDialogFragment
import it.calrafen.instore.home.scanning.ScannerActivity
import it.calrafen.instore.network.responses.Product
import it.calrafen.instore.network.responses.Review
import it.calrafen.instore.network.responses.Video
import it.calrafen.instore.persistence.LaCalrafenPreferences
import it.calrafen.instore.views.CalrafenRate
import it.calrafen.instore.views.InStoreToolbar
import it.callafen.common.DialogHelper

class ProductDetailFragment : BaseFragment<HomeViewModel>() {
    companion object {
        const val ID = "id"
        const val EAN_CODE = "eanCode"
        const val STORE_ID = "storeId"

        /**
         * Lives in the companion, so it is shared by every instance of this fragment and outlives
         * its view; setupDetailsLists clears and refills it for each product.
         */
        val details: MutableList<Pair<String, String>> = mutableListOf()
        /**
         * Holds a copy of the first three entries of details; the moreDetails listener switches
         * the adapter between this list and details.
         */
        val lessDetails: MutableList<Pair<String, String>> = mutableListOf()

        fun getInstance(): ProductDetailFragment {
            return ProductDetailFragment()
        }
    }

    override fun getLayoutToInflate(): Int {
        return R.layout.fragment_product_detail
    }

    override fun getViewModelClass(): Class<HomeViewModel> {
        return HomeViewModel::class.java
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        hasHomeButton(true)
        showToolbar()
        // Prices, discount and the lead-me button start INVISIBLE rather than GONE, so they keep
        // their space in the layout.
        view.findViewById<TextView>(R.id.tvItemFinalPrice).visibility = View.INVISIBLE
        view.findViewById<TextView>(R.id.tvItemPrice).visibility = View.INVISIBLE
        view.findViewById<Button>(R.id.btnLeadMe).visibility = View.INVISIBLE
        view.findViewById<TextView>(R.id.lblDiscount).visibility = View.INVISIBLE
        view.findViewById<TextView>(R.id.tvDiscount).visibility = View.INVISIBLE
        // ORs in the strike-through flag so the paint flags already set on the original price are
        // kept.
        view.findViewById<TextView>(R.id.tvItemPrice).paintFlags = view.findViewById<TextView>(R.id.tvItemPrice).paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

        // Runs on every product emission and first scrolls to the top, so a product opened from a
        // suggestion starts at the header; a null product leaves all views as they were.
        viewModel.product.observe(viewLifecycleOwner) { product ->
            requireView().findViewById<ScrollView>(R.id.productScrollView).scrollTo(0, 0)
            if (product != null) {
                // A null extras or videos list counts as zero videos.
                if ((product.extras?.videos?.size ?: 0) > 0)
                    view.findViewById<View>(R.id.videosLayout).visibility = View.VISIBLE
                else
                    view.findViewById<View>(R.id.videosLayout).visibility = View.INVISIBLE
                // GONE, not INVISIBLE, so the author row and its separator give up their space
                // when there are no biographies.
                if ((product.extras?.biographies?.size ?: 0) > 0) {
                    view.findViewById<ConstraintLayout>(R.id.authorButton).visibility = View.VISIBLE
                    view.findViewById<View>(R.id.separator2).visibility = View.VISIBLE
                } else {
                    view.findViewById<ConstraintLayout>(R.id.authorButton).visibility = View.GONE
                    view.findViewById<View>(R.id.separator2).visibility = View.GONE
                }
                // isFromScanningCode must hold a value before the first product arrives, because
                // it is unwrapped with !!. When browsing, the add-to-cart button is hidden. When
                // scanned but not purchasable, it is hidden and a warning dialog is shown. When
                // scanned and purchasable, its visibility is not touched here. purchasableInStore
                // must be non-null in the scanned case.
                if (!viewModel.isFromScanningCode.value!!) {
                    view.findViewById<AppCompatTextView>(R.id.btnAddToCart).visibility = View.GONE
                } else if (viewModel.isFromScanningCode.value!! && !product.purchasableInStore!!) {
                    view.findViewById<AppCompatTextView>(R.id.btnAddToCart).visibility = View.GONE
                    DialogHelper.showInfoDialog(
                        requireActivity(),
                        getString(R.string.warning),
                        getString(R.string.not_purchasable_warning),
                        null,
                        null
                    )
                }
                // Views are filled before the details lists are built; setupDetailsLists reads the
                // product again from the view model, not from this parameter.
                fillProductViews(product)

                //pronti per il dettaglio
                setupDetailsLists()
            }
        }
        // Each rating row gets the same format string with its star count, from 5 down to 1.
        view.findViewById<CalrafenRate>(R.id.frFiveStars)
            .setTitle(getString(R.string.x_starts, 5))
        view.findViewById<CalrafenRate>(R.id.frFourStars)
            .setTitle(getString(R.string.x_starts, 4))
        view.findViewById<CalrafenRate>(R.id.frThreeStars)
            .setTitle(getString(R.string.x_starts, 3))
        view.findViewById<CalrafenRate>(R.id.frTwoStars)
            .setTitle(getString(R.string.x_starts, 2))
        view.findViewById<CalrafenRate>(R.id.frOneStars)
            .setTitle(getString(R.string.x_starts, 1))

        // maxLines == 3 marks the collapsed state set by the post in fillProductViews. Expanding
        // lifts the limit. Collapsing restores three lines and scrolls back to the separator, so
        // the reader is not left below the shortened text.
        view.findViewById<TextView>(R.id.tvOtherInfo).setOnClickListener {
            if (view.findViewById<TextView>(R.id.tvDescription).maxLines == 3) {
                view.findViewById<TextView>(R.id.tvDescription).maxLines = Integer.MAX_VALUE
                view.findViewById<TextView>(R.id.tvOtherInfo).text = "MOSTRA DI MENO"
            } else {
                view.findViewById<TextView>(R.id.tvDescription).maxLines = 3
                view.findViewById<TextView>(R.id.tvOtherInfo).text = "MOSTRA DI PIÙ"
                requireView().findViewById<ScrollView>(R.id.productScrollView)
                    .scrollTo(0, view.findViewById<View>(R.id.separator).top)
            }
        }
        view.findViewById<TextView>(R.id.tvOtherVideos).setOnClickListener {
            addFragment(
                R.id.flContainer,
                ProductExtraVideosFragment.getInstance(),
                ProductExtraVideosFragment::class.java.simpleName,
                ProductExtraVideosFragment::class.java.simpleName
            )
        }
        view.findViewById<ConstraintLayout>(R.id.authorButton).setOnClickListener {
            addFragment(
                R.id.flContainer,
                ProductExtraAuthorFragment.getInstance(),
                ProductExtraAuthorFragment::class.java.simpleName,
                ProductExtraAuthorFragment::class.java.simpleName
            )
        }
        view.findViewById<AppCompatTextView>(R.id.btnAddToCart).setOnClickListener {}
        // The result comes back to onActivityResult, which checks for this same request code.
        view.findViewById<AppCompatTextView>(R.id.btnScansiona).setOnClickListener {
            startActivityForResult(
                Intent(
                    context,
                    ScannerActivity::class.java
                ), ScannerActivity.SCANNER_REQUEST_CODE
            )
        }

        viewModel.cart.observe(viewLifecycleOwner) {
            // The badge shows the total quantity, not the number of distinct products: quantities
            // 2 and 1 give 3. A null quantity counts as 0, and a null cart or product list gives
            // 0.
            val numCartProducts = it.cart?.products?.map { it.quantity?.toInt() ?: 0 }?.sum() ?: 0
            setToolbarCartIcon(numCartProducts)
        }
        viewModel.addedToCart.observe(viewLifecycleOwner) {
            // Treated as a one-shot event. Writing false at once re-triggers this observer, which
            // then does nothing, so the dialog is not shown again when the observer is attached
            // anew.
            if (it == true) {
                viewModel.addedToCart.value = false
                // The success dialog is shown only while a product is loaded, with its title and
                // its authors joined by commas.
                viewModel.product.value?.let { product ->
                    addFragment(
                        R.id.flContainer,
                        AddToCartSuccessDialogFragment.getInstance(
                            product.title,
                            product.authors?.joinToString()
                        ).apply {
                            // The go-to-cart callback clicks the toolbar cart button of the
                            // hosting activity after a 500 ms delay. Each lookup is a safe call,
                            // so the click is skipped if the fragment has lost its activity by
                            // then.
                            setGoToCartFunction {
                                val handler = Handler()
                                handler.postDelayed({
                                    this@ProductDetailFragment.activity?.findViewById<InStoreToolbar>(
                                        R.id.toolbar
                                    )?.findViewById<ImageView>(
                                        R.id.btnHomeToolbarCart
                                    )?.performClick()
                                }, 500)
                            }
                        },
                        AddToCartSuccessDialogFragment::class.java.simpleName,
                        null,
                        animationIn = R.anim.slide_bottom_in,
                        animationOut = R.anim.slide_bottom_out,
                        animationPopIn = R.anim.slide_bottom_in,
                        animationPopOut = R.anim.slide_bottom_out
                    )
                }
            }
        }

        val fullString: String = getString(R.string.item_in_department)
        // The bold span starts at the first occurrence of this literal word in the resource string
        // and runs to the end; if the word is missing, indexOf gives -1 and that is passed on as
        // is.
        val firstIndex = fullString.indexOf("Narrativa")


        requireView().findViewById<TextView>(R.id.lblItemInDepartment).text =
            fullString.styleSpan(Typeface.BOLD, firstIndex, fullString.length)
    }

    /**
     * Null fields become empty strings, so those rows still appear with a blank value. Only
     * remainder, pages, discs and label are optional. The eleven unconditional rows mean details
     * always holds 11 to 15 entries.
     */
    private fun setupDetailsLists() {
        val product = viewModel.product.value
        if (product != null) {
            lessDetails.clear()
            details.clear()
            details.add(Pair("Genere", product.categories?.categoryId?.categoryDescription ?: ""))
            details.add(Pair("Editore", product.publisher ?: ""))
            details.add(Pair("EAN", product.eanCode ?: ""))
            details.add(Pair("Descrizione", product.shortAbstract?.replaceTN() ?: ""))
            // Added only when remainder is non-null; true maps to "SI" and false to "No".
            product.remainder?.let {
                val isRemainder = if (it) "SI" else "No"
                details.add(Pair("Remainder", isRemainder))
            }

            details.add(Pair("Produzione", product.producer ?: ""))
            details.add(Pair("Data uscita", product.publishDate ?: ""))
            details.add(Pair("Parola chiave", product.keywords?.joinToString() ?: ""))
            details.add(Pair("Volumi", product.numberOfBooks ?: ""))
            details.add(Pair("Illustrato", product.illustrators?.joinToString() ?: ""))

            // Pages, discs and label rows appear only when their source string is non-null and
            // non-empty.
            if (!product.numberOfPages.isNullOrEmpty()) details.add(
                Pair(
                    "Pagine",
                    product.numberOfPages ?: ""
                )
            )
            if (!product.numberOfDiscs.isNullOrEmpty()) details.add(
                Pair(
                    "Dischi",
                    product.numberOfDiscs ?: ""
                )
            )
            // The label row reuses publisher, so a product with a publisher shows it under both
            // Editore and Etichetta.
            if (!product.publisher.isNullOrEmpty()) details.add(
                Pair(
                    "Etichetta",
                    product.publisher ?: ""
                )
            )
            // Formato is always added with an empty value.
            details.add(Pair("Formato", ""))
            details.add(Pair("Paese", product.country ?: ""))


           // Copies the first three rows, Genere, Editore and EAN, into the collapsed list.
           lessDetails.addAll(details.subList(0,3))

            // The panel starts collapsed whenever there are more than three rows.
            requireView().findViewById<RecyclerView>(R.id.rvDetails).adapter =
                if (details.size > 3) ExtraDetailsAdapter(
                    requireActivity(),
                    lessDetails
                ) else ExtraDetailsAdapter(requireActivity(), details)
            requireView().findViewById<RecyclerView>(R.id.rvDetails).layoutManager =
                LinearLayoutManager(context)
            requireView().findViewById<RecyclerView>(R.id.rvDetails).adapter?.notifyDataSetChanged()
            // The label and click listener are reset for each product, so a new product always
            // starts with the collapsed text.
            requireView().findViewById<TextView>(R.id.moreDetails).text = "mostra di più"
            requireView().findViewById<TextView>(R.id.moreDetails).setOnClickListener {
                if(details.size > 3) {
                    val adapter = requireView().findViewById<RecyclerView>(R.id.rvDetails).adapter
                    if (adapter != null) {
                        // An itemCount of 3 is how the collapsed state is detected, so this
                        // depends on lessDetails holding exactly three rows.
                        if (adapter.itemCount == 3) {
                            (adapter as ExtraDetailsAdapter).details = details
                            requireView().findViewById<TextView>(R.id.moreDetails).text =
                                "mostra di meno"
                        } else {
                            // Scrolls to the bottom of the details separator before shrinking the
                            // list, so the view does not stay far below the shortened panel.
                            requireView().findViewById<ScrollView>(R.id.productScrollView).scrollTo(
                                0,
                                requireView().findViewById<View>(R.id.separatorDetails).bottom
                            )
                            (adapter as ExtraDetailsAdapter).details = lessDetails
                            requireView().findViewById<TextView>(R.id.moreDetails).text =
                                "mostra di più"
                        }
                        // Called after either swap, because assigning the adapter's list alone
                        // does not redraw the rows.
                        adapter.notifyDataSetChanged()
                    }
                }
                else{
                    // Hides the toggle only after it has been clicked while there are three rows
                    // or fewer.
                    requireView().findViewById<TextView>(R.id.moreDetails).visibility = View.GONE
                }
            }
        }
    }

    /**
     * Builds the suggestion click handler passed to PlacementsAdapter. A null product is ignored.
     * Otherwise the scanning flag is cleared first, so the product observer hides add-to-cart for
     * the suggestion. The product is then fetched by id and EAN with the saved store id, and its
     * result reaches the views through the product observer.
     */
    private fun onProductClick(): ((Product?) -> Unit) {
        return { clickedProduct ->
            clickedProduct?.run {
                viewModel.isFromScanningCode.value = false
                getRemoteProduct(
                    id = clickedProduct.id,
                    eanCode = clickedProduct.eanCode,
                    storeId = LaCalrafenPreferences.getStoreId(requireActivity())
                )
            }
        }
    }
    /**
     * Forwards to the view model; any argument left out is sent as null.
     */
    private fun getRemoteProduct(id: String? = null, eanCode: String? = null, storeId: String? = null) {
        viewModel.getRemoteProduct(
            id,
            eanCode,
            storeId
        )
    }

    /**
     * Opens the extras container at the tab index given by tabPosition.
     */
    private fun showExtrasFragment(
        tabPosition: Int
    ) {
        addFragment(
            R.id.flContainer,
            ProductExtrasContainerFragment.getInstance(tabPosition),
            ProductExtrasContainerFragment::class.java.simpleName,
            ProductExtrasContainerFragment::class.java.simpleName
        )
    }

    private fun fillProductViews(product: Product) {
        requireView().findViewById<TextView>(R.id.tv_item_title).text = product.title
        // The authors are joined with the default ", " separator and formatted through of_author.
        // A null or empty list gives an empty string, which hides the author line.
        val authorsString =
            if (product.authors.isNullOrEmpty()) "" else getString(R.string.of_author, product.authors?.joinToString())
        if (!TextUtils.isEmpty(authorsString)) {
            val styledAuthorString = SpannableString(authorsString).apply {
                // Both spans begin at index 2, so the first two characters of the formatted string
                // keep the default colour and weight. The colour span excludes text typed at its
                // start, while the bold span includes it.
                setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            requireActivity(),
                            R.color.red
                        )
                    ), 2, authorsString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                setSpan(StyleSpan(Typeface.BOLD), 2, authorsString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            requireView().findViewById<TextView>(R.id.tv_item_author).text = styledAuthorString
            requireView().findViewById<TextView>(R.id.tv_item_author).visibility = View.VISIBLE

        } else {
            // INVISIBLE keeps the author line's height, so the layout below does not shift between
            // products.
            requireView().findViewById<TextView>(R.id.tv_item_author).visibility = View.INVISIBLE

        }
        Glide.with(requireActivity())
            .load(product.image)
            .placeholder(R.drawable.img_placeholder)
            .into(requireView().findViewById<ImageView>(R.id.ivItemImage))
        // Prices are converted with toFloat before formatting; a null price passes null to the
        // format string.
        requireView().findViewById<TextView>(R.id.tvItemFinalPrice).text =
            getString(R.string.euro_price, product.finalPrice?.toFloat())
        requireView().findViewById<TextView>(R.id.tvItemPrice).text =
            getString(R.string.euro_price, product.price?.toFloat())
        requireView().findViewById<TextView>(R.id.tvDiscount).text =
            getString(R.string.discount, product.discount)
        requireView().findViewById<AppCompatTextView>(R.id.tvReviewsCount).text =
            getString(R.string.reviews_count, product.reviewsCount)

        // Only a null description hides the group; an empty string keeps it visible.
        if (product.description == null) {
            requireView().findViewById<Group>(R.id.groupDescription).visibility = View.GONE
        } else {
            requireView().findViewById<Group>(R.id.groupDescription).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvDescription).text =
                product.description?.replaceTN()
        }

        // Posted so that it runs after the new text has been laid out, when textView.layout is
        // available to isEllipsized. Each new product starts collapsed to three lines. The toggle
        // stays visible only if the text overflows.
        requireView().findViewById<TextView>(R.id.tvDescription).post {
            requireView().findViewById<TextView>(R.id.tvDescription).maxLines = 3
            requireView().findViewById<TextView>(R.id.tvOtherInfo).text = "Mostra di più"
            val textView =  requireView().findViewById<TextView>(R.id.tvDescription)
            requireView().findViewById<TextView>(R.id.tvOtherInfo).visibility =
                if (isEllipsized(textView, product.description)) View.VISIBLE else View.GONE
        }
        // When placements is null, the suggestion list keeps whatever adapter it had before.
        val placements = product.suggestion?.placements
        if(placements != null) {
            requireView().findViewById<RecyclerView>(R.id.rvReccomended).adapter =
                PlacementsAdapter(requireActivity(), placements, onProductClick())
            requireView().findViewById<RecyclerView>(R.id.rvReccomended).layoutManager =
                LinearLayoutManager(requireActivity())
        }
        fillReviewsViews(product.reviews, product.rating, product.reviewsCount)
        fillVideoView(product.extras?.videos)

        // Listeners are set again on each fill; each replaces the previous one, so clicks do not
        // stack.
        requireView().findViewById<TextView>(R.id.lblAllReviews).setOnClickListener {
            addFragment(
                R.id.flContainer,
                ReviewsFragment.getInstance(),
                ReviewsFragment::class.java.simpleName,
                ReviewsFragment::class.java.simpleName
            )
        }
        requireView().findViewById<ImageView>(R.id.ivItemImage).setOnClickListener {
            addFragment(
                R.id.flContainer,
                ProductCoversFragment.getInstance(),
                ProductCoversFragment::class.java.simpleName,
                ProductCoversFragment::class.java.simpleName,
                animation = EnumAnimation.VERTICAL_SLIDE,
            )
        }
    }

    /**
     * A null list changes nothing here, and the product observer has already set visibility. An
     * empty list hides the block with GONE. Otherwise only the first video is used: its extracted
     * id builds a thumbnail image URL for Glide, and the same id is passed to the player on click.
     */
    private fun fillVideoView(videos: List<Video>?) {
        if (videos != null) {
            if (videos.isNotEmpty()) {
                val firstVideo = videos.first()

                val imageUrl =
                    "https://img.youtube.com/vi/${Utils.extractYoutubeId(firstVideo.url)}/hqdefault.jpg"
                Glide.with(requireContext())
                    .load(imageUrl)
                    .placeholder(R.drawable.img_box)
                    .into(requireView().findViewById<AppCompatImageView>(R.id.ivVideoThumbnail))

                requireView().findViewById<AppCompatImageView>(R.id.ivClick).setOnClickListener {
                    Utils.playYoutubeVideoActivity(
                        activity,
                        Utils.extractYoutubeId(firstVideo.url)
                    )
                }
            } else {
                requireView().findViewById<View>(R.id.videosLayout).visibility = View.GONE
            }
        }
    }

    private fun fillReviewsViews(reviews: List<Review>?, totalRating: String?, reviewsCount: String?) {
        requireView().findViewById<TextView>(R.id.tvReviewCount).text = reviewsCount ?: "0"
        // The overall rating is a string parsed with toFloat, so "4.5" gives 4.5 stars. null gives
        // 0, and a non-numeric string throws NumberFormatException. The same value feeds both
        // rating bars.
        requireView().findViewById<AppCompatRatingBar>(R.id.ratingBar).rating = totalRating?.toFloat() ?: 0F
        requireView().findViewById<AppCompatRatingBar>(R.id.reviewsRatingBar).rating = totalRating?.toFloat() ?: 0F
        // Only the first review is shown in the preview; an empty or null list hides the whole
        // block.
        if (reviews != null && reviews.size > 0) {
            val review = reviews.first()
            requireView().findViewById<View>(R.id.reviewsLayout).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvTitle).text = review.title ?: ""
            requireView().findViewById<RatingBar>(R.id.rbRate).rating =
                review.rating?.toFloat() ?: 0F
            requireView().findViewById<TextView>(R.id.tvReviewDate).text =
                review.creationDate ?: ""
            requireView().findViewById<TextView>(R.id.tvReviewAuthor).text =
                review.author ?: ""
            requireView().findViewById<TextView>(R.id.tvReviewDescription).text =
                review.text ?: ""
        } else {
            requireView().findViewById<View>(R.id.reviewsLayout).visibility = View.GONE
        }
    }

    /**
     * Restores the home button after the scanner returns. Only an OK result carrying an EAN extra
     * triggers a fetch. The scanning flag is set to true before the request, so the product
     * observer applies the purchasable check to the scanned product.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        hasHomeButton(true)
        // SCANNER_REQUEST_CODE must match the request code passed to startActivityForResult for ScannerActivity.
        if (requestCode == ScannerActivity.SCANNER_REQUEST_CODE && resultCode == Activity.RESULT_OK) {

            data?.let { result ->
                val eanCode = result.getStringExtra("EXTRA_EANCODE")
                eanCode?.let {
                    viewModel.isFromScanningCode.value = true
                    viewModel.getRemoteProduct(
                        null,
                        it,
                        storeId = LaCalrafenPreferences.getStoreId(
                            requireActivity()
                        )
                    )
                }
            }
        }
    }

    /**
     * Takes the title from the product currently held by the view model, so it is null until a
     * product has loaded.
     */
    override fun getToolbarTitle(): String? {
        return viewModel.product.value?.title
    }

    /**
     * Returns true when the laid-out TextView has more lines than maxLines allows or its last line
     * is ellipsized. Returns false when the view has not been laid out yet.
     */
    private fun isEllipsized(textView: TextView, text: String?): Boolean {
        return textView.layout?.let {
            // With maxLines 3, a layout of 5 lines returns true; a layout of exactly 3 lines
            // returns true only if its last line, at index 2, has ellipsized characters.
            it.lineCount > textView.maxLines ||
                (it.lineCount > 0 && it.getEllipsisCount(it.lineCount - 1) > 0)
        } ?: false
    }

}
