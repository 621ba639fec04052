/*
 * Adds a product, identified by its EAN code and quantity, to a cart through CartWorkFlow and
 * reports the outcome to HomeViewModel. The cart id and loyalty value may be null. On success the
 * returned cart replaces the view model's cart; on failure the loader is hidden and the error flag
 * is set.
 */
package it.calrafen.instore.home

import androidx.lifecycle.MediatorLiveData
import it.calrafen.base.network.api.DefaultErrorHandler
import it.calrafen.instore.network.responses.CartResponse
import it.calrafen.instore.network.workflows.CartWorkFlow
import it.mxm345.core.ContextClient
import it.mxm345.core.ContextException

internal class AddProductToCartRequest(
    cartId: String?,
    storeId: String,
    eanCode: String,
    loyalty: String?,
    quantity: Int?,
    private val viewModel: HomeViewModel,
    private val showAddedDialog: Boolean?,
    client: ContextClient,
    data: MediatorLiveData<Boolean>,
    actions: CartWorkFlow.EnumActions,
    c: Class<CartResponse>,
    handler: DefaultErrorHandler
) : CartWorkFlow<CartResponse>(
    client,
    data,
    actions,
    cartId, null, storeId, eanCode, loyalty, null, quantity,
    null, null, null, null, null, null, null,
    handler,
    c
) {
    override fun onSuccess(t: CartResponse?) {
        super.onSuccess(t)
        viewModel.showLoader().value = false
        viewModel.cart.value = t
        // addedToCart receives showAddedDialog unchanged, so a null argument gives observers null
        // rather than false.
        viewModel.addedToCart.value = showAddedDialog
    }

    override fun onFailure(e: ContextException?) {
        super.onFailure(e)
        viewModel.showLoader().value = false
        viewModel.showError().value = true
    }
}
