/*
 * Starts checkout for a store through CartCheckoutWorkFlow and reflects the outcome in
 * HomeViewModel: on success the loader is hidden and the response is published, and the flow moves
 * to the next payment step when increaseStep is set; on failure the loader is hidden and the error
 * flag is raised.
 */
package it.calrafen.instore.home

import androidx.lifecycle.MediatorLiveData

import it.calrafen.base.network.api.DefaultErrorHandler
import it.calrafen.instore.network.responses.InitCheckoutResponse
import it.calrafen.instore.network.workflows.CartCheckoutWorkFlow
import it.mxm345.core.ContextClient
import it.mxm345.core.ContextException

/**
 * email fills the slot after the seven nulls that follow storeId. SetCheckoutRequest leaves that
 * slot null and fills the next two instead.
 */
class InitCheckoutRequest(storeId : String, email: String?, private val viewModel : HomeViewModel, private val increaseStep : Boolean, client: ContextClient, data: MediatorLiveData<Boolean>, action : CartCheckoutWorkFlow.EnumActions, handler: DefaultErrorHandler, c : Class<InitCheckoutResponse>)
    : CartCheckoutWorkFlow<InitCheckoutResponse>(client, data, action, storeId, null, null, null, null, null, null, null, email, null, null, handler, c) {


    override fun onSuccess(t: InitCheckoutResponse?) {
        super.onSuccess(t)
        viewModel.showLoader().value = false
        viewModel.initCheckoutResponse.value = t
        if(increaseStep){
            viewModel.nextPaymentStep()
        }
    }

    override fun onFailure(e: ContextException?) {
        super.onFailure(e)
        viewModel.showLoader().value = false
        viewModel.showError().value = true
    }

}
