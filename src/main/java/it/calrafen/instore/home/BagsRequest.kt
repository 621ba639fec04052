/*
 * Fetches the shopping bags offered by a store through CartWorkFlow, passing only the store id,
 * and publishes them to HomeViewModel.bags. On failure the loader is hidden and the error flag is
 * set.
 */
package it.calrafen.instore.home

import androidx.lifecycle.MediatorLiveData
import it.calrafen.base.network.api.DefaultErrorHandler
import it.calrafen.instore.network.responses.BagsResponse
import it.calrafen.instore.network.workflows.CartWorkFlow
import it.mxm345.core.ContextClient
import it.mxm345.core.ContextException

internal class BagsRequest(
    storeId: String,
    private val viewModel: HomeViewModel,
    client: ContextClient,
    data: MediatorLiveData<Boolean>,
    actions: CartWorkFlow.EnumActions,
    c: Class<BagsResponse>,
    handler: DefaultErrorHandler
) : CartWorkFlow<BagsResponse>(
    client,
    data,
    actions,
    null, null, storeId,
    null, null, null, null, null, null, null, null, null, null, null,
    handler,
    c
) {

    override fun onSuccess(t: BagsResponse?) {
        super.onSuccess(t)
        viewModel.showLoader().value = false
        // A null response or a missing shoppingBags list sets bags to null, which clears any
        // earlier list.
        viewModel.bags.value = t?.shoppingBags
    }

    override fun onFailure(e: ContextException?) {
        super.onFailure(e)
        viewModel.showLoader().value = false
        viewModel.showError().value = true
    }
}
