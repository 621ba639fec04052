/*
 * Drives the checkout summary screen from a CheckoutViewModel shared with the host activity,
 * showing addresses, delivery options, the payment method, the promo code and the gift message.
 * onViewCreated picks a default payment mode, wires click listeners and LiveData observers, and
 * shows or hides the delivery and promo code sections by cart type. It then asks the view model
 * for the default addresses and card and starts checkout. Most user actions and the public setters
 * update the view model and end in another initCheckout call. The promo code state is also kept in
 * shared preferences so it can be restored when the view is created again, and a static instance
 * field holds the most recently constructed fragment.
 */
package it.calrafen.ui.checkout.summary

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import it.calrafen.R
import it.calrafen.base.model.Card
import it.calrafen.base.model.DeliveryCostAndDays
import it.calrafen.base.network.responses.Address
import it.calrafen.base.repository.AppRepository
import it.calrafen.databinding.FragmentSummaryBinding
import it.calrafen.ui.adapters.DeliveryModeAdapter
import it.calrafen.ui.base.BaseFragment
import it.calrafen.ui.base.BaseViewModel
import it.calrafen.ui.checkout.CheckoutViewModel
import it.calrafen.ui.checkout.billing.BillingCheckoutActivity
import it.calrafen.ui.checkout.delivery.DeliveryCheckoutActivity
import it.calrafen.ui.checkout.payment.PaymentActivity
import it.calrafen.ui.components.UnverifiedEmailManager
import it.calrafen.utils.Constant
import it.calrafen.utils.StorageUtilsApp
import it.calrafen.utils.UIHelper

class SummaryFragment : BaseFragment() {
    private var _binding: FragmentSummaryBinding? = null
    /**
     * Scoped to the activity, so this fragment shares the same view model and LiveData with the
     * rest of that activity, and the state survives this fragment's view being recreated.
     */
    val viewModel: CheckoutViewModel by activityViewModels()
    private val binding get() = _binding!!
    /**
     * Read once in onViewCreated and falls back to 0 when the cart or its type is null; it is
     * reused by drawDeliveryAddress and passed to PaymentActivity.
     */
    private var cartType = 0
    /**
     * Set to true by gift actions 1 and 2 and to false by action 3 in updateGiftMessage, and each
     * change is also posted to the view model.
     */
    private var isOrderGiftSelected = false

    init {
        // Runs on every construction, so the companion's instance always points to the newest
        // SummaryFragment object, whether or not its view exists yet.
        instance = this
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentSummaryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init(viewModel)
        // Must run before initInterface, whose drawPaymentMode reads paymentMode. A mode already
        // held by the activity-scoped view model, for example after the view is recreated, is
        // kept.
        if (viewModel.paymentMode == null)
            viewModel.paymentMode = Constant.PAYMENT_MODES_CREDITCARD
        initInterface()
        setListener()
        // The alert is only ever hidden here, so when the email is unverified its visibility comes
        // from the layout.
        if (UnverifiedEmailManager.isEmailVerified()) {
            binding.unverifiedEmailCheckoutAlertLayout.unverifiedEmailCheckoutAlertRoot.visibility =
                View.GONE
        }
        // Digital carts hide delivery and keep the promo code, gift card carts hide both, and
        // physical carts show both and load the default address. That address reaches
        // drawDeliveryAddress, which then fetches delivery types or re-runs checkout.
        cartType = viewModel.cart?.cartType?.type ?: 0
        when (cartType) {
            Constant.CART_TYPE_DIGITAL -> {
                disableDelivery()
                enablePromoCode()
            }
            Constant.CART_TYPE_GIFT_CARD -> {
                disableDelivery()
                disablePromoCode()
            }
            Constant.CART_TYPE_PHYS -> {
                viewModel.getDefaultAddress()
                enableDelivery()
                enablePromoCode()
            }
        }
        // Billing address and card are requested for every cart type. Their results arrive through
        // the observers registered in setListener, which has already run above.
        viewModel.getDefaultBillingAddress()
        viewModel.getDefaultCard()
        // Logs add_payment_info once per view creation with the mode settled above.
        viewModel.paymentMode?.let {
            setAnalyticsPaymentInfo(it)
        }
        viewModel.initCheckout()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Nulls the shared reference whatever fragment it currently points to, and does so only
        // when the fragment is destroyed, not when its view is.
        instance = null
    }

