/*
 * Confirms an order by id and, on success, finalizes the checkout state. It stores the order and
 * posts its number, zeroes both cart badges, and signals confirmation. It then sends purchase
 * analytics and clears the saved promo code preferences. Failure hides the loader and asks the
 * current CheckoutActivity to show the order error.
 */
package it.calrafen.ui.checkout

import androidx.lifecycle.MediatorLiveData

import it.calrafen.base.network.api.DefaultErrorHandler
import it.calrafen.base.network.responses.OrderResponse
import it.calrafen.base.network.workflows.ActionConfirm
import it.calrafen.base.repository.AppRepository
import it.calrafen.utils.StorageUtilsApp
import it.mxm345.core.ContextClient
import it.mxm345.core.ContextException

/*
 * Page :   Checkout
 * Section: ConfirmAction
 * Goal:   Petition invoke confirm order( http)
 */
class ConfirmAction(
        private val viewModel: CheckoutViewModel,

        holder: ContextClient,
        progress: MediatorLiveData<Boolean>,
        errorHandler: DefaultErrorHandler,
        orderId: String?

) : ActionConfirm(
        holder,
        progress,
        errorHandler,
        orderId

) {
    /**
     * The loader is hidden right after the request starts, not when it finishes.
     */
    override fun run() {
        super.run()
        viewModel.showLoader.value = false

    }

    override fun onSuccess(value: OrderResponse?) {
        super.onSuccess(value)
        // A null response sets the stored order to null, and then the posted order number is null
        // too.
        viewModel.order = value?.order
        viewModel.orderNumber.postValue(viewModel.order?.orderNumber?.toLong())
        viewModel.showLoader.value = false
        // Both badges go to 0 because a confirmed order empties the regular and digital carts.
        AppRepository.cartBadge = 0
        AppRepository.cartDigitalBadge = 0
        // Confirmation is posted before analytics are sent.
        viewModel.confirmSuccess.postValue(true)
        viewModel.sendPurchaseAnalytics()
        // Resets the promo flag to false and the saved code to "0", so the next checkout starts
        // with no promo code applied.
        StorageUtilsApp.saveOnSharedPreferences(Boolean::class.java,viewModel.mContext,false,"HadInsertPromoCode")
        StorageUtilsApp.saveOnSharedPreferences(String::class.java,viewModel.mContext,"0","CheckoutPromoCode")


    }

    override fun onFailure(exception: ContextException?) {
        super.onFailure(exception)
        viewModel.showLoader.value = false
        // When no activity instance is set, the safe call skips the error display.
        CheckoutActivity.instance?.errorOrder()
    }
}
