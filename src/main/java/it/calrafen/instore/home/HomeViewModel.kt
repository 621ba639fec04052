/*
 * Holds the LiveData state shared by the in-store home, product search, cart, checkout, wallet and
 * receipts screens. Each remote call builds a request object and calls run() on it. Every request
 * gets this view model and the client from C345Manager, and most also get the loader LiveData and
 * the error handler. Checkout calls must come in order: initCheckout supplies the orderId that
 * setCheckout and confirmRemoteCheckout read, and setCheckout also needs setPaymentMethod first.
 * Home loading uses a four-count latch and a waiting thread that hides the loader, and
 * resetCartFlow puts the cart and checkout state back to its start.
 */
package it.calrafen.instore.home

import android.util.Log

import androidx.lifecycle.MutableLiveData

import it.calrafen.LaCalrafenApplication
import it.calrafen.base.network.api.DefaultErrorHandler
import it.calrafen.base.repository.AppRepository
import it.calrafen.base.sdkintegration.C345Manager
import it.calrafen.instore.base.BaseViewModel
import it.calrafen.instore.dto.CalrafenEvent
import it.calrafen.instore.network.responses.Bag
import it.calrafen.instore.network.responses.BagsResponse
import it.calrafen.instore.network.responses.CartResponse
import it.calrafen.instore.network.responses.ConfirmCheckOutResponse
import it.calrafen.instore.network.responses.CalrafenReview
import it.calrafen.instore.network.responses.CalrafenUserDataNewResponse
import it.calrafen.instore.network.responses.GetReceiptsResponse
import it.calrafen.instore.network.responses.GetWalletResponse
import it.calrafen.instore.network.responses.InitCheckoutResponse
import it.calrafen.instore.network.responses.PayMethodRequest
import it.calrafen.instore.network.responses.PaymentResponseKO
import it.calrafen.instore.network.responses.Product
import it.calrafen.instore.network.responses.Receipt
import it.calrafen.instore.network.responses.ReviewsResponse
import it.calrafen.instore.network.responses.SearchingResponse
import it.calrafen.instore.network.responses.SearchingSuggestionsResponse
import it.calrafen.instore.network.responses.SetCheckoutResponse
import it.calrafen.instore.network.responses.SpecialActionBlock
import it.calrafen.instore.network.responses.Store
import it.calrafen.instore.network.responses.StoreResponse
import it.calrafen.instore.network.responses.Tender
import it.calrafen.instore.network.workflows.CartCheckoutWorkFlow
import it.calrafen.instore.network.workflows.CartWorkFlow
import it.calrafen.instore.network.workflows.StoreWorkFlow
import it.calrafen.instore.network.workflows.StoresWorkFlow
import it.calrafen.instore.network.workflows.WalletCheckoutWorkFlow
import it.calrafen.lafeltrinelli.common.LocalTender

import java.util.concurrent.CountDownLatch

open class HomeViewModel : BaseViewModel() {

    companion object {
        const val FAKE_ERROR: String = "9876"
    }

    /**
     * Created fresh by startLoadingHomeFlow with a count of four; internal so other code in the
     * module can count it down. It is null until that first call, so any countDown through a safe
     * call before then does nothing.
     */
    internal var countDownLatch: CountDownLatch? = null

    private val TAG = "HomeWorkFlow"

    @JvmField
    internal val events: MutableLiveData<List<CalrafenEvent>> = MutableLiveData()

    /**
     * Seeds an empty list the first time it is read, so readers of value through this getter never
     * see null. Reading the field directly skips that default. Setting value this way must happen
     * on the main thread.
     */
    fun getEvents(): MutableLiveData<List<CalrafenEvent>> {
        if (events.value == null) {
            events.value = ArrayList()
        }
        return events
    }

    val profile: MutableLiveData<CalrafenUserDataNewResponse> = MutableLiveData()

    @JvmField
    internal val userNotLoggedEmail: MutableLiveData<String> = MutableLiveData()

    fun getUserNotLoggedEmail(): MutableLiveData<String> {
        return userNotLoggedEmail
    }

    private val products: MutableLiveData<List<Product>> = MutableLiveData()

    /**
     * Same lazy empty-list default as getEvents, applied to the private products holder.
     */
    fun getProducts(): MutableLiveData<List<Product>> {
        if (products.value == null) {
            products.value = ArrayList()
        }
        return products
    }

