/*
 * Shows the product page for the EAN passed in its arguments, and turns taps on that page into
 * cart, wishlist, booking, review, sharing and navigation actions. onViewCreated asks
 * ProductViewModel to load the product and the bookseller reviews. initInterface then subscribes
 * to the view model's LiveData fields with the view's lifecycle owner, so each emission redraws
 * one section: cover images, info, price and availability buybox, versions, reviews, bookseller
 * review or tracklist. Click handlers read the latest values back from the view model, so several
 * actions do nothing, or use empty defaults, until loading finishes. In in-store mode the cart
 * goes through the activity-scoped HomeViewModel, and two argument flags decide whether closing
 * the page also finishes or restores its host activity.
 */
package it.calrafen.ui.product

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.RectF
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.ViewPager
import com.google.firebase.Firebase
import com.google.firebase.analytics.ParametersBuilder
import com.google.firebase.analytics.analytics
import it.calrafen.R
import it.calrafen.base.model.Badge
import it.calrafen.base.model.Inventory
import it.calrafen.base.model.Product
import it.calrafen.base.model.ProductBooksellerReview
import it.calrafen.base.model.ProductDetail
import it.calrafen.base.model.ProductImage
import it.calrafen.base.model.ProductPromo
import it.calrafen.base.model.ProductReview
import it.calrafen.base.model.ProductVersion
import it.calrafen.base.model.ReviewsInfo
import it.calrafen.base.repository.AppRepository
import it.calrafen.databinding.FragmentProductBinding
import it.calrafen.instore.home.cart.AddToCartSuccessDialogFragment
import it.calrafen.instore.persistence.LaCalrafenPreferences
import it.calrafen.ui.adapters.ProductVersionAdapter
import it.calrafen.ui.adapters.ReviewsAdapter
import it.calrafen.ui.adapters.ViewPagerAdapter
import it.calrafen.ui.base.BaseActivity
import it.calrafen.ui.base.BaseFragment
import it.calrafen.ui.booking.BookingActivity
import it.calrafen.ui.catalog.search.results.ResultsFragment
import it.calrafen.ui.product.biography.AuthorsActivity
import it.calrafen.ui.product.biography.BiographyActivity
import it.calrafen.ui.product.booksellerreview.BooksellerReviewFragment
import it.calrafen.ui.product.dedication.DedicationFragment
import it.calrafen.ui.product.description.ProductDescriptionFragment
import it.calrafen.ui.product.details.ProductDetailsActivity
import it.calrafen.ui.product.images.ProductImageExpandedFragment
import it.calrafen.ui.product.images.ProductImageFragment
import it.calrafen.ui.product.promo.PromoProductFragment
import it.calrafen.ui.product.reviews.ReviewsActivity
import it.calrafen.ui.product.reviews.addreview.AddReviewActivity
import it.calrafen.ui.product.reviews.detail.ReviewDetailActivity
import it.calrafen.ui.product.tracklist.ProductTracklistActivity
import it.calrafen.ui.product.versions.VersionsDialogFragment
import it.calrafen.ui.stores.detail.event.StoreEventDetailActivity
import it.calrafen.utils.Constant
import it.calrafen.utils.UIHelper
import it.calrafen.utils.UIHelper.setSafeOnClickListener
import java.math.BigDecimal
import java.text.DecimalFormat
import kotlin.jvm.JvmStatic

class ProductFragment : BaseFragment() {

    /**
     * The view model is scoped to this fragment. Each product page, including one opened for
     * another version through newInstance, keeps its own EAN, product, inventory and reviews.
     */
    private val modelView: ProductViewModel by viewModels()
    private var _binding: FragmentProductBinding? = null
    /**
     * Throws NullPointerException through the !! operator if read before onCreateView has inflated
     * the layout; checkCartBadge relies on catching that case.
     */
    private val binding get() = _binding!!

    /**
     * Starts at 0 and is set in onViewCreated from the platform's short animation time; it is the
     * duration of the cover zoom animation.
     */
    private var shortAnimationDuration = 0
    /**
     * Holds the running zoom AnimatorSet so the next zoom can cancel it. The set's end and cancel
     * listeners, and the expanded image's zoomOut callback, all set it back to null.
     */
    private var currentAnimator: Animator? = null

    /**
     * Replaced each time the reviews LiveData emits a non-empty list; an empty list leaves the
     * previous adapter and list in place.
     */
    private var reviewsAdapter: ReviewsAdapter? = null

    var dedications: ArrayList<String>? = null

    // variabile usata per capire se deve essere chiusa l'activity
    // quando si chiude il pdp
    private var closeActivityOnBack = false
    // var che indica se la PDP è stata aperta dall'activity StoreEventDetailActivity
    private var backToEventAction = false

    /*
     * oggetto helper
     */
    companion object {

        /**
         * Refers to the most recently constructed ProductFragment. The init block sets it, and the
         * onDestroy of any instance sets it to null, so it stays null after a page is destroyed
         * until another fragment is constructed.
         */
        var instance: ProductFragment? = null

        /**
         * Packs the EAN and the two back-navigation flags into the arguments Bundle, which
         * onCreate reads back. Because the values live in arguments, a fragment recreated by the
         * framework gets the same EAN and flags.
         */
        @JvmStatic
        fun newInstance(ean: String,
                        closeActivityOnBack: Boolean= false,
                        backToEventAction: Boolean= false): ProductFragment {
            val fragment = ProductFragment()
            val args = Bundle()
            args.putString("ean", ean)
            args.putBoolean("closeActivityOnBack", closeActivityOnBack)
            args.putBoolean("backToEventAction", backToEventAction)
            fragment.arguments = args
            return fragment
        }

    }

    init {
        // Runs on every construction, including framework recreation, so instance ends up
        // referring to the newest fragment object.
        Companion.instance = this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing "ean" argument gives the view model an empty EAN; the two flags default to
            // false.
            modelView.ean = it.getString("ean") ?: ""
            closeActivityOnBack = it.getBoolean("closeActivityOnBack", false)
            backToEventAction = it.getBoolean("backToEventAction", false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentProductBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        init(modelView)

        // Loading starts before initInterface attaches the observers. That is fine because
        // LiveData hands each observer the latest value when it becomes active, so results that
        // arrive first are still drawn.
        modelView.getProduct(requireContext())
        modelView.getBooksellerReviews()

        // Read here, before initInterface wires the image callbacks that can start a zoom, so
        // zoomImageFromThumb never runs with the initial 0 duration.
        shortAnimationDuration = resources.getInteger(android.R.integer.config_shortAnimTime)

        initInterface()
        setListener()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the header cart badge each time the page comes back to the foreground, for
        // example after the cart screen or a booking activity closes.
        checkCartBadge()


    }

    override fun onDestroy() {
        super.onDestroy()
        Companion.instance = null
    }

    override fun onDestroyView() {
        // Detaches every observer that initInterface registered on this view model, before the
        // superclass call. After this, no emission redraws the layout being destroyed. The
        // HomeViewModel relay is not listed here; it ends with the view lifecycle owner it was
        // registered with.
        modelView.product.removeObservers(viewLifecycleOwner)
        modelView.inventory.removeObservers(viewLifecycleOwner)
        modelView.versions.removeObservers(viewLifecycleOwner)
        modelView.reviewsInfo.removeObservers(viewLifecycleOwner)
        modelView.reviews.removeObservers(viewLifecycleOwner)
        modelView.booksellerReview.removeObservers(viewLifecycleOwner)
        modelView.images.removeObservers(viewLifecycleOwner)
        modelView.suggestion.removeObservers(viewLifecycleOwner)
        modelView.tracklist.removeObservers(viewLifecycleOwner)
        modelView.showInterface.removeObservers(viewLifecycleOwner)
        modelView.biographyNotEmpyt.removeObservers(viewLifecycleOwner)
        modelView.addedToCartInstore.removeObservers(viewLifecycleOwner)
        modelView.productNotFound.removeObservers(viewLifecycleOwner)
        super.onDestroyView()
    }

    /*
     * listener
     */
    private fun setListener() {

        // imposto listener al bottone x in alto a ds
        binding.header.icoGoBack.setOnClickListener {
            closePDP()
        }

        // imposto listener al tasto fisico indietro per chiudere la pdp
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                closePDP()
            }
        }
        // Registered with viewLifecycleOwner, so the callback goes away with the view. While it
        // exists, the system back key runs closePDP just like the header X button.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)

