/*
 * Runs a four-step checkout (delivery, billing, payment, summary) for the cart passed in the
 * launch intent. It swaps one step fragment into the content area and keeps a bottom sheet of
 * totals in sync with the cart. The step counter nStep drives everything: nextStep picks the
 * fragment, buttons, title and progress bar for it, and onBackPressed walks it down. Once the
 * observers are registered, loading addresses starts a chain of LiveData callbacks (addresses,
 * billing addresses, preferences, cards), and each link either stops on an empty result by showing
 * that step or loads the next one, so a returning user can land directly on the summary.
 */
package it.calrafen.ui.checkout

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import it.calrafen.R
import it.calrafen.base.model.Cart
import it.calrafen.base.network.responses.Address
import it.calrafen.databinding.ActivityCheckoutBinding
import it.calrafen.ui.adapters.GiftCardCartAdapter
import it.calrafen.ui.base.BaseActivity
import it.calrafen.ui.base.BaseFragment
import it.calrafen.ui.base.BaseViewModel
import it.calrafen.ui.checkout.billing.AddBillingCheckoutFragment
import it.calrafen.ui.checkout.billing.BillingCheckoutFragment
import it.calrafen.ui.checkout.confirm.CheckoutConfirmFragment
import it.calrafen.ui.checkout.delivery.DeliveryCheckoutFragment
import it.calrafen.ui.checkout.error.CheckoutErrorFragment
import it.calrafen.ui.checkout.payment.PaymentCodeDialogFragment
import it.calrafen.ui.checkout.payment.PaymentFragment
import it.calrafen.ui.checkout.summary.SummaryFragment
import it.calrafen.ui.checkout.webview.CheckoutWebviewFragment
import it.calrafen.ui.components.InfoBottomSheetDialog
import it.calrafen.utils.Constant
import it.calrafen.utils.UIHelper
import java.util.Locale

class CheckoutActivity : BaseActivity() {

    private lateinit var binding: ActivityCheckoutBinding
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<*>
    val viewModel: CheckoutViewModel by viewModels()
    /**
     * Fragment chosen by the latest nextStep call, reset to null at each call so an unmatched step
     * adds nothing.
     */
    private var fragment: BaseFragment? = null
    /**
     * Current step, 1 to 4, matching the branches of nextStep, setTitleText and the next-button
     * handler; it is 1 before any fragment is shown.
     */
    private var nStep = 1
    /**
     * Whether the detailed breakdown in the bottom sheet is open; flipped by the expand button.
     */
    private var mExpand = false
    /**
     * First step ever shown, captured by the first nextStep call; onBackPressed finishes instead
     * of going below it. Stays 0 until that first call.
     */
    private var minStep = 0
    /**
     * Type code from the cart, 0 when the cart has none; compared with
     * Constant.CART_TYPE_GIFT_CARD to skip the delivery step.
     */
    private var cartType = 0

    init {
        instance = this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCheckoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel.mContext = this
        init(viewModel)

        // The cart comes from the extra written by newIntent, and the cast throws if it is
        // missing. It must reach the view model before initInterface, which reads it for the
        // totals.
        val cart = intent.getSerializableExtra("cart") as Cart
        cart.cartType?.type?.let { cartType = it }
        viewModel.cart = cart
        initInterface()
        // setListener registers every observer before it triggers the first address load, so the
        // callbacks are in place when results arrive.
        setListener()
        // Logs the begin_checkout analytics event with parameters that the view model builds.
        Firebase.analytics
            .logEvent("begin_checkout", viewModel.getAnalyticsParameterBuilder(this).bundle)
    }

