/*
 * Asks which payment methods are disabled for gift cards, as the
 * "actionGetGiftCardDisabledPayments" action of GIFT_CARD_WORKFLOW. It sends an empty JSON body
 * and decodes the reply into DisabledPaymentsResponse. Loading state and errors go through the
 * loader and handler given at construction.
 */
package it.calrafen.base.network.workflows

import androidx.lifecycle.MutableLiveData

import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.api.BaseWorkflow.EnumWorkflow
import it.calrafen.base.network.api.ErrorHandler
import it.calrafen.base.network.responses.DisabledPaymentsResponse
import it.mxm345.core.ContextClient

import org.json.JSONObject

abstract class ActionGetGiftCardDisabledPayments(
	client: ContextClient,
	val animatedLoader: MutableLiveData<Boolean>,
	val errorHandler: ErrorHandler,

	) : BaseWorkflow<DisabledPaymentsResponse>(
	client,
	false,
	EnumWorkflow.GIFT_CARD_WORKFLOW,
	"actionGetGiftCardDisabledPayments",
	animatedLoader,
	errorHandler
) {

	companion object {}

	override fun parseBody(json: JSONObject?): DisabledPaymentsResponse {
		return parseResponse(json?.toString(), DisabledPaymentsResponse::class.java)
	}


	override fun requestBody(): JSONObject {
		// The action carries no parameters.
		return JSONObject()
	}

}
