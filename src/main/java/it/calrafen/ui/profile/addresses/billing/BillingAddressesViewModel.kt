/*
 * Runs the remote billing-address workflows for BillingAddressesFragment: fetching the list,
 * deleting by id, and updating the default flag. Each method builds an anonymous action object and
 * runs it at once; its callbacks switch off the shared showLoader flag and push results into
 * LiveData. Deleting is a chain of two steps: first the address is fetched by id, and the delete
 * action runs only if that fetch succeeds. A successful default change refreshes the list by
 * calling getAddresses again.
 */
package it.calrafen.ui.profile.addresses.billing

import androidx.lifecycle.MutableLiveData
import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.responses.Address
import it.calrafen.base.network.responses.AddressResponse
import it.calrafen.base.network.responses.AddressesResponse
import it.calrafen.base.network.responses.GeneralResponse
import it.calrafen.base.network.workflows.ActionAddAddress
import it.calrafen.base.network.workflows.ActionAddress
import it.calrafen.base.network.workflows.ActionAddresses
import it.calrafen.base.network.workflows.ActionDeleteAddress
import it.calrafen.base.sdkintegration.C345Manager
import it.calrafen.ui.base.BaseViewModel
import it.mxm345.core.ContextException

class BillingAddressesViewModel : BaseViewModel(){
    /**
     * Holds the latest list from the server; the fragment observes it and copies it into the
     * adapter's list.
     */
    var addressess = MutableLiveData<ArrayList<Address>> ()

    fun getAddresses(){
        object: ActionAddresses(C345Manager.get().contextClient(), showLoader, errorHandler, BaseWorkflow.EnumWorkflow.CUSTOMER_BILLING_ADDRESSES_WORKFLOW, "actionGetBillingAddresses") {
            override fun run() {
                super.run()
            }

            override fun onSuccess(response: AddressesResponse?) {
                super.onSuccess(response)

                showLoader.value = false

                // A response with no address list posts nothing, so observers keep the previous
                // list.
                response?.addresses?.let{
                    addressess.postValue(response.addresses)
                }
            }

            override fun onFailure(error: ContextException?) {
                super.onFailure(error)
                showLoader.value = false
            }
        }.run()
    }

    fun deleteAddress(id: Int){
        // If this lookup by id fails, no delete request is made and the loader is turned off.
        object: ActionAddress(C345Manager.get().contextClient(), showLoader, errorHandler, BaseWorkflow.EnumWorkflow.CUSTOMER_BILLING_ADDRESSES_WORKFLOW, "actionGetBillingAddress", id) {
            override fun run() {
                super.run()
            }
            override fun onSuccess(response: AddressResponse?) {
                super.onSuccess(response)

                // Runs only after the lookup succeeds, with the same id.
                object: ActionDeleteAddress(C345Manager.get().contextClient(), showLoader, errorHandler, BaseWorkflow.EnumWorkflow.CUSTOMER_BILLING_ADDRESSES_WORKFLOW, "actionDeleteBillingAddress", id) {
                    override fun run() {
                        super.run()
                    }
                    override fun onSuccess(response: GeneralResponse?) {
                        super.onSuccess(response)

                        showLoader.value = false
                    }
                    override fun onFailure(error: ContextException?) {
                        super.onFailure(error)
                        showLoader.value = false
                    }
                }.run()


            }

            override fun onFailure(error: ContextException?) {
                super.onFailure(error)
                showLoader.value = false
            }
        }.run()
    }

    fun setFavorite(address: Address, value: Boolean){
        // The update request is built from every field of the given address, so the fields are
        // sent back as they are and only the last argument, value, carries the new default flag.
        object: ActionAddAddress(C345Manager.get().contextClient(), showLoader, errorHandler, BaseWorkflow.EnumWorkflow.CUSTOMER_BILLING_ADDRESSES_WORKFLOW,
            "actionUpdateBillingAddress", address.id, address.name, address.firstName, address.lastName, address.shippingNotes, address.country, address.state, address.city,
            address.address1,address.address2, address.province, address.postCode, address.phone, address.taxCode, address.vat, address.pec, address.cuu, address.invoice, address.profileType, false, value) {
            override fun run() {
                super.run()
            }

            override fun onSuccess(response: GeneralResponse?) {
                super.onSuccess(response)
                // On success the whole list is reloaded, and getAddresses's own callbacks then
                // turn the loader off.
                getAddresses()
            }

            override fun onFailure(error: ContextException?) {
                super.onFailure(error)
                showLoader.value = false
            }
        }.run()
    }
}
