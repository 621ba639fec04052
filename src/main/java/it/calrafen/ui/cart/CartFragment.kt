/*
 * Shows the shopping cart as a bottom sheet with three pages (physical, digital, gift card) and a
 * collapsed preview of the product just added. Callers push items through addToCart or
 * openCollapsedCartForGiftCard, which fill part of the preview, send the request to CartViewModel
 * and set the openCart flag. The view model's LiveData then drive drawCart, tab labels, the empty
 * state and page selection through the observers registered in setListener. openCart sets the
 * sheet's peek height only after layout, and each change between expanded and collapsed switches
 * the header, status bar colour and dimmed background. The fragment publishes itself in a static
 * instance field from construction until onDestroy, and setListener needs initInterface to have
 * created bottomSheetBehavior first.
 */
package it.calrafen.ui.cart

import it.mxm345.core.ContextClient
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.activityViewModels
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import it.calrafen.R
import it.calrafen.base.model.Cart
import it.calrafen.base.model.CartItemLines
import it.calrafen.base.model.HappyCard
import it.calrafen.base.model.Inventory
import it.calrafen.base.model.Product
import it.calrafen.base.repository.AppRepository
import it.calrafen.databinding.FragmentCartBinding
import it.calrafen.ui.adapters.ViewPagerAdapter
import it.calrafen.ui.base.BaseFragment
import it.calrafen.ui.cart.page.CartPageFragment
import it.calrafen.ui.checkout.CheckoutActivity
import it.calrafen.ui.checkout.confirm.CheckoutConfirmFragment
import it.calrafen.utils.AnalyticsHelper
import it.calrafen.utils.Constant
import it.calrafen.utils.StorageUtilsApp
import it.calrafen.utils.UIHelper
import java.math.BigDecimal
import kotlin.math.roundToInt

/**
 * Other classes reach the live fragment through the companion instance and call addToCart,
 * openCollapsedCartForGiftCard, openExpandedCart, reload and closeCart on it; all of these touch
 * binding, so they work only while the view exists.
 */
class CartFragment : BaseFragment() {

    /**
     * Scoped to the hosting activity through activityViewModels, so other fragments of the same
     * activity share this cart state.
     */
    val modelView: CartViewModel by activityViewModels()
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<*>
    /**
     * Product from the last addToCart; drawCart uses its ean to pick the matching cart line for
     * the preview, and drawProductInfo reads its authors.
     */
    private var mProduct: Product? = null
    /**
     * Read from the shared preferences key "justBought" each time the empty state is observed;
     * when true, the expanded header shows the close button and the empty cart offers a back
     * button.
     */
    private var justBought: Boolean? = false
    private var _binding: FragmentCartBinding? = null
    private var mHome: Boolean = false
    /**
     * Cart type of the visible page; the physical and digital observers redraw the preview only
     * when it matches their type, and addToCart and the gift card path use it directly as the
     * ViewPager page index.
     */
    private var mCartType: Int = 0
    /**
     * Set by addToCart and the gift card path; the next drawCart then calls openCart, whose layout
     * callback clears it again.
     */
    private var openCart: Boolean = false
    /**
     * Read from the "expand" argument; makes loadInfo open the sheet fully expanded and makes
     * every physical cart update log a view_cart analytics event.
     */
    private var mExpand: Boolean = false
    /**
     * Read by openCart at call time to choose the smaller peek margin; it is true only around the
     * openCart call in openCollapsedCartForGiftCard.
     */
    private var forGiftCard: Boolean = false
    /**
     * When true, closing through the header button first restores the white status bar and then
     * clears this flag.
     */
    var backToEventAction: Boolean = false

    /**
     * Non-null only from onCreateView on; every view update in this class goes through this
     * getter.
     */
    private val binding get() = _binding!!

    init {
        // Set when the object is constructed, not when it is attached, so instance can point to a
        // fragment whose view does not exist yet; onDestroy clears it.
        instance = this
    }

