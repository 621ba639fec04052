/*
 * Keeps the checkout's state (cart, selected addresses and card, delivery and payment modes, gift
 * cards, coupon, order-gift details) in LiveData and plain fields that screens observe. Each
 * server step is started by building an action or workflow object with this view model, the client
 * from C345Manager.get().contextClient(), showLoader and errorHandler, then calling run() on it.
 * The selection helpers pick a default from lists that must already hold data, and initCheckout,
 * prePay and confirm read values that earlier steps must have set. The two analytics builders turn
 * cart amounts, stored in hundredths, into euro doubles for Firebase purchase and item parameters.
 */
package it.calrafen.ui.checkout

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ParametersBuilder
import com.google.firebase.analytics.analytics
import it.calrafen.base.model.Card
import it.calrafen.base.model.Cart
import it.calrafen.base.model.Country
import it.calrafen.base.model.CountryState
import it.calrafen.base.model.DeliveryCostAndDays
import it.calrafen.base.model.GiftCard
import it.calrafen.base.model.Order
import it.calrafen.base.model.OrderPreferences
import it.calrafen.base.model.Province
import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.responses.Address
import it.calrafen.base.network.responses.DisabledPayment
import it.calrafen.base.repository.AppRepository
import it.calrafen.base.sdkintegration.C345Manager
import it.calrafen.ui.base.BaseViewModel
import it.calrafen.utils.AnalyticsHelper
import it.calrafen.utils.Constant
import it.mxm345.core.ContextException
import java.math.BigDecimal

class CheckoutViewModel : BaseViewModel() {
    var mContext: Context? = null
    var copyBilling = false
    var cart: Cart? = null
    var checkoutWebviewUrl: String? = null
    var checkoutWebviewUrlError: String? = null
    var checkoutWebviewUrlSuccess: String? = null
    var deliveryMode: Int? = null
    var paymentMode: Int? = null
    /**
     * address and billingAddress hold the current selection: the getDefault helpers set them, and
     * initCheckout sends their ids.
     */
    var address: MutableLiveData<Address> = MutableLiveData()
    var billingAddress: MutableLiveData<Address> = MutableLiveData()
    var preferences: MutableLiveData<OrderPreferences> = MutableLiveData()
    var orderId: String? = null
    var order: Order? = null
    /**
     * Card list read by getDefaultCard, whose pick goes into card; initCheckout sends
     * card.value?.id.
     */
    var cards: MutableLiveData<ArrayList<Card>> = MutableLiveData()
    var card: MutableLiveData<Card> = MutableLiveData()
    var deliveryCostAndDays: MutableLiveData<ArrayList<DeliveryCostAndDays>> = MutableLiveData()
    var confirmSuccess: MutableLiveData<Boolean> = MutableLiveData()
    var updateSummary: MutableLiveData<Boolean> = MutableLiveData()

    var openPayPalWebview: MutableLiveData<Boolean> = MutableLiveData()
    var open3DSWebview: MutableLiveData<Boolean> = MutableLiveData()
    var giftCardAdded: MutableLiveData<Boolean> = MutableLiveData()
    var giftCardRemoved: MutableLiveData<Boolean> = MutableLiveData()
    var giftCards: MutableLiveData<ArrayList<GiftCard>> = MutableLiveData()
    var orderGiftCardCreditUsable: MutableLiveData<Int> = MutableLiveData()
    var addCoupon: MutableLiveData<Boolean> = MutableLiveData()
    var onlyGiftCardMethod: MutableLiveData<Boolean> = MutableLiveData()
    var paymentsDisabled: MutableLiveData<ArrayList<DisabledPayment>> = MutableLiveData()
    var disablePaymentButton: MutableLiveData<Boolean> = MutableLiveData()
    var updateStep = true
    internal var retryDeliveryType = 0

