/*
 * Requests the delivery types as the "actionGetDeliveryTypes" action of CART_WORKFLOW, with an
 * empty JSON body. The reply is decoded into the generic GeneralResponse rather than a dedicated
 * type. The class is abstract, so callers must create a subclass to run it.
 */
package it.calrafen.base.network.workflows

import androidx.lifecycle.MutableLiveData

import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.api.BaseWorkflow.EnumWorkflow
import it.calrafen.base.network.api.ErrorHandler
import it.calrafen.base.network.responses.GeneralResponse
import it.mxm345.core.ContextClient

import org.json.JSONObject

abstract class ActionGetDeliveryTypes(
	client: ContextClient,
	val animatedLoader: MutableLiveData<Boolean>,
	val errorHandler: ErrorHandler
) : BaseWorkflow<GeneralResponse>(
	client,
	false,
	EnumWorkflow.CART_WORKFLOW,
	"actionGetDeliveryTypes",
	animatedLoader,
	errorHandler
) {

	companion object {}

	override fun parseBody(json: JSONObject?): GeneralResponse {
		// A null json yields a null string, which is passed on to parseResponse unchanged.
		return parseResponse(json?.toString(), GeneralResponse::class.java)
	}

	override fun requestBody(): JSONObject {
		return JSONObject()
	}
}
