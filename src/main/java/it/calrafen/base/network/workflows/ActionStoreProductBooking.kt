/*
 * Sends booking details (quantity, ean, name, last name, phone, email, a privacy flag and a store
 * id) as the "actionStoreProductBooking" call of the catalog workflow, and reads the reply as a
 * BookingConfirmResponse. Every field is nullable and is added only when set, so a booking built
 * with all nulls sends {}.
 */
package it.calrafen.base.network.workflows

import androidx.lifecycle.MutableLiveData
import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.api.ErrorHandler
import it.calrafen.base.network.responses.BookingConfirmResponse
import it.mxm345.core.ContextClient
import org.json.JSONException
import org.json.JSONObject

abstract class ActionStoreProductBooking constructor(
    client: ContextClient,
    val animatedLoader: MutableLiveData<Boolean>,
    val errorHandler: ErrorHandler,
    private var lastName: String?,
    private var quantity: Int?,
    private var ean: String?,
    private var phone: String?,
    private var name: String?,
    private var privacy: Boolean?,
    private var storeId: String?,
    private var email: String?,
) : BaseWorkflow<BookingConfirmResponse>(
    client,
    true,
    EnumWorkflow.CATALOG_WORKFLOW,
    "actionStoreProductBooking",
    animatedLoader,
    errorHandler
) {

    companion object {
        const val LAST_NAME = "lastName"
        const val QUANTITY = "quantity"
        const val EAN = "ean"
        const val PHONE = "phone"
        const val NAME = "name"
        const val PRIVACY = "privacy"
        const val STORE_ID = "storeId"
        const val EMAIL = "email"
    }

    override fun parseBody(json: JSONObject?): BookingConfirmResponse {
        return parseResponse(json?.toString(), BookingConfirmResponse::class.java)
    }

    @Throws(JSONException::class)
    override fun requestBody(): JSONObject {
        val jsonRequest = JSONObject()

        lastName?.let {
            jsonRequest.put(LAST_NAME, lastName)
        }
        // Quantity and privacy keep their number and boolean types in the JSON. For example,
        // quantity 2 and privacy true give "quantity":2,"privacy":true.
        quantity?.let {
            jsonRequest.put(QUANTITY, it)
        }
        ean?.let {
            jsonRequest.put(EAN, ean)
        }
        phone?.let {
            jsonRequest.put(PHONE, phone)
        }
        name?.let {
            jsonRequest.put(NAME, name)
        }
        privacy?.let {
            jsonRequest.put(PRIVACY, it)
        }
        // The store id is sent as a JSON string such as "12", while the events-point calls send
        // store ids as ints.
        storeId?.let {
            jsonRequest.put(STORE_ID, storeId)
        }
        email?.let {
            jsonRequest.put(EMAIL, email)
        }

        return jsonRequest
    }


}
