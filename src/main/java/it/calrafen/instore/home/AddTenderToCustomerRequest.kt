/*
 * Registers a payment tender, made of a card number and an EnumTender type, on a cart through
 * CartWorkFlow. It then pushes the updated tenders and cart into HomeViewModel. For CARTA_DOCENTE
 * and APP18 tenders, the card is also stored as the local payment tender.
 */
package it.calrafen.instore.home

import androidx.lifecycle.MediatorLiveData
import it.calrafen.base.network.api.DefaultErrorHandler
import it.calrafen.instore.network.responses.CartResponse
import it.calrafen.instore.network.workflows.CartWorkFlow
import it.calrafen.lafeltrinelli.common.LocalTender
import it.mxm345.core.ContextClient
import it.mxm345.core.ContextException

internal class AddTenderToCustomerRequest(
    cartId: String,
    storeId: String,
    cardNumber: String,
    private val tenderType: CartWorkFlow.EnumTender,
    private val viewModel: HomeViewModel,
    client: ContextClient,
    data: MediatorLiveData<Boolean>,
    actions: CartWorkFlow.EnumActions,
    c: Class<CartResponse>,
    handler: DefaultErrorHandler
) : CartWorkFlow<CartResponse>(
    client,
    data,
    actions,
    cartId, null, storeId, null, null, cardNumber, null, tenderType,
    null, null, null, null, null, null,
    handler,
    c
) {

    override fun onSuccess(t: CartResponse?) {
        super.onSuccess(t)
        viewModel.showLoader().value = false
        // postValue delivers its value later on the main thread, so tenders may update after the
        // cart set below. It receives null when the response or its cart is null.
        viewModel.tenders.postValue(t?.cart?.tenders.takeIf { t != null && t.cart != null })
        viewModel.cart.value?.cart = t?.cart.takeIf { t != null }
        // Reassigning the same object makes LiveData notify its observers, which changing the cart
        // field above does not do. If cart.value is null, the line above changes nothing.
        viewModel.cart.value = viewModel.cart.value

        // Only these two tender types are stored in localPaymentTender; any other type leaves the
        // existing local tender as it is.
        if (tenderType == CartWorkFlow.EnumTender.CARTA_DOCENTE ||
            tenderType == CartWorkFlow.EnumTender.APP18
        ) {
            viewModel.localPaymentTender.value = LocalTender(
                cardNumber!!,
                tenderType
            )
        }

    }

    override fun onFailure(e: ContextException?) {
        super.onFailure(e)
        viewModel.showLoader().value = false
        viewModel.showError().value = true
    }
}
