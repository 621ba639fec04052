/*
 * Lists gift cards as the "actionGetGiftCards" action of CATALOG_WORKFLOW, passing true as
 * BaseWorkflow's flag. The body is empty, and the reply decodes into SearchGiftCardResponse.
 * Unlike the other responses here, that type comes from the model package.
 */
package it.calrafen.base.network.workflows

import androidx.lifecycle.MutableLiveData

import it.calrafen.base.model.SearchGiftCardResponse
import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.api.BaseWorkflow.EnumWorkflow
import it.calrafen.base.network.api.ErrorHandler
import it.mxm345.core.ContextClient

import org.json.JSONObject

abstract class ActionGetGiftCards(
	client: ContextClient,
	val animatedLoader: MutableLiveData<Boolean>,
	val errorHandler: ErrorHandler,
) : BaseWorkflow<SearchGiftCardResponse>(
	client,
	true,
	EnumWorkflow.CATALOG_WORKFLOW,
	"actionGetGiftCards",
	animatedLoader,
	errorHandler
) {

	override fun parseBody(json: JSONObject?): SearchGiftCardResponse {
		return parseResponse(json?.toString(), SearchGiftCardResponse::class.java)
	}

	override fun requestBody(): JSONObject {
		// Empty body: the search takes no filters.
		return JSONObject()
	}
}
