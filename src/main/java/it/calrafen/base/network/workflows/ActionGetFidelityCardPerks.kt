/*
 * Fetches the perks of a loyalty card level as "actionGetFidelityCardPerks" under
 * CATALOG_WORKFLOW. Unlike the other actions here, it also passes premiumLevel to the BaseWorkflow
 * constructor as an extra argument, besides sending it in the body. parseBody is declared to
 * return a nullable LoyaltyPerksResponse.
 */
package it.calrafen.base.network.workflows

import androidx.lifecycle.MutableLiveData

import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.api.BaseWorkflow.EnumWorkflow
import it.calrafen.base.network.api.ErrorHandler
import it.calrafen.base.network.responses.LoyaltyPerksResponse
import it.mxm345.core.ContextClient

import org.json.JSONException
import org.json.JSONObject

abstract class ActionGetFidelityCardPerks(
	client: ContextClient,
	val animatedLoader: MutableLiveData<Boolean>,
	val errorHandler: ErrorHandler,
	private val premiumLevel: String
) : BaseWorkflow<LoyaltyPerksResponse>(
	client,
	true,
	EnumWorkflow.CATALOG_WORKFLOW,
	"actionGetFidelityCardPerks",
	animatedLoader,
	errorHandler,
	premiumLevel
) {

	companion object {
		/**
		 * Key for the level inside the request body; for example, level "GOLD" yields
		 * {"premiumLevel":"GOLD"}.
		 */
		const val PREMIUM_LEVEL = "premiumLevel"
	}

	@Throws(JSONException::class)
	override fun requestBody(): JSONObject {
		return JSONObject().apply {
			put(PREMIUM_LEVEL, premiumLevel)
		}
	}

	override fun parseBody(json: JSONObject?): LoyaltyPerksResponse? {
		// A null json becomes a null string here, and the result is allowed to be null.
		return parseResponse(json?.toString(), LoyaltyPerksResponse::class.java)
	}
}
