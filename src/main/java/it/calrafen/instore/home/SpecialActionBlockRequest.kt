/*
 * Fetches special blocks for the fixed key "scan_and_go" through SpecialActionBlockWorkFlow and
 * posts them to HomeViewModel.specialBlocks.
 */
package it.calrafen.instore.home

import androidx.lifecycle.MediatorLiveData

import it.calrafen.base.network.api.DefaultErrorHandler
import it.calrafen.instore.network.responses.SpecialActionResponse
import it.calrafen.instore.network.workflows.SpecialActionBlockWorkFlow
import it.mxm345.core.ContextClient
import it.mxm345.core.ContextException

class SpecialActionBlockRequest(private val viewModel : HomeViewModel, client: ContextClient, data: MediatorLiveData<Boolean>, handler: DefaultErrorHandler)
    : SpecialActionBlockWorkFlow(client, data, "scan_and_go", handler) {
    /**
     * hideLoader() is called as soon as super.run() returns. The callbacks below clear showLoader
     * again when the result comes.
     */
    override fun run() {
        super.run()
        viewModel.hideLoader()

    }

    override fun onSuccess(t: SpecialActionResponse?) {
        super.onSuccess(t)
        viewModel.showLoader().value = false
        // postValue hands the list over for main-thread delivery; a null response posts null.
        viewModel.specialBlocks.postValue(t?.specialBlocks)
    }

    override fun onFailure(e: ContextException?) {
        super.onFailure(e)
        viewModel.showLoader().value = false
        viewModel.showError().value = false
    }

}
