/*
 * Sends the customer's edited profile (birthday, first and last name, phone, email and gender) to
 * the customer-data workflow and parses the reply into an UpdateCustomerResponse. requestBody
 * copies each constructor value under its companion key, and parseBody hands the returned JSON to
 * parseResponse.
 */
package it.calrafen.base.network.workflows

import androidx.lifecycle.MutableLiveData

import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.api.ErrorHandler
import it.calrafen.base.network.responses.UpdateCustomerResponse
import it.mxm345.core.ContextClient

import org.json.JSONException
import org.json.JSONObject

abstract class UpdateCustomerWorkFlow constructor(
    client: ContextClient,
    val animatedLoader: MutableLiveData<Boolean>,
    val errorHandler: ErrorHandler,
    private var birthday: String,
    private var firstName: String,
    private var lastName: String,
    private var phoneNumber: String,
    private var email: String,
    private var gender: String
) : BaseWorkflow<UpdateCustomerResponse>(
    client,
    false,
    BaseWorkflow.EnumWorkflow.CUSTOMER_DATA_WORKFLOW,
    "actionUpdateCustomerData",
    animatedLoader,
    errorHandler
) {
    /**
     * These keys are the field names the server receives. Renaming one changes the payload.
     */
    companion object {
        const val BIRTHDAY = "birthday"
        const val FIRSTNAME = "firstName"
        const val LASTNAME = "lastName"
        const val PHONE = "phoneNumber"
        const val EMAIL = "email"
        const val GENDER = "gender"
    }

    override fun parseBody(json: JSONObject?): UpdateCustomerResponse {
        return parseResponse(
            json?.toString(), UpdateCustomerResponse
            ::class.java
        )
    }

    @Throws(JSONException::class)
    override fun requestBody(): JSONObject {
        val body = JSONObject()
        // Every field is non-null, so all six keys are always present. The values are sent exactly
        // as given, with no format check here on the birthday, phone or email strings.
        body.put(BIRTHDAY, birthday)
        body.put(FIRSTNAME, firstName)
        body.put(LASTNAME, lastName)
        body.put(PHONE, phoneNumber)
        body.put(EMAIL, email)
        body.put(GENDER, gender)
        return body
    }

}
