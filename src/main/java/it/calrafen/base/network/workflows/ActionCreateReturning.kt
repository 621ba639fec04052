/*
 * Describes the order-workflow "actionCreateReturning" call, which builds a return request and
 * reads the reply as a GeneralResponse. requestBody copies the non-null header fields and expands
 * oLineRef into one orderLines entry per referenced line. Each entry repeats the same idUserReason
 * and userText.
 */
package it.calrafen.base.network.workflows

import androidx.lifecycle.MutableLiveData
import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.api.ErrorHandler
import it.calrafen.base.network.responses.GeneralResponse
import it.mxm345.core.ContextClient
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

abstract class ActionCreateReturning(
    client: ContextClient,
    val animatedLoader: MutableLiveData<Boolean>,
    val errorHandler: ErrorHandler,
    val iBANName: String?,
    val iBANAccount: String?,
    val orderNumber: Int?,
    val idUserReason: Int?,
    val userText: String?,
    val oLineRef: ArrayList<Int>?,
    val refundChosen: String?,
) :
    BaseWorkflow<GeneralResponse>(client,
        false,
        BaseWorkflow.EnumWorkflow.ORDER_WORKFLOW,
        "actionCreateReturning",
        animatedLoader,
        errorHandler,
    ) {

    companion object {
        const val ORDER_NUMBER = "orderNumber"
        const val IBAN_NAME = "iBANName"
        const val IBAN_ACCOUNT = "iBANAccount"
        const val ORDER_LINES = "orderLines"
        const val ID_USER_REASON = "idUserReason"
        const val USER_TEXT = "userText"
        const val O_LINE_REF = "oLineRef"
        const val REFUND_CHOSEN = "refundChosen"
    }


    override fun parseBody(json: JSONObject?): GeneralResponse =
        parseResponse(json?.toString(), GeneralResponse::class.java)


    @Throws(JSONException::class)
    override fun requestBody(): JSONObject =
        JSONObject().apply {
            // Each nullable field is written only when it is non-null, so an absent value is left
            // out rather than sent as JSON null.
            orderNumber?.let {
                put(ORDER_NUMBER, it)
            }
            iBANName?.let {
                put(IBAN_NAME, it)
            }
            iBANAccount?.let {
                put(IBAN_ACCOUNT, it)
            }
            // orderLines is always put, even when oLineRef is null or empty; in that case it goes
            // out as [].
            val orderLines = JSONArray()
            // Example: oLineRef [4, 9], idUserReason 2 and userText null give
            // [{idUserReason:2,oLineRef:4},{idUserReason:2,oLineRef:9}]; duplicate refs produce
            // duplicate entries.
            oLineRef?.forEach { itRow ->
                orderLines.put(JSONObject().apply {
                    idUserReason?.let {
                        put(ID_USER_REASON, it)
                    }
                    userText?.let {
                        put(USER_TEXT, it)
                    }
                    put(O_LINE_REF, itRow)
                })
            }
            put(ORDER_LINES, orderLines)
            refundChosen?.let {
                put(REFUND_CHOSEN, it)
            }
        }
}
