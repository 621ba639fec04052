/*
 * Sends a new address, built from the form fields, to the server and reports the outcome to the
 * shared CheckoutViewModel. Starting the request clears the view model's error text. Success
 * reloads one of two address lists, picked by `type`. Failure only hides the loader.
 */
package it.calrafen.ui.checkout

import androidx.lifecycle.MediatorLiveData

import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.api.DefaultErrorHandler
import it.calrafen.base.network.responses.GeneralResponse
import it.calrafen.base.network.workflows.ActionAddAddress
import it.mxm345.core.ContextClient
import it.mxm345.core.ContextException

/*
 * Page :   Checkout
 * Section: AddAddressAction
 * Goal: Petition to add an address (http)
 */
class AddAddressAction(
        enumWorkflow: BaseWorkflow.EnumWorkflow,
        action: String,
        label: String?,
        firstName: String?,
        lastName: String?,
        shippingNotes: String?,
        country: String?,
        state: String?,
        city: String?,
        address1: String?,
        address2: String?,
        province: String?,
        postCode: String?,
        phone: String?,
        fiscalCode: String?,
        vat: String?,
        pec: String?,
        cuu: String?,
        invoice: Int?,
        profileType: Int?,
        favorite: Boolean,

        private val viewModel: CheckoutViewModel,
        private val type: Int?,

        holder: ContextClient,
        progress: MediatorLiveData<Boolean>,
        errorHandler: DefaultErrorHandler,
) : ActionAddAddress(
        holder,
        progress,
        errorHandler,
        enumWorkflow,
        action,null,
        label,
        firstName,
        lastName,
        shippingNotes,
        country,
        state,
        city,
        address1,
        address2,
        province,
        postCode,
        phone,
        fiscalCode,
        vat,
        pec,
        cuu,
        invoice,
        profileType,
        null,
        favorite

){

    /**
     * Clears `errors` after the base class starts the request, so an error from an earlier attempt
     * is not shown during this one.
     */
    override fun run() {
        super.run()
        viewModel.errors.value = ""

    }

    override fun onSuccess(value: GeneralResponse?) {
        super.onSuccess(value)
        // Only `type == 0` reloads delivery addresses. Null or any other value reloads billing
        // addresses: 0 calls getAddresses, while 1 or null calls getBillingAddresses.
        if(type == null || type!=0){
            // The loader is not hidden here; hiding it is left to whatever handles the reload.
            viewModel.getBillingAddresses()
        }else{
            viewModel.getAddresses()
        }


    }

    /**
     * Hides the loader after the base failure handling, so the spinner does not stay up when the
     * insert fails.
     */
    override fun onFailure(exception: ContextException?) {
        super.onFailure(exception)
        viewModel.showLoader.value = false
    }


}
