/*
 * Records an opt-in through the customer workflow with an empty request body and parses the reply
 * into a GeneralResponse. The base class gets the action name, loader and error handler.
 */
package it.calrafen.base.network.workflows

import androidx.lifecycle.MutableLiveData

import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.api.ErrorHandler
import it.calrafen.base.network.responses.GeneralResponse
import it.mxm345.core.ContextClient

import org.json.JSONObject

abstract class ActionInsertOptIn(
    client: ContextClient,
    val animatedLoader: MutableLiveData<Boolean>,
    val errorHandler: ErrorHandler
) : BaseWorkflow<GeneralResponse>(
    client,
    false,
    BaseWorkflow.EnumWorkflow.CUSTOMER_WORKFLOW,
    "actionInsertOptin",
    animatedLoader,
    errorHandler
) {

    override fun parseBody(json: JSONObject?): GeneralResponse =
        parseResponse(json?.toString(), GeneralResponse::class.java)

    /**
     * No opt-in details are sent from here; the body is always {}.
     */
    override fun requestBody() = JSONObject()
}