    companion object {
        var instance: CartFragment? = null

        /**
         * Both flags go into the arguments bundle so they survive recreation; a null home is
         * stored as false.
         */
        @JvmStatic
        fun newInstance(expand: Boolean, home: Boolean? = null) =
            CartFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("expand", expand)
                    putBoolean("home", home ?: false)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments leave both flags at false.
        arguments?.let {
            mExpand = it.getBoolean("expand", false)
            mHome = it.getBoolean("home", false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentCartBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init(modelView)
        UIHelper.updateCartBadge()
        // initInterface must run before setListener, because setListener registers a callback on
        // the lateinit bottomSheetBehavior that initInterface creates; in the other order the
        // first access throws. The carts are not requested here: loadInfo runs from onResume
        // inside checkout, or from reload and openExpandedCart.
        initInterface()

        setListener()
    }

    /**
     * Requests all three carts; the results arrive through the cart, cartDigital and cartGiftCard
     * observers registered in setListener.
     */
    private fun loadInfo() {

        modelView.getCart(Constant.CART_TYPE_PHYS)
        modelView.getCart(Constant.CART_TYPE_DIGITAL)
        modelView.getCart(Constant.CART_TYPE_GIFT_CARD)

        // Expanded mode opens the sheet fully, shows the expanded layout in place of the collapsed
        // preview and disables dragging, so the sheet cannot be pulled down to the peek.
        if (mExpand) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            binding.cartBottomsheet.collapse.collapseLayout.visibility = View.GONE
            binding.cartBottomsheet.expandedLayout.visibility = View.VISIBLE
            bottomSheetBehavior.isDraggable = false
            setHomeCart()
        }

        // Home mode only hides the cart header and the header close button; the sheet state is
        // left as it is.
        if (mHome) {
            setHomeCart()
        }
    }

    /**
     * Public entry point for requesting all carts again with the current mExpand and mHome flags.
     */
    fun reload() {
        loadInfo()
    }

    private fun setHomeCart() {
        binding.cartBottomsheet.cartHeader.visibility = View.GONE
        binding.cartBottomsheet.closeButtonHeader.visibility = View.GONE
    }

    /**
     * Builds one analytics Bundle per physical cart line and sends them as a single view_cart
     * event in EUR. Prices are treated as hundredths: a line priced 1250 becomes BigDecimal
     * 1250.00, is divided by 100 to 12.50 and is logged as 12.5. Any exception, including one from
     * a line without price info, drops the whole event and is only logged.
     */
    private fun traceAnalytics(){
        try {

            val items = mutableListOf<Bundle>()

            val cartItemLines = modelView.cart.value?.itemLines
            cartItemLines?.forEachIndexed { index, itemLine  ->

                val price = (BigDecimal(itemLine.productInfo?.price?.toDouble()!!).setScale(2) / BigDecimal(100)).toDouble()

                var item = Bundle()
                    item.putString(FirebaseAnalytics.Param.ITEM_ID, itemLine.ean)
                    item.putString(FirebaseAnalytics.Param.ITEM_NAME, itemLine.productInfo?.title ?: "")
                    item.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, itemLine.productInfo?.productTypeDescription ?: "")
                    item.putString(FirebaseAnalytics.Param.ITEM_VARIANT, itemLine.productInfo?.productType)
                    item.putString(FirebaseAnalytics.Param.ITEM_BRAND, itemLine.productInfo?.publisher)
                    item.putDouble(FirebaseAnalytics.Param.PRICE, price)

                items.add(item)
            }
            // Sent even when the cart has no lines, with an empty items array.
            Firebase.analytics.logEvent(FirebaseAnalytics.Event.VIEW_CART) {
                param(FirebaseAnalytics.Param.CURRENCY, "EUR")
                param(FirebaseAnalytics.Param.ITEMS, items.toTypedArray())
            }
        } catch (e: Exception){
            Log.d("Analytics exception",e.message.toString())
        }
    }

    override fun onResume() {
        super.onResume()
        // Only while CheckoutActivity is running does resuming request the carts again; elsewhere
        // the sheet is filled by explicit calls such as addToCart or reload.
        if (CheckoutActivity.instance != null) {
            loadInfo()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        UIHelper.updateCartBadge()
        // Also clears the static instance of CheckoutConfirmFragment, so neither static field
        // outlives this fragment.
        CheckoutConfirmFragment.instance = null
        instance = null
    }

    /**
     * Inside checkout the cart is a screen of its own, so closing it is a back press; elsewhere it
     * is a sheet over another screen and is only hidden, after which the state callback hides the
     * dimmed background too.
     */
    fun closeCart() {
        binding.bgTransparent.visibility = View.GONE
        if (CheckoutActivity.instance != null) {
            requireActivity().onBackPressed()
        } else {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }

    private fun setListener() {

        // Expands from the collapsed preview; onStateChanged then swaps the headers and colours
        // the status bar.
        binding.cartBottomsheet.collapse.openCartButton.setOnClickListener {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            binding.cartBottomsheet.closeButtonHeader.visibility = View.VISIBLE
        }
        binding.cartBottomsheet.closeButtonHeader.setOnClickListener {
            it.visibility = View.GONE
            // The status bar is reset only while the fragment is attached to an activity;
            // otherwise the flag stays set.
            activity?.let { activity ->
                if (backToEventAction) {
                    UIHelper.changeStatusBar("white", activity.window, requireContext())
                    backToEventAction = false
                }
            }
            closeCart()
        }

        binding.cartBottomsheet.closeButton.setOnClickListener {
            closeCart()
        }

        bottomSheetBehavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {

            // Keeps the headers, the empty-cart back button and the dimmed background in step with
            // the sheet state; dragging and settling states are ignored.
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        binding.cartBottomsheet.emptyBackButton.visibility = View.GONE
                        binding.cartBottomsheet.header.visibility = View.GONE
                        binding.cartBottomsheet.closeButtonHeader.visibility = View.GONE
                        binding.cartBottomsheet.cartHeader.visibility = View.VISIBLE
                        binding.bgTransparent.visibility = View.VISIBLE
                    }

                    BottomSheetBehavior.STATE_HIDDEN -> {
                        binding.cartBottomsheet.emptyBackButton.visibility = View.GONE
                        binding.bgTransparent.visibility = View.GONE
                    }

                    // Every expanded state turns the status bar red; it goes back to white only
                    // through the header close button when backToEventAction is set.
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        binding.cartBottomsheet.cartHeader.visibility = View.GONE
                        activity?.let { activity ->
                            UIHelper.changeStatusBar(
                                "red",
                                activity.window,
                                requireContext()
                            )
                        }

                        binding.cartBottomsheet.header.visibility = View.VISIBLE
                        if (justBought == true) {
                            binding.cartBottomsheet.closeButtonHeader.visibility = View.VISIBLE
                        }
                        binding.bgTransparent.visibility = View.VISIBLE
                    }
                }
            }

