/*
 * Loads every province and posts the list to the view model's provinces. The loader is switched
 * off as soon as the request starts, and a failure is left to the parent handler.
 */
package it.calrafen.ui.checkout

import androidx.lifecycle.MediatorLiveData

import it.calrafen.base.network.api.DefaultErrorHandler
import it.calrafen.base.network.responses.ProvincesResponse
import it.calrafen.base.network.workflows.ActionGetAllProvinces
import it.mxm345.core.ContextClient
import it.mxm345.core.ContextException

class GetProvincesWorkflow(
        private val viewModel: CheckoutViewModel,
        client: ContextClient,
        data: MediatorLiveData<Boolean>,
        handler: DefaultErrorHandler) : ActionGetAllProvinces(client, data, handler) {

    override fun run() {
        super.run()

        viewModel.showLoader.value = false
    }

    override fun onSuccess(result: ProvincesResponse?) {
        super.onSuccess(result)

        // A null response posts nothing, so observers keep the last province list they received.
        if (result != null)
            viewModel.provinces.postValue(result.provinces)
    }

    override fun onFailure(error: ContextException) {
        super.onFailure(error)
    }
}
