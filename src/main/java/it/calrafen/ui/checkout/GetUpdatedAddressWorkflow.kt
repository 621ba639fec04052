/*
 * Re-reads one delivery address by id through ActionAddress, using the action name
 * actionGetDeliveryAddress, and posts the result to viewModel.address. This is the address whose
 * zone GetDeliveryTypesWorkflow filters on. The loader is hidden on success or failure but is
 * never shown here.
 */
package it.calrafen.ui.checkout

import androidx.lifecycle.MediatorLiveData

import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.api.DefaultErrorHandler
import it.calrafen.base.network.responses.AddressResponse
import it.calrafen.base.network.workflows.ActionAddress
import it.mxm345.core.ContextClient
import it.mxm345.core.ContextException

class GetUpdatedAddressWorkflow(private val viewModel: CheckoutViewModel,
                                client: ContextClient,
                                data: MediatorLiveData<Boolean>,
                                handler: DefaultErrorHandler,
                                workflow: BaseWorkflow.EnumWorkflow,
                                addressId: Int?) : ActionAddress(client, data, handler, workflow, "actionGetDeliveryAddress", addressId) {

    /**
     * run only delegates, so the loader state does not change when the request starts.
     */
    override fun run() {
        super.run()
    }

    override fun onSuccess(result: AddressResponse?) {
        super.onSuccess(result)

        viewModel.showLoader.value = false

        // postValue is asynchronous, so address.value returns the new address only after the main
        // thread dispatches it. A null response keeps the old address.
        if (result != null) {
            viewModel.address.postValue(result.address)
        }

    }

    override fun onFailure(error: ContextException) {
        super.onFailure(error)

        viewModel.showLoader.value = false
    }
}
