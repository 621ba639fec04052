/*
 * Fetches the billing address for the given id and posts it to viewModel.billingAddress. The
 * loader is hidden on success or failure but is never shown here.
 */
package it.calrafen.ui.checkout

import androidx.lifecycle.MediatorLiveData

import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.api.DefaultErrorHandler
import it.calrafen.base.network.responses.AddressResponse
import it.calrafen.base.network.workflows.ActionAddress
import it.mxm345.core.ContextClient
import it.mxm345.core.ContextException

/**
 * Same as the delivery-address workflow but asks for "actionGetBillingAddress". Note that addressId
 * comes first here.
 */
class GetUpdatedBillingAddressWorkflow(
        addressId: Int?,
        private val viewModel: CheckoutViewModel,
        client: ContextClient,
        data: MediatorLiveData<Boolean>,
        handler: DefaultErrorHandler,
        workflow: BaseWorkflow.EnumWorkflow) : ActionAddress(
        client,
        data,
        handler,
        workflow,
        "actionGetBillingAddress",
        addressId) {

    /**
     * run only delegates, so the loader state does not change when the request starts.
     */
    override fun run() {
        super.run()
    }

    override fun onSuccess(result: AddressResponse?) {
        super.onSuccess(result)

        viewModel.showLoader.value = false

        // A null response posts nothing and leaves the previous billing address in place. The
        // posted value reaches observers only after the main thread dispatches it.
        if (result != null) {
            viewModel.billingAddress.postValue(result.address)
        }

    }

    override fun onFailure(error: ContextException) {
        super.onFailure(error)

        viewModel.showLoader.value = false
    }
}
