/*
 * Requests search suggestions for a keyword in a store through
 * ProductSearchingSuggestionsWorkFlow, with no MediatorLiveData passed. The response is published
 * to HomeViewModel.suggestion, and neither callback touches the loader.
 */
package it.calrafen.instore.home

import it.calrafen.base.network.api.DefaultErrorHandler
import it.calrafen.instore.network.responses.SearchingSuggestionsResponse
import it.calrafen.instore.network.workflows.ProductSearchingSuggestionsWorkFlow
import it.mxm345.core.ContextClient
import it.mxm345.core.ContextException

internal class SearchSuggestionsRequest(
    private val storeId: String,
    private val keyword: String,
    private val viewModel: HomeViewModel,
    client: ContextClient,
    handler: DefaultErrorHandler
) : ProductSearchingSuggestionsWorkFlow(
    client,
    null,
    handler,
    storeId,
    keyword
) {

    override fun onSuccess(t: SearchingSuggestionsResponse?) {
        super.onSuccess(t)
        // The response is set even when it is null, which clears the previous suggestions.
        viewModel.suggestion.value = t
    }

    override fun onFailure(e: ContextException?) {
        super.onFailure(e)
        viewModel.showError().value = true
    }

}
