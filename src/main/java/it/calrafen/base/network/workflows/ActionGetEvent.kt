/*
 * Looks up one event by its code as the "actionGetEvent" action of STORE_WORKFLOW, passing true as
 * BaseWorkflow's flag. requestBody wraps the code given at construction, and parseBody decodes the
 * reply into SearchEventPointResponse.
 */
package it.calrafen.base.network.workflows

import androidx.lifecycle.MutableLiveData

import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.api.BaseWorkflow.EnumWorkflow
import it.calrafen.base.network.api.ErrorHandler
import it.calrafen.base.network.responses.SearchEventPointResponse
import it.mxm345.core.ContextClient

import org.json.JSONException
import org.json.JSONObject

abstract class ActionGetEvent(
	client: ContextClient,
	val animatedLoader: MutableLiveData<Boolean>,
	val errorHandler: ErrorHandler,
	private val eventCode: String
) : BaseWorkflow<SearchEventPointResponse>(
	client,
	true,
	EnumWorkflow.STORE_WORKFLOW,
	"actionGetEvent",
	animatedLoader,
	errorHandler
) {

	companion object {
		/**
		 * JSON key under which requestBody sends the event code.
		 */
		const val EVENT_CODE = "eventCode"
	}

	override fun parseBody(json: JSONObject?): SearchEventPointResponse {
		return parseResponse(json?.toString(), SearchEventPointResponse::class.java)
	}

	@Throws(JSONException::class)
	override fun requestBody(): JSONObject {
		// Builds a one-field object; for example, code "E42" gives {"eventCode":"E42"}. Since
		// eventCode is a non-null String, the key is always present.
		return JSONObject().apply {
			put(EVENT_CODE, eventCode)
		}
	}
}