    var isOrderGiftSelected: MutableLiveData<Boolean> = MutableLiveData()
    var giftAction: MutableLiveData<Int> = MutableLiveData()
    var orderGiftType: MutableLiveData<String> = MutableLiveData()
    var orderNumber: MutableLiveData<Long> = MutableLiveData()
    var giftMessage: MutableLiveData<String> = MutableLiveData()
    var signature: MutableLiveData<String> = MutableLiveData()
    var giftDate: MutableLiveData<String> = MutableLiveData()
    var videoURL: MutableLiveData<String> = MutableLiveData()
    var orderGiftSuccess: MutableLiveData<Boolean> = MutableLiveData()
    var recordGiftVideoUrl: MutableLiveData<String> = MutableLiveData()
    var editGiftVideoUrl: MutableLiveData<String> = MutableLiveData()
    var giftVideoUrl: MutableLiveData<String> = MutableLiveData()
    var imageURL: MutableLiveData<String> = MutableLiveData()
    var areOrderAddressesDifferent: MutableLiveData<Boolean> = MutableLiveData()

    //ADDRESSES/////////
    var addressess: MutableLiveData<ArrayList<Address>> = MutableLiveData()
    var billingAddressess: MutableLiveData<ArrayList<Address>> = MutableLiveData()
    var countries: MutableLiveData<ArrayList<Country>> = MutableLiveData()
    var provinces: MutableLiveData<ArrayList<Province>> = MutableLiveData()
    var state: MutableLiveData<ArrayList<CountryState>> = MutableLiveData()
    var voucher: String? = null

    fun getAddresses() {
        GetAddressesAction(this, C345Manager.get().contextClient(), showLoader, errorHandler
                , BaseWorkflow.EnumWorkflow.CUSTOMER_DELIVERT_ADDRESSES_WORKFLOW)
                .run()
    }

    /**
     * Picks the delivery address from the addressess list. The loop does not stop at the first
     * match, so the last entry that either has the current id or is a favorite wins: with [A(id 1,
     * favorite), B(id 2)] and current id 2, A is set and then B replaces it.
     */
    fun getDefaultAddress() {
        val addresses = addressess.value
        if (addresses != null) {
            var isDefaultFound = false
            for (value in addresses) {
                if (value.id == address.value?.id) {
                    address.value = value
                    isDefaultFound = true
                } else if (value.favorite) {
                    address.value = value
                    isDefaultFound = true
                }
            }
            // Falls back to the first entry only when nothing matched; an empty list leaves
            // address unchanged, and a null list skips the whole method.
            if (!isDefaultFound && addresses.isNotEmpty()) {
                address.value = addresses[0]
            }
        }
    }

    // The request uses the id passed by the caller
    @Throws(ContextException::class)
    fun getUpdatedAddress(id: Int?) {
        GetUpdatedAddressWorkflow(this, C345Manager.get().contextClient(), showLoader, errorHandler
                , BaseWorkflow.EnumWorkflow.CUSTOMER_DELIVERT_ADDRESSES_WORKFLOW, id)
                .run()
    }

    fun getBillingAddresses() {
        GetBillingAddressesAction(this, C345Manager.get().contextClient(), showLoader, errorHandler
                , BaseWorkflow.EnumWorkflow.CUSTOMER_BILLING_ADDRESSES_WORKFLOW)
                .run()
    }

    /**
     * Same rule as getDefaultAddress, applied to billingAddressess and billingAddress: the last
     * entry matching the current id or marked favorite wins, else the first entry.
     */
    fun getDefaultBillingAddress() {
        val addresses = billingAddressess.value
        if (addresses != null) {
            var isDefaultFound = false
            for (value in addresses) {
                if (value.id == billingAddress.value?.id) {
                    billingAddress.value = value
                    isDefaultFound = true
                } else if (value.favorite) {
                    billingAddress.value = value
                    isDefaultFound = true
                }
            }
            if (!isDefaultFound && addresses.size > 0) {
                billingAddress.value = addresses[0]
            }
        }
    }


