/*
 * Logs a customer in through the login workflow by sending the username and password given at
 * construction. The reply is parsed into a GeneralResponse. The base class receives the action
 * name, loader and error handler and calls requestBody and parseBody.
 */
package it.calrafen.base.network.workflows

import androidx.lifecycle.MutableLiveData

import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.api.ErrorHandler
import it.calrafen.base.network.responses.GeneralResponse
import it.mxm345.core.ContextClient

import org.json.JSONException
import org.json.JSONObject

abstract class ActionLogin(
    client: ContextClient,
    val animatedLoader: MutableLiveData<Boolean>,
    val errorHandler: ErrorHandler,
    private var username: String,
    private var password: String
) : BaseWorkflow<GeneralResponse>(
    client,
    true,
    BaseWorkflow.EnumWorkflow.LOGIN_WORKFLOW,
    "actionLogin",
    animatedLoader,
    errorHandler
) {

    override fun parseBody(json: JSONObject?): GeneralResponse =
        parseResponse(json?.toString(), GeneralResponse::class.java)

    @Throws(JSONException::class)
    override fun requestBody(): JSONObject {
        val body = JSONObject()
        // The login type is fixed to "customer" whatever credentials are given.
        body.put(LOGIN_TYPE, "customer")

        // Credentials sit in a nested object:
        // {"loginType":"customer","customer":{"username":...,"password":...}}.
        val customer = JSONObject()
        // The credentials are the ones the caller passes in.
        customer.put("username", username)
        customer.put("password", password)

        body.put("customer", customer)

        return body
    }

    companion object {
        const val LOGIN_TYPE = "loginType"
    }
}
