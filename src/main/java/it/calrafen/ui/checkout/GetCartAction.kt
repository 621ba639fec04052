/*
 * Fetches a cart by uid, cart type, cart id and rcs, then rebuilds the checkout through the view
 * model. The cart response is not read in this code; success only triggers initCheckout.
 */
package it.calrafen.ui.checkout

import androidx.lifecycle.MediatorLiveData

import it.calrafen.base.network.api.DefaultErrorHandler
import it.calrafen.base.network.responses.CartResponse
import it.calrafen.base.network.workflows.ActionGetCart
import it.mxm345.core.ContextClient
import it.mxm345.core.ContextException

/*
 * Page :   Checkout
 * Section: GetCartAction
 * Goal: Petition to get cart (http)
 */
class GetCartAction(
        private val viewModel: CheckoutViewModel,

        holder: ContextClient,
        progress: MediatorLiveData<Boolean>,
        errorHandler: DefaultErrorHandler,
        uid: String?,
        cartType: Int?,
        cartId: Int?,
        rcs: String?
) : ActionGetCart(
        holder,
        progress,
        errorHandler,
        uid,
        cartType,
        cartId,
        rcs
){
    /**
     * The loader is hidden as soon as the request starts.
     */
    override fun run() {
        super.run()
        viewModel.showLoader.value = false

    }

    /**
     * Hides the loader before initCheckout, which then refreshes the checkout from the view model.
     */
    override fun onSuccess(value: CartResponse?) {
        super.onSuccess(value)
        viewModel.showLoader.value = false
        viewModel.initCheckout()
    }

    /**
     * On failure initCheckout is not called, so the checkout keeps its previous state.
     */
    override fun onFailure(exception: ContextException?) {
        super.onFailure(exception)
        viewModel.showLoader.value = false
    }
}
