/*
 * Sends a cart request that attaches a loyalty card to a cart and copies the result into
 * HomeViewModel. The constructor fills the CartWorkFlow slots with the cart id, store id and
 * loyalty value and leaves every other slot null. The callbacks then update the view model's
 * loader, cart, customer email and error state.
 */
package it.calrafen.instore.home

import android.util.Log
import androidx.lifecycle.MediatorLiveData
import it.calrafen.base.network.api.DefaultErrorHandler
import it.calrafen.instore.network.responses.CartResponse
import it.calrafen.instore.network.workflows.CartWorkFlow
import it.mxm345.core.ContextClient
import it.mxm345.core.ContextException

internal class AddCardToCustomerRequest(
    cartId: String,
    storeId: String,
    loyalty: String,
    private val viewModel: HomeViewModel,
    private val background: Boolean,
    client: ContextClient,
    data: MediatorLiveData<Boolean>,
    actions: CartWorkFlow.EnumActions,
    c: Class<CartResponse>,
    handler: DefaultErrorHandler
) : CartWorkFlow<CartResponse>(
    client,
    data,
    actions,
    cartId, null, storeId, null, loyalty,
    null, null, null, null, null, null, null, null, null,
    handler,
    c
) {
    override fun onSuccess(t: CartResponse?) {
        super.onSuccess(t)
        viewModel.showLoader().value = false
        viewModel.cart.value = t
        t?.cart?.let { Log.d("HomeViewModel", it.toString()) }
        t?.cart?.customer?.email?.let {
            // Only a non-null customer email overwrites userNotLoggedEmail; when the email is
            // missing, the previous value stays.
            viewModel.userNotLoggedEmail.value = it
        }
    }

    override fun onFailure(e: ContextException?) {
        viewModel.showLoader().value = false
        // A background call (background = true) clears the loader and sets showError to false, so
        // no error is shown to the user.
        viewModel.showError().value = !background
    }
}
