/*
 * Holds cart state for the cart screen across three cart kinds (physical, digital and gift card)
 * and runs the server calls that read and change it. After a successful change, the code refetches
 * with getCart or getAllCarts, so getCart's success handler is where carts are published, the
 * shared AppRepository badge counters are updated, per-type emptiness is recorded and the visible
 * list is chosen. Cart ids and empty flags persist between calls and feed later requests and
 * visibility decisions. The loader flag is assigned through value rather than posted, and LiveData
 * requires that on the main thread, so these calls and their callbacks must run there.
 */
package it.calrafen.ui.cart

import androidx.lifecycle.MutableLiveData
import it.calrafen.LaCalrafenApplication
import it.calrafen.R
import it.calrafen.base.model.Cart
import it.calrafen.base.model.CrossProduct
import it.calrafen.base.model.Suggestion
import it.calrafen.base.network.responses.CartResponse
import it.calrafen.base.network.responses.CartResultResponse
import it.calrafen.base.network.responses.GeneralResponse
import it.calrafen.base.network.workflows.ActionAddToCart
import it.calrafen.base.network.workflows.ActionGetCart
import it.calrafen.base.network.workflows.ActionRemoveCoupon
import it.calrafen.base.network.workflows.ActionRemoveFromCart
import it.calrafen.base.network.workflows.ActionUpdateProductQuantity
import it.calrafen.base.repository.AppRepository
import it.calrafen.base.sdkintegration.C345Manager
import it.calrafen.ui.base.BaseViewModel
import it.calrafen.ui.home.HomeActivity
import it.calrafen.utils.Constant
import it.mxm345.core.ContextClient
import it.mxm345.core.ContextException

class CartViewModel : BaseViewModel() {

    /**
     * Id of the most recently returned cart of any type, used as the fallback id when cartIDs has
     * no entry for the requested type.
     */
    var cartID: Int? = null
    /**
     * Cart id per cart type. A key that is present wins even when its value is null, so a type
     * whose last response had no cart sends a null id instead of falling back to cartID.
     */
    private val cartIDs = HashMap<Int, Int?>()
    /**
     * Per-type emptiness: null until that type's getCart succeeds, then true when the response
     * carried no cart.
     */
    var physEmpty: Boolean? = null
    var digitalEmpty: Boolean? = null
    var giftCardEmpty: Boolean? = null
    var cart: MutableLiveData<Cart> = MutableLiveData()
    var cartError: MutableLiveData<String> = MutableLiveData()
    var cartDigital: MutableLiveData<Cart> = MutableLiveData()
    var cartGiftCard: MutableLiveData<Cart> = MutableLiveData()
    var empty: MutableLiveData<Boolean> = MutableLiveData()
    var showPhys: MutableLiveData<Boolean> = MutableLiveData()
    var showDigital: MutableLiveData<Boolean> = MutableLiveData()
    var showGiftCard: MutableLiveData<Boolean> = MutableLiveData()
    var addCoupon: MutableLiveData<Boolean> = MutableLiveData()
    var suggestion: MutableLiveData<Suggestion> = MutableLiveData()
    var crossProducts: MutableLiveData<ArrayList<CrossProduct>> = MutableLiveData()

