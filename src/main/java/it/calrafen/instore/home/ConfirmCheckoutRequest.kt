/*
 * Confirms the checkout of an order in a store through CartCheckoutWorkFlow and sends the result
 * to HomeViewModel. Success publishes the ConfirmCheckOutResponse. Failure branches on the
 * exception status: status 490 reuses the remote response, and any other status is wrapped, with
 * its description, into a PaymentResponseKO for the payment-error observer.
 */
package it.calrafen.instore.home

import androidx.lifecycle.MediatorLiveData
import it.calrafen.instore.network.responses.Body
import it.calrafen.instore.network.responses.ConfirmCheckOutResponse
import it.calrafen.instore.network.responses.Error
import it.calrafen.instore.network.responses.PaymentResponseKO
import it.calrafen.instore.network.workflows.CartCheckoutWorkFlow
import it.mxm345.core.ContextClient
import it.mxm345.core.ContextException

internal class ConfirmCheckoutRequest(
    storeId: String,
    orderId: String?,
    private val viewModel: HomeViewModel,
    client: ContextClient,
    data: MediatorLiveData<Boolean>,
    actions: CartCheckoutWorkFlow.EnumActions,
    c: Class<ConfirmCheckOutResponse>
) : CartCheckoutWorkFlow<ConfirmCheckOutResponse>(
    client,
    data,
    actions,
    storeId, null, null, null, null, null, null, null, null,
    orderId, null, null,
    c
) {

    override fun onSuccess(t: ConfirmCheckOutResponse?) {
        super.onSuccess(t)
        viewModel.showLoader().value = false
        viewModel.confirmCheckOutResponse.value = t
    }

    override fun onFailure(e: ContextException?) {
        super.onFailure(e)
        viewModel.showLoader().value = false
        viewModel.showError().value = true
        // For status 490, the body from getRemoteResponse() is cast to ConfirmCheckOutResponse and
        // sent to the same observer as a success. showError has already been set above.
        if (e != null && e.status() == 490) {
            viewModel.confirmCheckOutResponse.value =
                e.getRemoteResponse() as ConfirmCheckOutResponse?
        } else {
            // A null exception produces a PaymentResponseKO whose code and description are both
            // null. A status of 500 becomes the code "500".
            viewModel.paymentResponseKO.value = PaymentResponseKO(
                Body(
                    Error(
                        code = e?.status()?.toString(),
                        description = e?.description
                    )
                )
            )

        }
    }

}
