/*
 * Describes the customer-credit-card-workflow "actionDeleteCreditCard" call: requestBody sends the
 * card id and parseBody reads the reply as a GeneralResponse.
 */
package it.calrafen.base.network.workflows

import androidx.lifecycle.MutableLiveData
import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.api.ErrorHandler
import it.calrafen.base.network.responses.GeneralResponse
import it.mxm345.core.ContextClient
import org.json.JSONException
import org.json.JSONObject

abstract class ActionDeleteCreditCard(
    client: ContextClient,
    val animatedLoader: MutableLiveData<Boolean>,
    val errorHandler: ErrorHandler,
    private var creditCardId: Int,
) :
    BaseWorkflow<GeneralResponse>(client,
        false,
        BaseWorkflow.EnumWorkflow.CUSTOMER_CREDITCARD_WORKFLOW,
        "actionDeleteCreditCard",
        animatedLoader,
        errorHandler,
    ) {

    companion object {
        const val CREDIT_CARD_ID = "creditCardId"
    }

    override fun parseBody(json: JSONObject?): GeneralResponse =
        parseResponse(json?.toString(), GeneralResponse::class.java)

    @Throws(JSONException::class)
    override fun requestBody(): JSONObject =
        JSONObject().apply {
            put(CREDIT_CARD_ID, creditCardId)
        }
}
