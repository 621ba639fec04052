/*
 * Requests the payment modes through the base action and hides the loader as soon as the request
 * starts. Success and failure are left entirely to the parent class, and nothing from the response
 * is written to the view model.
 */
package it.calrafen.ui.checkout

import androidx.lifecycle.MediatorLiveData

import it.calrafen.base.network.api.DefaultErrorHandler
import it.calrafen.base.network.responses.PaymentModesResponse
import it.calrafen.base.network.workflows.ActionGetPaymentModes
import it.mxm345.core.ContextClient
import it.mxm345.core.ContextException

class GetPaymentModesWorkflow(
        private val viewModel: CheckoutViewModel,
        client: ContextClient,
        data: MediatorLiveData<Boolean>,
        handler: DefaultErrorHandler) : ActionGetPaymentModes(client, data, handler) {

    override fun run() {
        super.run()

        viewModel.showLoader.value = false
    }

    /**
     * Both callbacks only delegate, so ActionGetPaymentModes alone handles the response and any
     * error.
     */
    override fun onSuccess(result: PaymentModesResponse?) {
        super.onSuccess(result)
    }

    override fun onFailure(error: ContextException) {
        super.onFailure(error)
    }
}
