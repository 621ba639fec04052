/*
 * Fetches the menu as the "actionGetMenu" action of CATALOG_WORKFLOW, passing true as
 * BaseWorkflow's flag. The request body is an empty JSON object, and the reply is decoded into
 * GetMenuResponse.
 */
package it.calrafen.base.network.workflows

import androidx.lifecycle.MutableLiveData

import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.api.BaseWorkflow.EnumWorkflow
import it.calrafen.base.network.api.ErrorHandler
import it.calrafen.base.network.responses.GetMenuResponse
import it.mxm345.core.ContextClient

import org.json.JSONObject

abstract class ActionGetMenu(
	client: ContextClient,
	val animatedLoader: MutableLiveData<Boolean>,
	val errorHandler: ErrorHandler

) : BaseWorkflow<GetMenuResponse>(
	client,
	true,
	EnumWorkflow.CATALOG_WORKFLOW,
	"actionGetMenu",
	animatedLoader,
	errorHandler
) {

	companion object {}

	override fun parseBody(json: JSONObject?): GetMenuResponse {
		return parseResponse(json?.toString(), GetMenuResponse::class.java)
	}


	override fun requestBody(): JSONObject {
		// The menu request carries no fields.
		return JSONObject()
	}
}
