/*
 * Requests the actionGetPrivacyNewsletter action in the customer workflow group with no parameters
 * and maps the reply onto a CustomerPreferencesResponse. The class is abstract, so it is used
 * through a subclass.
 */
package it.calrafen.base.network.workflows

import androidx.lifecycle.MutableLiveData

import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.api.ErrorHandler
import it.calrafen.base.network.responses.CustomerPreferencesResponse
import it.mxm345.core.ContextClient

import org.json.JSONObject

abstract class ActionGetPrivacyNewsletter(
    client: ContextClient,
    val animatedLoader: MutableLiveData<Boolean>,
    val errorHandler: ErrorHandler,
) : BaseWorkflow<CustomerPreferencesResponse>(
    client,
    false,
    BaseWorkflow.EnumWorkflow.CUSTOMER_WORKFLOW,
    ACTION,
    animatedLoader,
    errorHandler
) {

    override fun parseBody(json: JSONObject?): CustomerPreferencesResponse {
        // A null reply becomes a null string here, and what happens next is left to parseResponse.
        return parseResponse(
            json?.toString(),
            CustomerPreferencesResponse::class.java,
        )
    }

    override fun requestBody() = JSONObject()

    companion object {
        const val ACTION = "actionGetPrivacyNewsletter"
    }
}
