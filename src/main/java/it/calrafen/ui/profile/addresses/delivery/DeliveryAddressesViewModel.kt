/*
 * Backs a delivery-address screen by running address workflow actions through the C345Manager
 * context client and publishing the results as LiveData. getAddresses fetches every address and
 * splits it into two lists. deleteAddress fetches one address and then deletes it. setFavorite
 * resends an address with a new favorite flag and then reloads the lists. Every action shares the
 * inherited showLoader and errorHandler, and each chain of calls sets showLoader to false in its
 * final callback.
 */
package it.calrafen.ui.profile.addresses.delivery

import androidx.lifecycle.MutableLiveData

import it.calrafen.base.network.api.BaseWorkflow.EnumWorkflow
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

class DeliveryAddressesViewModel(): BaseViewModel() {


    /**
     * Holds only entries not flagged as pickup points. Each successful load replaces it with a new
     * list, so observers get the whole list every time.
     */
    var addressess: MutableLiveData<ArrayList<Address>> = MutableLiveData()
    var pickupPoints: MutableLiveData<ArrayList<Address>> = MutableLiveData()

    fun getAddresses(){
        object : ActionAddresses(C345Manager.get().contextClient(), showLoader, errorHandler, EnumWorkflow.CUSTOMER_DELIVERT_ADDRESSES_WORKFLOW, "actionGetDeliveryAddresses") {

            override fun onSuccess(t: AddressesResponse?) {
                super.onSuccess(t)
                showLoader.value = false
                // A null response or a null address list leaves both LiveData values untouched, so
                // observers keep the previous lists.
                t?.let {
                    it.addresses?.let {
                        // split the response into delivery addresses and pickup points
                        addressess.value = ArrayList(it.filter { it.isPickupPoint == false })
                        pickupPoints.value = ArrayList(it.filter { it.isPickupPoint == true })
                    }
                }
            }

            override fun onFailure(e: ContextException) {
                super.onFailure(e)
                showLoader.value = false
            }
        }.run()
    }

    // loads the address first, then deletes it once loaded
    fun deleteAddress(id: Int){
        // The fetch's success does not clear the loader, so it stays visible until the delete
        // below reports back. The fetched AddressResponse goes no further than super.onSuccess,
        // and the delete uses the id passed in.
        object: ActionAddress(C345Manager.get().contextClient(), showLoader, errorHandler, EnumWorkflow.CUSTOMER_DELIVERT_ADDRESSES_WORKFLOW, "actionGetDeliveryAddress", id) {
            override fun onSuccess(t: AddressResponse) {
                super.onSuccess(t)
                object: ActionDeleteAddress(C345Manager.get().contextClient(), showLoader, errorHandler, EnumWorkflow.CUSTOMER_DELIVERT_ADDRESSES_WORKFLOW, "actionDeleteDeliveryAddress", id){
                    // Success only hides the loader. The LiveData lists are not reloaded here, so
                    // they show the removed address until getAddresses runs again.
                    override fun onSuccess(t: GeneralResponse) {
                        super.onSuccess(t)
                        showLoader.value = false
                    }

                    override fun onFailure(e: ContextException) {
                        super.onFailure(e)
                        showLoader.value = false
                    }
                }.run()
            }

            override fun onFailure(e: ContextException) {
                super.onFailure(e)
                showLoader.value = false
            }

        }.run()
    }

    fun setFavorite(address: Address, favorite: Boolean){
        // Sends every field of the given address unchanged under the update action name, replacing
        // only the favorite flag with the argument.
        object: ActionAddAddress(C345Manager.get().contextClient(), showLoader, errorHandler,
            EnumWorkflow.CUSTOMER_DELIVERT_ADDRESSES_WORKFLOW,
            "actionUpdateDeliveryAddress", address.id, address.name, address.firstName, address.lastName, address.shippingNotes,
            address.country, address.state, address.city, address.address1, address.address2, address.province,
            address.postCode, address.phone, address.taxCode, address.vat, address.pec, address.cuu, address.invoice,
            address.profileType, address.isPickupPoint, favorite) {
            override fun onSuccess(t: GeneralResponse) {
                super.onSuccess(t)
                // Reloads the lists rather than patching the local copies. The loader is hidden by
                // that reload's own callbacks, not here.
                getAddresses()
            }

            override fun onFailure(e: ContextException) {
                super.onFailure(e)
                showLoader.value = false
            }


        }.run()
    }
}
