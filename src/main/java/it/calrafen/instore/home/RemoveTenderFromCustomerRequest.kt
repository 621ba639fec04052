/*
 * Removes a payment tender, identified by its PAN, from the cart through CartWorkFlow. On success
 * it refreshes the tender list and the cart in HomeViewModel from the response and clears the
 * local payment tender; failure hides the loader and raises the error flag.
 */
package it.calrafen.instore.home

import android.util.Log

import androidx.lifecycle.MediatorLiveData

import it.calrafen.base.network.api.DefaultErrorHandler
import it.calrafen.instore.network.responses.CartResponse
import it.calrafen.instore.network.workflows.CartWorkFlow
import it.mxm345.core.ContextClient
import it.mxm345.core.ContextException

/**
 * tenderPan sits after storeId and five nulls in the CartWorkFlow argument list.
 */
class RemoveTenderFromCustomerRequest(cartId : String, storeId : String, tenderPan : String, private val viewModel : HomeViewModel, client: ContextClient, data: MediatorLiveData<Boolean>, action : CartWorkFlow.EnumActions, c : Class<CartResponse>, handler: DefaultErrorHandler)
    : CartWorkFlow<CartResponse>(client, data, action, cartId, null, storeId, null, null, null, null, null, tenderPan, null, null, null, null, null, handler, c) {

    override fun onSuccess(t: CartResponse?) {
        super.onSuccess(t)
        viewModel.showLoader().value = false
        viewModel.tenders.postValue(t?.cart?.tenders)
        val cart = viewModel.cart.value
        // The held CartResponse wrapper is kept and only its cart is replaced. If nothing is held
        // yet, this assignment is skipped and null is emitted again.
        cart?.cart = t?.cart
        // re-emit the same response so observers see the updated cart
        viewModel.cart.value = cart
        viewModel.localPaymentTender.value = null
        Log.i(viewModel.tenders.value.toString(), "Value")
    }

    override fun onFailure(e: ContextException?) {
        super.onFailure(e)
        Log.i( e?.message, "Value")
        viewModel.showLoader().value = false
        viewModel.showError().value = true
    }

}