    @Throws(ContextException::class)
    fun getUpdatedBillingAddress(id: Int?) {
        GetUpdatedBillingAddressWorkflow(id, this, C345Manager.get().contextClient()
                , showLoader, errorHandler, BaseWorkflow.EnumWorkflow.CUSTOMER_BILLING_ADDRESSES_WORKFLOW)
                .run()
    }

    fun loadCards() {
        GetCardsAction(this, C345Manager.get().contextClient(), showLoader, errorHandler)
                .run()
    }

    /**
     * Sets card to the last entry whose favorite is true; favorite is compared with == true, so a
     * null flag counts as not favorite. With no favorite it uses the first card, and an empty or
     * null list leaves card untouched.
     */
    fun getDefaultCard() {
        val cards = cards.value
        if (cards != null) {
            var isDefaultFound = false
            cards.forEach {
                if (it.favorite == true) {
                    isDefaultFound = true
                    card.value = it
                }
            }
            if (!isDefaultFound && cards.size > 0) {
                card.value = cards[0]
            }
        }
    }

    fun getCountries() {
        // postValue re-emits the cached list so observers fire again without a request; it can be
        // called from any thread and is delivered later on the main thread.
        if (countries.value != null && countries.value?.size ?: 0 > 0) {      //Do not perform if already fetched
            countries.postValue(countries.value)
        } else {
            GetCountriesAction(this, C345Manager.get().contextClient(), showLoader, errorHandler)
                    .run()
        }
    }

    fun getProvinces() {
        if (provinces.value != null && provinces.value?.size ?: 0 > 0) {      //Do not perform if already fetched
            provinces.postValue(provinces.value)
        } else {
            GetProvincesWorkflow(this, C345Manager.get().contextClient(), showLoader
                    , errorHandler)
                    .run()
        }
    }

    fun getCountryState(country: String) {
        // Once any state list is cached it is re-emitted whatever country is passed; the country
        // argument reaches GetCountryStateAction only when nothing is cached.
        if (state.value != null && state.value?.size ?: 0 > 0) {      //Do not perform if already fetched
            state.postValue(state.value)
        } else {
            GetCountryStateAction(country, this, C345Manager.get().contextClient(), showLoader
                    , errorHandler)
                    .run()
        }
    }

    fun addAddress(type: Int?, label: String?, firstName: String?, lastName: String?
                   , shippingNotes: String?, country: String?, state: String?, city: String?, address1: String?
                   , address2: String?, province: String?, postCode: String?, phone: String?
                   , fiscalCode: String?, vat: String?, pec: String?, cuu: String?, invoice: Int?
                   , profileType: Int?, favorite: Boolean) {
        val actionType: String
        val workflow: BaseWorkflow.EnumWorkflow
        // Type 0 selects the delivery action and workflow; every other value, null included,
        // selects billing.
        when (type) {
            0 -> {
                actionType = "actionAddDeliveryAddress"
                workflow = BaseWorkflow.EnumWorkflow.CUSTOMER_DELIVERT_ADDRESSES_WORKFLOW
            }
            else -> {
                actionType = "actionAddBillingAddress"
                workflow = BaseWorkflow.EnumWorkflow.CUSTOMER_BILLING_ADDRESSES_WORKFLOW
            }
        }

        AddAddressAction(workflow, actionType, label, firstName, lastName, shippingNotes, country, state, city
                , address1, address2, province, postCode, phone, fiscalCode, vat, pec, cuu, invoice, profileType
                , favorite, this, type, C345Manager.get().contextClient(), showLoader, errorHandler)
                .run()
    }

    /**
     * Saves a copy of the given address as a billing address (type 1). The address name becomes
     * the label and taxCode becomes the fiscal code, and the favorite flag is kept.
     */
    fun copyBillingAddress(address: Address) {
        addAddress(1
                , address.name
                , address.firstName
                , address.lastName
                , address.shippingNotes
                , address.country
                , address.state
                , address.city
                , address.address1
                , address.address2
                , address.province
                , address.postCode
                , address.phone
                , address.taxCode
                , address.vat
                , address.pec
                , address.cuu
                , address.invoice
                , address.profileType
                , address.favorite)

    }

