/*
 * Sends the customer's privacy consent flags to the "actionUpdateCustomerPrivacyConsents" action
 * of the customer workflow and parses the reply into a GeneralResponse. requestBody copies each
 * non-null flag of the PrivacyConsentsDictionary into a consents object, then wraps that object
 * under the "privacyConsentFlagDictionary" key.
 */
package it.calrafen.base.network.workflows

import androidx.lifecycle.MutableLiveData
import it.calrafen.base.model.PrivacyConsentsDictionary
import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.api.ErrorHandler
import it.calrafen.base.network.responses.GeneralResponse
import it.mxm345.core.ContextClient
import org.json.JSONObject

abstract class ActionUpdateCustomerPrivacyConsents(
    client: ContextClient,
    val animatedLoader: MutableLiveData<Boolean>,
    val errorHandler: ErrorHandler,
    private val privacyConsentFlagDictionary: PrivacyConsentsDictionary?
) :
    BaseWorkflow<GeneralResponse>(
        client,
        false,
        BaseWorkflow.EnumWorkflow.CUSTOMER_WORKFLOW,
        "actionUpdateCustomerPrivacyConsents",
        animatedLoader,
        errorHandler
    ) {

    override fun parseBody(json: JSONObject?): GeneralResponse {
        // A null reply reaches parseResponse as a null string.
        return parseResponse(json?.toString(), GeneralResponse::class.java)
    }

    override fun requestBody(): JSONObject {
        val consents = JSONObject()
        // Each inner let shadows "it" with that flag's own value, so every put stores the flag
        // rather than the dictionary, and a null flag leaves its key out.
        privacyConsentFlagDictionary?.let {
            it.general?.let {
                consents.put("general", it)
            }
            it.news?.let {
                consents.put("news", it)
            }
            it.partner?.let {
                consents.put("partner", it)
            }
            it.privacy?.let {
                consents.put("privacy", it)
            }
            it.softspam?.let {
                consents.put("softspam", it)
            }
            it.email?.let {
                consents.put("email", it)
            }
            it.sms?.let {
                consents.put("sms", it)
            }
            it.whatsapp?.let {
                consents.put("whatsapp", it)
            }
            it.phone?.let {
                consents.put("phone", it)
            }
        }

        // The wrapper key appears only when a dictionary was given. A null dictionary sends {},
        // while a dictionary whose flags are all null sends {"privacyConsentFlagDictionary":{}}.
        val data = JSONObject()
        privacyConsentFlagDictionary?.let {
            data.put(PRIVACY_CONSENTS, consents)
        }
        return data
    }

    companion object {
        const val PRIVACY_CONSENTS = "privacyConsentFlagDictionary"
    }

}