    // #region API - CART
    // cartType: 0 = physical, 1 = digital, 3 = gift card
    fun getCart(cartType: Int) {
        showLoader.value = false
        // Example of the id choice: after getCart(1) returns cart 42, cartID is 42, so a first
        // getCart(0) has no key 0 and also sends 42.
        object : ActionGetCart(
                C345Manager.get().contextClient(), showLoader, errorHandler, AppRepository.cartUID, cartType,
                if (cartIDs.containsKey(cartType)) cartIDs[cartType] else cartID, AppRepository.rcs) {
            override fun run() {
                super.run()
            }

            override fun onSuccess(t: CartResponse?) {
                super.onSuccess(t)
                showLoader.value = false
                empty.postValue(false)
                cartID = t?.cart?.id
                cartIDs[cartType] = t?.cart?.id


                t?.cart?.let { cart ->
                    when (cartType) {
                        Constant.CART_TYPE_PHYS -> {
                            this@CartViewModel.cart.postValue(cart)
                            // The badge is the total quantity over all item lines, with a null
                            // quantity counted as 0: quantities 2, null and 3 give 5, and missing
                            // item lines give 0.
                            AppRepository.cartBadge = cart.itemLines?.sumOf { it.quantity ?: 0 } ?: 0
                        }
                        Constant.CART_TYPE_DIGITAL -> {
                            this@CartViewModel.cartDigital.postValue(cart)
                            AppRepository.cartDigitalBadge = cart.itemLines?.sumOf { it.quantity ?: 0 } ?: 0
                        }
                        Constant.CART_TYPE_GIFT_CARD -> {
                            this@CartViewModel.cartGiftCard.postValue(cart)
                            AppRepository.cartGiftCardBadge = cart.itemLines?.sumOf { it.quantity ?: 0 } ?: 0
                        }
                    }
                    // The type tag is set only when the cart carries a cartType object.
                    cart.cartType?.type = cartType
                }

                suggestion.postValue(t?.suggestion)
                crossProducts.postValue(t?.crossProducts)

                // A successful reply with no cart means that type is empty: an empty Cart is
                // posted so observers clear the list, and that type's badge is zeroed.
                if (t?.cart == null) {
                    when (cartType) {
                        Constant.CART_TYPE_PHYS -> {
                            physEmpty = true
                            this@CartViewModel.cart.postValue(Cart())
                            AppRepository.cartBadge = 0
                        }
                        Constant.CART_TYPE_DIGITAL -> {
                            digitalEmpty = true
                            this@CartViewModel.cartDigital.postValue(Cart())
                            AppRepository.cartDigitalBadge = 0
                        }
                        Constant.CART_TYPE_GIFT_CARD -> {
                            giftCardEmpty = true
                            this@CartViewModel.cartGiftCard.postValue(Cart())
                            AppRepository.cartGiftCardBadge = 0
                        }
                    }
                } else {
                    when (cartType) {
                        Constant.CART_TYPE_PHYS -> {
                            physEmpty = false
                        }
                        Constant.CART_TYPE_DIGITAL -> {
                            digitalEmpty = false
                        }
                        Constant.CART_TYPE_GIFT_CARD -> {
                            giftCardEmpty = false
                        }
                    }
                }
                // This is true only once all three types have answered with no cart; any flag
                // still null keeps it false.
                if (physEmpty == true && digitalEmpty == true && giftCardEmpty == true) {
                    empty.postValue(true)
                    AppRepository.cartBadge = 0
                    AppRepository.cartDigitalBadge = 0
                    AppRepository.cartGiftCardBadge = 0
                }


                //controllo mostrare/nascondere liste
                if (physEmpty == false) {
                    showPhys.postValue(true)
                }
                // With the physical cart empty, the digital list takes precedence over the gift
                // card list. When the physical cart has items, only showPhys is posted and the
                // other visibility values keep whatever they held.
                if (physEmpty == true) {
                    if (digitalEmpty == false) {
                        showDigital.postValue(true)
                        showPhys.postValue(false)
                        showGiftCard.postValue(false)
                    } else if (giftCardEmpty == false) {
                        showGiftCard.postValue(true)
                        showPhys.postValue(false)
                        showDigital.postValue(false)
                    } else if (digitalEmpty == true && giftCardEmpty == true) {
                        empty.postValue(true)
                    }
                }

                // Runs after the badge counters above are written, so the refresh sees the new
                // totals; it is skipped when no HomeActivity instance is held.
                HomeActivity.instance?.forceCartBadgeUpdate()
            }

            override fun onFailure(e: ContextException?) {
                super.onFailure(e)
                showLoader.value = false
                if (e != null) {
                    // A 400 status marks the whole cart screen empty; other failures only clear
                    // the loader here.
                    if (e.status() == 400) {
                        empty.postValue(true)
                    }
                }
            }
        }.run()
    }

