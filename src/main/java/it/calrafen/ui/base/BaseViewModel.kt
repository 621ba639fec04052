/*
 * Shares loader, error and order LiveData with subclass view models, and starts three network
 * workflows: adding a product to a wishlist, fetching orders, and sending an email opt-in. Each
 * workflow is an anonymous subclass of an action class. It receives the context client, the shared
 * showLoader and errorHandler, and is started at once with run(). Results reach the UI only
 * through LiveData posts. Orders are routed by status and page, and isLoadingOrders guards the
 * paging in between. Each call uses `!!` on C345Manager.get().contextClient(), so a null client
 * throws NullPointerException before any request is made.
 */
package it.calrafen.ui.base

import android.util.Log
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import it.calrafen.base.model.Inventory
import it.calrafen.base.model.Order
import it.calrafen.base.model.OrderV2
import it.calrafen.base.model.Product
import it.calrafen.base.network.api.DefaultErrorHandler
import it.calrafen.base.network.responses.GeneralResponse
import it.calrafen.base.network.responses.OrdersResponse
import it.calrafen.base.network.workflows.ActionAddToWishList
import it.calrafen.base.network.workflows.ActionInsertOptIn
import it.calrafen.base.network.workflows.ActionMyOrders
import it.calrafen.base.sdkintegration.C345Manager
import it.calrafen.ui.components.EmailVerificationBottomSheet
import it.mxm345.core.ContextException

open class BaseViewModel : ViewModel() {

    /**
     * Set true when getOrders starts, and set back to false only when a "recente" or "archiviato"
     * response carries ordersV2. A failure, any other status or a missing ordersV2 leaves it true.
     */
    var isLoadingOrders: Boolean = false

    /**
     * Passed by reference into every action, so the action and this class toggle the same
     * LiveData. Direct `.value` writes must happen on the main thread.
     */
    var showLoader : MediatorLiveData<Boolean> = MediatorLiveData()

    private var showError : MediatorLiveData<Boolean> = MediatorLiveData()

    var errors = MutableLiveData<String>()
    /**
     * Wraps the same errors LiveData, so messages from the action handlers and from
     * handleException reach one observer.
     */
    protected var errorHandler: DefaultErrorHandler =
        DefaultErrorHandler(errors)

    var orders: MutableLiveData<ArrayList<Order>> = MutableLiveData()

    /**
     * Holds the page last requested through getOrders, as a string such as "1".
     */
    var currentPage = "1"

    var currentFilterOption = ""

    var currentSortOption = ""

    var recentOrders: MutableLiveData<ArrayList<OrderV2>> = MutableLiveData()

    /**
     * Receives pages after the first for "recente", while recentOrders receives only page "1".
     */
    var newRecentOrdersPage: MutableLiveData<ArrayList<OrderV2>> = MutableLiveData()

    var archivedOrders: MutableLiveData<ArrayList<OrderV2>> = MutableLiveData()

    var newArchivedOrders: MutableLiveData<ArrayList<OrderV2>> = MutableLiveData()

    /**
     * Receives the response string when the add succeeds, and null when it fails.
     */
    var successAddWishlist: MutableLiveData<String?> = MutableLiveData()

    /**
     * The wrapper removes itself before forwarding, so the caller gets exactly one value. This may
     * be the value already held when the owner becomes active.
     */
    fun <T> LiveData<T>.observeOnce(lifecycleOwner: LifecycleOwner, observer: Observer<T>) {
        observe(lifecycleOwner, object : Observer<T> {
            override fun onChanged(t: T) {
                removeObserver(this)
                observer.onChanged(t)
            }
        })
    }

    fun <T> MutableLiveData<T>.observeOnce(lifecycleOwner: LifecycleOwner, observer: Observer<T>) {
        observe(lifecycleOwner, object : Observer<T> {
            override fun onChanged(t: T) {
                removeObserver(this)
                observer.onChanged(t)
            }
        })
    }

    /**
     * Seeds false the first time it is read, so observers never receive a null initial state.
     */
    open fun showLoader() : MediatorLiveData<Boolean> {
        if (this.showLoader.value == null) this.showLoader.value = false
        return showLoader
    }

    open fun showError() : MediatorLiveData<Boolean> {
        if (this.showError.value == null) this.showError.value = false
        return showError
    }

    /**
     * A null exception or a null message posts nothing. postValue allows calls from background
     * threads.
     */
    fun handleException(exception: ContextException?) {
        exception?.message?.let {
            errors.postValue(it)
        }
    }

