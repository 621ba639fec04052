/*
 * Builds the body for an address call on whichever workflow and action the subclass passes in, and
 * reads the reply as a GeneralResponse. BaseWorkflow receives the client, loader, error handler,
 * workflow and action, and calls requestBody and parseBody. requestBody nests every sent field
 * inside one "address" object, so the body keeps the shape {"address":{...}} even when all
 * optional fields are null.
 */
package it.calrafen.base.network.workflows

import androidx.lifecycle.MutableLiveData
import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.api.ErrorHandler
import it.calrafen.base.network.responses.GeneralResponse
import it.mxm345.core.ContextClient
import org.json.JSONException
import org.json.JSONObject

/**
 * The other workflows in this package fix their workflow and action, but this one takes both as
 * arguments, so one field mapping serves any address action. Every address field defaults to null
 * except favorite, which defaults to false.
 */
abstract class ActionAddAddress(
    client: ContextClient,
    val animatedLoader: MutableLiveData<Boolean>,
    val errorHandler: ErrorHandler,
    private var worflow: BaseWorkflow.EnumWorkflow,
    private var action: String,
    private var id: Int? = null,
    private var label: String? = null,
    private var firstName: String? = null,
    private var lastName: String? = null,
    private var shippingNotes: String? = null,
    private var country: String? = null,
    private var state: String? = null,
    private var city: String? = null,
    private var address1: String? = null,
    private var address2: String? = null,
    private var province: String? = null,
    private var postCode: String? = null,
    private var phone: String? = null,
    private var fiscalCode: String? = null,
    private var vat: String? = null,
    private var pec: String? = null,
    private var cuu: String? = null,
    private var invoice: Int? = null,
    private var profileType: Int? = null,
    private var pickupPoint: Boolean? = null,
    private var favorite: Boolean? = false
) : BaseWorkflow<GeneralResponse>(client, false, worflow, action, animatedLoader, errorHandler) {

    /**
     * Several keys differ from the property that fills them: label is sent as name and fiscalCode
     * as taxCode.
     */
    companion object {
        const val FIRSTNAME = "firstName"
        const val LASTNAME = "lastName"
        const val SHIPPING_NOTES = "shippingNotes"
        const val NAME = "name"
        const val PHONE = "phone"
        const val MOBILE = "mobile"
        const val COUNTRY = "country"
        const val PROVINCE = "province"
        const val POSTAL_CODE = "postCode"
        const val CITY = "city"
        const val ADDRESS1 = "address1"
        const val ADDRESS2 = "address2"
        const val ID = "id"
        const val TAX_CODE = "taxCode"
        const val STATE = "state"
        const val FAVORITE = "favorite"
        const val PICKUPPOINT = "isPickupPoint"
        const val VAT = "vat"
        const val PEC = "pec"
        const val CUU = "cuu"
        const val INVOICE = "invoice"
        const val PICKUP_POINT = "pickupPoint"
        const val PROFILE_TYPE = "profileType"
    }

    /**
     * The reply goes to parseResponse as a string, or as null when no JSON arrived.
     */
    override fun parseBody(json: JSONObject?): GeneralResponse {
        return parseResponse(json?.toString(), GeneralResponse::class.java)
    }

    @Throws(JSONException::class)
    override fun requestBody(): JSONObject {
        val jsonRequest = JSONObject()
        val address = JSONObject()
        // profileType is put with no null check, but org.json drops a key whose value is null, so
        // a null profileType is left out like the other fields.
        address.put(PROFILE_TYPE, profileType)
        id?.let {
            address.put(ID, it)
        }
        label?.let {
            address.put(NAME, it)
        }
        firstName?.let {
            address.put(FIRSTNAME, it)
        }
        lastName?.let {
            address.put(LASTNAME, it)
        }
        shippingNotes?.let {
            address.put(SHIPPING_NOTES, it)
        }
        city?.let {
            address.put(CITY, it)
        }
        address1?.let {
            address.put(ADDRESS1, it)
        }
        address2?.let {
            address.put(ADDRESS2, it)
        }
        province?.let {
            address.put(PROVINCE, it)
        }
        postCode?.let {
            address.put(POSTAL_CODE, it)
        }
        country?.let {
            address.put(COUNTRY, it)
        }
        state?.let {
            address.put(STATE, it)
        }

        // One phone value fills both the phone and the mobile key.
        phone?.let {
            address.put(PHONE, it)
            address.put(MOBILE, it)
        }

        // The "pickupPoint" key is always false. The pickupPoint property, when non-null, goes out
        // under "isPickupPoint" instead.
        address.put(PICKUP_POINT, false)
        vat?.let {
            address.put(VAT, it)
        }
        pec?.let {
            address.put(PEC, it)
        }
        cuu?.let {
            address.put(CUU, it)
        }
        invoice?.let {
            address.put(INVOICE, it)
        }
        fiscalCode?.let {
            address.put(TAX_CODE, it)
        }
        // With the default favorite of false this key is always present; only an explicit null
        // leaves it out.
        favorite?.let {
            address.put(FAVORITE, it)
        }
        pickupPoint?.let {
            address.put(PICKUPPOINT, it)
        }

        // Example: label "Home" and city "Rome", with other fields left at their defaults, give
        // {"address":{"name":"Home","city":"Rome","pickupPoint":false,"favorite":false}}.
        jsonRequest.put("address", address)
        return jsonRequest
    }
}
