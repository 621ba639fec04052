/*
 * Backs an address form that creates or edits a customer's delivery or billing address and loads
 * the country, province and state lists it offers. Saving goes from saveAddress to addAddress and
 * then to getLastAddressAdded, which reads the address list back and publishes its last entry in
 * lastAddressAdded. Each request is an anonymous network action started with run(), and all of
 * them share showLoader and errorHandler. The request's type value picks the delivery or the
 * billing workflow at every step, so the same type must be passed through the chain.
 */
package it.calrafen.ui.profile.addresses.addaddress

import androidx.lifecycle.MutableLiveData
import it.calrafen.base.model.Country
import it.calrafen.base.model.CountryState
import it.calrafen.base.model.Province
import it.calrafen.base.network.api.BaseWorkflow.EnumWorkflow
import it.calrafen.base.network.responses.Address
import it.calrafen.base.network.responses.AddressResponse
import it.calrafen.base.network.responses.AddressesResponse
import it.calrafen.base.network.responses.CountriesResponse
import it.calrafen.base.network.responses.CountryStateResponse
import it.calrafen.base.network.responses.GeneralResponse
import it.calrafen.base.network.responses.ProvincesResponse
import it.calrafen.base.network.workflows.ActionAddAddress
import it.calrafen.base.network.workflows.ActionAddress
import it.calrafen.base.network.workflows.ActionAddresses
import it.calrafen.base.network.workflows.ActionGetAllCountries
import it.calrafen.base.network.workflows.ActionGetAllProvinces
import it.calrafen.base.network.workflows.ActionGetCountryState
import it.calrafen.base.sdkintegration.C345Manager
import it.calrafen.ui.base.BaseViewModel
import it.mxm345.core.ContextException

class AddAddressViewModel : BaseViewModel() {

    /**
     * Filled by fetchCountries through postValue, so it may be updated from a background thread.
     */
    var countries: MutableLiveData<ArrayList<Country>> = MutableLiveData()
    var provinces: MutableLiveData<ArrayList<Province>> = MutableLiveData()
    /**
     * Holds the states returned by getCountryState; inside saveAddress and addAddress the name
     * state refers to the String parameter, not this field.
     */
    var state: MutableLiveData<ArrayList<CountryState>> = MutableLiveData()
    /**
     * Set with value rather than postValue, so getLastAddressAdded's onSuccess must run on the
     * main thread, as LiveData requires for setValue.
     */
    var lastAddressAdded: MutableLiveData<Address> = MutableLiveData()

    /**
     * A non-null id means an edit: the existing address is fetched by id first, and only if that
     * succeeds is the update sent with the same id. A null id sends an add request at once. The
     * loader is turned on here, and the callbacks further down the chain turn it off.
     */
    fun saveAddress(type: Int?, id: Int?, label:String?,firstName: String?,lastName: String?,shippingNotes: String?,country: String?,
                    state: String?,city: String?,address1: String?,address2: String?,province: String?,
                    postCode: String?,phone: String?,fiscalCode: String?,vat: String?,pec: String?,
                    cuu: String?, invoice : Int?, profileType : Int?, favorite : Boolean?) {
        showLoader.value = true
        if (id != null) {

            // Any type other than TYPE_DELIVERY, including null, takes the billing workflow and
            // action.
            val actionName = if (type == AddAddressActivity.TYPE_DELIVERY) "actionGetDeliveryAddress" else "actionGetBillingAddress"
            val workflow = if (type == AddAddressActivity.TYPE_DELIVERY) EnumWorkflow.CUSTOMER_DELIVERT_ADDRESSES_WORKFLOW else EnumWorkflow.CUSTOMER_BILLING_ADDRESSES_WORKFLOW

            object : ActionAddress(
                C345Manager.get().contextClient(),
                showLoader,
                errorHandler,
                workflow,
                actionName,
                id
            ) {
                override fun run() {
                    super.run()
                }

                /**
                 * The fetched response is not read; reaching onSuccess is the only condition for
                 * sending the update, which carries the form values with pickupPoint fixed to
                 * false.
                 */
                override fun onSuccess(t: AddressResponse?) {
                    super.onSuccess(t)

                    val actionName = if (type == AddAddressActivity.TYPE_DELIVERY) "actionUpdateDeliveryAddress" else "actionUpdateBillingAddress"
                    val workflow = if (type == AddAddressActivity.TYPE_DELIVERY) EnumWorkflow.CUSTOMER_DELIVERT_ADDRESSES_WORKFLOW else EnumWorkflow.CUSTOMER_BILLING_ADDRESSES_WORKFLOW


                    addAddress(type, workflow, actionName, id,label,firstName,lastName,
                        shippingNotes,  country, state, city,address1,address2,
                        province, postCode,phone,fiscalCode, vat, pec, cuu, invoice, profileType, false, favorite)
                }

                override fun onFailure(e: ContextException) {
                    super.onFailure(e)
                    // Clears the loader on failure, since no later step in the chain will run to
                    // clear it.
                    showLoader.value = false
                }
            }.run()
        } else {
            val actionName = if (type == AddAddressActivity.TYPE_DELIVERY) "actionAddDeliveryAddress" else "actionAddBillingAddress"
            val workflow = if (type == AddAddressActivity.TYPE_DELIVERY) EnumWorkflow.CUSTOMER_DELIVERT_ADDRESSES_WORKFLOW else EnumWorkflow.CUSTOMER_BILLING_ADDRESSES_WORKFLOW

            addAddress(type, workflow, actionName, id,label,firstName,lastName,
                shippingNotes,  country, state, city,address1,address2,
                province, postCode,phone,fiscalCode, vat, pec, cuu, invoice, profileType, false, favorite)
        }
    }

