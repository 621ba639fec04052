/*
 * Loads the payment methods that are disabled for gift-card checkout, with the loader shown while
 * the request runs. On success it stores the returned list in paymentsDisabled and sets
 * onlyGiftCardMethod from the view model's current paymentMode. Success and failure both hide the
 * loader.
 */
package it.calrafen.ui.checkout

import androidx.lifecycle.MediatorLiveData

import it.calrafen.base.network.api.DefaultErrorHandler
import it.calrafen.base.network.responses.DisabledPaymentsResponse
import it.calrafen.base.network.workflows.ActionGetGiftCardDisabledPayments
import it.mxm345.core.ContextClient
import it.mxm345.core.ContextException

class GetGiftCardDisabledPaymentsWorkflow(
        private val viewModel: CheckoutViewModel,
        client: ContextClient,
        data: MediatorLiveData<Boolean>,
        handler: DefaultErrorHandler) : ActionGetGiftCardDisabledPayments(client, data, handler) {
    override fun run() {
        super.run()

        viewModel.showLoader.value = true
    }

    override fun onSuccess(result: DisabledPaymentsResponse?) {
        super.onSuccess(result)

        viewModel.showLoader.value = false

        // A null list leaves the previous paymentsDisabled value in place.
        result?.paymentMethods?.let {
            viewModel.paymentsDisabled.value = it
        }

        // The result is false when the response or its list is null. For example, paymentMode 4
        // with disabled ids 2 and 4 gives true.
        viewModel.onlyGiftCardMethod.value = result?.paymentMethods?.any { it.id == viewModel.paymentMode } ?: false

    }

    override fun onFailure(error: ContextException) {
        super.onFailure(error)

        viewModel.showLoader.value = false
    }
}
