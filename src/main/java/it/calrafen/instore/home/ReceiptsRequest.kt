/*
 * Retrieves receipts through CartWorkFlow with every request slot null and flattens them into a
 * Receipt list for HomeViewModel. Here data may be null, while the other cart requests require it.
 */
package it.calrafen.instore.home

import androidx.lifecycle.MediatorLiveData
import it.calrafen.base.network.api.DefaultErrorHandler
import it.calrafen.instore.network.responses.GetReceiptsResponse
import it.calrafen.instore.network.responses.Receipt
import it.calrafen.instore.network.workflows.CartWorkFlow
import it.mxm345.core.ContextClient
import it.mxm345.core.ContextException

internal class ReceiptsRequest(
    private val viewModel: HomeViewModel,
    client: ContextClient,
    data: MediatorLiveData<Boolean>?,
    actions: CartWorkFlow.EnumActions,
    handler: DefaultErrorHandler,
    c: Class<GetReceiptsResponse>
) : CartWorkFlow<GetReceiptsResponse>(
    client, data, actions,
    null, null, null, null, null, null, null, null, null, null, null, null, null, null,
    handler, c
) {

    override fun onSuccess(t: GetReceiptsResponse?) {
        super.onSuccess(t)
        viewModel.showLoader().value = false
        t?.carts?.let { carts ->
            viewModel.receiptsResponse.value = ArrayList<Receipt>().apply {
                // Each ticket image becomes its own Receipt carrying the cart's transId and date.
                // For example, carts with 2 and 1 images give 3 Receipts, and a cart with null
                // ticketImages adds none.
                carts.forEach { cart ->
                    cart.ticketImages?.forEach {
                        add(Receipt(cart.transId, cart.date, imageBase64 = it))
                    }
                }
            }
        } ?: run {
            // A null carts list publishes null, whereas carts that have no images publish an empty
            // list.
            viewModel.receiptsResponse.value = null
        }
    }

    override fun onFailure(e: ContextException?) {
        super.onFailure(e)
        viewModel.showLoader().value = false
        viewModel.showError().value = true
    }


}
