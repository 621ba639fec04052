/*
 * Loads a store by id through StoreWorkFlow and publishes the store and its other events to
 * HomeViewModel. A response that lacks a store id counts as not found and goes to errors. run()
 * also calls hideLoader() once the workflow has run.
 */
package it.calrafen.instore.home

import androidx.lifecycle.MediatorLiveData
import it.calrafen.base.network.api.DefaultErrorHandler
import it.calrafen.instore.network.responses.StoreResponse
import it.calrafen.instore.network.workflows.StoreWorkFlow
import it.mxm345.core.ContextClient
import it.mxm345.core.ContextException

internal class StoreRequest(
    storeId: String,
    private val viewModel: HomeViewModel,
    client: ContextClient,
    data: MediatorLiveData<Boolean>,
    actions: StoreWorkFlow.EnumActions,
    c: Class<StoreResponse>,
    handler: DefaultErrorHandler
) : StoreWorkFlow<StoreResponse>(
    client,
    data,
    actions,
    storeId, null, null, null, null, null,
    handler,
    c
) {
    override fun run() {
        super.run()

        viewModel.hideLoader()
    }

    override fun onSuccess(t: StoreResponse?) {
        super.onSuccess(t)
        viewModel.showLoader().value = false
        if (t == null) {
            viewModel.errors.postValue("Negozio non trovato.")
            return
        }
        // A null store or store id is rejected here, so store and events are only ever posted
        // together.
        if (t.store?.id == null) {
            viewModel.errors.postValue("Negozio non trovato.")
            return
        }
        // postValue delivers later on the main thread, while showLoader above changes at once.
        viewModel.store.postValue(t)
        viewModel.events.postValue(t.otherEvents)
    }

    override fun onFailure(e: ContextException?) {
        super.onFailure(e)
        // The not-found message is posted only when the exception is non-null; showError is set in
        // both cases.
        e?.let { viewModel.errors.postValue("Negozio non trovato.") }
        viewModel.showLoader().value = false
        viewModel.showError().value = true
    }
}
