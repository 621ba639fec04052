/*
 * Sends a password change to the "actionUpdatePassword" action of the customer data workflow and
 * parses the reply into a GeneralResponse. requestBody puts the new password at the top level of
 * one flat JSON object. It adds the old password, email, social-account flag and provider beside
 * it whenever they are non-null.
 */
package it.calrafen.base.network.workflows

import androidx.lifecycle.MutableLiveData
import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.api.ErrorHandler
import it.calrafen.base.network.responses.GeneralResponse
import it.mxm345.core.ContextClient
import org.json.JSONObject

/**
 * Actio: updatePassword
 */
abstract class ActionUpdatePassword(
    client: ContextClient,
    val animatedLoader: MutableLiveData<Boolean>,
    val errorHandler: ErrorHandler,
    private var email: String?,
    private var oldPassword: String?,
    private var newPassword: String,
    private var socialAccount: Boolean?,
    private var provider: String?
) :
    BaseWorkflow<GeneralResponse>(
        client,
        false,
        BaseWorkflow.EnumWorkflow.CUSTOMER_DATA_WORKFLOW,
        "actionUpdatePassword",
        animatedLoader,
        errorHandler
    ) {

    override fun parseBody(json: JSONObject?): GeneralResponse {
        // A null reply reaches parseResponse as a null string.
        return parseResponse(json?.toString(), GeneralResponse::class.java)
    }

    override fun requestBody(): JSONObject {

        val data = JSONObject()
        // newPassword is non-nullable, so the same value is always written under both
        // "newPassword2" and "newPassword", and the two keys always match.
        newPassword?.let {
            data.put(NEW_PASSWORD_2, it)
        }
        oldPassword?.let {
            data.put(OLD_PASSWORD, it)
        }
        newPassword?.let {
            data.put(NEW_PASSWORD, it)
        }
        // Each optional field is skipped when null. With only oldPassword null, the body holds
        // both new-password keys, email, socialAccount and provider.
        email?.let {
            data.put(EMAIL, it)
        }
        socialAccount?.let {
            data.put(SOCIAL_ACCOUNT, it)
        }
        provider?.let {
            data.put(PROVIDER, it)
        }
        return data
    }

    companion object {

        const val NEW_PASSWORD_2 = "newPassword2" //TODO chiedere per ridondanza

        const val OLD_PASSWORD = "oldPassword"

        const val NEW_PASSWORD = "newPassword"

        const val EMAIL = "email"

        const val SOCIAL_ACCOUNT = "socialAccount"

        const val PROVIDER = "provider"


    }

}