        // imposto listener a scroll della scroll view della PDP
        binding.productScrollView.setOnScrollChangeListener { _, _, _, _, _ ->
            val scrollBounds = Rect()
            binding.productScrollView.getHitRect(scrollBounds)

            // getLocalVisibleRect tells whether any part of the buybox add-to-cart button is on
            // screen. The sticky footer, which carries its own add-to-cart button, is hidden while
            // that button is visible and shown once it scrolls out of view.
            if (binding.buybox.addToCartBuyboxButton.getLocalVisibleRect(scrollBounds)) {
                binding.footer.footerProductLayout.visibility = View.GONE
            } else {
                binding.footer.footerProductLayout.visibility = View.VISIBLE
            }
        }
        // Casts the host to BaseActivity to open the cart; the same cast is used when adding to
        // the cart.
        binding.header.cartButton.setOnClickListener {
            (activity as BaseActivity).openCart()
        }

        // imposto listener agli altri bottoni
        binding.footer.bookingButton.setOnClickListener {
            booking()
        }
        binding.buybox.bookingBuyboxButton.setOnClickListener {
            booking()
        }
        binding.buybox.availabilityStoreButton.setOnClickListener {

            // Logs the store-availability tap with the title cut to 100 characters, the longest
            // parameter value Firebase Analytics accepts, and a fixed quantity of 1. It then opens
            // BookingActivity for this EAN.
            val mFirebaseAnalytics =  Firebase.analytics
            val bundle = ParametersBuilder()
            bundle.param("custom_item_name", modelView.productResponde?.product?.title?.take(100) ?: "")
            bundle.param("custom_item_id", modelView.productResponde?.product?.ean ?: "")
            bundle.param("custom_quantity", 1L)

            mFirebaseAnalytics.logEvent("Disponibilita_in_negozio", bundle.bundle)

            val i= BookingActivity.newIntent(
                requireContext(),
                modelView.ean,
                modelView.product.value?.title ?: ""
            )
            startActivity(i)
            requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.nothing)
        }
        binding.footer.addToCartButton.setOnClickListener {
            addProdToCart()
        }
        binding.buybox.addToCartBuyboxButton.setOnClickListener {
            addProdToCart()
        }
        binding.cover.addWishListButton.setOnClickListener {
            addToWishlist()
        }
        binding.buybox.favoritesBuyboxButton.setOnClickListener {
            addToWishlist()
        }
        binding.cover.shareButton.setOnClickListener {
            shareLink()
        }
        binding.info.addReviewButton.setOnClickListener {
            addReview()
        }
        binding.review.addReviewReviewButton.setOnClickListener {
            addReview()
        }
        binding.buybox.infoTooltipButton.setOnClickListener {
            UIHelper.showAvailabilityDialog(layoutInflater)
        }
        binding.description.descriptionLayout.setOnClickListener {
            openDescription()
        }
        binding.description.descriptionText.setOnClickListener {
            openDescription()
        }

        // listener pulsante autore
        binding.tabsAuthorBiography.biographyButton.setOnClickListener {

            val product = modelView.product.value
            if (product != null && product.authors != null) {

                val list = modelView.product.value?.authors ?: ""
                if (list.isNotEmpty()) {
                    // Authors arrive as one string separated by ';'. One trailing ';' or ',' is
                    // dropped before the split. For example, "A;B;" yields two names and opens
                    // AuthorsActivity, while "A," yields ["A"] and opens BiographyActivity for
                    // that single name. A ',' in the middle is not a separator.
                    val listAuthor = (if (list.last() == ';' || list.last() == ',') list.dropLast(1) else list).split(";").toTypedArray()
                    if (listAuthor.size > 1)
                    {
                        val i= AuthorsActivity.newIntent(
                            requireContext(),
                            modelView.product.value?.productTypeDescription ?: "",
                            listAuthor)
                        startActivity(i)
                        requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.nothing)
                    }
                    else {
                        val j= BiographyActivity.newIntent(
                            requireContext(),
                            modelView.product.value?.productTypeDescription ?: "",
                            listAuthor[0]
                        )
                        startActivity(j)
                        requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.nothing)
                    }
                }
            }
            // FIREBASE AUTORE PDP
            val mFirebaseAnalytics =  Firebase.analytics
            // This event is logged on every tap, even when the product or its authors are not
            // loaded and nothing was opened.
            val bundle = ParametersBuilder()
            mFirebaseAnalytics.logEvent("Autore_PDP", bundle.bundle)
        }

        // listener pulsante dettagli
        binding.tabsDetails.detailButton.setOnClickListener {

            // The details screen opens only once the product has loaded; the analytics event below
            // is logged either way.
            val product = modelView.product.value
            if (product != null) {
                val activity = requireActivity()
                activity.startActivity(ProductDetailsActivity.newIntent(
                    requireContext(), product))
                activity.overridePendingTransition(R.anim.slide_in_right, R.anim.nothing)
            }
            // FIREBASE DETTAGLI
            val mFirebaseAnalytics =  Firebase.analytics
            val bundle = ParametersBuilder()
            mFirebaseAnalytics.logEvent("Dettagli_PDP", bundle.bundle)
        }

        binding.buybox.allFormatButton.setOnClickListener {

            // The dialog gets every version, not only the three shown inline, together with the
            // current EAN. Before the versions load it gets an empty list.
            VersionsDialogFragment.newInstance(
                modelView.versions.value ?: arrayListOf(),
                modelView.ean
            ).show(parentFragmentManager, "version_dialog")
        }

        binding.info.reviewInfoButton.setSafeOnClickListener {
            // Jumps without animation to the vertical offset given by reviewBox.top.
            binding.productScrollView.scrollTo(0, binding.review.reviewBox.top)
        }

        binding.review.numReviewReview.setSafeOnClickListener {
            openReviews()
        }

        binding.review.reviewsViewAllButton.setSafeOnClickListener {
            openReviews()
        }

    }

    /**
     * Pops this page off the parent fragment manager's back stack, then applies the argument
     * flags. backToEventAction casts the host to StoreEventDetailActivity to bring back its button
     * and white status bar. closeActivityOnBack also finishes the host activity. Both flags may be
     * true at once.
     */
    private fun closePDP() {
        parentFragmentManager.popBackStack()

        if (backToEventAction) {
            activity?.let {
                (it as StoreEventDetailActivity).showTakeMeThereButton()
                UIHelper.changeStatusBar("white", it.window, requireContext())
            }
        }

        if (closeActivityOnBack) {
            activity?.finish()
        }

    }

    private fun addProdToCart() {

        // In in-store mode the product goes into the store's cart. Otherwise a signed-dedication product always goes
        // through the dedication sheet first. Without a dedication, only status 1 or 2 adds one
        // copy, and status 0 or a missing inventory is ignored.
        if (!AppRepository.instore) {

            // A productType containing "EBOOK" or "AUDIOBOOK", case-sensitive, selects the digital
            // cart; anything else, including a null type, selects the physical one.
            val isDigital = modelView.product.value?.productType?.contains("EBOOK") == true || modelView.product.value?.productType?.contains("AUDIOBOOK") == true

            if (modelView.inventory.value?.additionalInfo?.signedDedication == true) {
                loadDedicationFragment()
            } else if (modelView.inventory.value?.status == 1 || modelView.inventory.value?.status == 2) {
                (activity as BaseActivity).addToCart(modelView.product.value, 1, modelView.inventory.value, if (isDigital) Constant.CART_TYPE_DIGITAL else Constant.CART_TYPE_PHYS)
            }
        } else {
            // Activity-scoped, so this is the same HomeViewModel instance that the host activity
            // and its other fragments obtain, not this page's own view model.
            val instoreModel = ViewModelProvider(requireActivity())[it.calrafen.instore.home.HomeViewModel::class.java]
            // the in-store cart's add sets a line's quantity (as its quantity dialog does): one more copy
            val ean = modelView.product.value?.ean ?: modelView.ean
            // The cart keeps quantities as text. A line holding "2" parses to 2, so 3 is sent. No
            // matching line, or text that does not parse, counts as 0, so 1 is sent. The loaded
            // product's EAN is preferred, with the argument EAN used before loading.
            val inCart = instoreModel.cart.value?.cart?.products?.firstOrNull { it.ean == ean }?.quantity?.toIntOrNull() ?: 0
            instoreModel.addProductToCart(instoreModel.cart.value?.cart?.id, LaCalrafenPreferences.getStoreId(requireContext()),
                ean, instoreModel.loyalty.value, inCart + 1, true)
        }
    }

    private fun booking() {
        // FireBase Analytics code
        val priceProduct = modelView.productResponde?.inventory?.price ?: 0
        // Prices are whole hundredths of a euro. For example, 1250 becomes 1250.00 at scale 2;
        // dividing by 100 keeps that preferred scale, giving 12.50, which is sent as 12.5. A
        // missing inventory price logs 0.0.
        val bigDecimalPrice = BigDecimal(priceProduct).setScale(2).divide(BigDecimal(100))
        val mFirebaseAnalytics =  Firebase.analytics

        val bundle = ParametersBuilder()

        bundle.param("item_id", modelView.productResponde?.product?.ean ?: "")
        bundle.param("item_name", modelView.productResponde?.product?.title?.take(100) ?: "")
        bundle.param("item_category", modelView.productResponde?.product?.productTypeDescription ?: "")
        // Reads productResponde rather than the product LiveData, but applies the same
        // EBOOK/AUDIOBOOK test used to pick the cart type.
        val isDigital = modelView.productResponde?.product?.productType?.contains("EBOOK") == true || modelView.productResponde?.product?.productType?.contains("AUDIOBOOK") == true
        bundle.param("item_variant", if (isDigital) "digitale" else "fisico")
        bundle.param("price", bigDecimalPrice.toDouble())
        bundle.param("quantity", 1L)

        mFirebaseAnalytics.logEvent("Prenota_e_ritira_in_2_ore_ricerca_negozi", bundle.bundle)

        val i = BookingActivity.newIntent(
            requireContext(),
            modelView.ean,
            modelView.product.value?.title ?: ""
        )
        startActivity(i)
        requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.nothing)
    }

    private fun shareLink() {
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            // The link is built only from the EAN, so it can be shared before the product details
            // have loaded.
            putExtra(Intent.EXTRA_TEXT, "https://www.shop.example/share/e/${modelView.ean}")
            type = "text/plain"
        }

        // A null chooser title leaves the title to the platform's default.
        val shareIntent = Intent.createChooser(sendIntent, null)
        startActivity(shareIntent)
    }

    private fun addReview() {
        val product = modelView.product.value
        // Before the product loads, the tap does nothing, since AddReviewActivity needs the full
        // Product.
        if (product != null) {

            val i = AddReviewActivity.newIntent(
                requireContext(),
                product
            )
            startActivity(i)
            requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.nothing)
        }
    }

    private fun addToWishlist() {
        // Delegates to the BaseFragment overload with the current product, inventory and view
        // model; before loading, the first two may still be null.
        addToWishlist(modelView.product.value, modelView.inventory.value, modelView)
    }

    private fun openReviews() {
        // FIREBASE PER LE RECENSIONI /////////////////////////////////////////////////////////////////////////////////////
        val mFirebaseAnalytics =  Firebase.analytics
        val bundle = ParametersBuilder()

        // The page name is always sent; the title is added, capped at 100 characters, only once
        // the product has loaded.
        bundle.param("pagina_evento", "Pagina prodotto")
        modelView.product.value?.title?.let {
            bundle.param("articolo", it.take(100))
        }
        mFirebaseAnalytics.logEvent("Visualizza_recensione", bundle.bundle)
        // ///////////////////////////////////////////////////////////////////////////////////////////////////////////////

        activity?.let {
            // Passes the reviews loaded so far, or an empty list if none have arrived, together
            // with the EAN.
            it.startActivity(ReviewsActivity.newIntent(
                requireContext(),
                modelView.ean,
                modelView.reviews.value ?: arrayListOf()))
        }
        // Called after startActivity so that the slide-in transition applies to the activity just
        // started.
        activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.nothing)
    }

    private fun openDescription() {
        val product = modelView.product.value
        // Adds the description page over android.R.id.content; before the product loads it
        // receives an empty Product().
        UIHelper.addFragment(
            parentFragmentManager,
            ProductDescriptionFragment.newInstance(product ?: Product()),
            android.R.id.content,
            true,
            true,
            true
        )
    }

    private fun openBooksellerReview(review: ProductBooksellerReview) {
        // Opens the full bookseller review over android.R.id.content, the same way as the
        // description page.
        UIHelper.addFragment(
            parentFragmentManager,
            BooksellerReviewFragment.newInstance(review),
            android.R.id.content,
            true,
            true,
            true
        )
    }



    /*
     * private function
     */
    private fun initInterface() {

        // inizializzo l'oggetto prodotto e le sue funzioni
        modelView.product.observe(viewLifecycleOwner) { product ->
            updateInterface(product)
        }
        // A loaded inventory redraws price, availability, points, badge and promos. A null
        // inventory only redraws availability, using an empty Inventory with status 0, which hides
        // the add-to-cart buttons unless scan or in-store mode takes precedence.
        modelView.inventory.observe(viewLifecycleOwner) { inventory ->
            if (inventory != null) {
                updatePrice(inventory)
                updateAvailability(inventory)
                updateFidalityPoints(inventory)
                updateBadge(inventory.badge)
                updatePromo(inventory.promo)
            } else {
                val emptyInventory = Inventory()
                emptyInventory.status = 0
                updateAvailability(emptyInventory)
            }
        }
        modelView.versions.observe(viewLifecycleOwner) { versions ->
            drawVersions(versions)
        }
        modelView.reviewsInfo.observe(viewLifecycleOwner) { reviewsInfo ->
            drawReviewInfo(reviewsInfo)
        }
        modelView.reviews.observe(viewLifecycleOwner) { reviews ->
            drawReviews(reviews)
        }
        modelView.booksellerReview.observe(viewLifecycleOwner) { booksellerReview ->
            drawBooksellerReviews(booksellerReview)
        }
        modelView.images.observe(viewLifecycleOwner) { images ->
            drawImages(images)
        }
        modelView.suggestion.observe(viewLifecycleOwner) { suggestion ->
            if (suggestion != null) {
                // Drawing is done by the BaseFragment helper into the suggestions list; a null
                // value leaves the list as it was.
                drawSuggestion(suggestion, modelView, binding.suggestions.suggestionsList)
            }
        }
        modelView.tracklist.observe(viewLifecycleOwner) {tracklist ->
            drawTrackList(tracklist)
        }
        modelView.showInterface.observe(viewLifecycleOwner) {

        }

        modelView.biographyNotEmpyt.observe(viewLifecycleOwner) { biographyNotEmpyt ->
            if (biographyNotEmpyt)
             // This is the only place that changes the biography button; a false value does not
             // hide it again.
             binding.tabsAuthorBiography.biographyButton.visibility = View.VISIBLE
        }

        // event quando un prodotto è stato aggiunto al carrello con successo
        modelView.addedToCartInstore.observe(viewLifecycleOwner) { added ->
            if (added) {
                // The flag is reset before the dialog is added, so the same true value is not
                // shown twice. Without this, an observer attached after the view is recreated
                // would get the last value again and reopen the dialog.
                modelView.addedToCartInstore.value = false
                UIHelper.addFragment(parentFragmentManager, AddToCartSuccessDialogFragment.getInstance(modelView.product.value?.title,
                    modelView.product.value?.authors?.replace(";", ", ")), null, false, true, true, true)
            }
        }
        modelView.productNotFound.observe(viewLifecycleOwner) {

        }

        // In in-store mode the booking footer button is hidden. HomeViewModel reports successful
        // adds; the relay clears that flag and raises addedToCartInstore, whose observer above
        // shows the success dialog.
        if (AppRepository.instore) {
            binding.footer.bookingButton.visibility = View.GONE
            // The in-store cart's add reports here
            val instoreModel = ViewModelProvider(requireActivity())[it.calrafen.instore.home.HomeViewModel::class.java]
            instoreModel.addedToCart.observe(viewLifecycleOwner) { added ->
                if (added == true) {
                    instoreModel.addedToCart.value = false
                    modelView.addedToCartInstore.value = true
                }
            }
        }

    }

    /**
     * Fills every section that depends only on the Product: title, category, credited names,
     * publisher, abstract, booking buttons, rating, payment options and shipping.
     * Inventory-dependent parts are drawn separately by the inventory observer.
     */
    private fun updateInterface(product: Product) {
        // cover, titolo e autori del prodotto
        binding.info.productTitleText.text = product.title ?: ""
        binding.cover.categoryTitle.text = product.productTypeDescription
        binding.cover.categoryLayout.visibility = if (product.productTypeDescription == null) View.GONE else View.VISIBLE

        // authorCount is shared by authors, translators and actors, so together they fill at most
        // three slots, in that order. For example, a book with two authors and two translators
        // shows author, author, translator. Empty names are skipped without using a slot.
        var authorCount = 0
        product.getAuthorsArray()?.forEach { author ->

            if (author.isNotEmpty() && authorCount < 3) {

                val label = getString(R.string.product_author)
                drawAuthor(authorCount, author, label)
                authorCount++
            }
        }

        // The type description is compared with exact strings. Only "Libri", "EBook", "Film" and
        // "CD Musicali" get the extra names and the publisher line below.
        val pdType = product.productTypeDescription

        if (pdType == "Libri"
            || pdType == "EBook") {

            product.getTranslatorsArray()?.forEach { translator ->

                if (translator.isNotEmpty() && authorCount < 3) {

                    val label = getString(R.string.product_translator)
                    drawAuthor(authorCount, translator, label)
                    authorCount++
                }
            }
        }

        if (pdType == "Film") {

           // For films, actors come from the detail whose type is "getActors", split on ';', and
           // use the actor label.
           product.details?.find { it.type == "getActors" }?.value?.split(";")?.forEach { actors ->

                if (actors.isNotEmpty() && authorCount < 3) {

                    val label = getString(R.string.product_actor)
                    drawAuthor(authorCount, actors, label)
                    authorCount++
                }

            }
        }

        if (pdType == "Libri"
            || pdType == "EBook"
            || pdType == "Film") {

            with(binding.info) {
                publisherText.text = product.publisher
                publisherText.paintFlags = binding.info.publisherText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                // Tapping the publisher runs the same search as tapping an author, using the
                // publisher name or an empty string.
                publisherLayout.setOnClickListener { authorListener(product.publisher ?: "") }
                publisherLayout.visibility = View.VISIBLE
            }
        }

        if (pdType == "CD Musicali") {
            // Music CDs show the record label from the "getLabel" detail in the publisher slot.
            // Without that detail the slot is left as laid out.
            product.details?.find { it.type == "getLabel" }?.let { detail ->
                with(binding.info) {
                    publisherText.text = detail.value
                    publisherText.paintFlags = binding.info.publisherText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                    publisherLayout.setOnClickListener { authorListener(detail.value ?: "") }
                    publisherLayout.visibility = View.VISIBLE
                }
            }
        }

        binding.description.descriptionText.text = product.getAbstractString()

        // booking button
        if (product.prenotaRitira == false) {
            binding.footer.bookingButton.visibility = View.GONE
            binding.buybox.bookingBuyboxButton.visibility = View.GONE
        }

        // descrizione del bottone di prenotazione con o senza "in 2 ore"
        if (modelView.product.value?.productType?.lowercase()?.contains("ebook") == true) {
            with(binding.buybox) {
                availabilityStoreIcon.visibility = View.GONE
                availabilityStoreButton.visibility = View.GONE
            }
        } else {
            binding.buybox.bookingBuyboxButton.text =
                if (modelView.productResponde?.availableInTwo == true) { getString(R.string.booking_title_two_hours) }
                else { getString(R.string.booking_title) }
        }


        // num recensioni
        binding.info.numReview.text = "(${product.numReview ?: "0"})"
        binding.review.numReviewReview.text = "(${product.numReview ?: "0"})"
        binding.review.numReviewReview.paintFlags = binding.review.numReviewReview.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        // Ratings arrive scaled by 100. For example, 450 becomes 4.5 stars on both bars and "4.5"
        // through the "#.#" format, and 400 shows as "4". A missing rating shows 0.
        val rating = (product.rating?.toFloat() ?: 0f) / 100
        binding.info.ratingBar.rating = rating
        binding.review.ratingBarReview.rating = rating

        val df = DecimalFormat("#.#")
        binding.review.reviewPointText.text = df.format(rating).toString()
        binding.review.toReadText.text = product.reviewsRatingMsg

        // buy more option
        binding.buymoreoption.app18DocenteLayout.visibility = if (product.cartaDocenteUse == true || product.app18Use == true) View.VISIBLE else View.GONE
        // Both payment-option rows become visible when either carta docente or app18 applies.
        // Inside them, each icon and text is filled only for its own option, so the row for the
        // other option shows empty text.
        binding.buymoreoption.docenteIcon.visibility = if (product.cartaDocenteUse == true) View.VISIBLE else View.INVISIBLE
        binding.buymoreoption.app18DocenteText.text = Html.fromHtml(if (product.cartaDocenteUse == true) {getString(R.string.product_purchasable_with)+" "+getString(R.string.product_purchasable_docente)} else {""}, 0)

        binding.buymoreoption.meritoGiovaniLayout.visibility = if (product.cartaDocenteUse == true || product.app18Use == true) View.VISIBLE else View.GONE
        binding.buymoreoption.meritoGiovaniIcon.visibility = if (product.app18Use == true) View.VISIBLE else View.GONE
        binding.buymoreoption.meritoGiovaniText.text = Html.fromHtml(if (product.app18Use == true) {getString(R.string.product_purchasable_with)+" "+getString(R.string.product_purchasable_culturagiovani)+" e "+getString(R.string.product_purchasabale_merito)} else {""}, 0)

        // The shipping divider and text appear only when freeShipping is true; null hides them.
        binding.buybox.shippingDivider.visibility = if (product.freeShipping == true) View.VISIBLE else View.GONE
        binding.buybox.shippingCostText.visibility = if (product.freeShipping == true) View.VISIBLE else View.GONE
    }

    /**
     * Fills one of three fixed name slots, chosen by countAuthors (0, 1 or 2); any other value is
     * ignored by the when. The slot gets underlined text, its role label, and a tap that searches
     * for that name.
     */
    private fun drawAuthor(countAuthors: Int, value: String, label: String) {

        when (countAuthors) {
            0 -> {
                binding.info.author1Text.text = value
                binding.info.author1Text.paintFlags = binding.info.author1Text.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                binding.info.author1Label.text = label
                binding.info.author1Layout.visibility = View.VISIBLE

                binding.info.author1Layout.setOnClickListener { authorListener(value) }
            }

            1 -> {
                binding.info.author2Text.text = value
                binding.info.author2Text.paintFlags = binding.info.author1Text.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                binding.info.author2Label.text = label
                binding.info.author2Layout.visibility = View.VISIBLE
                binding.info.author2Layout.setOnClickListener { authorListener(value) }
            }

            2 -> {
                binding.info.author3Text.text = value
                binding.info.author3Text.paintFlags = binding.info.author3Text.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                binding.info.author3Label.text = label
                binding.info.author3Layout.visibility = View.VISIBLE
                binding.info.author3Layout.setOnClickListener { authorListener(value) }
            }
        }
    }

    private fun authorListener(name: String) {
        // Passes the tapped name as both of the first two arguments, then adds the results page
        // through UIHelper without a container id.
        val fragment = ResultsFragment.newInstance(requireContext(), name, name, null, null, null)
        UIHelper.addFragment(
            parentFragmentManager,
            fragment,
            null,
            false,
            true,
            true,
            true
        )
    }

    /**
     * Formats prices held in hundredths of a euro: 1250 becomes "12.50 €". A special price shows
     * its preformatted label instead, in both the footer and the buybox.
     */
    private fun updatePrice(inventory: Inventory) {
        // prezzo
        val priceString = if (inventory.specialPrice == true) {inventory.specialPriceLabel} else {"${BigDecimal(inventory.price ?: 0).setScale(2).divide(BigDecimal(100))} €"}

        if (inventory.specialPrice == true) {
            // The footer price text is only made smaller here; nothing resets the size for a later
            // inventory without a special price.
            binding.footer.priceText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
        }

        binding.footer.priceText.text = priceString
        binding.buybox.priceBuyboxText.text = priceString

        // A price that differs from the list price shows the list price struck through in both
        // places, plus a discount percentage.
        if (inventory.price != inventory.priceList) {

            val originalPriceString = "${BigDecimal(inventory.priceList ?: 0).setScale(2).divide(BigDecimal(100))} €"
            binding.footer.originalPriceText.paintFlags = binding.footer.originalPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.footer.originalPriceText.text = originalPriceString

            binding.buybox.originalPriceBuyboxText.paintFlags = binding.buybox.originalPriceBuyboxText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.buybox.originalPriceBuyboxText.text = originalPriceString



            //sconto
            val priceList = inventory.priceList
            val price = inventory.price
            if (priceList != null && price != null && priceList > 0) {
                // For example, a list price of 2000 and a price of 1500 give 100 - 75 = 25, shown
                // as "-25%". toInt truncates, so 1999 and 1500 give 24.96 and show "-24%". A zero
                // or missing list price leaves the discount text unchanged.
                val discount = 100f - (100f * price / priceList) // (100-(prezzo * 100 / prezzoLista))
                val discountString = "-${discount.toInt()}%"

                binding.footer.discoutText.text = discountString
                binding.buybox.discoutBuyboxText.text = discountString
            }

        } else {
            // When the two prices match, only the footer's original-price view is hidden here.
            binding.footer.originalPriceText.visibility = View.GONE
        }

        // prezzo omnibus
        if (inventory.priceOmnibus != null) {
            // The preformatted priceOmnibusString is shown struck through, with its label, only
            // when priceOmnibus is set.
            binding.buybox.minPriceText.text = inventory.priceOmnibusString
            binding.buybox.minPriceText.paintFlags = binding.buybox.minPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

            binding.buybox.minPriceText.visibility = View.VISIBLE
            binding.buybox.minPriceLabel.visibility = View.VISIBLE
        }

        // anno di pubblicazione
        binding.info.publisherYearText.text = inventory.publicationDate?.take(4)?.let { ", $it" } ?: ""
    }

    /**
     * Checks run in a fixed order: scan mode, then in-store mode, then stock status 0, 1 or 2. The
     * first match decides the buttons. Label and colour are applied at the end only if set, so
     * other statuses keep the server label in the layout's colour.
     */
    private fun updateAvailability(inventory: Inventory) {

        // Green marks a positive availability text and red a missing or difficult one; both are
        // used for the text and for the icon tint.
        val availabilityGreen = Color.parseColor("#31A161")
        val availabilityRed = Color.parseColor("#E11E26")

        var availabilityLabel: String? = inventory.availabilityLabel
        var textColor: Int? = null

        // caso in cui l'utente è in negozio con app da dispositivo palmare
        if (AppRepository.scan) {
            // Scan mode takes precedence over in-store mode and stock status: the footer button is
            // enabled and both buttons take the in-store colour, whatever status says.
            binding.footer.addToCartButton.isEnabled = true
            binding.footer.addToCartButton.setBackgroundColor(UIHelper.getInstoreColor(requireContext()))

            binding.buybox.addToCartBuyboxButton.setBackgroundColor(UIHelper.getInstoreColor(requireContext()))
        }

        // caso in cui l'utente è in negozio con smartphone personale
        else if (AppRepository.instore) {

            // On a personal phone in store, both add-to-cart buttons are disabled and hidden; the
            // in-store cart is reached through addProdToCart's in-store branch.
            binding.footer.addToCartButton.isEnabled = false
            binding.footer.addToCartButton.visibility = View.GONE

            binding.buybox.addToCartBuyboxButton.isEnabled = false
            binding.buybox.addToCartBuyboxButton.visibility = View.GONE
        }

        else if (inventory.status == 0) { // non disponibile

            // Status 0 hides both buttons. A label sent by the server is shown in green; without
            // one, the local "not available" text is shown in red.
            binding.footer.addToCartButton.visibility = View.GONE
            binding.buybox.addToCartBuyboxButton.visibility = View.GONE

            if (inventory.availabilityLabel != null) {
                textColor = availabilityGreen

            } else {
                textColor = availabilityRed
                availabilityLabel = getString(R.string.product_not_availability)
            }

        } else if (inventory.status == 1) { // disponibile
            // Status 1 enables both buttons; the availability text turns red only when
            // difficultAvailability is true.
            textColor = if (inventory.difficultAvailability == true) { availabilityRed } else { availabilityGreen }

            binding.footer.addToCartButton.isEnabled = true
            binding.footer.addToCartButton.setBackgroundColor(Color.parseColor("#32A35B"))

            binding.buybox.addToCartBuyboxButton.isEnabled = true
            binding.buybox.addToCartBuyboxButton.setBackgroundColor(Color.parseColor("#32A35B"))
        } else if (inventory.status == 2) { // prenotabile
            // Status 2 relabels both buttons for booking and builds the label from the sale start
            // month text, in green.
            binding.footer.addToCartButton.text = getString(R.string.prenota)
            binding.footer.addToCartButton.setBackgroundColor(Color.parseColor("#32A35B"))

            binding.buybox.addToCartBuyboxButton.text = getString(R.string.prenota)
            binding.buybox.addToCartBuyboxButton.setBackgroundColor(Color.parseColor("#32A35B"))

            availabilityLabel = "${getString(R.string.product_availability_start)} ${inventory.saleStartDateExtendedMonth}"
            textColor = availabilityGreen

            // ad un prodotto prenotabile è associata la dedica
            if (inventory.additionalInfo?.signedDedication == true) {

                // A signed-dedication product overrides the booking label. addProdToCart sends it
                // through the dedication sheet first.
                binding.footer.addToCartButton.text = "Prenota con dedica"
                binding.footer.addToCartButton.setBackgroundColor(Color.parseColor("#32A35B"))

                binding.buybox.addToCartBuyboxButton.text = "Prenota con dedica"
                binding.buybox.addToCartBuyboxButton.setBackgroundColor(Color.parseColor("#32A35B"))
            }
        }

        // In scan or in-store mode, and for other status values, textColor stays null, so only the
        // label text is updated.
        if (availabilityLabel != null) {
            binding.footer.availabilityText.text = availabilityLabel
            binding.buybox.availabilityBuyboxText.text = availabilityLabel
        }

        if (textColor != null) {
            binding.footer.availabilityText.setTextColor(textColor)
            binding.footer.availabilityImageView.setColorFilter(textColor, PorterDuff.Mode.SRC_IN)

            binding.buybox.availabilityBuyboxText.setTextColor(textColor)
            binding.buybox.availabilityBuyboxImageView.setColorFilter(textColor, PorterDuff.Mode.SRC_IN)
        }
    }

    private fun updateFidalityPoints(inventory: Inventory) {
        // Shown with a leading plus, so 150 becomes "+150"; null leaves the points view unchanged.
        if (inventory.fidelityPoints != null) {
            val points = "+${inventory.fidelityPoints}"
            binding.buybox.pointsText.text = points
        }
    }

    private fun updateBadge(badge: Badge?) {
        // A null badge leaves the view untouched; an empty message hides it.
        if (badge != null) {
            binding.cover.badgeText.visibility = if (!badge.message.isNullOrEmpty()) { View.VISIBLE } else { View.GONE }
            binding.cover.badgeText.text = badge.message
        }
    }

    private fun updatePromo(promo: ArrayList<ProductPromo>?) {
        // Only promos with a catalog message count. The first one's message is shown, and the list
        // button opens the whole filtered list. A null or fully filtered list returns early and
        // leaves the promo views unchanged.
        val promos = promo?.filter { !it.catalogMessage.isNullOrEmpty() }

        if (promos == null || promos.isEmpty()) {
            return
        }

        // visualizzo l'icona
        binding.buybox.promoIcon.visibility = View.VISIBLE

        // messaggio della promo
        binding.buybox.promoText.visibility = View.VISIBLE
        binding.buybox.promoListButton.visibility = View.VISIBLE

        binding.buybox.promoText.text = promos[0].catalogMessage
        binding.buybox.promoListButton.setOnClickListener {
            PromoProductFragment(promos).show(parentFragmentManager, "promoproduct")
        }
    }

    /**
     * Builds two pagers from the same images, skipping any without urlPreview, so both hold the
     * same pages in the same order. A page index therefore means the same image in the thumbnail
     * and the expanded view. One dot is added per kept image.
     */
    private fun drawImages(images: ArrayList<ProductImage>) {

        // size dei dot
        val size = UIHelper.convertDpToPixel(8f, requireContext()).toInt()
        // The same 8dp in pixels is used for both the dot size and the gap after each dot; the
        // dot-line width below is computed from them.
        val marginDots = UIHelper.convertDpToPixel(8f, requireContext()).toInt()

        // bind immagini di copertina
        val adapter = ViewPagerAdapter(childFragmentManager)
        images.forEach { imageURL ->
            if (imageURL.urlPreview != null) {
                val fragment = ProductImageFragment.newInstance(imageURL.urlPreview ?: "", modelView.product.value?.productTypeDescription ?: "")
                fragment.setOnCallback(object : ProductImageFragment.EventCallback {
                    override fun zoom(imageUrl: String) {
                        // The tapped URL is not needed because the expanded pager is kept on the
                        // same page as the thumbnail pager.
                        zoomImageFromThumb()
                    }
                })
                adapter.addFragment(fragment,  "")
            }
        }
        binding.cover.productImageSlider.setAdapter(adapter)


        // bind immagini di copertina espansa
        val expandedAdapter = ViewPagerAdapter(childFragmentManager)
        images.forEach { imageURL ->
            if (imageURL.urlPreview != null) {

                val fragment = ProductImageExpandedFragment.newInstance(imageURL.urlPreview ?: "", modelView.product.value?.productTypeDescription ?: "")
                expandedAdapter.addFragment(fragment,  "")
                fragment.setOnCallback(object : ProductImageExpandedFragment.EventCallback {
                    override fun zoomOut(imageUrl: String) {
                        // Restores the thumbnail and hides the expanded views without animation,
                        // and forgets any running zoom.
                        binding.cover.productImageSlider.alpha = 1f
                        binding.expandedBg.visibility = View.GONE
                        binding.productImageSliderExpanded.visibility = View.GONE
                        currentAnimator = null
                    }
                })

                // disegno i dot
                val pointView = ImageView(requireContext())
                pointView.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.viewpager_dot_default))
                binding.cover.dotsLayout.addView(pointView)
                val params = LinearLayout.LayoutParams(size, size)
                params.setMargins(0, 0, marginDots, 0)
                pointView.layoutParams = params
                pointView.requestLayout()
            }
        }

        binding.productImageSliderExpanded.setAdapter(expandedAdapter)

        // callback a cambio pagina, sync copertina normale-espansa e sposto la line dei dot
        binding.cover.productImageSlider.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                // Keeping the expanded pager on the same index is what lets a zoom show the image
                // the user tapped.
                binding.productImageSliderExpanded.currentItem = position // seleziono l'immagine equivalente nella vista espansa

                // anime la linea
                binding.cover.dotsLine.layoutParams.width = size + (size * position) + (marginDots * position)
                binding.cover.dotsLine.requestLayout()
            }
            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    private fun drawVersions(versions: ArrayList<ProductVersion>) {
        // With no versions, both the inline list and the all-formats button are hidden.
        if (versions.isEmpty()) {
            binding.buybox.formatList.visibility = View.GONE
            binding.buybox.allFormatButton.visibility = View.GONE
            return
        }

        // More than three versions shows the all-formats button, whose text includes the total
        // count. Only the first three appear inline.
        if (versions.size > 3) {
            binding.buybox.allFormatButton.visibility = View.VISIBLE
            val allFormatString = String.format(getString(R.string.product_allformat), versions.size)
            binding.buybox.allFormatButton.text = allFormatString
            binding.buybox.allFormatButton.paintFlags = binding.buybox.allFormatButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }

        // versioni più recenti per prime
        versions.sortByDescending { it.publicationDate?.time?.time }

        // adapter
        try {
            // The emitted list has just been sorted in place, newest publication first, with null
            // dates last. arrCut is a prefix of that sorted list, so the adapter position used in
            // select below indexes the same version in versions.
            val arrCut = ArrayList(if (versions.size > 3) { versions.take(3) } else { versions.take(versions.size) })
            val adapter = ProductVersionAdapter(
                arrCut,
                requireContext()
            )
            binding.buybox.formatList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter.setOnCallback(object : ProductVersionAdapter.AdapterCallback {
                override fun select(position: Int) {
                    // Picking a version adds a new ProductFragment for that EAN on top of this
                    // one, with both back-navigation flags false.
                    UIHelper.addFragment(
                        parentFragmentManager,
                        newInstance(versions[position].ean ?: ""),
                        null,
                        false,
                        true,
                        true,
                        true
                    )
                }
            })
            binding.buybox.formatList.adapter = adapter
        } catch (e: Exception) {
            // An exception while building the list is printed, and the list keeps its previous
            // state.
            e.printStackTrace()
        }
    }

    private fun drawReviewInfo(reviewInfo: ReviewsInfo) {
        try {
            // Each bar's width is its share of all votes times its background's width. For
            // example, 6 five-star votes out of 10 on a 300 px background give 180 px. A zero
            // count gives 0 without dividing.
            val tot = (reviewInfo.vote1 ?: 0) + (reviewInfo.vote2 ?: 0) + (reviewInfo.vote3 ?: 0) + (reviewInfo.vote4 ?: 0) + (reviewInfo.vote5 ?: 0)

            // n voti 5 stelle
            binding.review.nReview5.text = "("+reviewInfo.vote5.toString()+")"
            binding.review.nReview5.paintFlags = binding.review.nReview5.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            binding.review.nReview5.setOnClickListener{ openReviews() }

            binding.review.review5Bar.layoutParams.width = if(reviewInfo.vote5 != 0) { (binding.review.review5Bg.width * (reviewInfo.vote5 ?: 0) / tot) } else { 0 }

            // n voti 4 stelle
            binding.review.nReview4.text = "("+reviewInfo.vote4.toString()+")"
            binding.review.nReview4.paintFlags = binding.review.nReview4.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            binding.review.nReview4.setOnClickListener{ openReviews() }

            binding.review.review4Bar.layoutParams.width = if(reviewInfo.vote4 != 0) { (binding.review.review4Bg.width * (reviewInfo.vote4 ?: 0) / tot) } else { 0 }

            // n voti 3 stelle
            binding.review.nReview3.text = "("+reviewInfo.vote3.toString()+")"
            binding.review.nReview3.paintFlags = binding.review.nReview3.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            binding.review.nReview3.setOnClickListener{ openReviews() }

            binding.review.review3Bar.layoutParams.width = if(reviewInfo.vote3 != 0) { (binding.review.review3Bg.width * (reviewInfo.vote3 ?: 0) / tot) } else { 0 }

            // n voti 2 stelle
            binding.review.nReview2.text = "("+reviewInfo.vote2.toString()+")"
            binding.review.nReview2.paintFlags = binding.review.nReview2.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            binding.review.nReview2.setOnClickListener{ openReviews() }

            binding.review.review2Bar.layoutParams.width = if(reviewInfo.vote2 != 0) { (binding.review.review2Bg.width * (reviewInfo.vote2 ?: 0) / tot) } else { 0 }

            // n voti 1 stelle
            binding.review.nReview1.text = "("+reviewInfo.vote1.toString()+")"
            binding.review.nReview1.paintFlags = binding.review.nReview1.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            binding.review.nReview1.setOnClickListener{ openReviews() }

            binding.review.review1Bar.layoutParams.width = if(reviewInfo.vote1 != 0) { (binding.review.review1Bg.width * (reviewInfo.vote1 ?: 0) / tot) } else { 0 }


        } catch (e: Exception) {
            // Any exception, such as a division by a zero total, collapses all five bars to zero
            // width.
            binding.review.review5Bar.layoutParams.width = 0
            binding.review.review4Bar.layoutParams.width = 0
            binding.review.review3Bar.layoutParams.width = 0
            binding.review.review2Bar.layoutParams.width = 0
            binding.review.review1Bar.layoutParams.width = 0

        }

    }

    private fun drawReviews(reviews: ArrayList<ProductReview>) {
        if (reviews.isNotEmpty()) {
            // At most three reviews are listed. Because arrCut is a prefix of the emitted list,
            // openReview's position indexes the same review in modelView.reviews.
            val arrCut = if (reviews.size > 3) { ArrayList(reviews.take(3)) } else { reviews }

            // reviews adapter
            reviewsAdapter = ReviewsAdapter(arrCut, R.layout.view_reviewprod_item, requireActivity())
            reviewsAdapter?.setOnCallback(object : ReviewsAdapter.AdapterCallback {
                override fun openReview(position: Int) {

                    startActivity(ReviewDetailActivity.newIntent(
                        requireContext(),
                        modelView.reviews.value?.get(position) ?: ProductReview(),
                        modelView.product.value?.title ?: "",
                        modelView.product.value?.authorsString ?: ""
                    ))
                    requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.nothing)

                }
            })
            binding.review.reviewsList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            binding.review.reviewsList.adapter = reviewsAdapter
        }
    }

    private fun drawBooksellerReviews(booksellerReview: ProductBooksellerReview?) {
        with (binding.viewProductSellerreview) {
            // A review shows the box and hides the biography separator line; null changes nothing.
            if (booksellerReview != null) {
                booksellerReviewBox.visibility = View.VISIBLE
                binding.tabsAuthorBiography.biographyLine.visibility = View.GONE
                booksellerReviewTitle.text = booksellerReview.title
                booksellerReviewDesc.text = booksellerReview.content
                booksellerReviewAuthor.text = booksellerReview.reviewerName
                booksellerReviewStore.text =
                    "${booksellerReview.store?.shopFormatType}\n${booksellerReview.store?.description}"
                binding.viewProductSellerreview.booksellerReviewContainer.setOnClickListener {
                    openBooksellerReview(booksellerReview)
                }
            }

        }

    }

    private fun drawTrackList(trackList: ArrayList<ProductDetail>) {
        // The tracklist button appears only for a non-empty list, and passes that list with the
        // title. An empty list leaves the button as laid out.
        if (trackList.isNotEmpty()) {
            binding.tabs.tracklistButton.visibility = View.VISIBLE
            binding.tabs.tracklistButton.setOnClickListener {
                with(requireActivity()) {
                    startActivity(ProductTracklistActivity.newIntent(requireContext(), trackList, modelView.product.value?.title ?: ""))
                    overridePendingTransition(R.anim.slide_in_right, R.anim.nothing)
                }
            }
        }
    }

    /**
     * zoom dell'immagine di copertina
     */
    private fun zoomImageFromThumb() {
        // If there's an animation in progress, cancel it immediately and proceed with this one.
        currentAnimator?.cancel()

        // Calculate the starting and ending bounds for the zoomed-in image. This step
        // involves lots of math. Yay, math.
        val startBounds = Rect()
        val finalBounds = Rect()
        val globalOffset = Point()

        // The start bounds are the global visible rectangle of the thumbnail, and the
        // final bounds are the global visible rectangle of the container view. Also
        // set the container view's offset as the origin for the bounds, since that's
        // the origin for the positioning animation properties (X, Y).
        binding.cover.productImageSlider.getGlobalVisibleRect(startBounds)
        binding.relativeLayout.getGlobalVisibleRect(finalBounds, globalOffset)
        startBounds.offset(-globalOffset.x, -globalOffset.y)
        finalBounds.offset(-globalOffset.x, -globalOffset.y)

        val startBoundsF = RectF(startBounds)
        val finalBoundsF = RectF(finalBounds)

        // Adjust the start bounds to be the same aspect ratio as the final bounds using the
        // "center crop" technique. This prevents undesirable stretching during the animation.
        // Also calculate the start scaling factor (the end scaling factor is always 1.0).
        val startScale: Float
        // For example, a container of 1080x1920 (ratio 0.56) and a thumbnail of 1080x600 (ratio
        // 1.8) take the vertical branch. startScale = 1080/1080 = 1, startHeight = 1920 and
        // deltaHeight = (1920-600)/2 = 660, so the start box grows 660 px up and down to match the
        // container's shape.
        if ((finalBoundsF.width() / finalBoundsF.height() > startBoundsF.width() / startBoundsF.height())) {
            // Extend start bounds horizontally
            startScale = startBoundsF.height() / finalBoundsF.height()
            val startWidth: Float = startScale * finalBoundsF.width()
            val deltaWidth: Float = (startWidth - startBoundsF.width()) / 2
            startBoundsF.left -= deltaWidth.toInt().toFloat()
            startBoundsF.right += deltaWidth.toInt().toFloat()
        } else {
            // Extend start bounds vertically
            startScale = startBoundsF.width() / finalBoundsF.width()
            val startHeight: Float = startScale * finalBoundsF.height()
            val deltaHeight: Float = (startHeight - startBoundsF.height()) / 2f
            startBoundsF.top -= deltaHeight.toInt().toFloat()
            startBoundsF.bottom += deltaHeight.toInt().toFloat()
        }

        // Hide the thumbnail and show the zoomed-in view. When the animation begins,
        // it will position the zoomed-in view in the place of the thumbnail.
        binding.cover.productImageSlider.alpha = 0f
        binding.expandedBg.visibility = View.VISIBLE
        binding.productImageSliderExpanded.visibility = View.VISIBLE

        // Set the pivot point for SCALE_X and SCALE_Y transformations to the top-left corner of
        // the zoomed-in view (the default is the center of the view).
        binding.productImageSliderExpanded.pivotX = 0f
        binding.productImageSliderExpanded.pivotY = 0f

        // Construct and run the parallel animation of the four translation and scale properties
        // (X, Y, SCALE_X, and SCALE_Y).
        AnimatorSet().apply {
            play(ObjectAnimator.ofFloat(binding.productImageSliderExpanded, View.X,
                startBoundsF.left, finalBoundsF.left)).apply {
                with(ObjectAnimator.ofFloat(binding.productImageSliderExpanded, View.Y,
                    startBoundsF.top, finalBoundsF.top))
                with(ObjectAnimator.ofFloat(binding.productImageSliderExpanded, View.SCALE_X,
                    startScale, 1f))
                with(ObjectAnimator.ofFloat(binding.productImageSliderExpanded,
                    View.SCALE_Y, startScale, 1f))
            }
            // Uses the duration read in onViewCreated, decelerating toward the full-size position.
            duration = shortAnimationDuration.toLong()
            interpolator = DecelerateInterpolator()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    currentAnimator = null
                }

                override fun onAnimationCancel(animation: Animator) {
                    currentAnimator = null
                }
            })
            start()
            // Stored right after start, so that the next zoom's cancel() reaches this set; the end
            // and cancel listeners clear it again.
            currentAnimator = this
        }
    }

    //FRAGMENT DOVE INSERIRE DEDICA
    private fun loadDedicationFragment() {
        // Opens the dedication sheet over android.R.id.content with an empty initial argument.
        // Nothing is added to the cart here; addToCartWithDedication is the public method that
        // adds the product with the entered dedications.
        UIHelper.addBottomFragment(
            parentFragmentManager,
            DedicationFragment.newInstance(""),
            android.R.id.content,
            false,
            true
        )
    }

    //SE L'UTENTE INSERISCE UNA DEDICA VERRA' AGGIUNTO AL CARRELLO IL PRODOTTO CON LA DEDICA DELL'UTENTE
    fun addToCartWithDedication(dedications : ArrayList<String>)
    {
        // Uses the same EBOOK/AUDIOBOOK test as addProdToCart and adds one copy with the current
        // inventory, passing the dedications list through unchanged.
        val isDigital = modelView.product.value?.productType?.contains("EBOOK") == true || modelView.product.value?.productType?.contains("AUDIOBOOK") == true
        (activity as BaseActivity).addToCartWithDedication(
            modelView.product.value,
            1,
            modelView.inventory.value,
            if (isDigital) Constant.CART_TYPE_DIGITAL else Constant.CART_TYPE_PHYS,
            false,
            dedications)
    }

    /*
     * Other function
     */
    fun checkCartBadge() {
        try// refresh notification cart badge
        {
            // checkCartBadge is public and runs in onResume, so it can be called when no view
            // exists. The binding getter's !! then throws, and the exception is caught and logged
            // at debug level.
            UIHelper.checkCartBadge(binding.header.cartBadge)
        }
        catch (e : Exception)
        {
            Log.d("UIHelper.checkCartBadge()", "Something went wrong, maybe binding == null")
        }
    }

}