    /**
     * Shared by both the add and the update path; the action string alone chooses which operation
     * the workflow performs. All field defaults are null except pickupPoint and favorite, which
     * default to false. On success it reloads the address list with the same type so the result
     * can be tagged.
     */
    fun addAddress(type: Int?, workflow: EnumWorkflow, action: String,
                   id: Int? = null, label:String? = null,firstName: String? = null,lastName: String? = null,shippingNotes: String? = null,country: String? = null,
                   state: String? = null,city: String? = null,address1: String? = null,address2: String? = null,province: String? = null,
                   postCode: String? = null,phone: String? = null,fiscalCode: String? = null,vat: String? = null,pec: String? = null,
                   cuu: String? = null, invoice: Int? = null, profileType: Int? = null, pickupPoint: Boolean? = false, favorite: Boolean? = false
    ) {

        object : ActionAddAddress(
            C345Manager.get().contextClient(),
            showLoader,
            errorHandler,
            workflow,
            action,
            id, label,firstName,lastName,shippingNotes, country, state, city,address1,address2,
            province, postCode,phone,fiscalCode, vat, pec, cuu, invoice, profileType, pickupPoint, favorite ) {

            override fun run() {
                super.run()
            }

            override fun onSuccess(t: GeneralResponse?) {
                super.onSuccess(t)
                // The loader is cleared here, and getLastAddressAdded clears it again when its own
                // request finishes.
                showLoader.value = false
                getLastAddressAdded(type)
            }

            override fun onFailure(e: ContextException) {
                super.onFailure(e)
                showLoader.value = false
            }
        }.run()
    }

    fun fetchCountries() {
        object : ActionGetAllCountries(
            C345Manager.get().contextClient(),
            showLoader,
            errorHandler
        ) {
            override fun run() {
                super.run()
                // The loader is cleared as soon as super.run() returns, not when the response
                // arrives in onSuccess.
                showLoader.value = false
            }

            override fun onSuccess(t: CountriesResponse?) {
                super.onSuccess(t)
                // A null response leaves countries unchanged, so observers receive nothing.
                t?.let { resp ->
                    countries.postValue(resp.countries)
                }
            }

            override fun onFailure(e: ContextException) {
                super.onFailure(e)

            }
        }.run()
    }

    fun fetchProvinces() {
        object : ActionGetAllProvinces(
            C345Manager.get().contextClient(),
            showLoader,
            errorHandler
        ) {
            override fun run() {
                super.run()
                // As in fetchCountries, the loader is cleared right after the request is started.
                showLoader.value = false
            }

            override fun onSuccess(t: ProvincesResponse?) {
                super.onSuccess(t)
                t?.let { resp ->
                    provinces.postValue(resp.provinces)
                }
            }

            override fun onFailure(e: ContextException) {
                super.onFailure(e)

            }
        }.run()
    }

    /**
     * Sends the given country string to the action and posts the returned states into the state
     * field; a null response posts nothing.
     */
    fun getCountryState(country: String) {
        object : ActionGetCountryState(
            C345Manager.get().contextClient(),
            showLoader,
            errorHandler,
            country
        ) {
            override fun run() {
                super.run()
                showLoader.value = false
            }

            override fun onSuccess(t: CountryStateResponse?) {
                super.onSuccess(t)
                t?.let {
                    state.postValue(t.state)
                }
            }

            override fun onFailure(e: ContextException) {
                super.onFailure(e)
            }
        }.run()
    }

    /**
     * Takes the last element of the returned list as the newest address. For example, with three
     * addresses the one at index 2 is published. A null or empty list publishes nothing, but the
     * loader is still cleared.
     */
    fun getLastAddressAdded(type: Int?) {
        val workflow = if(type == AddAddressActivity.TYPE_DELIVERY) EnumWorkflow.CUSTOMER_DELIVERT_ADDRESSES_WORKFLOW else EnumWorkflow.CUSTOMER_BILLING_ADDRESSES_WORKFLOW
        val action = if(type == AddAddressActivity.TYPE_DELIVERY) "actionGetDeliveryAddresses" else "actionGetBillingAddresses"

        object : ActionAddresses(
            C345Manager.get().contextClient(),
            showLoader,
            errorHandler,
            workflow,
            action
        ) {
            override fun run() {
                super.run()
            }

            override fun onSuccess(t: AddressesResponse?) {
               super.onSuccess(t)

                showLoader.value = false
                t?.let { addressListResponse ->
                    if (addressListResponse.addresses != null && addressListResponse.addresses.size > 0) {
                        // Writes the caller's type onto the chosen address before publishing, so
                        // observers can tell a delivery address from a billing one.
                        addressListResponse.addresses[addressListResponse.addresses.size-1].type = type
                        lastAddressAdded.value = addressListResponse.addresses[addressListResponse.addresses.size-1]
                    }
                }

            }

            override fun onFailure(e: ContextException) {
                super.onFailure(e)
                showLoader.value = false

            }
        }.run()
    }

    /**
     * Saves the given address as a new billing address, because id is null and saveAddress
     * therefore takes the add path. The address's name goes into label and taxCode into
     * fiscalCode, and the rest of the fields map by their own names.
     */
    fun copyBillingAddress(address: Address) {
        saveAddress(AddAddressActivity.TYPE_BILLING, null, address.name, address.firstName, address.lastName, address.shippingNotes, address?.country,
                address?.state, address?.city, address?.address1, address?.address2, address?.province, address?.postCode,
            address?.phone, address?.taxCode, address?.vat,address?.pec,address?.cuu,address?.invoice, address?.profileType, address.favorite)
    }

}
