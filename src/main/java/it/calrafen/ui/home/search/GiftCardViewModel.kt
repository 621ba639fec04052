/*
 * Backs the gift card search screen: it loads the available gift cards, tracks which form fields
 * the user has filled, and adds a configured card to the cart. Each network call is an anonymous
 * workflow action, run at once with the shared showLoader and errorHandler. An accepted add sets
 * isGiftCardInCart and updates the AppRepository cart state. It also asks the current
 * CartFragment's model to reload the gift card cart and emits a HappyCard through openCart. A
 * rejected result instead puts a generic error string into that cart model's cartError.
 */
package it.calrafen.ui.home.search

import androidx.lifecycle.MutableLiveData
import it.calrafen.LaCalrafenApplication
import it.calrafen.R
import it.calrafen.base.model.HappyCard
import it.calrafen.base.model.SearchGiftCard
import it.calrafen.base.model.SearchGiftCardResponse
import it.calrafen.base.network.responses.CartResultResponse
import it.calrafen.base.network.workflows.ActionAddGiftCardToCart
import it.calrafen.base.network.workflows.ActionGetGiftCards
import it.calrafen.base.repository.AppRepository
import it.calrafen.base.sdkintegration.C345Manager
import it.calrafen.ui.base.BaseViewModel
import it.calrafen.ui.cart.CartFragment
import it.calrafen.utils.Constant
import it.mxm345.core.ContextClient
import it.mxm345.core.ContextException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class GiftCardViewModel : BaseViewModel() {

    /**
     * Receives the response's list as is, so it may be posted as null when the response or its
     * list is null.
     */
    val giftCards: MutableLiveData<ArrayList<SearchGiftCard>> = MutableLiveData()
    var emailFilled: MutableLiveData<Boolean> = MutableLiveData()
    var signatureFilled: MutableLiveData<Boolean> = MutableLiveData()
    var dateFilled: MutableLiveData<Boolean> = MutableLiveData()
    var customAmountFilled: MutableLiveData<Boolean> = MutableLiveData()
    var openCart: MutableLiveData<HappyCard?> = MutableLiveData()
    /**
     * Set to true on an accepted add and not reset anywhere in this class.
     */
    var isGiftCardInCart = false

    /**
     * Marks all four form flags as not filled; it uses value, so LiveData requires it to run on
     * the main thread.
     */
    fun resetFields() {
        emailFilled.value = false
        signatureFilled.value = false
        dateFilled.value = false
        customAmountFilled.value = false
    }

    fun getGiftCards() {
        showLoader.value = true
        object : ActionGetGiftCards(C345Manager.get().contextClient()!!, showLoader, errorHandler) {
            override fun onSuccess(result: SearchGiftCardResponse?) {
                super.onSuccess(result)
                val giftCardsList = result?.giftCards
                giftCards.postValue(giftCardsList)
            }

            override fun onFailure(exception: ContextException?) {
                super.onFailure(exception)
                showLoader.value = false
            }
        }.run()
    }

    fun addGiftCardToCart(
        email: String, message: String, date: String, signature: String, template: String,
        templateDescription: String, value: String,
    ) {
        showLoader.value = true
        object : ActionAddGiftCardToCart(
            C345Manager.get().contextClient()!!,
            showLoader,
            errorHandler,
            email,
            message,
            date,
            signature,
            template,
            templateDescription,
            value
        ) {

            override fun onSuccess(result: CartResultResponse?) {
                super.onSuccess(result)
                // CartFragment.instance may be null, in which case cartView is null and both the
                // cart reload and the error message are skipped.
                val cartFragment = CartFragment.instance
                val cartView = cartFragment?.modelView
                result?.cartResult?.let {
                    // Result codes 0 and 1 both count as accepted; any other code, such as 2,
                    // takes the error branch. A null cartResult runs neither branch.
                    if (it.result == 0 || it.result == 1) {
                        isGiftCardInCart = true

                        // The returned uid is stored as the cart UID only for a user who is not
                        // authenticated. A missing application or preferences object skips this
                        // step.
                        LaCalrafenApplication.app?.userPreferences?.let { pref ->
                            if (!pref.isAuth()) {
                                AppRepository.cartUID = it.uid
                            }
                        }
                        AppRepository.cartGiftCardBadge = 1
                        cartView?.let {
                            // A missing cartId becomes 0 before the gift card cart is reloaded.
                            it.cartID = result.cartResult?.cartId ?: 0
                            cartView.getCart(Constant.CART_TYPE_GIFT_CARD)
                        }
                        // The date sent to the server is only reformatted for the card shown in
                        // openCart. An input late in the UTC evening can show the next calendar
                        // day once converted to Rome time.
                        val displayDate = formatDateForDisplay(date)
                        val giftCard =
                            HappyCard(null, email, message, displayDate, signature, null, value)
                        openCart.value = giftCard
                    } else {
                        showLoader.value = false
                        cartView?.cartError?.value = ContextClient.getApplication().applicationContext
                            .getString(R.string.general_error)

                    }
                }
            }

            override fun onFailure(exception: ContextException?) {
                super.onFailure(exception)
                showLoader.value = false
            }
        }.run()
    }

    /**
     * Returns the date as yyyy-MM-dd in Europe/Rome, or 'Invalid Date' when parsing throws a
     * ParseException or yields null.
     */
    private fun formatDateForDisplay(date: String?): String {
        // The 'Z' is quoted, so it is matched as a literal letter, not read as UTC. The input is
        // parsed in UTC and printed in Europe/Rome.
        val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        inputFormat.timeZone = TimeZone.getTimeZone("UTC")
        val outputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        outputFormat.timeZone = TimeZone.getTimeZone("Europe/Rome")
        try {
            // This local val shadows the date parameter from here on.
            val date: Date? = inputFormat.parse(date)
            return if (date != null) {
                outputFormat.format(date)
            } else {
                "Invalid Date"
            }
        } catch (e: ParseException) {
            e.printStackTrace()
            return "Invalid Date"
        }
    }
}