    val product: MutableLiveData<Product> = MutableLiveData()

    val searchResponse: MutableLiveData<SearchingResponse?> = MutableLiveData()

    val reviews: MutableLiveData<CalrafenReview> = MutableLiveData()

    @JvmField
    internal val suggestion: MutableLiveData<SearchingSuggestionsResponse?> = MutableLiveData()

    fun getSuggestions(): MutableLiveData<SearchingSuggestionsResponse?> {
        return suggestion;
    }

    val reviewsForYou: MutableLiveData<ReviewsResponse?> = MutableLiveData()

    private val fromScanningCode: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * The getter writes false into the backing holder on first read, so the exposed value is never
     * null. That first read must run on the main thread, because setting value off it throws.
     */
    val isFromScanningCode: MutableLiveData<Boolean>
        get() {
            if (fromScanningCode.value == null) {
                fromScanningCode.value = false
            }
            return fromScanningCode
        }

    val walletResponse: MutableLiveData<GetWalletResponse> = MutableLiveData()

    @JvmField
    internal val receiptsResponse: MutableLiveData<List<Receipt>> = MutableLiveData()

    fun getReceipts(): MutableLiveData<List<Receipt>> {
        return receiptsResponse;
    }

    val cart: MutableLiveData<CartResponse> = MutableLiveData()

    @JvmField
    internal val bags: MutableLiveData<List<Bag>> = MutableLiveData()

    fun getBags(): MutableLiveData<List<Bag>> {
        if (bags.value == null) {
            bags.value = ArrayList()
        }
        return bags
    }

    val initCheckoutResponse: MutableLiveData<InitCheckoutResponse> = MutableLiveData()

    val setCheckoutResponse: MutableLiveData<SetCheckoutResponse> = MutableLiveData()

    val localPaymentTender: MutableLiveData<LocalTender> = MutableLiveData()

    val paymentResponseKO: MutableLiveData<PaymentResponseKO?> = MutableLiveData()

    val confirmCheckOutResponse: MutableLiveData<ConfirmCheckOutResponse?> =
        MutableLiveData()

    var addedToCart: MutableLiveData<Boolean?> = MutableLiveData()

    var teacher18AppCard: MutableLiveData<String?> = MutableLiveData()

    /**
     * Starts at 1. nextPaymentStep and previousPaymentStep move it, and resetCartFlow puts it back
     * to 1.
     */
    var cartPaymentStep: MutableLiveData<Int> = MutableLiveData(1)

    var tenders: MutableLiveData<List<Tender>?> = MutableLiveData()

    var loyalty: MutableLiveData<String?> = MutableLiveData()

    var store: MutableLiveData<StoreResponse?> = MutableLiveData()

    @JvmField
    internal val stores: MutableLiveData<List<Store>> = MutableLiveData()

    fun getStores(): MutableLiveData<List<Store>> {
        if (stores.value == null) {
            stores.value = ArrayList()
        }
        return stores
    }


    @JvmField
    internal val specialBlocks: MutableLiveData<List<SpecialActionBlock>> = MutableLiveData()

    fun getSpecialBlocks(): MutableLiveData<List<SpecialActionBlock>> {
        if (specialBlocks.value == null) {
            specialBlocks.value = ArrayList()
        }
        return specialBlocks
    }

    /**
     * Built at construction from the errors object of BaseViewModel and passed to most requests
     * below. It is a protected var so a subclass can replace it.
     */
    protected var errorHandler: DefaultErrorHandler = DefaultErrorHandler(errors)


    /**
     * Clears only the products list inside the current cart, so the cart response and its other
     * fields stay in place. bags becomes null, and the next getBags call reseeds it with an empty
     * list. After this, setCheckout needs setPaymentMethod again before it can run, because
     * paymentMethod is cleared here.
     */
    fun resetCartFlow() {
        cart.value?.cart?.products = null
        bags.value = null
        initCheckoutResponse.value = null
        setCheckoutResponse.value = null
        paymentMethod = null
        paymentResponseKO.value = null
        confirmCheckOutResponse.value = null
        cartPaymentStep.value = 1
        AppRepository.instoreCode = null
        AppRepository.showInstoreCart = false
    }

    /**
     * Guards loaderThread so hideLoader starts it at most once per startLoadingHomeFlow. Calling
     * start twice on the same Thread throws IllegalThreadStateException.
     */
    private var isLoaderThreadRunning = false