    fun loadPreferences() {
        GetPreferencesWorkflow(this, C345Manager.get().contextClient(), showLoader, errorHandler)
                .run()
    }

    @Throws(ContextException::class)
    fun getPaymentModes() {
        GetPaymentModesWorkflow(this, C345Manager.get().contextClient(), showLoader, errorHandler)
                .run()
    }

    fun getDeliveryTypes() {
        GetDeliveryTypesWorkflow(this, C345Manager.get().contextClient(), showLoader, errorHandler)
                .run()
    }

    fun getCart() {
        // The payment button is disabled before the request; when cart is null no request is made
        // and the button stays disabled.
        disablePaymentButton.value = true
        cart?.let { cart ->
            GetCartAction(this, C345Manager.get().contextClient(), showLoader, errorHandler
                    , AppRepository.cartUID, cart.cartType?.type, cart.id, AppRepository.rcs)
                    .run()
        }
    }

    fun initCheckout(billingAddressId: Int = 0) {
        // Skips the whole call when a physical cart has no delivery mode yet; digital and
        // gift-card carts proceed with deliveryMode possibly null.
        if (!(cart?.cartType?.type == Constant.CART_TYPE_PHYS && deliveryMode == null)) {

            val cartType = cart?.cartType?.type
            // 0 means use the selected billing address: initCheckout() sends
            // billingAddress.value?.id, while initCheckout(42) sends 42.
            val addressId = if (billingAddressId == 0) {
                billingAddress.value?.id
            } else {
                billingAddressId
            }

            // The cart type is passed twice, once as cartType and again as cart?.cartType?.type,
            // and the workflow constructor expects both positions.
            InitCheckoutWorkflow(addressId, this, cartType, C345Manager.get().contextClient(), showLoader, errorHandler,
                    address.value?.id, deliveryMode, paymentMode, cart?.cartType?.type, card.value?.id)
                    .run()
        }
    }

    fun prePay() {
        // Sends orderId, the voucher and the order-gift fields as they stand at call time, so the
        // gift LiveData must be filled before this runs.
        PrePayWorkflow(this, C345Manager.get().contextClient(), showLoader, errorHandler
                , orderId, voucher, giftVideoUrl.value, signature.value, orderGiftType.value
                , giftMessage.value, isOrderGiftSelected.value)
                .run()
    }

    fun confirm() {
        // Confirms the order whose id is currently held in orderId.
        ConfirmAction(this, C345Manager.get().contextClient(), showLoader, errorHandler, orderId)
                .run()
    }

    fun addCard(action: String, name: String, number: String, cvv: String, expiryMonth: String
                , expiryYear: String, type: Int, sqlType: String, favorite: Boolean) {
        // AddCardAction takes its arguments in a different order from addCard (number, sqlType,
        // cvv, expiryMonth, name, expiryYear), so edits must keep that mapping.
        AddCardAction(action, number, sqlType, cvv, expiryMonth, name, expiryYear, type, favorite, this, C345Manager.get().contextClient(), showLoader, errorHandler)
                .run()
    }


    fun addGiftCard(giftCardNumber: String?, cartType: Int?) {
        //Check does gift card code exists already
        val giftCardSelected = giftCards.value?.find { it.giftCardNumber == giftCardNumber }
        // A card number already in giftCards reports success through giftCardAdded without a
        // request; a null number matches a stored card whose number is null.
        if (giftCardSelected != null) {
            giftCardAdded.value = true
        } else {
            AddGiftCardAction(giftCardNumber, cartType, this, C345Manager.get().contextClient(), showLoader, errorHandler)
                    .run()
        }
    }

