/*
 * Requests the user profile through the profile workflow, using the action "actionGetProfile" and
 * an empty body, and parses the reply into CalrafenUserDataNewResponse. Unlike the catalogue
 * workflows here, it passes false rather than true as the second base constructor argument.
 */
package it.calrafen.instore.network.workflows

import androidx.lifecycle.MutableLiveData

import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.api.ErrorHandler
import it.calrafen.instore.network.responses.CalrafenUserDataNewResponse
import it.mxm345.core.ContextClient

import org.json.JSONObject

/**
 *
 * Requests the user profile
 *
 */

abstract class ProfileWorkFlow(
    client: ContextClient,
    animatedLoader: MutableLiveData<Boolean>,
    onError: ErrorHandler
) : BaseWorkflow<CalrafenUserDataNewResponse>(
    client,
    false,
    EnumWorkflow.PROFILE_WORKFLOW,
    "actionGetProfile",
    animatedLoader,
    onError
) {

    override fun requestBody(): JSONObject {
        return JSONObject()
    }

    override fun parseBody(json: JSONObject?): CalrafenUserDataNewResponse {
        return parseResponse(
            json.toString(),
            CalrafenUserDataNewResponse::class.java
        )
    }
}
