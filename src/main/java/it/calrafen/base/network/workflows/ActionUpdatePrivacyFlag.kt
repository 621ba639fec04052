/*
 * Sends the customer's privacy flag to the "actionUpdatePrivacyFlag" action of the customer
 * workflow. It parses the reply into a GeneralBooleanResponse, while the other update actions here
 * use GeneralResponse.
 */
package it.calrafen.base.network.workflows

import androidx.lifecycle.MutableLiveData
import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.api.ErrorHandler
import it.calrafen.base.network.responses.GeneralBooleanResponse
import it.mxm345.core.ContextClient
import org.json.JSONObject

abstract class ActionUpdatePrivacyFlag(
    client: ContextClient,
    val animatedLoader: MutableLiveData<Boolean>,
    val errorHandler: ErrorHandler,
    val privacyFlag: Boolean,
    val customerId : String? = null
) :
    BaseWorkflow<GeneralBooleanResponse>(
        client,
        false,
        BaseWorkflow.EnumWorkflow.CUSTOMER_WORKFLOW,
        "actionUpdatePrivacyFlag",
        animatedLoader,
        errorHandler
    ) {

    override fun parseBody(json: JSONObject?): GeneralBooleanResponse? {
        // The nullable return type lets a null result from parseResponse pass straight through to
        // the caller.
        return parseResponse(json?.toString(), GeneralBooleanResponse::class.java)
    }

    override fun requestBody(): JSONObject {
        val data = JSONObject()
        // privacyFlag is non-nullable, so this key is present in every body.
        data.put(FLAG, privacyFlag)
        // customerId is added only when it is non-null and non-empty. The default null gives
        // {"privacyFlag":true}, and "42" gives {"privacyFlag":true,"customerId":"42"}.
        if (customerId!=null&&customerId.isNotEmpty()){
            data.put(CUSTOMER_ID, customerId)
        }
        return data
    }

    companion object {
        const val FLAG = "privacyFlag"
        const val CUSTOMER_ID = "customerId"
    }

}
