/*
 * Sends the customer's newsletter and privacy choices to the "actionUpdatePrivacyNewsletter"
 * action of the customer workflow and parses the reply into a GeneralResponse. requestBody writes
 * each of the five optional flags at the top level of one flat JSON object. The privacy-consents
 * action instead nests its flags.
 */
package it.calrafen.base.network.workflows

import androidx.lifecycle.MutableLiveData
import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.api.ErrorHandler
import it.calrafen.base.network.responses.GeneralResponse
import it.mxm345.core.ContextClient
import org.json.JSONObject

/**
 * Actio: updatePrivacyNewsletter
 */
abstract class ActionUpdatePrivacyNewsletter(
    client: ContextClient,
    val animatedLoader: MutableLiveData<Boolean>,
    val errorHandler: ErrorHandler,
    val softSpamFlag: Boolean?,
    val privacyFlag: Boolean?,
    val newsletterFlag: Boolean?,
    val partnerFlag: Boolean?,
    private val consensoGeneraleFlag: Boolean?
) :
    BaseWorkflow<GeneralResponse>(
        client,
        false,
        BaseWorkflow.EnumWorkflow.CUSTOMER_WORKFLOW,
        "actionUpdatePrivacyNewsletter",
        animatedLoader,
        errorHandler
    ) {

    override fun parseBody(json: JSONObject?): GeneralResponse {
        // The reply is passed to parseResponse as a string, or as null when it is absent.
        return parseResponse(json?.toString(), GeneralResponse::class.java)
    }

    override fun requestBody(): JSONObject {

        val data = JSONObject()
        // Each flag is sent only when non-null, so a caller can send a single flag. With only
        // newsletterFlag set to false the body is {"newsletterFlag":false}, and with all five null
        // it is {}.
        softSpamFlag?.let {
            data.put(SOFT_SPAM_FLAG, it)
        }
        privacyFlag?.let {
            data.put(PRIVACY_FLAG, it)
        }
        newsletterFlag?.let {
            data.put(NEWSLETTER_FLAG, it)
        }
        partnerFlag?.let {
            data.put(PARTNER_FLAG, it)
        }
        consensoGeneraleFlag?.let {
            data.put(CONSENSO_GENERALE_FLAG, it)
        }
        return data
    }

    companion object {

        const val SOFT_SPAM_FLAG = "softSpamFlag"

        const val PRIVACY_FLAG = "privacyFlag"

        const val NEWSLETTER_FLAG = "newsletterFlag"

        const val PARTNER_FLAG = "partnerFlag"

        const val CONSENSO_GENERALE_FLAG = "consensoGeneraleFlag"


    }

}
