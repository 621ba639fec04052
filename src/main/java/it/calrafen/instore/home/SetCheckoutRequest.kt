/*
 * Submits the chosen payment methods for a store's checkout, with an optional orderId, through
 * CartCheckoutWorkFlow. Success hides the loader and publishes the response in
 * HomeViewModel.setCheckoutResponse; failure hides the loader and raises the error flag.
 */
package it.calrafen.instore.home

import androidx.lifecycle.MediatorLiveData

import it.calrafen.base.network.api.DefaultErrorHandler
import it.calrafen.instore.network.responses.PayMethodRequest
import it.calrafen.instore.network.responses.SetCheckoutResponse
import it.calrafen.instore.network.workflows.CartCheckoutWorkFlow
import it.mxm345.core.ContextClient
import it.mxm345.core.ContextException

/**
 * orderId and paymentMethods fill the two slots after the email slot, which stays null here.
 * InitCheckoutRequest does the opposite: it fills email and leaves these two null.
 */
class SetCheckoutRequest(storeId : String, orderId: String?, private val paymentMethods : MutableList<PayMethodRequest>, private val viewModel : HomeViewModel, client: ContextClient, data: MediatorLiveData<Boolean>, action : CartCheckoutWorkFlow.EnumActions, handler: DefaultErrorHandler, c : Class<SetCheckoutResponse>)
    : CartCheckoutWorkFlow<SetCheckoutResponse>(client, data, action, storeId, null, null, null, null, null, null, null, null, orderId, paymentMethods, handler, c) {


    override fun onSuccess(t: SetCheckoutResponse?) {
        super.onSuccess(t)
        viewModel.showLoader().value = false
        // Stored even when null; no payment step is advanced here, unlike
        // InitCheckoutRequest.
        viewModel.setCheckoutResponse.value = t
    }

    override fun onFailure(e: ContextException?) {
        super.onFailure(e)
        viewModel.showLoader().value = false
        viewModel.showError().value = true
    }

}
