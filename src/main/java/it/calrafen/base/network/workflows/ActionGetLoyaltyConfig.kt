/*
 * Loads the loyalty configuration as the "actionGetLoyaltyConfig" action of CUSTOMER_WORKFLOW. It
 * sends an empty JSON body and maps the reply onto LoyaltyConfigResponse. The loader and error
 * handler are forwarded to BaseWorkflow.
 */
package it.calrafen.base.network.workflows

import androidx.lifecycle.MutableLiveData

import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.api.BaseWorkflow.EnumWorkflow
import it.calrafen.base.network.api.ErrorHandler
import it.calrafen.base.network.responses.LoyaltyConfigResponse
import it.mxm345.core.ContextClient

import org.json.JSONObject

abstract class ActionGetLoyaltyConfig(
	client: ContextClient,
	val animatedLoader: MutableLiveData<Boolean>,
	val errorHandler: ErrorHandler,

	) : BaseWorkflow<LoyaltyConfigResponse>(
	client, false, EnumWorkflow.CUSTOMER_WORKFLOW, "actionGetLoyaltyConfig",
	animatedLoader, errorHandler
) {

	companion object {}

	override fun parseBody(json: JSONObject?): LoyaltyConfigResponse {
		// A null json yields a null string passed to parseResponse.
		return parseResponse(json?.toString(), LoyaltyConfigResponse::class.java)
	}

	override fun requestBody(): JSONObject {
		// No parameters are sent.
		return JSONObject()
	}

}
