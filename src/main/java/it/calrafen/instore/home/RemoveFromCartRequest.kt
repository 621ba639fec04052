/*
 * Removes a product, identified by eanCode, from a cart through CartWorkFlow. Success hides the
 * loader and publishes the returned cart to HomeViewModel; failure hides the loader and raises the
 * error flag.
 */
package it.calrafen.instore.home

import androidx.lifecycle.MediatorLiveData

import it.calrafen.base.network.api.DefaultErrorHandler
import it.calrafen.instore.network.responses.CartResponse
import it.calrafen.instore.network.workflows.CartWorkFlow
import it.mxm345.core.ContextClient
import it.mxm345.core.ContextException

/**
 * eanCode takes the slot right after storeId. RemoveCardFromCartRequest leaves that slot null and
 * fills the next one with loyalty.
 */
class RemoveFromCartRequest(cartId : String, storeId : String, eanCode : String, private val viewModel : HomeViewModel, client: ContextClient, data: MediatorLiveData<Boolean>, action : CartWorkFlow.EnumActions, c : Class<CartResponse>, handler: DefaultErrorHandler)
    : CartWorkFlow<CartResponse>(client, data, action, cartId, null, storeId, eanCode, null, null, null, null, null, null, null, null, null, null, handler, c) {

    override fun onSuccess(t: CartResponse?) {
        super.onSuccess(t)
        viewModel.showLoader().value = false
        viewModel.cart.value = t
    }

    override fun onFailure(e: ContextException?) {
        super.onFailure(e)
        viewModel.showLoader().value = false
        viewModel.showError().value = true
    }

}