    private var loaderThread: Thread? = null

    /**
     * Creates a new four-count latch and a new waiting thread, but does not start the thread;
     * hideLoader does that. A logged-out user has no profile to load, so one count is used up at
     * once and profile is cleared. In that case the home loads must count down three more times
     * before the loader hides.
     */
    fun startLoadingHomeFlow() {
        Log.i("LOADER", "startLoadingHomeFlow")
        countDownLatch = CountDownLatch(4)
        isLoaderThreadRunning = false
        // Hides the loader once all four home loads have counted down the latch
        loaderThread = Thread {
            // Blocks only this worker thread. postValue is used because setValue off the main
            // thread would throw.
            countDownLatch?.await()
            showLoader().postValue(false)
        }
        val isLogged: Boolean =
            (LaCalrafenApplication.app?.userPreferences?.isAuth == true)
        if (!isLogged) {
            countDownLatch?.countDown()
            profile.value = null
        }
    }

    /**
     * Picks the last non-null source in this order: profile email, then the email typed by a user
     * who is not logged in, then the cart customer's email. Example: with a profile email of a, a
     * not-logged email of b and no cart customer, the result is b. If a cart customer email c
     * exists, the result is c.
     */
    fun getEmail(): String? {
        var email: String? = profile.value?.email
        if (userNotLoggedEmail.value != null)
            email = userNotLoggedEmail.value
        if (cart.value != null) {
            if (cart.value!!.cart != null) {
                if (cart.value!!.cart!!.customer != null)
                    if (cart.value!!.cart!!.customer!!.email != null)
                        email = cart.value!!.cart!!.customer!!.email
            }
        }
        return email
    }

    fun setUserNotLoggedEmail(email: String) {
        userNotLoggedEmail.value = email
    }

    /**
     * Looks up by id or EAN code, and all three are optional. The loader is switched on with
     * setValue before the request runs, so this must be called on the main thread.
     */
    fun getRemoteProduct(
        id: String? = null,
        eanCode: String? = null,
        storeId: String? = null
    ) {
        showLoader().value = true
        RemoteProductRequest(
            id,
            eanCode,
            storeId,
            this,
            C345Manager.get().contextClient(),
            showLoader(),
            errorHandler
        ).run()
    }

    /**
     * The only request here that gets no loader, so typing-ahead suggestions never show the
     * loading indicator.
     */
    fun getRemoteSearchSuggestions(
        storeId: String,
        keyword: String
    ) {
        SearchSuggestionsRequest(
            storeId,
            keyword,
            this,
            C345Manager.get().contextClient(),
            errorHandler
        ).run()
    }

    fun getRemoteTextSearching(
        storeId: String,
        page: Int,
        itemPerPage: Int,
        keyword: String,
        filterForAuthor: Boolean,
        onlyAvailableItems: Boolean = false
    ) {
        TextSearchRequest(
            storeId,
            page,
            itemPerPage,
            keyword,
            filterForAuthor,
            onlyAvailableItems,
            this,
            C345Manager.get().contextClient(),
            showLoader(),
            errorHandler
        ).run()
    }

    fun getRemoteCart(
        id: String? = null,
        storeId: String,
        code: String?,
        loyalty: String? = null,
        background: Boolean = false,
        hideLoaderAfterRequest: Boolean = true
    ) {
        CartRequest(
            id,
            code,
            storeId,
            loyalty,
            this,
            hideLoaderAfterRequest,
            background,
            C345Manager.get().contextClient(),
            showLoader(),
            CartWorkFlow.EnumActions.ACTION_GET_CART,
            CartResponse::class.java,
            errorHandler
        ).run()
    }

    fun getRemoteStore(storeId: String) {
        StoreRequest(
            storeId,
            this,
            C345Manager.get().contextClient(),
            showLoader(),
            StoreWorkFlow.EnumActions.ACTION_GET_STORE,
            StoreResponse::class.java,
            errorHandler
        ).run()
    }

    fun getRemoteStores() {
        StoresRequest(
            this,
            C345Manager.get().contextClient(),
            showLoader(),
            StoresWorkFlow.EnumActions.ACTION_GET_STORE,
            errorHandler
        ).run()
    }

