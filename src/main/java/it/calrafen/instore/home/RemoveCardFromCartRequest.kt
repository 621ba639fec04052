/*
 * Removes a loyalty card from the cart through CartWorkFlow and updates HomeViewModel when the
 * call completes. On success the loader is hidden, the cart is replaced with the response and
 * userNotLoggedEmail is cleared. On failure the loader is hidden and the error flag is raised.
 */
package it.calrafen.instore.home

import androidx.lifecycle.MediatorLiveData

import it.calrafen.base.network.api.DefaultErrorHandler
import it.calrafen.instore.network.responses.CartResponse
import it.calrafen.instore.network.workflows.CartWorkFlow
import it.mxm345.core.ContextClient
import it.mxm345.core.ContextException

/**
 * Sends cartId, storeId and loyalty; the eanCode slot used by RemoveFromCartRequest stays
 * null here.
 */
class RemoveCardFromCartRequest(cartId : String, storeId : String, loyalty : String?, private val viewModel : HomeViewModel, client: ContextClient, data: MediatorLiveData<Boolean>, action : CartWorkFlow.EnumActions, c : Class<CartResponse>, handler: DefaultErrorHandler)
    : CartWorkFlow<CartResponse>(client, data, action, cartId, null, storeId, null, loyalty, null, null, null, null, null, null, null, null, null, handler, c) {

    override fun onSuccess(t: CartResponse?) {
        super.onSuccess(t)
        viewModel.showLoader().value = false
        viewModel.cart.value = t
        // Within these requests, only this removal resets userNotLoggedEmail to an empty string;
        // RemoveFromCartRequest leaves it untouched.
        viewModel.userNotLoggedEmail.value = ""
    }

    override fun onFailure(e: ContextException?) {
        super.onFailure(e)
        viewModel.showLoader().value = false
        viewModel.showError().value = true
    }

}