    /**
     * position and multiples are forwarded as given; removeAllGiftCards passes a null position
     * with multiples true.
     */
    fun removeGiftCard(giftCardNumber: String?, cartType: Int?, position: Int?, multiples: Boolean?) {
        //Multiples = true if you need to remove all gift cards
        RemoveGiftCardAction(giftCardNumber, cartType, this, multiples, position, C345Manager.get().contextClient(), showLoader, errorHandler)
                .run()
    }

    fun removeAllGiftCards() {
        // With no gift cards, removal is reported as done at once. Otherwise only the first card
        // is named, with multiples set to true for the workflow.
        if (giftCards.value.isNullOrEmpty()) {
            giftCardRemoved.value = true
        } else {
            giftCards.value?.first()?.let {
                removeGiftCard(it.giftCardNumber, cart?.cartType?.type, null, true)
            }
        }
    }

    fun getGiftCardDisabledPayments() {
        GetGiftCardDisabledPaymentsWorkflow(this, C345Manager.get().contextClient(), showLoader, errorHandler)
                .run()
    }

    @Throws(ContextException::class)
    fun addCoupon(voucherCode: String?) {
        // showLoader is set through value, which LiveData allows only on the main thread, so
        // addCoupon must be called from it.
        showLoader.value = true
        AddCouponAction(voucherCode, this, C345Manager.get().contextClient(), showLoader, errorHandler, cart?.uid)
                .run()
    }

    fun removeCoupon() {
        RemoveCouponAction(this, C345Manager.get().contextClient(), showLoader, errorHandler, cart?.uid)
                .run()
    }

    fun sendPurchaseAnalytics() {
        // A missing cart counts as 0. The total is held in hundredths: 1999 becomes 1999.00, then
        // 19.99 after dividing by 100.
        val totalOrder = cart?.totalOrder ?: 0
        val purchaseUnit = BigDecimal(totalOrder).setScale(2).divide(BigDecimal(100)).toDouble()

        // Maps the cart type to the label sent as checkout_type; any other or missing type is sent
        // as unknown.
        val checkoutType = when (cart?.cartType?.type) {
            Constant.CART_TYPE_PHYS -> "fisico"
            Constant.CART_TYPE_DIGITAL -> "digitale"
            Constant.CART_TYPE_GIFT_CARD -> "giftcard"
            else -> "unknown"
        }

        val params = Bundle().apply {
            // With order null the nullable toString gives the text null, which is then sent as the
            // transaction id.
            putString(FirebaseAnalytics.Param.TRANSACTION_ID, order?.orderNumber.toString())
            putString(FirebaseAnalytics.Param.CURRENCY, "EUR")
            putDouble(FirebaseAnalytics.Param.VALUE, purchaseUnit)
            // Tax is always reported as zero, and shipping falls back to 0.0 when cart or its
            // delivery cost is missing.
            putDouble(FirebaseAnalytics.Param.TAX, 0.00)
            putDouble(FirebaseAnalytics.Param.SHIPPING, cart?.deliveryCostToDouble ?: 0.0)
            putString(FirebaseAnalytics.Param.COUPON, cart?.promoCode)
            putString("transaction_type", "retail")
            putString("checkout_type", checkoutType)
            putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, buildAnalyticsItems())
        }

