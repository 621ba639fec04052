/*
 * Loads the store list through StoresWorkFlow and publishes it to HomeViewModel.stores. A null
 * response or a failure posts the same error message to errors instead.
 */
package it.calrafen.instore.home

import androidx.lifecycle.MediatorLiveData

import it.calrafen.base.network.api.DefaultErrorHandler
import it.calrafen.instore.network.responses.StoresResponse
import it.calrafen.instore.network.workflows.StoresWorkFlow
import it.mxm345.core.ContextClient
import it.mxm345.core.ContextException

class StoresRequest(private val viewModel : HomeViewModel, client: ContextClient, data: MediatorLiveData<Boolean>, action: StoresWorkFlow.EnumActions, handler: DefaultErrorHandler)
    : StoresWorkFlow(client, data, action, handler) {
    override fun run() {
        super.run()
        viewModel.hideLoader()

    }


    override fun onSuccess(t: StoresResponse?) {
        super.onSuccess(t)
        viewModel.showLoader().value = false
        // A successful call with no body is treated like a missing result: the message is posted
        // and stores is left unchanged.
        if(t == null){
            viewModel.errors.postValue("Negozi non trovati.")
        }else{
            viewModel.stores.postValue(t.stores)
        }
    }

    override fun onFailure(e: ContextException?) {
        super.onFailure(e)
        // The message is posted only for a non-null exception, but showError is raised in both
        // cases.
        if(e != null){
            viewModel.errors.postValue("Negozi non trovati.")
        }
        viewModel.showLoader().value = false
        viewModel.showError().value = true
    }

}
