/*
 * Runs a paged product text search in a store through ProductTextSearchingWorkFlow and stores the
 * result in HomeViewModel.searchResponse. Failure only raises the error flag.
 */
package it.calrafen.instore.home

import androidx.lifecycle.MediatorLiveData

import it.calrafen.base.network.api.DefaultErrorHandler
import it.calrafen.instore.network.responses.SearchingResponse
import it.calrafen.instore.network.workflows.ProductTextSearchingWorkFlow
import it.mxm345.core.ContextClient
import it.mxm345.core.ContextException

class TextSearchRequest(private val storeId : String, private val page : Int, private val itemPerPage : Int, private val keyword : String, private val filterForAuthor : Boolean, private val onlyAvailableItems: Boolean, private val viewModel : HomeViewModel, client: ContextClient, data: MediatorLiveData<Boolean>, handler: DefaultErrorHandler)
    : ProductTextSearchingWorkFlow(client, data, handler, storeId, page, itemPerPage, keyword, filterForAuthor, onlyAvailableItems) {

    /**
     * Unlike the other requests here, neither callback changes the loader.
     */
    override fun onSuccess(t: SearchingResponse?) {
        super.onSuccess(t)
        // A null response is ignored, so the previous search result stays in place.
        if (t != null) {
            viewModel.searchResponse.value = t
        }
    }


    override fun onFailure(e: ContextException?) {
        super.onFailure(e)
        viewModel.showError().value = true
    }

}