    fun getSpecialActionBlock() {
        SpecialActionBlockRequest(
            this,
            C345Manager.get().contextClient(),
            showLoader(),
            errorHandler
        ).run()
    }

    /**
     * quantity defaults to 0 and the cart id may be null. showAddedDialog has no default, so every
     * caller must pass it, even as null.
     */
    fun addProductToCart(
        cartId: String?,
        storeId: String,
        eanCode: String,
        loyalty: String? = null,
        quantity: Int? = 0,
        showAddedDialog: Boolean?
    ) {
        AddProductToCartRequest(
            cartId,
            storeId,
            eanCode,
            loyalty,
            quantity,
            this,
            showAddedDialog,
            C345Manager.get().contextClient(),
            showLoader(),
            CartWorkFlow.EnumActions.ACTION_ADD_PROD_TO_CART,
            CartResponse::class.java,
            errorHandler
        ).run()

    }

    fun removeFromCart(cartId: String, storeId: String, eanCode: String) {
        RemoveFromCartRequest(
            cartId,
            storeId,
            eanCode,
            this,
            C345Manager.get().contextClient(),
            showLoader(),
            CartWorkFlow.EnumActions.ACTION_REMOVE_PRODUCT_FROM_CART,
            CartResponse::class.java,
            errorHandler
        ).run()
    }

    fun addCardToCustomer(
        cartId: String,
        storeId: String,
        loyalty: String,
        background: Boolean = false
    ) {
        AddCardToCustomerRequest(
            cartId,
            storeId,
            loyalty,
            this,
            background,
            C345Manager.get().contextClient(),
            showLoader(),
            CartWorkFlow.EnumActions.ACTION_ADD_CARD_TO_CUSTOMER,
            CartResponse::class.java,
            errorHandler
        ).run()
    }

    /**
     * The card number comes from the loaded profile, so it is null when no profile is loaded, and
     * it is passed on as is.
     */
    fun removeCardFromCart(cartId: String, storeId: String) {
        val cardNumber = profile.value?.cardNumber
        RemoveCardFromCartRequest(
            cartId,
            storeId,
            cardNumber,
            this,
            C345Manager.get().contextClient(),
            showLoader(),
            CartWorkFlow.EnumActions.ACTION_REMOVE_CARD_FROM_CART,
            CartResponse::class.java,
            errorHandler
        ).run()

    }

    fun addTenderToCustomer(
        cartId: String,
        storeId: String,
        cardNumber: String,
        tenderType: CartWorkFlow.EnumTender
    ) {
        AddTenderToCustomerRequest(
            cartId,
            storeId,
            cardNumber,
            tenderType,
            this,
            C345Manager.get().contextClient(),
            showLoader(),
            CartWorkFlow.EnumActions.ACTION_ADD_TENDER,
            CartResponse::class.java,
            errorHandler
        ).run()
    }

    fun removeTenderFromCustomer(
        cartId: String,
        storeId: String,
        tenderPan: String
    ) {
        RemoveTenderFromCustomerRequest(
            cartId,
            storeId,
            tenderPan,
            this,
            C345Manager.get().contextClient(),
            showLoader(),
            CartWorkFlow.EnumActions.ACTION_REMOVE_TENDER,
            CartResponse::class.java,
            errorHandler
        ).run()
    }

    fun getRemoteBags(
        storeId: String
    ) {
        BagsRequest(
            storeId,
            this,
            C345Manager.get().contextClient(),
            showLoader(),
            CartWorkFlow.EnumActions.ACTION_GET_SHOPPING_BAGS,
            BagsResponse::class.java,
            errorHandler
        ).run()
    }

    /**
     * The email is resolved through getEmail's precedence. This call must run before setCheckout
     * and confirmRemoteCheckout, which read orderId from initCheckoutResponse.
     */
    fun initCheckout(
        storeId: String,
        increaseStep: Boolean
    ) {
        val email: String? = getEmail()

        InitCheckoutRequest(
            storeId,
            email,
            this,
            increaseStep,
            C345Manager.get().contextClient(),
            showLoader(),
            CartCheckoutWorkFlow.EnumActions.ACTION_INIT_CHECKOUT,
            errorHandler,
            InitCheckoutResponse::class.java
        ).run()
    }