            // slideOffset is above 0 between collapsed and expanded and at or below 0 between
            // hidden and collapsed, so any upward move from the peek, even 0.01, already shows the
            // expanded layout.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {

                if (slideOffset > 0.0f) {
                    binding.cartBottomsheet.collapse.collapseLayout.visibility = View.GONE
                    binding.cartBottomsheet.expandedLayout.visibility = View.VISIBLE
                } else {
                    binding.cartBottomsheet.expandedLayout.visibility = View.GONE
                    binding.cartBottomsheet.collapse.collapseLayout.visibility = View.VISIBLE
                }
            }
        })

        // The preview is redrawn only while the physical page is current, but the tab label and
        // enabled state are updated on every emission.
        modelView.cart.observe(viewLifecycleOwner) { cart ->
            if (mCartType == Constant.CART_TYPE_PHYS) {
                drawCart(cart)
            }
            if ((cart.itemLines?.size ?: 0) > 0) {
                // The physical tab counts pieces, not lines: lines with quantities 2 and 1 give
                // "(3)", and a null quantity counts as 0. The digital and gift card tabs below
                // count lines instead.
                val quantity = cart.itemLines?.sumOf{ it.quantity ?: 0
                }
                binding.cartBottomsheet.tabs.getTabAt(0)?.text = getString(R.string.cart_physical) + " (" + quantity + ")"
                binding.cartBottomsheet.tabs.getTabAt(0)?.view?.isEnabled = true
            } else {
               binding.cartBottomsheet.tabs.getTabAt(0)?.text = getString(R.string.cart_physical)
               // An empty cart disables its tab so it cannot be selected.
               binding.cartBottomsheet.tabs.getTabAt(0)?.view?.isEnabled = false
            }

            // view_cart is logged only in expanded mode, once for each physical cart update.
            if (mExpand) {
                traceAnalytics()
            }
        }

        modelView.cartDigital.observe(viewLifecycleOwner) { cart ->
            if (mCartType == Constant.CART_TYPE_DIGITAL) {
                drawCart(cart)
            }
            if ((cart.itemLines?.size ?: 0) > 0) {
                binding.cartBottomsheet.tabs.getTabAt(1)?.text = getString(R.string.cart_digital) + " (" + cart.itemLines?.size + ")"
                binding.cartBottomsheet.tabs.getTabAt(1)?.view?.isEnabled = true
            } else {
                binding.cartBottomsheet.tabs.getTabAt(1)?.text = getString(R.string.cart_digital)
                binding.cartBottomsheet.tabs.getTabAt(1)?.view?.isEnabled = false
            }
        }

        // Unlike the other two observers, the gift card cart redraws the preview whatever page is
        // current, so a pending openCart is honoured for gift card additions.
        modelView.cartGiftCard.observe(viewLifecycleOwner) { cart ->
            drawCart(cart)
            if ((cart.itemLines?.size ?: 0) > 0) {
                binding.cartBottomsheet.tabs.getTabAt(2)?.text = getString(R.string.cart_gift_card) + " (" + cart.itemLines?.size + ")"
                binding.cartBottomsheet.tabs.getTabAt(2)?.view?.isEnabled = true
            } else {
                binding.cartBottomsheet.tabs.getTabAt(2)?.text = getString(R.string.cart_gift_card)
                binding.cartBottomsheet.tabs.getTabAt(2)?.view?.isEnabled = false
            }
        }

        // Refreshes justBought from shared preferences before deciding which buttons the empty
        // state offers.
        modelView.empty.observe(viewLifecycleOwner) { empty ->

            getJustBoughtFromSharedPrefs()

            if (empty) {
                binding.cartBottomsheet.emptyLayout.visibility = View.VISIBLE
                binding.cartBottomsheet.header.visibility = View.VISIBLE
                    binding.cartBottomsheet.closeButtonHeader.visibility = View.VISIBLE

                // After a purchase the back button is offered once and the stored flag is written
                // back to false, so the next empty cart falls through to the mHome rule.
                if (justBought == true) {
                    binding.cartBottomsheet.emptyBackButton.visibility = View.VISIBLE
                    binding.cartBottomsheet.emptyBackButton.setOnClickListener {
                        closeCart()
                    }
                    StorageUtilsApp.saveOnSharedPreferences(Boolean::class.java, requireContext(), false, "justBought")
                } else {
                    // In home mode the empty state shows no back button.
                    if (mHome) {
                        binding.cartBottomsheet.emptyBackButton.visibility = View.GONE
                    } else {
                        binding.cartBottomsheet.emptyBackButton.visibility = View.VISIBLE
                        binding.cartBottomsheet.emptyBackButton.setOnClickListener {
                            closeCart()
                        }
                    }
                }

                binding.cartBottomsheet.collapse.collapseLayout.visibility = View.GONE

                binding.cartBottomsheet.expandedLayout.visibility = View.GONE

                // Zeroes all three badge counters in AppRepository before checkCartBadge below
                // redraws the badge.
                AppRepository.cartBadge = 0
                AppRepository.cartDigitalBadge = 0
                AppRepository.cartGiftCardBadge = 0

            } else {
                binding.cartBottomsheet.emptyBackButton.visibility = View.GONE
                binding.cartBottomsheet.emptyLayout.visibility = View.GONE
                // A non-empty cart in home mode keeps the expanded layout visible; elsewhere that
                // layout is left to onSlide and loadInfo.
                if (mHome) {
                    binding.cartBottomsheet.expandedLayout.visibility = View.VISIBLE
                }
            }
            checkCartBadge()
        }

        // Picks the page with a fixed priority of physical, digital, gift card, and falls back to
        // the physical page when none is flagged. Page indices 0, 1 and 2 follow the adapter order
        // in setupTabs.
        modelView.showPhys.observe(viewLifecycleOwner) { showPhys ->
            val showDigital = modelView.showDigital.value == true
            val showGiftCard = modelView.showGiftCard.value == true
            if (showPhys) {
                binding.cartBottomsheet.viewPager.currentItem = 0
                mCartType = Constant.CART_TYPE_PHYS
            } else if (showDigital) {
                binding.cartBottomsheet.viewPager.currentItem = 1
                mCartType = Constant.CART_TYPE_DIGITAL
            } else if (showGiftCard) {
                binding.cartBottomsheet.viewPager.currentItem = 2
                mCartType = Constant.CART_TYPE_GIFT_CARD
            } else {
                binding.cartBottomsheet.viewPager.currentItem = 0
                mCartType = Constant.CART_TYPE_PHYS
            }
        }

        // Acts only when showPhys is not true, so a later digital flag never takes the page away
        // from a physical one; a false value changes nothing.
        modelView.showDigital.observe(viewLifecycleOwner) { showDigital ->
            if (modelView.showPhys.value != true) {
                if (showDigital) {
                    binding.cartBottomsheet.viewPager.currentItem = 1
                    mCartType = Constant.CART_TYPE_DIGITAL
                }
            }
        }

        // Lowest priority: switches to the gift card page only when neither physical nor digital
        // is flagged.
        modelView.showGiftCard.observe(viewLifecycleOwner) { showGiftCard ->
            if (modelView.showPhys.value != true && modelView.showDigital.value != true) {
                if (showGiftCard) {
                    binding.cartBottomsheet.viewPager.currentItem = 2
                    mCartType = Constant.CART_TYPE_GIFT_CARD
                }
            }
        }

        // Non-empty errors hide the dimmed background and are forwarded to modelView.errors; an
        // empty list is ignored.
        modelView.cartError.observe(viewLifecycleOwner) { errors ->
            if (errors.isNotEmpty()) {
                binding.bgTransparent.visibility = View.GONE
                modelView.errors.value = errors
            }
        }
    }

    /**
     * A missing value counts as false.
     */
    private fun getJustBoughtFromSharedPrefs() {
        val savedJustBought: Boolean? = StorageUtilsApp.getFromSharedPreferences(
            Boolean::class.java,
            requireContext(),
            "justBought"
        )
        justBought = savedJustBought ?: false
    }

    /**
     * Finds the line whose ean equals the last added product; with no match or no product, the
     * preview is left unchanged. A pending openCart flag then opens the collapsed sheet once
     * layout is done, and the badge is refreshed in every case.
     */
    private fun drawCart(cart: Cart) {
        val item = cart.itemLines?.find { it.ean == this.mProduct?.ean }
        drawProductInfo(item)
        if (openCart) {
            openCart()
        }
        checkCartBadge()
    }

    /**
     * Fills the collapsed preview from one cart line; a null line or null productInfo leaves every
     * view untouched. Later steps override earlier ones, so the special price branch hides the
     * struck-through price again.
     */
    private fun drawProductInfo(item: CartItemLines?) {

        item?.productInfo?.let { productInfo ->

            if (productInfo.fidelityPoints != null) {
                // A value of 150 gives "+150"; this branch only ever shows the layout, and
                // openCollapsedCartForGiftCard is what hides it.
                val fidelityPoints =
                    productInfo.fidelityPoints
                binding.cartBottomsheet.collapse.pointsEffeLayout.visibility = View.VISIBLE
                binding.cartBottomsheet.collapse.pointsEffeText.text =
                    "+$fidelityPoints"
            }

            // The image is fetched from the configured server by ean; UIHelper.showProductImage
            // also receives the product type and a blur background view.
            val imageUrl =
                "${ContextClient.get().config.serverUrl}/images/" + productInfo.ean + "_0_0_500_75.jpg"

            UIHelper.showProductImage(
                context = requireContext(),
                url = imageUrl,
                type = productInfo.productType,
                photoImageView = binding.cartBottomsheet.collapse.product.photoImageView,
                bgBlur = binding.cartBottomsheet.collapse.product.bgBlur
            )

            binding.cartBottomsheet.collapse.product.titleProdCartText.text = productInfo.title ?: ""

            // Authors come from mProduct, not from the cart line, so they belong to the product
            // passed to addToCart.
            binding.cartBottomsheet.collapse.product.authorText.text = mProduct?.authorsString
            binding.cartBottomsheet.collapse.product.authorText.visibility =
                if (!mProduct?.authorsString.isNullOrEmpty()) View.VISIBLE else View.GONE

            // Joins publisher and year, with ", " only when both the publisher and the publication
            // date are non-empty; without a publisher only the year text remains.
            val pubblicationInfo = StringBuilder()
            pubblicationInfo.append(productInfo.publisher ?: "")
            pubblicationInfo.append(
                if (!productInfo.publisher.isNullOrEmpty() && !productInfo.publicationDate.isNullOrEmpty()) ", " else ""
            )
            pubblicationInfo.append(productInfo.getPublicationDateYear())
            binding.cartBottomsheet.collapse.product.pubblicationInfoText.text = pubblicationInfo

            // A net price of 0 or null shows the gift label instead of an amount.
            binding.cartBottomsheet.collapse.product.priceText.text =
                if ((item.netPrice ?: 0) > 0) item.netPriceString else getString(R.string.cart_gift)

            // A base price that differs from the net price is shown struck through; equal prices
            // hide it. Nothing here makes it visible again; showBottomSheetForNormalProduct does
            // that before the next addition.
            if (item.basePrice != item.netPrice) {
                binding.cartBottomsheet.collapse.product.originalPriceText.paintFlags =
                    binding.cartBottomsheet.collapse.product.originalPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                binding.cartBottomsheet.collapse.product.originalPriceText.text =
                    item.getBasePriceString()
            } else {
                binding.cartBottomsheet.collapse.product.originalPriceText.visibility = View.GONE
            }

            if (productInfo.specialPrice == true) {
                binding.cartBottomsheet.collapse.product.originalPriceText.visibility = View.GONE
                binding.cartBottomsheet.collapse.product.percentageText.visibility = View.GONE
                binding.cartBottomsheet.collapse.product.priceText.text = "Prezzo Speciale"
            }

            // A discount of 20 gives "-20%"; null or 0 gives an empty text.
            binding.cartBottomsheet.collapse.product.percentageText.text =
                if ((productInfo.discount ?: 0) > 0) "-" + productInfo.discount + "%" else ""

            var availability: String? = null
            var availabilityColor: Int? = null
            val colorGreen = Color.parseColor("#31A161")
            val colorRed = Color.parseColor("#E11E26")
            // Starts from the line's own label: status 0 replaces it with the not-available string
            // in red, 1 keeps it in green, 2 replaces it with the sale start date in green, and
            // any other status keeps the label and sets no colour.
            availability = item.availabilityLabel
            // status 0: not available, 1: available, 2: available from the sale start date
            when {
                productInfo.status == 0 -> {
                    availability = getString(R.string.product_not_availability)
                    availabilityColor = colorRed
                }

                productInfo.status == 1 -> {
                    availabilityColor = colorGreen
                }

                productInfo.status == 2 -> {
                    availabilityColor = colorGreen
                    availability =
                        "Disponibile dal " + productInfo.saleStartDateFormated
                }
            }

            binding.cartBottomsheet.collapse.product.availabilitySarchText.visibility =
                if (productInfo.difficultAvailability == true) View.VISIBLE else View.GONE

            // A null label leaves the previous text in place, and a null colour below likewise
            // keeps the previous colour.
            if (availability != null) {
                if (productInfo.status == 2) {
                    binding.cartBottomsheet.collapse.product.availabilityText.text =
                        "Disponibile dal " + productInfo.saleStartDateFormated
                } else {
                    binding.cartBottomsheet.collapse.product.availabilityText.text = availability
                }
            }

            // SRC_IN tints the availability dot with the same colour as the text.
            if (availabilityColor != null) {
                binding.cartBottomsheet.collapse.product.availabilityText.setTextColor(availabilityColor)
                binding.cartBottomsheet.collapse.product.availabilityCircle.setColorFilter(
                    availabilityColor,
                    android.graphics.PorterDuff.Mode.SRC_IN
                )
            }
        }
    }

    private fun checkCartBadge() {
        UIHelper.updateCartBadge()
    }

    /**
     * The sheet starts hidden and appears only when later code sets a collapsed or expanded state.
     */
    private fun initInterface() {
        bottomSheetBehavior = BottomSheetBehavior.from(binding.cartBottomsheet.root)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN

        setupTabs()
    }

    /**
     * The page order here defines the indices 0 physical, 1 digital and 2 gift card that the show
     * observers and mCartType rely on.
     */
    private fun setupTabs() {
        val adapter = ViewPagerAdapter(childFragmentManager)
        adapter.addFragment(CartPageFragment.newInstance(CartPageFragment.TYPE_PHYSICAL), getString(R.string.cart_physical))
        adapter.addFragment(CartPageFragment.newInstance(CartPageFragment.TYPE_DIGITAL), getString(R.string.cart_digital))
        adapter.addFragment(CartPageFragment.newInstance(CartPageFragment.TYPE_GIFT_CARD), getString(R.string.cart_gift_card))

        binding.cartBottomsheet.tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {}

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        binding.cartBottomsheet.viewPager.adapter = adapter

        // Returning false leaves every touch to the ViewPager's own handling, so swiping between
        // pages still works.
        binding.cartBottomsheet.viewPager.setOnTouchListener(View.OnTouchListener { v, event ->
            false
        })

        binding.cartBottomsheet.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {}

            override fun onPageScrollStateChanged(state: Int) {}
        })
        // setupWithViewPager rebuilds the tabs from the adapter titles; the cart observers later
        // replace these titles with counted ones.
        binding.cartBottomsheet.tabs.setupWithViewPager(binding.cartBottomsheet.viewPager)
    }

    /**
     * Prepares the collapsed preview for a regular product and asks the view model to add it. Only
     * part of the preview is filled here; the rest comes from drawProductInfo when the updated
     * cart arrives, because openCart is set and mProduct is kept for matching by ean.
     */
    fun addToCart(
        product: Product?,
        quantity: Int,
        inventory: Inventory?,
        cartType: Int,
        dedications: ArrayList<String>? = null
    ) {
        // Gift card views from an earlier openCollapsedCartForGiftCard are hidden, and the regular
        // views and priceText constraints are restored, before new data is shown.
        hideBottomSheetForGiftCard()
        showBottomSheetForNormalProduct()
        mProduct = product
        val imageUrl = "${ContextClient.get().config.serverUrl}/images/" + product?.ean + "_0_0_500_75.jpg"

        binding.cartBottomsheet.collapse.product.photoImageView.let {
            Glide.with(requireContext())
                .load(imageUrl)
                .into(it)

            val layoutParams = it.layoutParams
            // A fixed height of 144dp is converted to pixels for the screen density; the gift card
            // path switches it to wrap_content.
            layoutParams.height = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                144f,
                it.context.resources.displayMetrics
            ).toInt()
            it.layoutParams = layoutParams
        }

        openCart = true

        val authors = product?.authorsString
        if (authors != null && authors.isNotEmpty()) {
            binding.cartBottomsheet.collapse.product.authorText.text = authors
            binding.cartBottomsheet.collapse.product.authorText.visibility = View.VISIBLE
        } else {
            Log.d("AuthorsText text", "isNull or isEmpty")
        }

        // The inventory price is in hundredths: 1999 becomes 19.99, and a null inventory logs 0.0.
        val price = inventory?.price ?: 0
        val value = (BigDecimal(price.toDouble()).setScale(2) / BigDecimal(100)).toDouble()

        // Analytics failures are swallowed so they never stop the cart update below.
        try {
            val item = Bundle().apply {
                putString(FirebaseAnalytics.Param.ITEM_ID, product?.ean ?: "")
                putLong(FirebaseAnalytics.Param.QUANTITY, 1)
                // The title is cut to its first 100 characters.
                putString(FirebaseAnalytics.Param.ITEM_NAME, product?.title?.take(100))
                putString(FirebaseAnalytics.Param.ITEM_BRAND, product?.publisher)
                putString(FirebaseAnalytics.Param.ITEM_CATEGORY, product?.productTypeDescription)
                // Product types containing EBOOK or AUDIOBOOK are reported as digital and all
                // others as physical; a null product or type counts as physical.
                val digitalOrPhysic = if (product?.productType?.contains("EBOOK") == true) {
                    "digitale"
                } else if (product?.productType?.contains("AUDIOBOOK") == true) {
                    "digitale"
                } else {
                    "fisico"
                }
                putString(FirebaseAnalytics.Param.ITEM_VARIANT, digitalOrPhysic)
                putDouble(FirebaseAnalytics.Param.PRICE, value)
            }

            Firebase.analytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART) {
                param("store", AnalyticsHelper.getStore(requireContext()))
                param("section", AnalyticsHelper.section)
                param(FirebaseAnalytics.Param.CURRENCY, "EUR")
                param(FirebaseAnalytics.Param.ITEMS, arrayOf(item))
            }

        } catch (_: Exception) {}

        // mCartType doubles as the page index here; the page is switched only while the fragment
        // is added.
        mCartType = cartType
        if (isAdded) {
            binding.cartBottomsheet.viewPager.currentItem = mCartType
        }

        // A special price hides the original price and the discount and shows the fixed label;
        // drawProductInfo applies the same rule again once the cart arrives.
        if (inventory?.specialPrice == true) {
            binding.cartBottomsheet.collapse.product.priceText.text = "Prezzo Speciale"
            binding.cartBottomsheet.collapse.product.originalPriceText.visibility = View.GONE
            binding.cartBottomsheet.collapse.product.percentageText.visibility = View.GONE
        }

        // A positive omnibus price shows the struck-through lowest-previous-price line; nothing in
        // this class hides that layout again.
        if (inventory?.priceOmnibus != null && inventory.priceOmnibus!! > 0) {
            binding.cartBottomsheet.collapse.lastPriceMinLayout.visibility = View.VISIBLE
            binding.cartBottomsheet.collapse.lastPriceMin.paintFlags =
                binding.cartBottomsheet.collapse.lastPriceMin.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.cartBottomsheet.collapse.lastPriceMin.text = inventory.priceOmnibusString
        }

        // A missing ean or inventory is sent as "" and 0; the result comes back through the cart
        // LiveData observed in setListener.
        modelView.addToCart(
            product?.ean ?: "",
            quantity,
            inventory?.id ?: 0,
            cartType,
            dedications
        )
        if (isAdded) {
            binding.bgTransparent.visibility = View.VISIBLE
        }
    }

    /**
     * Shows a gift card in the collapsed preview. It hides every regular product view, fills the
     * gift card fields, moves priceText below the gift card block and opens the sheet directly
     * instead of waiting for drawCart. When the fragment is not added, the fields and the openCart
     * call are skipped, but the gift card cart is still requested.
     */
    fun openCollapsedCartForGiftCard(card: HappyCard) {
        binding.cartBottomsheet.collapse.product.authorText.visibility = View.GONE
        binding.cartBottomsheet.collapse.product.authorOfText.visibility = View.GONE
        binding.cartBottomsheet.collapse.product.availabilityText.visibility = View.GONE
        binding.cartBottomsheet.collapse.product.availabilityCircle.visibility = View.GONE
        binding.cartBottomsheet.collapse.product.availabilitySarchText.visibility = View.GONE
        binding.cartBottomsheet.collapse.product.percentageText.visibility = View.GONE
        binding.cartBottomsheet.collapse.product.originalPriceText.visibility = View.GONE
        binding.cartBottomsheet.collapse.product.priceText.visibility = View.GONE
        binding.cartBottomsheet.collapse.product.pubblicationInfoText.visibility = View.GONE
        binding.cartBottomsheet.header.visibility = View.GONE
        binding.cartBottomsheet.expandedLayout.visibility = View.GONE
        binding.cartBottomsheet.collapse.pointsEffeLayout.visibility = View.GONE

        openCart = true
        mCartType = Constant.CART_TYPE_GIFT_CARD
        forGiftCard = true

        // Its observer calls drawCart, which calls openCart again if the layout callback has not
        // yet cleared openCart.
        modelView.getCart(mCartType)

        binding.cartBottomsheet.collapse.product.photoImageView.let {
            Glide.with(requireContext())
                .load(card.imageURL)
                .centerInside()
                .into(it)

            val layoutParams = it.layoutParams
            // The height follows the loaded image instead of the fixed 144dp used by addToCart.
            layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
            it.layoutParams = layoutParams
        }

        if (isAdded) {
            binding.cartBottomsheet.collapse.product.titleProdCartText.text = "Gift Card"
            // The card value is truncated to an integer of hundredths; see formatPrice.
            binding.cartBottomsheet.collapse.product.giftcardPrice.text =
                formatPrice(card.value?.toInt())
            binding.cartBottomsheet.collapse.product.giftcardPrice.visibility = View.VISIBLE

            binding.cartBottomsheet.collapse.product.giftcardEmail.text = card.email
            binding.cartBottomsheet.collapse.product.giftcardDate.text = card.dateSending
            // A null or empty message hides the message view.
            if (card.message == null || card.message.length == 0) {
                binding.cartBottomsheet.collapse.product.giftcardMessage.visibility = View.GONE
            } else {
                binding.cartBottomsheet.collapse.product.giftcardMessage.text = card.message
                binding.cartBottomsheet.collapse.product.giftcardMessage.visibility = View.VISIBLE
            }
            binding.cartBottomsheet.collapse.product.giftcardSignature.text = card.signature
            // Each clone copies the current constraints, so the second connect starts from a
            // layout that already has the first applied. priceText goes below giftcardLayout and
            // is pinned to the root's end; showBottomSheetForNormalProduct moves the top and start
            // links back.
            binding.cartBottomsheet.collapse.product.collapsedCartRoot.let {
                val cs = ConstraintSet()
                cs.clone(it)
                cs.connect(
                    R.id.priceText,
                    ConstraintSet.TOP,
                    R.id.giftcardLayout,
                    ConstraintSet.BOTTOM
                )
                cs.applyTo(it)
                cs.clone(it)
                cs.connect(
                    R.id.priceText,
                    ConstraintSet.END,
                    R.id.collapsed_cart_root,
                    ConstraintSet.END
                )
                cs.applyTo(it)
            }
            binding.cartBottomsheet.collapse.product.giftcardLayout.visibility = View.VISIBLE

            binding.cartBottomsheet.viewPager.currentItem = mCartType
            openCart()
        }
        // This is reset right after openCart() is called. openCart() reads it when called, before
        // its layout callback runs.
        forGiftCard = false
    }

    /**
     * Makes visible again the regular product views hidden by the gift card path and reattaches
     * priceText below availabilitySarchText and after the original price.
     */
    private fun showBottomSheetForNormalProduct() {
        binding.cartBottomsheet.collapse.product.authorText.visibility = View.VISIBLE
        binding.cartBottomsheet.collapse.product.authorOfText.visibility = View.VISIBLE
        binding.cartBottomsheet.collapse.product.availabilityText.visibility = View.VISIBLE
        binding.cartBottomsheet.collapse.product.availabilityCircle.visibility = View.VISIBLE
        binding.cartBottomsheet.collapse.product.availabilitySarchText.visibility = View.VISIBLE
        binding.cartBottomsheet.collapse.product.percentageText.visibility = View.VISIBLE
        binding.cartBottomsheet.collapse.product.originalPriceText.visibility = View.VISIBLE
        binding.cartBottomsheet.collapse.product.priceText.visibility = View.VISIBLE
        binding.cartBottomsheet.collapse.product.pubblicationInfoText.visibility = View.VISIBLE
        binding.cartBottomsheet.collapse.product.collapsedCartRoot.let {
            val cs = ConstraintSet()
            cs.clone(it)
            cs.connect(R.id.priceText, ConstraintSet.TOP, R.id.availabilitySarchText, ConstraintSet.BOTTOM)
            cs.applyTo(it)
            cs.clone(it)
            cs.connect(R.id.priceText, ConstraintSet.START, R.id.originalPriceText, ConstraintSet.END)
            cs.applyTo(it)
        }
    }

    private fun hideBottomSheetForGiftCard() {
        binding.cartBottomsheet.collapse.product.giftcardLayout.visibility = View.GONE
        binding.cartBottomsheet.collapse.product.giftcardPrice.visibility = View.GONE
    }

    /**
     * Inserts a decimal comma before the last two digits: 1250 gives "12,50 €" and 99 gives "0,99
     * €".
     */
    private fun formatPrice(price: Int?): String {
        val priceString = "$price"
        if (priceString.length > 2) {
            return priceString.dropLast(2) + "," + priceString.takeLast(2) + " €"
        }
        return "0," + priceString + " €"
    }

    /**
     * The peek height needs measured view sizes, so it is set in a one-shot global layout listener
     * that removes itself on its first call. forGiftCard is copied now because the caller resets
     * it before the callback runs.
     */
    private fun openCart() {
        val giftCard = forGiftCard
        binding.cartBottomsheet.viewPager.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.cartBottomsheet.viewPager.viewTreeObserver.removeOnGlobalLayoutListener(this)
                openCart = false
                // Skipped when the sheet is already expanded, so an open full cart is not pulled
                // down to the peek.
                if (bottomSheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED) {
                    // The peek covers the collapsed preview plus the cart header plus a margin of
                    // 20dp for gift cards or 30dp otherwise; for example 400px + 120px + 30dp at
                    // density 3 (90px) gives 610px.
                    val height =
                        (binding.cartBottomsheet.collapse.collapseLayout.height + binding.cartBottomsheet.cartHeader.height)
                    val context = requireContext()
                    if (giftCard) {
                        bottomSheetBehavior.setPeekHeight(
                            height + UIHelper.convertDpToPixel(
                                dp = 20F,
                                context = context
                            ).roundToInt(), true
                        );
                    } else {
                        bottomSheetBehavior.setPeekHeight(
                            height + UIHelper.convertDpToPixel(
                                dp = 30F,
                                context = context
                            ).roundToInt(), true
                        );
                    }
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                }
                // The background dim is shown whether or not the peek changed.
                binding.bgTransparent.visibility = View.VISIBLE
            }
        })
    }

    /**
     * Sets mExpand before reloading, so loadInfo expands the sheet and later physical cart updates
     * log view_cart; nothing in this class clears the flag again.
     */
    fun openExpandedCart () {
        mExpand = true
        reload()
        binding.cartBottomsheet.closeButtonHeader.visibility = View.VISIBLE
    }

}