    /**
     * Hides all five delivery views. enableDelivery is its exact mirror, so a view added to one
     * needs adding to the other.
     */
    private fun disableDelivery() {
        with(binding) {
            deliveryTitleText.visibility = View.GONE
            deliverySubtitleText.visibility = View.GONE
            deliveryTypesList.visibility = View.GONE
            deliveryAddressTitle.visibility = View.GONE
            deliveryAddressPanel.root.visibility = View.GONE
        }
    }

    private fun disablePromoCode() {
        binding.promoCodeOption.visibility = View.GONE
        binding.promoCodeCodeLayout.visibility = View.GONE
    }

    private fun enablePromoCode() {
        binding.promoCodeOption.visibility = View.VISIBLE
        binding.promoCodeCodeLayout.visibility = View.VISIBLE
    }

    private fun enableDelivery() {
        with(binding) {
            deliveryTitleText.visibility = View.VISIBLE
            deliverySubtitleText.visibility = View.VISIBLE
            deliveryTypesList.visibility = View.VISIBLE
            deliveryAddressTitle.visibility = View.VISIBLE
            deliveryAddressPanel.root.visibility = View.VISIBLE
        }
    }

    /**
     * Click listeners only forward to private helpers. The observers are bound to
     * viewLifecycleOwner, so they are dropped with the view and registered again on the next
     * onViewCreated.
     */
    private fun setListener() {
        with(binding) {
            editDeliveryAddress.setOnClickListener {
                // changeAddress checks only for "delivery", so any other string opens the billing
                // screen.
                changeAddress("delivery")
            }
            editHeaderAddress.setOnClickListener {
                changeAddress("billing")
            }
            editPaymentType.setOnClickListener {
                changePayamentMode()
            }
            giftMessageButton.setOnClickListener {
                openGiftMessageFragment()
            }
            giftMessageEditButton.setOnClickListener {
                openGiftMessageFragment()
            }
            giftMessageSelectedRemove.setOnClickListener {
                removeGiftMessage()
            }
            promoCodeOption.setOnClickListener {
                setPromoCodeOption()
            }
            addPromoCodeButton.setOnClickListener {
                // Hides the soft keyboard for the tapped button before the code is read and
                // submitted.
                UIHelper.hideSoftKeyBoard(requireContext(), it)
                addPromoCode()
            }
            removePromoCodeButton.setOnClickListener {
                removePromoCode()
            }
        }
        // On true, the typed code moves from the edit text to the read-only promoCodeText, the
        // field is cleared and the applied state is shown. On false, the entry state returns and
        // the radio icon is switched off. Both cases re-run checkout to refresh totals.
        viewModel.addCoupon.observe(viewLifecycleOwner, { addCoupon ->
            if (addCoupon) {
                setPromoCodeOption()
                // When the edit text is empty, for example after a restore from preferences,
                // promoCodeText keeps the text it already had.
                if (binding.promoCodeEditText.text.isNotEmpty())
                    binding.promoCodeText.text = binding.promoCodeEditText.text.toString()
                binding.promoCodeEditText.setText("")
                showPromoCode()
            } else if (!addCoupon) {
                hidePromoCode()
                binding.promoCodeRadioButton.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_radio_check_off
                    )
                )
            }
            viewModel.initCheckout()
        })
        viewModel.address.observe(viewLifecycleOwner, { address ->
            drawDeliveryAddress(address)
        })
        viewModel.billingAddress.observe(viewLifecycleOwner, { billingAddress ->
            drawBillingAddress(billingAddress)
        })
        // A null card is ignored, so the previous card's details stay on screen.
        viewModel.card.observe(viewLifecycleOwner, { card ->
            card?.let { drawCard(it) }
        })
        viewModel.deliveryCostAndDays.observe(viewLifecycleOwner, { deliveryCostAndDays ->
            drawDeliveryCostAndDays(deliveryCostAndDays)
        })
        // Any new giftVideoUrl value, whatever its content, sets the gift type to Video.
        viewModel.giftVideoUrl.observe(viewLifecycleOwner, {
            viewModel.orderGiftType.postValue("Video")
        })
        // Registers the updateSummary observer, which refreshes the gift card box.
        checkUpdateInit()
    }

    private fun initInterface() {
        drawPaymentMode()
        // The bold span covers only the attention text. setSpan runs right after the first append,
        // when length equals that text's length, and INCLUSIVE_EXCLUSIVE keeps the space and the
        // legislation text appended later out of it.
        binding.legislationLabel.text = SpannableStringBuilder().apply {
            StyleSpan(Typeface.BOLD).also {
                append(getString(R.string.checkout_attention))
                setSpan(it, 0, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            append(" ")
            append(getString(R.string.checkout_legislation))
        }
        // This flag is set in addPromoCode and cleared in removePromoCode, when the server
        // rejects the code or when a removal succeeds. The stored code is restored only while the
        // flag is true.
        val hadInsertPromoCode =
            StorageUtilsApp.getFromSharedPreferences(Boolean::class.java, requireContext(), "HadInsertPromoCode")
        // showPromoCode(true) marks the option as selected and reloads the saved code into
        // promoCodeText.
        if (hadInsertPromoCode == true) showPromoCode(true)
    }

    private fun checkUpdateInit() {
        // The emitted value is ignored, and each emission simply redraws the gift card box from
        // the current cart.
        viewModel.updateSummary.observe(viewLifecycleOwner) { _ ->
            updateGiftCards()
        }
    }

    private fun updateGiftCards() {
        // When the cart or its giftCardsUsed is null, nothing changes and the box keeps its
        // current visibility. An empty list hides the box. For example, a totalGiftCardCredit of
        // 2550 passes 25.5 to the format string.
        viewModel.cart?.giftCardsUsed?.let { giftCardsUsed ->
            if (giftCardsUsed.isNotEmpty()) {
                // credit is in cents, converted to a float before the division
                binding.giftCardValue.text = String.format(
                    getString(R.string.checkout_giftcard_value),
                    viewModel.cart?.totalGiftCardCredit?.toFloat()?.div(100)
                )
                binding.gitfCardBox.visibility = View.VISIBLE
            } else {
                binding.gitfCardBox.visibility = View.GONE
            }
        }
    }

    /**
     * The layout manager and adapter are rebuilt on every emission of the delivery list. Tapping a
     * row stores its orderDeliveryMode, re-runs checkout and logs add_shipping_info. Standard maps
     * to the standard label, fast to express, and every other mode to international.
     */
    private fun drawDeliveryCostAndDays(deliveryCostAndDays: ArrayList<DeliveryCostAndDays>) {
        with(binding.deliveryTypesList) {
            layoutManager = LinearLayoutManager(requireContext())
            adapter =
                DeliveryModeAdapter(deliveryCostAndDays, requireContext()).apply {
                    setOnCallback(object : DeliveryModeAdapter.AdapterCallback {
                        override fun setDelivery(position: Int) {
                            viewModel.deliveryMode = deliveryCostAndDays[position].orderDeliveryMode
                            viewModel.initCheckout()
                            val tier = when (deliveryCostAndDays[position].orderDeliveryMode) {
                                Constant.DELIVERY_TYPE_STANDARD -> R.string.standard
                                Constant.DELIVERY_TYPE_FAST -> R.string.express
                                else -> R.string.international
                            }
                            setDeliveryAnalytics(getString(tier))
                        }
                    })
                }
        }
        // Logs once more for the entry already flagged as selected. With no such entry, return
        // ends the method without logging. For example, [standard unselected, fast selected] logs
        // the express label.
        if (deliveryCostAndDays.isNullOrEmpty().not()) {
            val selectedEntry = deliveryCostAndDays.firstOrNull { it.selected == true } ?: return
            val deliveryMode = selectedEntry.orderDeliveryMode

            val tier = when (deliveryMode) {
                Constant.DELIVERY_TYPE_STANDARD -> R.string.standard
                Constant.DELIVERY_TYPE_FAST -> R.string.express
                else -> R.string.international
            }
            setDeliveryAnalytics(getString(tier))
        }
    }

    /**
     * shipping_tier receives the localized label from getString, so the logged value depends on
     * the device language.
     */
    private fun setDeliveryAnalytics(deliveryTier: String) {
        with(Firebase.analytics) {
            logEvent(
                "add_shipping_info",
                viewModel.getAnalyticsParameterBuilder(requireContext())
                    .apply { param("shipping_tier", deliveryTier) }
                    .bundle
            )
        }
    }

    /**
     * Only physical carts continue past the redraw. With no delivery mode chosen yet, delivery
     * types are requested and their result feeds drawDeliveryCostAndDays. Once a mode exists,
     * checkout is simply re-run for the new address.
     */
    private fun drawDeliveryAddress(address: Address) {
        drawAddressInfo(
            address,
            binding.deliveryAddressPanel.root,
            true
        )
        when (cartType) {
            Constant.CART_TYPE_PHYS -> {
                if (viewModel.deliveryMode == null) {
                    viewModel.getDeliveryTypes()
                } else {
                    viewModel.initCheckout()
                }
            }
        }

    }

    private fun drawBillingAddress(billingAddress: Address) {
        drawAddressInfo(
            billingAddress,
            binding.billingAddressPanel.root,
            false
        )
    }

    /**
     * Child views are looked up by id inside the given panel, so both address panels must contain
     * addressTitle, addressIcon and addressInfo. A null or false isDeliveryAddress leaves the icon
     * untouched.
     */
    private fun drawAddressInfo(
        address: Address,
        addressPanel: View,
        isDeliveryAddress: Boolean? = null
    ) {

        val titleText = addressPanel.findViewById<TextView>(R.id.addressTitle)
        val iconImage = addressPanel.findViewById<ImageView>(R.id.addressIcon)
        val infoText = addressPanel.findViewById<TextView>(R.id.addressInfo)
        titleText.text = address.name

        if (isDeliveryAddress == true) {
            iconImage.setImageResource(address.pickupIcon)
            // Only pickupType 6 tints the icon black; every other type keeps the drawable's own
            // colours.
            when (address.pickupType) {
                6 -> {
                    iconImage.drawable.setTint(
                        ContextCompat.getColor(
                            iconImage.context,
                            R.color.black
                        )
                    )
                }
                else -> Log.d("", "")
            }
        }

        // A country equal to "Italia" gets the upper-cased province in brackets and no country;
        // any other country is appended after a dash. For example, postCode 20100, city Milano and
        // province mi give "20100 Milano (MI)", and a null province gives "20100 Milano". A null
        // field still prints as "null" in the templates and in joinToString.
        val addressInfoText = when (address.country) {
            "Italia" ->
                arrayOf(
                    address.address1,
                    "${address.postCode} ${address.city}" + (address.province?.let { " (${it.uppercase()})" } ?: ""),
                    address.phone
                )
            else ->
                arrayOf(
                    address.address1,
                    "${address.postCode} ${address.city} - ${address.country}",
                    address.phone
                )
        }
        infoText.text = addressInfoText.joinToString(separator = "\n")
    }

    /**
     * Besides filling the card texts and brand icon, this forces paymentMode to credit card but
     * does not call drawPaymentMode, so the panels keep their current state.
     */
    fun drawCard(card: Card) {
        with(binding) {
            paymentTypeName.text = card.name
            cardEndNumbers.text = "${getString(R.string.card_ends_with)} ${card.number}"
            paymentTypeScadenza.text =
                "${getString(R.string.card_expires)} ${card.expiryMonth}/${card.expiryYear}"
        }
        val resourceIcon: Int? = when (card.type) {
            Constant.Visa -> R.drawable.ic_visa_new
            Constant.Mastercard -> R.drawable.ic_ico_master_card
            Constant.AmericanExpress -> R.drawable.ic_ico_american_express
            Constant.DinersClub -> R.drawable.ic_ico_diners_club
            else -> null
        }
        // Card types outside the four listed pass null here, which clears any previous brand icon.
        binding.cartTypeImage.setImageDrawable(resourceIcon?.let {
            ContextCompat.getDrawable(
                requireContext(),
                it
            )
        })
        viewModel.paymentMode = Constant.PAYMENT_MODES_CREDITCARD
    }

    private fun changeAddress(type: String) {
        if (type == "delivery")
            startActivity(DeliveryCheckoutActivity.newIntent(requireContext()))
        else
            startActivity(BillingCheckoutActivity.newIntent(requireContext()))

        // Called after startActivity so the slide-in animation applies to that transition. It is
        // skipped when the fragment has no activity.
        activity?.overridePendingTransition(
            R.anim.slide_bottom_in,
            R.anim.nothing
        )
    }

    private fun changePayamentMode() {
        // Passes the current cartType, and the screen opens with the bottom-up animation.
        startActivity(PaymentActivity.newIntent(requireContext(), cartType, false))
        activity?.overridePendingTransition(
            R.anim.bottom_up,
            R.anim.nothing
        )
    }

    fun setAddress(address: Address) {
        // postValue delivers on the main thread later, and the address observer then redraws the
        // panel and continues checkout. The method may be called from a background thread.
        viewModel.address.postValue(address)
    }

    /**
     * initCheckout runs immediately with the address id, before the posted value reaches the
     * billing observer. A null id only updates the LiveData.
     */
    fun setBillingAddress(address: Address) {
        viewModel.billingAddress.postValue(address)
        address.id?.let {
            Log.d("BillingAddressID", it.toString())
            viewModel.initCheckout(it)
        }
    }

    /**
     * A null paymentMode is stored, drawn as the no-payment-mode panel, and sends no analytics.
     * card.value is set directly, so the card observer runs synchronously, and this method has to
     * be called on the main thread.
     */
    fun setPaymentMode(paymentMode: Int?, card: Card?) {
        viewModel.paymentMode = paymentMode
        card?.let {
            viewModel.card.value = card
        }
        drawPaymentMode()
        viewModel.initCheckout()
        paymentMode?.let {
            setAnalyticsPaymentInfo(it)
        }
    }

    /**
     * Modes other than the three listed log an empty payment_type.
     */
    private fun setAnalyticsPaymentInfo(paymentMode: Int) {
        with(Firebase.analytics) {
            val parameterBuilder = viewModel.getAnalyticsParameterBuilder(requireContext())
            val typePayment = when (paymentMode) {
                Constant.PAYMENT_MODES_CREDITCARD -> getString(R.string.preferences_cc)
                Constant.PAYMENT_MODES_PAYPAL -> getString(R.string.preferences_paypal)
                Constant.PAYMENT_MODES_CONTRASSEGNO -> getString(R.string.preferences_contrassegno)
                else -> ""
            }
            logEvent(
                "add_payment_info",
                parameterBuilder
                    .apply { param("payment_type", typePayment) }
                    .bundle
            )
        }
    }

    /**
     * paymentTypeDescription is hidden first and shown again only for PayPal, so switching to
     * another mode removes the PayPal text. A value that matches no branch leaves the panels as
     * they were.
     */
    private fun drawPaymentMode() {
        binding.paymentTypeDescription.visibility = View.GONE
        when (viewModel.paymentMode) {
            Constant.PAYMENT_MODES_CREDITCARD -> {
                with(binding) {
                    creditCardSelectedLayout.visibility = View.VISIBLE
                    paymentTypeCreditcardPanel.visibility = View.VISIBLE
                    paymentTypeOtherPanel.visibility = View.GONE
                }
            }
            Constant.PAYMENT_MODES_CONTRASSEGNO -> {
                with(binding) {
                    creditCardSelectedLayout.visibility = View.GONE
                    paymentTypeCreditcardPanel.visibility = View.GONE
                    paymentTypeOtherPanel.visibility = View.VISIBLE
                    paymentOtherTypeName.text = getString(R.string.cash_on_delivery)
                }
            }
            Constant.PAYMENT_MODES_PAYPAL -> {
                with(binding) {
                    creditCardSelectedLayout.visibility = View.GONE
                    paymentTypeCreditcardPanel.visibility = View.GONE
                    paymentTypeOtherPanel.visibility = View.VISIBLE
                    paymentOtherTypeName.text = getString(R.string.Paypal)
                }
                with(binding.paymentTypeDescription) {
                    visibility = View.VISIBLE
                    text = getString(R.string.paypal_description)
                }
            }
            Constant.PAYMENT_MODES_APP18 -> {
                with(binding) {
                    creditCardSelectedLayout.visibility = View.GONE
                    paymentTypeCreditcardPanel.visibility = View.GONE
                    paymentTypeOtherPanel.visibility = View.VISIBLE
                    paymentOtherTypeName.text =
                        getString(R.string.cartagiovanicartamerito)
                }
            }
            Constant.PAYMENT_MODES_CARTADOCENTE -> {
                with(binding) {
                    creditCardSelectedLayout.visibility = View.GONE
                    paymentTypeCreditcardPanel.visibility = View.GONE
                    paymentTypeOtherPanel.visibility = View.VISIBLE
                    paymentOtherTypeName.text = getString(R.string.carta_docente)
                }
            }
            4 -> {
                with(binding) {
                    creditCardSelectedLayout.visibility = View.GONE
                    paymentTypeCreditcardPanel.visibility = View.GONE
                    paymentTypeOtherPanel.visibility = View.VISIBLE
                    paymentOtherTypeName.text = getString(R.string.gift_card)
                }
            }
            null -> {
                binding.creditCardSelectedLayout.visibility = View.GONE
                binding.paymentTypeCreditcardPanel.visibility = View.GONE
                binding.paymentTypeOtherPanel.visibility = View.VISIBLE
                binding.paymentOtherTypeName.text = getString(R.string.no_payment_mode)
            }
        }
    }

    /**
     * Only ever switches the radio on. Switching it off happens in the false branch of the
     * addCoupon observer.
     */
    private fun setOptionSelected(optionToSelect: ImageView?) {
        val drawableSelected =
            ContextCompat.getDrawable(requireContext(), R.drawable.ic_radio_check_on)
        optionToSelect?.setImageDrawable(drawableSelected)
    }

    private fun setPromoCodeOption() {
        setOptionSelected(binding.promoCodeRadioButton)
    }

    /**
     * discountLayout is shown even when the trimmed code is empty. Only a non-empty code is sent,
     * and it is stored together with the flag before any answer to the request arrives.
     */
    private fun addPromoCode() {
        val promoCode = binding.promoCodeEditText.text.toString().trim()
        view?.findViewById<View>(R.id.discountLayout)?.visibility = View.VISIBLE
        if (promoCode.isNotEmpty()) {
            viewModel.addCoupon(promoCode)
            StorageUtilsApp.saveOnSharedPreferences(Boolean::class.java, requireContext(), true, "HadInsertPromoCode")
            StorageUtilsApp.saveOnSharedPreferences(String::class.java, requireContext(), promoCode, "CheckoutPromoCode")
        }
    }

    /**
     * Both preferences are reset before the removal request. The stored code becomes "0" instead
     * of being deleted, but it is read only while the flag is true.
     */
    private fun removePromoCode() {
        view?.findViewById<View>(R.id.discountLayout)?.visibility = View.GONE
        StorageUtilsApp.saveOnSharedPreferences(Boolean::class.java, requireContext(), false, "HadInsertPromoCode")
        StorageUtilsApp.saveOnSharedPreferences(String::class.java, requireContext(), "0", "CheckoutPromoCode")
        viewModel.removeCoupon()
    }

    /**
     * Any non-null argument triggers the reload, because only let on non-null is checked; for
     * example, showPromoCode(false) still reloads the saved code.
     */
    private fun showPromoCode(loadFromShared: Boolean? = null) {
        loadFromShared?.let {
            setPromoCodeOption()
            val oldPromoCode =
                StorageUtilsApp.getFromSharedPreferences(String::class.java, requireContext(), "CheckoutPromoCode")
            binding.promoCodeText.text = oldPromoCode
        }
        with(binding) {
            promoCodeEditText.visibility = View.GONE
            addPromoCodeButton.visibility = View.GONE
            promoCodeText.visibility = View.VISIBLE
            promoCodeDescriptionText.visibility = View.VISIBLE
            removePromoCodeButton.visibility = View.VISIBLE
        }
    }

    /**
     * Clears both texts, so a later showPromoCode without reload shows empty fields until the
     * addCoupon observer fills promoCodeText.
     */
    private fun hidePromoCode() {
        with(binding) {
            promoCodeEditText.visibility = View.VISIBLE
            addPromoCodeButton.visibility = View.VISIBLE
            promoCodeText.text = ""
            promoCodeText.visibility = View.GONE
            promoCodeDescriptionText.visibility = View.GONE
            removePromoCodeButton.visibility = View.GONE
            promoCodeDescriptionText.text = ""
        }
    }

    private fun openGiftMessageFragment() {
        // A missing order number becomes 0L and a missing image URL becomes an empty string. The
        // fragment is added on android.R.id.content, on top of the whole activity content.
        val orderNumber = viewModel.order?.orderNumber?.toLong() ?: 0L
        val areAddressesDifferent = (viewModel.areOrderAddressesDifferent.value == true)
        val cartItemImgUrl = viewModel.imageURL.value ?: ""
        UIHelper.addBottomFragment(
            parentFragmentManager,
            GiftMessageFragment.newInstance(orderNumber, areAddressesDifferent, cartItemImgUrl),
            android.R.id.content,
            false,
            true
        )
    }

    /**
     * Resets only the views and the selected flag. The other gift fields in the view model keep
     * their values, whereas action 3 of updateGiftMessage posts all of them.
     */
    private fun removeGiftMessage() {
        with(binding) {
            giftMessageLayout.visibility = View.VISIBLE
            giftMessageEditButton.visibility = View.GONE
            giftMessageSelectedLayout.visibility = View.GONE
        }
        viewModel.isOrderGiftSelected.postValue(false)
    }

    /**
     * Actions 1 and 2 select the gift and action 3 deselects it, and all three post every field.
     * Any other action value does nothing. Because postValue is used, observers receive the new
     * values only after this method returns.
     */
    fun updateGiftMessage(
        messageType: String,
        messageAction: Int,
        orderNumber: Long,
        giftMessage: String,
        signature: String,
        videoURL: String = "",
        giftDate: String
    ) {
        when (messageAction) {
            1 -> {
                with(binding) {
                    giftMessageLayout.visibility = View.GONE
                    giftMessageSelectedLayout.visibility = View.VISIBLE
                    giftMessageEditButton.visibility = View.VISIBLE
                }
                isOrderGiftSelected = true
                viewModel.isOrderGiftSelected.postValue(isOrderGiftSelected)
                viewModel.giftAction.postValue(1)
                viewModel.orderGiftType.postValue(messageType)
                viewModel.orderNumber.postValue(orderNumber)
                viewModel.giftMessage.postValue(giftMessage)
                viewModel.signature.postValue(signature)
                viewModel.videoURL.postValue(videoURL)
                viewModel.giftDate.postValue(giftDate)

                // The first letter is upper-cased before comparing, so "video" and "Video" both
                // match. For other types, action 1 leaves giftMessageSelectedText as it was,
                // unlike action 2.
                if (messageType.replaceFirstChar { it.uppercase() } == "Video") {
                    binding.giftMessageSelectedText.text =
                        "Regalo confezionato\n" + "con videomessaggio: GRATIS"
                    // When there is no user, toString on the null email gives the string "null",
                    // and that string is sent.
                    viewModel.createVideoGift(orderNumber, AppRepository.user?.email.toString())
                }
            }
            2 -> {
                with(binding) {
                    giftMessageLayout.visibility = View.GONE
                    giftMessageSelectedLayout.visibility = View.VISIBLE
                    giftMessageEditButton.visibility = View.VISIBLE
                }

                isOrderGiftSelected = true
                viewModel.isOrderGiftSelected.postValue(isOrderGiftSelected)
                viewModel.giftAction.postValue(2)
                viewModel.orderGiftType.postValue(messageType)
                viewModel.orderNumber.postValue(orderNumber)
                viewModel.giftMessage.postValue(giftMessage)
                viewModel.signature.postValue(signature)
                viewModel.videoURL.postValue(videoURL)
                viewModel.giftDate.postValue(giftDate)

                // Same video check as action 1; every other type gets the second fixed text.
                if (messageType.replaceFirstChar { it.uppercase() } == "Video") {
                    binding.giftMessageSelectedText.text =
                        "Regalo confezionato\n" + "con videomessaggio: GRATIS"
                    viewModel.createVideoGift(orderNumber, AppRepository.user?.email.toString())
                } else {
                    binding.giftMessageSelectedText.text =
                        "Regalo confezionato\n" + "con biglietto di auguri: GRATIS"
                }
            }
            3 -> {
                with(binding) {
                    giftMessageEditButton.visibility = View.GONE
                    giftMessageSelectedLayout.visibility = View.GONE
                }
                isOrderGiftSelected = false
                viewModel.isOrderGiftSelected.postValue(isOrderGiftSelected)
                // The empty gift layout is shown again after the deselected flag is posted, so the
                // gift can be chosen again.
                binding.giftMessageLayout.visibility = View.VISIBLE
                // remove gift
                viewModel.giftAction.postValue(3)
                viewModel.orderGiftType.postValue(messageType)
                viewModel.orderNumber.postValue(orderNumber)
                viewModel.giftMessage.postValue(giftMessage)
                viewModel.signature.postValue(signature)
                viewModel.videoURL.postValue(videoURL)
                viewModel.giftDate.postValue(giftDate)
            }
        }
    }

    override fun checkErrors(modelView: BaseViewModel) {
    }

    companion object {

        /**
         * Takes no arguments. The instance field below is written by init on construction and
         * cleared by onDestroy.
         */
        @JvmStatic
        fun newInstance() = SummaryFragment()

        var instance: SummaryFragment? = null
    }

}