    fun setCheckout(
        storeId: String,
        createWallet: Boolean
    ) {
        // Null when initCheckout has not yet produced a response; it is forwarded unchecked.
        val orderId: String? = initCheckoutResponse.value?.orderId

        val payments: MutableList<PayMethodRequest> = ArrayList()
        // createWallet is written onto the stored PayMethodRequest itself, so the flag stays on
        // paymentMethod for later calls. The list always holds exactly that one method. The !!
        // throws NullPointerException if setPaymentMethod has not been called since creation or
        // since the last resetCartFlow.
        paymentMethod?.let { it.createWallet = createWallet }
        payments.add(paymentMethod!!)
        SetCheckoutRequest(
            storeId,
            orderId,
            payments,
            this,
            C345Manager.get().contextClient(),
            showLoader(),
            CartCheckoutWorkFlow.EnumActions.ACTION_SET_CHECKOUT,
            errorHandler,
            SetCheckoutResponse::class.java
        ).run()
    }

    /**
     * Reuses the orderId from initCheckout. Unlike the other checkout steps, it passes no error
     * handler to its request.
     */
    fun confirmRemoteCheckout(storeId: String) {
        val orderId: String? = initCheckoutResponse.value?.orderId

        ConfirmCheckoutRequest(
            storeId,
            orderId,
            this,
            C345Manager.get().contextClient(),
            showLoader(),
            CartCheckoutWorkFlow.EnumActions.ACTION_CONFIRM_CHECKOUT,
            ConfirmCheckOutResponse::class.java
        ).run()
    }

    fun getWalletList() {
        WalletListRequest(
            this,
            C345Manager.get().contextClient(),
            showLoader(),
            WalletCheckoutWorkFlow.EnumActions.ACTION_GET_WALLETTS,
            errorHandler,
            GetWalletResponse::class.java
        ).run()
    }

    /**
     * Expects the same GetWalletResponse type as getWalletList.
     */
    fun removeWallet(walletId: Int?) {
        RemoveWalletRequest(
            walletId,
            this,
            C345Manager.get().contextClient(),
            showLoader(),
            WalletCheckoutWorkFlow.EnumActions.ACTION_REMOVE_WALLET,
            errorHandler,
            GetWalletResponse::class.java
        ).run()
    }


    /**
     * Asks for the user's receipts with the ACTION_GET_TICKETS cart action and expects a
     * GetReceiptsResponse.
     */
    fun getRemoteReceipts(
    ) {
        ReceiptsRequest(
            this,
            C345Manager.get().contextClient(),
            showLoader(),
            CartWorkFlow.EnumActions.ACTION_GET_TICKETS,
            errorHandler,
            GetReceiptsResponse::class.java
        ).run()
    }

    /**
     * Set through setPaymentMethod, read by setCheckout, and cleared by resetCartFlow.
     */
    private var paymentMethod: PayMethodRequest? = null

    fun getPaymentMethod(): PayMethodRequest? {
        return paymentMethod
    }

    fun setPaymentMethod(paymentMethod: PayMethodRequest) {
        this.paymentMethod = paymentMethod
    }


    /**
     * Does not hide anything directly. It starts the thread that waits on the latch, and that
     * thread posts false once the latch reaches zero. If startLoadingHomeFlow was never called,
     * loaderThread is null and nothing happens. Later calls do nothing until startLoadingHomeFlow
     * resets the flag.
     */
    internal fun hideLoader() {
        if (!isLoaderThreadRunning) {
            loaderThread?.start()
            isLoaderThreadRunning = true
        }
    }

    /**
     * Has no upper bound: 2 becomes 3, and a null value becomes 1.
     */
    fun nextPaymentStep() {
        cartPaymentStep.value = if (cartPaymentStep.value != null) {
            cartPaymentStep.value?.plus(1)
        } else {
            1
        }
    }

    /**
     * Never goes below 1: 2 becomes 1, while 1 stays 1 and null stays null because the outer check
     * fails.
     */
    fun previousPaymentStep() {
        if (cartPaymentStep.value != null && cartPaymentStep.value!! > 1) {
            cartPaymentStep.value = if (cartPaymentStep.value != null) {
                cartPaymentStep.value?.minus(1)
            } else {
                1
            }
        }
    }

    /**
     * Accepts null, which clears any earlier failed-payment response.
     */
    fun setPaymentResponseKO(paymentResponseKO: PaymentResponseKO?) {
        this.paymentResponseKO.value = paymentResponseKO
    }
}
