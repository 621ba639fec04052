/*
 * Looks up one product by id or EAN code in a store through ProductWorkFlow and hands it to
 * HomeViewModel. A response without a usable id is reported through the errors LiveData instead of
 * product.
 */
package it.calrafen.instore.home

import androidx.lifecycle.MediatorLiveData
import it.calrafen.base.network.api.DefaultErrorHandler
import it.calrafen.instore.network.responses.Product
import it.calrafen.instore.network.workflows.ProductWorkFlow
import it.mxm345.core.ContextClient
import it.mxm345.core.ContextException

internal class RemoteProductRequest(
    private val id: String?,
    private val eanCode: String?,
    private val storeId: String?,
    private val viewModel: HomeViewModel,
    client: ContextClient,
    data: MediatorLiveData<Boolean>,
    handler: DefaultErrorHandler
) : ProductWorkFlow(
    client, data,
    handler,
    id,
    eanCode,
    storeId
) {
    override fun onSuccess(t: Product?) {
        super.onSuccess(t)
        viewModel.showLoader().value = false
        if (t == null) {
            viewModel.errors.postValue("Prodotto non trovato.")
            return
        }
        // An id of "0" or null is treated as not found. Only other ids reach viewModel.product.
        when (t.id) {
            "0" -> {
                viewModel.errors.postValue("Prodotto non trovato.")
            }
            null -> {
                viewModel.errors.postValue("Prodotto non trovato.")
            }
            else ->
                viewModel.product.value = t
        }
    }

    override fun onFailure(e: ContextException?) {
        super.onFailure(e)
        // On failure only showError is set; unlike onSuccess, this path leaves showLoader
        // unchanged.
        viewModel.showError().value = true
    }

}