    /**
     * Steps back one screen, either showing the previous step again through nextStep or closing
     * the activity. While a checkout web view fragment exists, it returns after the default back
     * handling and leaves nStep unchanged.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (CheckoutWebviewFragment.getInstance() != null)
            return
        // Only steps 1 and 2 are shown again, and only when nStep is not below minStep. From
        // billing (2) with minStep 1, nStep becomes 1 and delivery reappears; a gift-card cart
        // finishes instead, because delivery was skipped. From the summary (4), nStep becomes 3,
        // fails nStep < 3, and the activity finishes.
        nStep--
        if (minStep <= nStep && nStep < 3) {
            if (cartType == Constant.CART_TYPE_GIFT_CARD) {
                if (nStep == 1) {
                    finish()
                    overridePendingTransition(R.anim.nothing, R.anim.slide_out_right)
                } else
                    nextStep()
            } else
                nextStep()
        } else {
            finish()
            overridePendingTransition(R.anim.nothing, R.anim.slide_out_right)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        instance = null
    }

    /**
     * Colours the status bar, expands the bottom sheet and fills it from the cart's preformatted
     * text fields; the discount row appears only when totalPromotionForOrder is above zero.
     */
    private fun initInterface() {
        UIHelper.changeStatusBar("red", window, this)
        bottomSheetBehavior = BottomSheetBehavior.from(binding.checkoutBottomsheet.root)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        setStepIndicator()
        viewModel.cart?.let { cart ->
            binding.checkoutBottomsheet.subtotalText.text = cart.totalProducts_2
            if (cart.totalPromotionForOrder != null && cart.totalPromotionForOrder!! > 0) {
                binding.checkoutBottomsheet.discountLayout.visibility = View.VISIBLE
                val discount = "-${cart.totalPromotionForOrder_2}"
                binding.checkoutBottomsheet.discoutText.text = discount
            }
            binding.checkoutBottomsheet.shippingfeesText.text = cart.deliveryCost_2
            // Sums fidelity points over all item lines, skipping lines whose product or points are
            // null: points 5, 10 and null give 15.
            var loyalty = 0
            if (cart.itemLines != null) {
                for (item in cart.itemLines!!) {
                    if (item.productInfo != null) {
                        if (item.productInfo!!.fidelityPoints != null) {
                            loyalty += item.productInfo!!.fidelityPoints!!
                        }
                    }
                }
            }
            binding.checkoutBottomsheet.loyaltyCollapseText.text = loyalty.toString()
            binding.checkoutBottomsheet.totalCollapseText.text = cart.totalOrder_2
        }
    }

    /**
     * Refreshes the cost rows when the view model signals updateSummary. A cash-on-delivery total
     * of 0 hides its row; a null value or null cart fails the == 0 test and shows the row.
     */
    private fun updateCosts() {
        binding.checkoutBottomsheet.shippingfeesText.text = viewModel.cart?.deliveryCost_2
        binding.checkoutBottomsheet.totalCollapseText.text = viewModel.cart?.totalOrder_2
        if (viewModel.cart?.totalCashOnDelivery == 0) {
            binding.checkoutBottomsheet.contrassegnoCostLayout.visibility = View.GONE
        } else {
            binding.checkoutBottomsheet.contrassegnoCostLayout.visibility = View.VISIBLE
            binding.checkoutBottomsheet.contrassegnoCostText.text = viewModel.cart?.totalCashOnDelivery_2
        }
        // A null delivery promotion counts as 0, so its row is made visible only for a positive
        // amount.
        if ((viewModel.cart?.totalPromotionForDelivery ?: 0) > 0) {
            binding.checkoutBottomsheet.deliveryPromotionLayout.visibility = View.VISIBLE
            binding.checkoutBottomsheet.deliveryPromotionText.text = viewModel.cart?.deliveryPromotion
        }
    }

    /**
     * Rebuilds the gift card list with a new adapter on each summary update; does nothing when the
     * cart has no gift card list.
     */
    private fun updateGiftCards() {
        val giftCards = viewModel.cart?.giftCardsUsed
        giftCards?.let {
            binding.checkoutBottomsheet.cartGiftList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            val adapter = GiftCardCartAdapter(giftCards, this)
            adapter.setOnCallback(object : GiftCardCartAdapter.AdapterCallback {
                // position indexes the same list handed to the adapter; removal goes through the
                // view model together with the cart type.
                override fun deleteCard(position: Int) {
                    val giftCard = giftCards[position]
                    viewModel.removeGiftCard(giftCard.giftCardNumber, viewModel.cart?.cartType?.type, null, false)
                }
            })
            binding.checkoutBottomsheet.cartGiftList.adapter = adapter
        }
    }

