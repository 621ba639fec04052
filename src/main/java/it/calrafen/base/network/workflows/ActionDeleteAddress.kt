/*
 * Describes a delete-address request whose workflow enum and action name come from the caller
 * rather than being fixed, so one class serves whichever workflow is passed. The reply is read as
 * a GeneralResponse.
 */
package it.calrafen.base.network.workflows

import androidx.lifecycle.MutableLiveData
import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.api.ErrorHandler
import it.calrafen.base.network.responses.GeneralResponse
import it.mxm345.core.ContextClient
import org.json.JSONException
import org.json.JSONObject

abstract class ActionDeleteAddress(
    client: ContextClient,
    val animatedLoader: MutableLiveData<Boolean>,
    val errorHandler: ErrorHandler,
    private var workflow: BaseWorkflow.EnumWorkflow,
    private var action: String,
    private var id: Int?,
) :
    BaseWorkflow<GeneralResponse>(client,
        false,
        workflow,
        action,
        animatedLoader,
        errorHandler,
    ) {

    companion object {
        const val ID = "addressId"
    }

    override fun parseBody(json: JSONObject?): GeneralResponse =
        parseResponse(json?.toString(), GeneralResponse::class.java)


    @Throws(JSONException::class)
    override fun requestBody(): JSONObject =
        JSONObject().apply {
            // The id is sent under "addressId"; a null id yields an empty body {}.
            id?.let {
                put(ID, it)
            }
        }
}
