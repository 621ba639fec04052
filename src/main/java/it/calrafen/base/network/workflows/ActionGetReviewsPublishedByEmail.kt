/*
 * Asks the catalog workflow for the reviews tied to one email address and parses the JSON reply
 * into a UserReviewsResponse. The constructor passes the action name, loader and error handler to
 * the base class. requestBody and parseBody are the only hooks overridden here.
 */
package it.calrafen.base.network.workflows

import androidx.lifecycle.MutableLiveData

import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.api.ErrorHandler
import it.calrafen.base.network.responses.UserReviewsResponse
import it.mxm345.core.ContextClient

import org.json.JSONException
import org.json.JSONObject

abstract class ActionGetReviewsPublishedByEmail(
    client: ContextClient,
    val animatedLoader: MutableLiveData<Boolean>,
    val errorHandler: ErrorHandler,
    private val email: String
) : BaseWorkflow<UserReviewsResponse>(
    client,
    true,
    BaseWorkflow.EnumWorkflow.CATALOG_WORKFLOW,
    "actionGetReviewsPublishedByEmail",
    animatedLoader,
    errorHandler
) {

    override fun parseBody(json: JSONObject?): UserReviewsResponse =
        parseResponse(json?.toString(), UserReviewsResponse::class.java)

    @Throws(JSONException::class)
    override fun requestBody(): JSONObject {
        val body = JSONObject()
        // email is a non-null String, so this block always runs and the body is always {"email":
        // <email>}.
        email?.let { body.put(EMAIL, email) }
        return body
    }

    companion object {
        const val EMAIL = "email"
    }
}