        Firebase.analytics.logEvent(FirebaseAnalytics.Event.PURCHASE, params)
    }

    /**
     * Builds one item bundle per cart line, in line order, for the purchase event; a null cart or
     * line list yields an empty list.
     */
    private fun buildAnalyticsItems(): ArrayList<Bundle> {
        val array = arrayListOf<Bundle>()

        cart?.itemLines?.forEach { line ->
            val price = BigDecimal(line.productInfo?.price).setScale(2).divide(BigDecimal(100)).toDouble()
            val quantity = line.quantity?.toLong() ?: 0L
            val basePrice = line.basePrice
            val netPrice = line.netPrice
            // The discount is basePrice minus netPrice in hundredths, both truncated with toInt:
            // base 1500 and net 1200 give 3.00. When either is missing the discount is 0.0.
            val discount = (if (basePrice != null && netPrice != null) BigDecimal(basePrice.toInt() - netPrice.toInt()).setScale(2).divide(BigDecimal(100)).toDouble() else 0.0)

            val params = Bundle().apply {
                putString(FirebaseAnalytics.Param.ITEM_ID, line.ean)
                putString(FirebaseAnalytics.Param.ITEM_NAME, line.productInfo?.title)
                putString(FirebaseAnalytics.Param.ITEM_CATEGORY, line.productInfo?.productTypeDescription)
                // A product type containing EBOOK or AUDIOBOOK is labelled digitale, and any other
                // or missing type is fisico.
                putString(FirebaseAnalytics.Param.ITEM_VARIANT, if (line.productInfo?.productType?.contains("EBOOK") == true) "digitale" else if (line.productInfo?.productType?.contains("AUDIOBOOK") == true) "digitale" else "fisico")
                putString(FirebaseAnalytics.Param.ITEM_BRAND, line.productInfo?.publisher)
                putDouble(FirebaseAnalytics.Param.PRICE, price)
                putLong(FirebaseAnalytics.Param.QUANTITY, quantity)
                putDouble("discount", discount)
                putString(FirebaseAnalytics.Param.COUPON, cart?.promoCode)
            }

            array.add(params)
        }

        return array
    }

    fun getAnalyticsParameterBuilder(context: Context): ParametersBuilder {

        // The array is sized to the line count and filled by index; filterNotNull then drops any
        // slot left empty, and a null cart gives an empty array.
        val cartItemsArray = arrayOfNulls<Bundle>(cart?.itemLines?.size ?: 0)

        cart?.itemLines?.forEachIndexed { i, lines ->
            val checkoutType = if (lines.productInfo?.productType?.contains("EBOOK") == true) "digitale"
            else if (lines.productInfo?.productType?.contains("AUDIOBOOK") == true) "digitale"
            else "fisico"
            cartItemsArray[i] = Bundle().apply {
                putString(FirebaseAnalytics.Param.ITEM_ID, lines.ean)
                putString(FirebaseAnalytics.Param.ITEM_NAME, lines.productInfo?.title)
                putString(FirebaseAnalytics.Param.ITEM_CATEGORY, lines.productInfo?.productTypeDescription)
                putString(FirebaseAnalytics.Param.ITEM_BRAND, lines.productInfo?.publisher)
                putString(FirebaseAnalytics.Param.ITEM_CATEGORY, lines.productInfo?.productTypeDescription)
                putString(FirebaseAnalytics.Param.ITEM_VARIANT, checkoutType)
                putDouble(FirebaseAnalytics.Param.PRICE, BigDecimal(lines.productInfo?.price).setScale(2).divide(BigDecimal(100)).toDouble())
            }
        }

        // Unlike the purchase items, these item bundles carry no quantity or discount. The coupon
        // falls back to an empty string when the cart has no promo code.
        return ParametersBuilder().apply {
            param("store", AnalyticsHelper.getStore(context))
            param("section", AnalyticsHelper.section)
            param("currency", "EUR")
            param("coupon", cart?.promoCode ?: "")
            param("items", cartItemsArray.filterNotNull().toTypedArray())}
    }

    /**
     * videoRecordURL defaults to an empty string when the caller gives no video link.
     */
    fun modifyOrderGift(giftAction: Int, orderNumber: Long, giftDate: String, giftMessage: String, signature: String, giftType: String, videoRecordURL: String? = "") {
        val client = C345Manager.get().contextClient()
        // The request uses the order number passed by the caller
        ModifyOrderGiftWorkflow(giftAction, giftDate, giftMessage, signature, giftType, videoRecordURL, this, client, orderNumber, showLoader, errorHandler)
                .run()
    }

    fun createVideoGift(orderNumber: Long, senderEmail: String) {
        // The order number is passed to the action as its decimal string form.
        CreateVideoGiftAction(senderEmail, this, C345Manager.get().contextClient(), orderNumber.toString(), showLoader, errorHandler)
                .run()
    }

}
