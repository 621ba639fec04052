/*
 * Registers a new customer by sending "actionRegistration" through the registration workflow with
 * consent flags, credentials, identity data and an optional card number and external id; the reply
 * becomes a RegistrationResponse. requestBody writes every value without checking, so both
 * password fields and all flags reach the server exactly as the caller passed them.
 */
package it.calrafen.base.network.workflows

import android.util.Log
import androidx.lifecycle.MutableLiveData
import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.api.ErrorHandler
import it.calrafen.base.network.responses.RegistrationResponse
import it.mxm345.core.ContextClient
import org.json.JSONObject

abstract class ActionRegistration constructor(
    client: ContextClient,
    val animatedLoader: MutableLiveData<Boolean?>,
    val errorHandler: ErrorHandler,
    private var softSpamFlag: Boolean,
    private var privacyFlag: Boolean,
    private var password: String,
    private var newsletterFlag: Boolean,
    private var partnerFlag: Boolean,
    private var consensoGeneraleFlag: Boolean,
    private var password2: String,
    private var email: String,
    private var cardNumber: String?,
    private var firstName: String,
    private var lastName: String,
    private var externalCustomerId: String? = null,
    private var optInStatus: String) :
    BaseWorkflow<RegistrationResponse>(
        client,
        true,
        BaseWorkflow.EnumWorkflow.REGISTRATION_WORKFLOW,
        "actionRegistration", animatedLoader, errorHandler
    ) {

    companion object {
        const val SOFT_SPAM_FLAG: String = "softSpamFlag"
        const val PRIVACY_FLAG: String = "privacyFlag"
        const val PASSWORD: String = "password"
        const val NEWSLETTER_FLAG: String = "newsletterFlag"
        const val PARTNER_FLAG: String = "partnerFlag"
        const val CONSENSO_GENERALE_FLAG: String = "consensoGeneraleFlag"
        const val PASSWORD2: String = "password2"
        const val EMAIL: String = "email"
        const val CARD_NUMBER: String = "cardNumber"
        const val FIRST_NAME: String = "firstName"
        const val LAST_NAME: String = "lastName"
        const val EXTERNAL_CUSTOMER_ID: String = "externalCustomerId"
        /**
         * The wire key is "optinStatus" with a lower-case i, unlike the property optInStatus, so
         * renaming this constant changes what the server receives.
         */
        const val OPT_IN_STATUS: String = "optinStatus"
    }

    override fun parseBody(json: JSONObject?): RegistrationResponse {
        // The raw reply is logged before parsing; a null reply logs the text "null", because
        // Kotlin's toString on a null receiver returns that.
        Log.d("RegistrationWorkFlow", json.toString())
        return parseResponse(json?.toString(), RegistrationResponse::class.java)
    }

    override fun requestBody(): JSONObject {
        val content = JSONObject()
        content.put(SOFT_SPAM_FLAG, softSpamFlag)
        content.put(PRIVACY_FLAG, privacyFlag)
        content.put(PASSWORD, password)
        content.put(NEWSLETTER_FLAG, newsletterFlag)
        content.put(PARTNER_FLAG, partnerFlag)
        content.put(CONSENSO_GENERALE_FLAG, consensoGeneraleFlag)
        content.put(PASSWORD2, password2)
        content.put(EMAIL, email)
        // cardNumber and externalCustomerId are put without a null check, and org.json removes a
        // key whose value is null, so either may be missing from the body; for example, there is
        // no "cardNumber" for a customer without a card.
        content.put(CARD_NUMBER, cardNumber)
        content.put(FIRST_NAME, firstName)
        content.put(LAST_NAME, lastName)
        content.put(EXTERNAL_CUSTOMER_ID, externalCustomerId)
        content.put(OPT_IN_STATUS, optInStatus)

        return content
    }

}
