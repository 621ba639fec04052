/*
 * Describes the checkout-workflow "actionCreateVideoGift" call: requestBody sends orderId and
 * senderEmail, and parseBody maps the reply to a CreateVideoResponse.
 */
package it.calrafen.base.network.workflows

import androidx.lifecycle.MutableLiveData
import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.api.ErrorHandler
import it.calrafen.base.network.responses.CreateVideoResponse
import it.mxm345.core.ContextClient
import org.json.JSONException
import org.json.JSONObject

abstract class ActionCreateVideoGift(
    client: ContextClient,
    val orderId: String,
    val senderEmail: String,
    val animatedLoader: MutableLiveData<Boolean>,
    val errorHandler: ErrorHandler,
) :
    BaseWorkflow<CreateVideoResponse>(client,
        false,
        BaseWorkflow.EnumWorkflow.CHECKOUT_WORKFLOW,
        "actionCreateVideoGift",
        animatedLoader,
        errorHandler,
    ) {

    companion object {
        const val ORDER_ID = "orderId"
        const val SENDER_EMAIL = "senderEmail"
    }

    /**
     * json?.toString() passes null to parseResponse when there is no body; otherwise the object is
     * handed over as JSON text.
     */
    override fun parseBody(json: JSONObject?): CreateVideoResponse =
        parseResponse(json?.toString(), CreateVideoResponse::class.java)


    @Throws(JSONException::class)
    override fun requestBody(): JSONObject = JSONObject().apply {
            // Both values are non-null by type, so these two keys are always present, even when a
            // string is empty.
            put(ORDER_ID, orderId)
            put(SENDER_EMAIL, senderEmail)
    }
}
