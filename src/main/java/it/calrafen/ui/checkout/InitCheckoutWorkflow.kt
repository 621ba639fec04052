/*
 * Initialises the checkout order on the server with the chosen addresses, delivery and payment
 * modes and card. On success it stores the order id and cart, posts the gift box flag and image
 * URL, and requests a summary refresh. It also enables payment and loads delivery types when
 * cartType equals Constant.CART_TYPE_PHYS. On failure, status 447 opens PaymentActivity instead of
 * the normal error handling, and payment is disabled.
 */
package it.calrafen.ui.checkout

import android.util.Log

import androidx.lifecycle.MediatorLiveData

import it.calrafen.base.network.api.DefaultErrorHandler
import it.calrafen.base.network.responses.InitCheckoutResponse
import it.calrafen.base.network.workflows.ActionInit
import it.calrafen.ui.checkout.payment.PaymentActivity
import it.calrafen.utils.Constant
import it.mxm345.core.ContextClient
import it.mxm345.core.ContextException

class InitCheckoutWorkflow(
        billingAddressId: Int?,
        private val viewModel: CheckoutViewModel,
        cartType: Int?,
        client: ContextClient,
        data: MediatorLiveData<Boolean>,
        handler: DefaultErrorHandler,
        deliveryAddressId: Int?,
        deliveryMode: Int?,
        paymentMode: Int?,
        requestCartType: Int?,
        creditCardId: Int?) : ActionInit(client, data, handler, deliveryAddressId, deliveryMode, paymentMode, requestCartType, creditCardId, billingAddressId) {

    override fun run() {
        super.run()

        viewModel.showLoader.value = true
    }

    override fun onSuccess(result: InitCheckoutResponse?) {
        super.onSuccess(result)

        viewModel.errors.value = ""

        if (result != null) {
            viewModel.orderId = result.orderId
            // The cart's type is overwritten with the action's cartType before the cart is stored
            // in the view model.
            result.cart?.cartType?.type = cartType
            viewModel.cart = result?.cart
        }

        // areOrderAddressesDifferent follows the gift box flag, with null counting as false.
        // Without giftConfigurations, neither this value nor imageURL is posted.
        result?.giftConfigurations?.let {
            viewModel.areOrderAddressesDifferent.postValue(it.giftBox ?: false)
            Log.d("GiftboxConfig", "GiftBox: ${it.giftBox}")
        }

        result?.giftConfigurations?.let {
            viewModel.imageURL.postValue(it.imageUrl ?: "")
            Log.d("GiftboxConfig", "URL: ${it.imageUrl}")
        }

        viewModel.showLoader.value = false
        viewModel.updateSummary.postValue(true)

        // GetDeliveryTypesWorkflow calls initCheckout() only while deliveryMode is null, and it
        // sets the mode first. So a round trip back through here does not call initCheckout()
        // again.
        if (cartType == Constant.CART_TYPE_PHYS)
            viewModel.getDeliveryTypes()

        viewModel.disablePaymentButton.value = false
    }

    override fun onFailure(error: ContextException) {
        viewModel.showLoader.value = false

        // Status 447 skips super.onFailure, so the default error handling does not run.
        // PaymentActivity starts only when mContext is non-null.
        if (error != null && error.status() == 447) {
            viewModel.mContext?.let {
                it.startActivity(PaymentActivity.newIntent(it, cartType, true))
            }
        } else {
            super.onFailure(error)
            // Other failures still load delivery types for that cart type, just as on success.
            if (cartType == Constant.CART_TYPE_PHYS)
                viewModel.getDeliveryTypes()
        }

        viewModel.disablePaymentButton.value = true

    }
}