    fun addToCart(ean: String, quantity: Int, inventoryId: Int, cartType: Int, dedications: ArrayList<String>? = null) {
        showLoader.value = true
        object : ActionAddToCart(C345Manager.get().contextClient(), showLoader, errorHandler, ean, AppRepository.cartUID, quantity, inventoryId, cartType, dedications) {
            override fun run() {
                super.run()
            }

            override fun onSuccess(t: CartResultResponse?) {
                super.onSuccess(t)
                // A response without cartResult is ignored.
                val cartResult = t?.cartResult ?: return
                // Result codes 0 and 1 are both treated as success; any other code shows the
                // generic error text.
                if ((cartResult.result == 0) or (cartResult.result == 1)) {
                    // The returned uid is stored only for a guest (isAuth returning false, not
                    // null), so later requests address the same anonymous cart.
                    if (LaCalrafenApplication.app?.userPreferences?.isAuth() == false) {
                        AppRepository.cartUID = cartResult.uid
                    }
                    // A missing id is stored as 0, and on the refetch that 0 wins over cartID for
                    // this type.
                    cartID = cartResult.cartId ?: 0
                    cartIDs[cartType] = cartResult.cartId ?: 0
                    getCart(cartType)
                } else {
                    showLoader.value = false
                    cartError.value = ContextClient.getApplication().applicationContext.getString(R.string.general_error)
                }
            }

            override fun onFailure(e: ContextException?) {
                super.onFailure(e)
                showLoader.value = false
            }

        }.run()
    }

    fun updateQuantity(ean: String, quantity: Int, inventoryId: Int, cartType: Int) {
        showLoader.value = true
        object : ActionUpdateProductQuantity(C345Manager.get().contextClient(), showLoader, errorHandler, ean, quantity, inventoryId, cartType) {
            override fun run() {
                super.run()
            }

            override fun onSuccess(t: GeneralResponse?) {
                super.onSuccess(t)
                // Only the edited type is refetched; the loader is cleared when that fetch
                // succeeds or fails.
                getCart(cartType)
            }

            override fun onFailure(e: ContextException?) {
                super.onFailure(e)
                showLoader.value = false
            }

        }.run()
    }

    fun removeItem(ean: String, inventoryId: Int, cartType: Int, giftCardRowId: Int? = null) {
        showLoader.value = true
        object : ActionRemoveFromCart(C345Manager.get().contextClient(), showLoader, errorHandler, ean, inventoryId, cartType, giftCardRowId) {
            override fun run() {
                super.run()
            }

            override fun onSuccess(t: GeneralResponse?) {
                super.onSuccess(t)
                // A removal refetches all three types so the empty flags and list visibility are
                // recomputed, for example switching to the digital list when the last physical
                // item is removed.
                getAllCarts()
            }

            override fun onFailure(e: ContextException?) {
                super.onFailure(e)
                showLoader.value = false
            }

        }.run()
    }
    //#endregion API - CART

    fun getAllCarts() {
        // The three requests are independent. The visibility step in getCart reads whatever flags
        // are set when each response arrives, so the shown list can change as later responses come
        // in.
        getCart(Constant.CART_TYPE_PHYS)
        getCart(Constant.CART_TYPE_DIGITAL)
        getCart(Constant.CART_TYPE_GIFT_CARD)
    }

    fun removeCoupon(cartType: Int) {
        // The coupon is removed by the uid of the cart of the given cartType, which is also the
        // cart fetched afterwards.
        val couponCartUid = when (cartType) {
            // Any type other than digital or gift card falls back to the physical cart, and the
            // uid is null if that cart has not been loaded.
            Constant.CART_TYPE_DIGITAL -> cartDigital.value?.uid
            Constant.CART_TYPE_GIFT_CARD -> cartGiftCard.value?.uid
            else -> cart.value?.uid
        }
        object : ActionRemoveCoupon(C345Manager.get().contextClient(), showLoader, errorHandler, couponCartUid) {
            override fun run() {
                super.run()
                // The loader is raised only after super.run() returns.
                showLoader.value = true
            }

            override fun onSuccess(t: GeneralResponse?) {
                super.onSuccess(t)
                showLoader.value = false
                // Posts false to addCoupon, then refetches the same type so the cart reflects the
                // removed coupon.
                addCoupon.postValue(false)
                getCart(cartType)
            }

            override fun onFailure(e: ContextException?) {
                super.onFailure(e)
                showLoader.value = false
            }
        }.run()
    }
}
