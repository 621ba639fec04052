/*
 * Fetches the user's billing addresses through the same ActionAddresses workflow used for delivery
 * addresses. It publishes them on `billingAddressess`, and either outcome hides the loader.
 */
package it.calrafen.ui.checkout

import androidx.lifecycle.MediatorLiveData

import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.api.DefaultErrorHandler
import it.calrafen.base.network.responses.AddressesResponse
import it.calrafen.base.network.workflows.ActionAddresses
import it.mxm345.core.ContextClient
import it.mxm345.core.ContextException

import java.util.ArrayList

/*
 * Page :   Checkout
 * Section: GetBillingAddressesAction
 * Goal: Petition to get billing address (http)
 */
class GetBillingAddressesAction(
        private val viewModel: CheckoutViewModel,

        holder: ContextClient,
        progress: MediatorLiveData<Boolean>,
        errorHandler: DefaultErrorHandler,
        worklow: BaseWorkflow.EnumWorkflow
) : ActionAddresses(
        holder,
        progress,
        errorHandler,
        worklow,
        "actionGetBillingAddresses"
){
    /**
     * Adds nothing to the base start.
     */
    override fun run() {
        super.run()

    }

    override fun onSuccess(value: AddressesResponse?) {
        super.onSuccess(value)
        viewModel.showLoader.value = false
        // A null response or null list posts an empty list, so the billing list is cleared rather
        // than left stale.
        if(value?.addresses!=null){
            viewModel.billingAddressess.postValue(value?.addresses)
        }else{
            viewModel.billingAddressess.postValue(ArrayList())
        }

    }

    /**
     * On failure no list is posted; only the loader is hidden.
     */
    override fun onFailure(exception: ContextException?) {
        super.onFailure(exception)
        viewModel.showLoader.value = false
    }
}
