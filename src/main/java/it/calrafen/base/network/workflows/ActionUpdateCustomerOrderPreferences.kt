/*
 * Sends the customer's payment mode to the "actionUpdateCustomerOrderPreferences" action of the
 * customer workflow and reads back a GeneralResponse through the base class's parseResponse.
 */
package it.calrafen.base.network.workflows

import androidx.lifecycle.MutableLiveData
import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.api.ErrorHandler
import it.calrafen.base.network.responses.GeneralResponse
import it.mxm345.core.ContextClient
import org.json.JSONObject

abstract class ActionUpdateCustomerOrderPreferences(
    client: ContextClient,
    val animatedLoader: MutableLiveData<Boolean>,
    val errorHandler: ErrorHandler,
    val paymentMode: Int?
) :
    BaseWorkflow<GeneralResponse>(
        client,
        false,
        BaseWorkflow.EnumWorkflow.CUSTOMER_WORKFLOW,
        "actionUpdateCustomerOrderPreferences",
        animatedLoader,
        errorHandler
    ) {

    override fun parseBody(json: JSONObject?): GeneralResponse {
        // The reply is passed on as a string, and a null reply becomes a null string.
        return parseResponse(json?.toString(), GeneralResponse::class.java)
    }

    override fun requestBody(): JSONObject {
        val data = JSONObject()

        // The key is written only for a non-null value: with paymentMode null the body is an empty
        // object {}, and with 2 it is {"paymentMode":2}.
        paymentMode?.let {
            data.put(PAYMENT_MODE, it)
        }
        return data
    }

    companion object {
        const val PAYMENT_MODE = "paymentMode"

    }

}