    fun addToWishList(wishlistId: Int?, product: Product?, inventory : Inventory?) {

        // Log event on Firebase
        Firebase.analytics.logEvent("Aggiungi_a_lista_desideri") {
            // Titles are cut to 100 characters, and a missing title or EAN is logged as an empty
            // string.
            param("custom_item_name", product?.title?.take(100) ?: "")
            param("custom_item_id", product?.ean ?: "")
        }

        // The loader is set false, not true, before this request starts.
        showLoader.value = false

        object : ActionAddToWishList(
            C345Manager.get().contextClient()!!,
            showLoader,
            errorHandler,
            wishlistId,
            false,
            "",
            product?.ean,
            1,
            inventory?.id,
            true
        ) {
            override fun run() {
                super.run()

            }

            /**
             * onSuccess and onFailure both clear the loader before posting, so observers of
             * successAddWishlist see the loader already hidden.
             */
            override fun onSuccess(data: String?) {
                super.onSuccess(data)
                showLoader.value = false
                successAddWishlist.postValue(data)
            }

            override fun onFailure(exception: ContextException?) {
                super.onFailure(exception)
                showLoader.value = false
                successAddWishlist.postValue(null)
            }
        }.run()

    }

    fun getOrders(
        sendUserPropertiesAnalytics: Boolean = false,
        orderStatus: String,
        page: String = "1",
        orderType: String = "2",
        orderingBy: String = "desc",
        forceShowLoader: Boolean? = false
    ) {
        // A null forceShowLoader is treated as false, so the loader shows only when true is
        // passed.
        showLoader.value = forceShowLoader ?: false

        isLoadingOrders = true

        currentPage = page

        object : ActionMyOrders(
            C345Manager.get().contextClient()!!,
            orderStatus,
            page,
            orderType,
            orderingBy,
            showLoader,
            errorHandler
        ) {
            override fun run() {
                super.run()

            }

            override fun onSuccess(data: OrdersResponse?) {
                super.onSuccess(data)

                showLoader.value = false

                // Based on the orders list, not ordersV2. A null response or a null list records
                // "false".
                Firebase.analytics.setUserProperty("hasOrders", if(data?.orders?.isNotEmpty() == true) "true" else "false")

                data?.let { response ->

                    val newOrderStatus = orderStatus
                    val newPageNumber = page

                    response.orders?.let { posts ->
                        orders.postValue(posts)
                    }

                    // Example: status "recente" with page "2" posts to newRecentOrdersPage. The
                    // `return` inside the inline let leaves onSuccess entirely, so the else branch
                    // is never reached.
                    when(newOrderStatus) {
                        "recente" -> {
                            response.ordersV2?.let { posts ->
                                if (newPageNumber == "1") {
                                    recentOrders.postValue(posts)
                                }
                                else {
                                    newRecentOrdersPage.postValue(posts)
                                }
                                isLoadingOrders = false
                                return
                            }
                        }
                        "archiviato" -> {
                            response.ordersV2?.let { posts ->
                                if (newPageNumber == "1") {
                                    archivedOrders.postValue(posts)
                                }
                                else {
                                    newArchivedOrders.postValue(posts)
                                }
                                isLoadingOrders = false
                                return
                            }
                        }
                        else -> {
                            // Any other status lands here. The orders list may still have been
                            // posted above, and isLoadingOrders stays true.
                            Log.d("Orders error","Failed to post orders")
                        }
                    }
                }
            }

            /**
             * Failure only clears the loader, and error reporting is left to super and
             * errorHandler.
             */
            override fun onFailure(exception: ContextException?) {
                super.onFailure(exception)
                showLoader.value = false
            }
        }.run()
    }

    fun sendEmailVerification(
        fragmentManager: FragmentManager,
        bottomSheet: EmailVerificationBottomSheet
    ) {
        object : ActionInsertOptIn(
            C345Manager.get().contextClient()!!,
            showLoader,
            errorHandler
        ) {
            override fun run() {
                super.run()
                // The loader is switched on only after super.run() returns, and onSuccess or
                // onFailure turns it off again.
                showLoader.value = true
            }

            override fun onSuccess(data: GeneralResponse?) {
                super.onSuccess(data)
                showLoader.value = false
                // The bottom sheet is shown only after a successful opt-in, under a fixed tag.
                bottomSheet.show(
                    fragmentManager,
                    "emailverificationbottomsheet"
                )
            }

            override fun onFailure(exception: ContextException?) {
                super.onFailure(exception)
                showLoader.value = false
            }
        }.run()
    }

}