    /**
     * Shows the promo code row only for a non-empty code, and a null or empty code hides it. Its
     * delete button calls removeCoupon.
     */
    private fun updatePromoCode() {
        val promoCode = viewModel.cart?.promoCode
        promoCode?.let {
            if (it.isNotEmpty()) {
                binding.checkoutBottomsheet.promoCodeLayout.root.visibility = View.VISIBLE
                binding.checkoutBottomsheet.promoCodeLayout.giftLabel.text = getString(R.string.promo_code)
                binding.checkoutBottomsheet.promoCodeLayout.giftCodeLabel.text = it
                binding.checkoutBottomsheet.promoCodeLayout.giftAmoutLabel.text = "-${viewModel.cart?.totalPromotionForOrder_2}"
                binding.checkoutBottomsheet.promoCodeLayout.deleteCardButton.setOnClickListener {
                    viewModel.removeCoupon()
                }
            } else
                binding.checkoutBottomsheet.promoCodeLayout.root.visibility = View.GONE
        } ?: run { binding.checkoutBottomsheet.promoCodeLayout.root.visibility = View.GONE }
    }

    private fun setListener() {
        binding.backButton.setOnClickListener { onBackPressed() }
        // Toggles the detailed breakdown and its backdrop, and the arrow turns 180 degrees while
        // the breakdown is open. Both branches keep the sheet in STATE_EXPANDED.
        binding.checkoutBottomsheet.expandButton.setOnClickListener {
            if (mExpand) {
                binding.checkoutBottomsheet.expandedLayout.visibility = View.GONE
                binding.summaryCheckoutBg.visibility = View.GONE
                binding.checkoutBottomsheet.expandButton.rotation = 0f
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            } else {
                binding.checkoutBottomsheet.expandedLayout.visibility = View.VISIBLE
                binding.summaryCheckoutBg.visibility = View.VISIBLE
                binding.checkoutBottomsheet.expandButton.rotation = 180f
                bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
            mExpand = !mExpand
        }
        // Advances from the current step. Step 1 needs a chosen delivery address, and gift-card
        // carts go straight to billing. Step 2 asks the add-billing form to save when no billing
        // address is set. Step 3 delegates to the payment fragment's save, and step 4 places the
        // order.
        binding.checkoutBottomsheet.checkoutNextButton.setOnClickListener {
            when (nStep) {
                1 -> {
                    if (cartType != Constant.CART_TYPE_GIFT_CARD) {
                        checkAddress()
                    } else {
                        nStep = 2
                        nextStep()
                    }
                }
                2 -> {
                    if (viewModel.billingAddress.value == null) {
                        AddBillingCheckoutFragment.instance?.save()
                    } else {
                        nStep = 3
                        nextStep()
                    }
                }
                3 -> PaymentFragment.instance?.save()
                4 -> {
                    // The two voucher payment modes need a code before prePay. Without a stored
                    // voucher the code dialog opens, and it calls prePay itself once a code is
                    // entered.
                    if ((viewModel.paymentMode==Constant.PAYMENT_MODES_APP18 || viewModel.paymentMode==Constant.PAYMENT_MODES_CARTADOCENTE) && viewModel.voucher==null)
                        insertPaymentCode()
                    else
                        viewModel.prePay()
                }
            }
        }
        // The pay button acts only at step 4, where nextStep makes it visible, and it applies the
        // same voucher check as the next button.
        binding.checkoutBottomsheet.checkoutPayButton.setOnClickListener {
            if (nStep == 4) {
                if ((viewModel.paymentMode==Constant.PAYMENT_MODES_APP18 || viewModel.paymentMode==Constant.PAYMENT_MODES_CARTADOCENTE) && viewModel.voucher==null)
                    insertPaymentCode()
                else
                    viewModel.prePay()
            }
        }
        // All LiveData observers are registered before the first load below, since each result
        // triggers the next request in the chain.
        checkDeliveryAddress()
        checkBillingAddress()
        checkPreferences()
        checkPayment()
        checkConfirm()
        checkUpdateInit()
        checkCoupon()
        checkPaymentButtonState()
        openPayPalWebview()
        open3DSWebview()
        // Digital carts start the chain at billing addresses and never load delivery addresses.
        if (viewModel.cart?.cartType?.type == Constant.CART_TYPE_DIGITAL) {
            viewModel.getBillingAddresses()
        } else {
            viewModel.getAddresses()
        }
    }

    /**
     * Shows each non-empty error message in an info sheet, below the uppercased dialog title on
     * its own line.
     */
    override fun checkErrors(modelView: BaseViewModel) {
        modelView.errors.observe(this) {
            if (it.isNotEmpty()) {
                // Locale.ROOT keeps the uppercasing independent of the device language.
                InfoBottomSheetDialog.newInstance(
                    null,
                    "${getString(R.string.checkout_dialog_error_title).uppercase(Locale.ROOT)}\n$it"
                ).show(supportFragmentManager, "error")
            }
        }
    }

    /**
     * Moves to billing only when a delivery address has been chosen; otherwise a long snackbar
     * asks for one and the step stays at 1.
     */
    private fun checkAddress() {
        if (viewModel.address.value != null) {
            nStep = 2
            nextStep()
        } else {
            Snackbar.make(
                binding.checkoutLayout,
                R.string.checkout_address_error,
                Snackbar.LENGTH_LONG
            ).show()
        }
    }

    private fun insertPaymentCode() {
        // Opens the voucher code dialog for the current payment mode, passing 0 when none is set.
        // Either callback stores the code in viewModel.voucher and calls prePay, so the next tap
        // skips the dialog.
        PaymentCodeDialogFragment.newInstance(
            viewModel.paymentMode ?: 0,
            viewModel,
            object : PaymentCodeDialogFragment.DialogCallback {
                override fun set18AppCode(code: String) {
                    viewModel.voucher = code
                    viewModel.prePay()
                }

                override fun setCartaDocenteCode(code: String) {
                    viewModel.voucher = code
                    viewModel.prePay()
                }
            }
        ).show(supportFragmentManager, "codemethod")
    }

    /**
     * First link of the loading chain: no saved addresses shows the delivery step. Otherwise the
     * default address is selected, and then either the first address is copied as billing when
     * copyBilling is set, or billing addresses are loaded.
     */
    private fun checkDeliveryAddress() {
        viewModel.addressess.observe(this) {
            if (it.isNullOrEmpty()) {
                nStep = 1
                nextStep()
            } else {
                viewModel.getDefaultAddress()
                if (viewModel.copyBilling)
                    viewModel.copyBillingAddress(it[0])
                else
                    viewModel.getBillingAddresses()
            }
        }
    }

    /**
     * Second link: no billing addresses shows the billing step; otherwise the default is selected
     * and the stored preferences are loaded.
     */
    private fun checkBillingAddress() {
        viewModel.billingAddressess.observe(this) {
            if (it.isNullOrEmpty()) {
                nStep = 2
                nextStep()
            } else {
                viewModel.getDefaultBillingAddress()
                viewModel.loadPreferences()
            }
        }
    }

    private fun checkPreferences() {
        // A stored payment mode other than credit card jumps straight to the summary. The
        // credit-card mode loads saved cards instead.
        viewModel.preferences.observe(this) {
            viewModel.paymentMode = it.paymentMode
            if (it.paymentMode != Constant.PAYMENT_MODES_CREDITCARD) {
                nStep = 4
                nextStep()
            } else {
                viewModel.loadCards()
            }
        }
    }

    /**
     * Last link: saved cards jump to the summary. With no cards, the payment step is shown only
     * when updateStep is set, which setAddress and setBillingAddress do; otherwise the current
     * screen stays.
     */
    private fun checkPayment() {
        viewModel.cards.observe(this) {
            if (it.isNullOrEmpty()) {
                if (viewModel.updateStep) {
                    nStep = 3
                    nextStep()
                }
            } else {
                nStep = 4
                nextStep()
            }
        }
    }

    /**
     * A disabled pay button is dimmed to 40% opacity.
     */
    private fun checkPaymentButtonState() {
        viewModel.disablePaymentButton.observe(this) {
            binding.checkoutBottomsheet.checkoutPayButton.isEnabled = !it
            binding.checkoutBottomsheet.checkoutPayButton.alpha = if (it) 0.4f else 1f
        }
    }

    /**
     * Public entry point that jumps to the summary step.
     */
    fun showSummary() {
        nStep = 4
        nextStep()
    }

    /**
     * On a confirmed order, refreshes the cart badge and lays the confirm fragment over the whole
     * checkout layout.
     */
    private fun checkConfirm() {
        viewModel.confirmSuccess.observe(this) {
            UIHelper.updateCartBadge()
            UIHelper.addBottomFragment(supportFragmentManager, CheckoutConfirmFragment.newInstance(), R.id.checkoutLayout, false, false)
        }
    }

    /**
     * Each updateSummary event refreshes the cost rows, promo code and gift card list together.
     */
    private fun checkUpdateInit() {
        viewModel.updateSummary.observe(this) {
            updateCosts()
            updatePromoCode()
            updateGiftCards()
        }
    }

    /**
     * Adding a coupon reloads the checkout data through initCheckout in the view model.
     */
    private fun checkCoupon() {
        viewModel.addCoupon.observe(this) {
            viewModel.initCheckout()
        }
    }

    /**
     * Both web view paths add the same fragment over the checkout layout; they differ only in the
     * last flag passed to addBottomFragment.
     */
    private fun openPayPalWebview() {
        viewModel.openPayPalWebview.observe(this) {
            UIHelper.addBottomFragment(supportFragmentManager, CheckoutWebviewFragment.newInstance(), R.id.checkoutLayout, false, true)
        }
    }

    private fun open3DSWebview() {
        viewModel.open3DSWebview.observe(this) {
            UIHelper.addBottomFragment(supportFragmentManager, CheckoutWebviewFragment.newInstance(), R.id.checkoutLayout, false, false)
        }
    }

    /**
     * Steps 1 to 3 hide the summary header, totals and loyalty rows; only step 4 shows them.
     */
    private fun hideBottomSummary() {
        binding.checkoutBottomsheet.summaryHeader.visibility = View.GONE
        binding.checkoutBottomsheet.summaryTotals.visibility = View.GONE
        binding.checkoutBottomsheet.summaryLoyalty.visibility = View.GONE
    }

    private fun showBottomSummary() {
        binding.checkoutBottomsheet.summaryHeader.visibility = View.VISIBLE
        binding.checkoutBottomsheet.summaryTotals.visibility = View.VISIBLE
        binding.checkoutBottomsheet.summaryLoyalty.visibility = View.VISIBLE
    }

    /**
     * Shows the screen for nStep: it picks the fragment, switches between the next and pay
     * buttons, then sets the title and progress bar. Step 2 shows the billing list when a billing
     * address is selected and the add form otherwise. An nStep outside 1 to 4 adds no fragment and
     * leaves an empty title.
     */
    private fun nextStep() {
        fragment = null
        // Only the first call sets minStep. For example, a returning user whose cards load lands
        // at 4, which makes 4 the floor for back navigation.
        if (minStep == 0)
            minStep = nStep
        when (nStep) {
            1 -> {
                if (cartType != Constant.CART_TYPE_GIFT_CARD) {
                    hideBottomSummary()
                    fragment = DeliveryCheckoutFragment.newInstance()
                    binding.checkoutBottomsheet.checkoutPayButton.visibility = View.GONE
                    binding.checkoutBottomsheet.checkoutNextButton.visibility = View.VISIBLE
                } else {
                    // Cart type 3 skips delivery by re-entering with step 2. The outer call then
                    // returns and leaves the fragment, title and indicator to the inner call.
                    nStep = 2
                    nextStep()
                    return
                }
            }
            2 -> {
                hideBottomSummary()
                fragment = if (viewModel.billingAddress.value != null) {
                    BillingCheckoutFragment.newInstance()
                } else {
                    AddBillingCheckoutFragment.newInstance()
                }
                binding.checkoutBottomsheet.checkoutPayButton.visibility = View.GONE
                binding.checkoutBottomsheet.checkoutNextButton.visibility = View.VISIBLE
            }
            3 -> {
                hideBottomSummary()
                fragment = PaymentFragment.newInstance(cartType)
                binding.checkoutBottomsheet.checkoutPayButton.visibility = View.GONE
                binding.checkoutBottomsheet.checkoutNextButton.visibility = View.VISIBLE
            }
            4 -> {
                showBottomSummary()
                fragment = SummaryFragment.newInstance()
                binding.checkoutBottomsheet.checkoutPayButton.visibility = View.VISIBLE
                binding.checkoutBottomsheet.checkoutNextButton.visibility = View.GONE
            }
        }
        // The content container is made visible on every step change, including one that adds no
        // fragment.
        binding.checkoutLayoutContent.visibility = View.VISIBLE
        fragment?.let {
            UIHelper.addFragment(supportFragmentManager, it, R.id.checkoutContent, true, true, true)
        }
        setTitleText()
        setStepIndicator()
    }

    private fun setTitleText() {
        binding.checkoutTitle.text = when (nStep) {
            1 -> getString(R.string.delivery_header)
            2 -> getString(R.string.checkout_billing)
            3 -> getString(R.string.payment_header)
            4 -> getString(R.string.summary)
            else -> ""
        }
    }

    /**
     * Registers a one-shot layout listener that removes itself on its first callback, so each call
     * resizes the bar once.
     */
    private fun setStepIndicator() {
        // The indicator width depends on the background width, known only after layout
        binding.stepIndicator.stepIndicatorBg.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.stepIndicator.stepIndicatorBg.viewTreeObserver.removeOnGlobalLayoutListener(this)
                updateStepIndicator()
            }
        })
    }

    private fun updateStepIndicator() {
        val mLayoutParams = binding.stepIndicator.stepIndicator.layoutParams
        // The bar grows in quarters of the background width, and the integer division happens
        // first. A 1002-pixel background gives 250 per step and 750 at step 3.
        mLayoutParams.width = binding.stepIndicator.stepIndicatorBg.width / N_STEP * nStep
        binding.stepIndicator.stepIndicator.requestLayout()
    }

    /**
     * Reloads delivery addresses, which restarts the loading chain from its first link.
     */
    fun reloadAddresses() {
        viewModel.getAddresses()
    }

    /**
     * Selects a delivery address and reloads the list. updateStep lets checkPayment show the
     * payment step when no cards are saved. postValue hands the address to the main thread, so it
     * lands after this call returns.
     */
    fun setAddress(address: Address) {
        viewModel.updateStep = true
        viewModel.address.postValue(address)
        viewModel.getAddresses()
    }

    /**
     * Same as setAddress for the billing address; the reload runs the chain again from its second
     * link.
     */
    fun setBillingAddress(address: Address) {
        viewModel.updateStep = true
        viewModel.billingAddress.postValue(address)
        viewModel.getBillingAddresses()
    }

    fun confirmOrder() {
        viewModel.confirm()
    }

    /**
     * Logs at debug level and lays the error fragment over the checkout layout.
     */
    fun errorOrder() {
        Log.d("LaCalrafenLog", "statusCode errorOrder")
        UIHelper.addBottomFragment(supportFragmentManager, CheckoutErrorFragment.newInstance(), R.id.checkoutLayout, false, true)
    }

    companion object {
        /**
         * Most recently constructed activity, set in init and cleared by onDestroy; other code
         * reaches the running checkout through it.
         */
        var instance: CheckoutActivity? = null
        /**
         * Number of steps, and the divisor for the progress bar width.
         */
        const val N_STEP = 4

        /**
         * Builds the launch intent; the cart travels as a Serializable extra under the key that
         * onCreate reads.
         */
        fun newIntent(context: Context, cart: Cart): Intent {
            val intent = Intent(context, CheckoutActivity::class.java)
            intent.putExtra("cart", cart)
            return intent
        }
    }
}
