/*
 * Retrieves the customer's fidelity data as the "actionGetFidelity" action of CUSTOMER_WORKFLOW.
 * The request body is empty, and the reply is decoded into FidelityResponse. The loader and error
 * handler are passed through to BaseWorkflow unchanged.
 */
package it.calrafen.base.network.workflows

import androidx.lifecycle.MutableLiveData

import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.api.BaseWorkflow.EnumWorkflow
import it.calrafen.base.network.api.ErrorHandler
import it.calrafen.base.network.responses.FidelityResponse
import it.mxm345.core.ContextClient

import org.json.JSONObject

abstract class ActionGetFidelity(
	client: ContextClient,
	val animatedLoader: MutableLiveData<Boolean>,
	val errorHandler: ErrorHandler,

	) : BaseWorkflow<FidelityResponse>(
	client,
	false,
	EnumWorkflow.CUSTOMER_WORKFLOW,
	"actionGetFidelity",
	animatedLoader,
	errorHandler
) {

	companion object {}

	override fun parseBody(json: JSONObject?): FidelityResponse {
		return parseResponse(json?.toString(), FidelityResponse::class.java)
	}

	override fun requestBody(): JSONObject {
		// No parameters are needed, so an empty object is sent as the body.
		return JSONObject()
	}
}
