/*
 * Holds state for the email-change screens and runs two network workflows through the C345Manager
 * context client. checkEmail asks the backend for the state of an address and posts its enum name
 * to emailCheckStatus. changeEmailWithPassword compares the password with the one stored in user
 * preferences and, on a match, resends the stored profile with the new address. Both workflows
 * drive the shared showLoader and get errorHandler, and a successful update is signalled through
 * emailEditSuccess.
 */
package it.calrafen.ui.profile.editprofile.editemail

import androidx.lifecycle.MutableLiveData
import it.calrafen.LaCalrafenApplication
import it.calrafen.R
import it.calrafen.base.network.responses.SignInCheckMailResponse
import it.calrafen.base.network.responses.UpdateCustomerResponse
import it.calrafen.base.network.workflows.ActionSignInCheckMail
import it.calrafen.base.network.workflows.UpdateCustomerWorkFlow
import it.calrafen.base.repository.AppRepository
import it.calrafen.base.sdkintegration.C345Manager
import it.calrafen.ui.base.BaseViewModel
import it.mxm345.core.ContextException

class EditEmailViewModel : BaseViewModel() {

    /**
     * In the code shown it is only ever posted true and is never reset.
     */
    var emailEditSuccess: MutableLiveData<Boolean>? = MutableLiveData()
    var emailCheckStatus: MutableLiveData<String> = MutableLiveData()

    fun checkEmail(email: String, signInType: String = "EmailPassword") {
        object : ActionSignInCheckMail(
            C345Manager.get().contextClient()!!,
            email,
            signInType,
            showLoader,
            errorHandler
        ) {

            override fun run() {
                super.run()
                showLoader.value = true
            }

            override fun onSuccess(response: SignInCheckMailResponse?) {
                super.onSuccess(response)
                val status = response?.checkEmailResult?.state?.name
                // If the response, its result or its state is null, nothing is posted and
                // observers keep the previous value.
                status?.let { emailCheckStatus.postValue(it)  }
                showLoader.value = false
            }

            override fun onFailure(e: ContextException?) {
                super.onFailure(e)
                showLoader.value = false
            }

        }.run()
    }

    /**
     * The password must be the one the customer logged in with. The new address is saved through
     * the customer data update, with the other fields resent as they are.
     */
    fun changeEmailWithPassword(email: String, password: String) {
        if (password != LaCalrafenApplication.app?.userPreferences?.password) {
            // On a mismatch only the error message is posted and no network call is made; the
            // message becomes empty if the application or string is unavailable.
            errors.postValue(LaCalrafenApplication.app?.getString(R.string.editprofile_password_wrong).orEmpty())
            return
        }
        // Missing user fields are sent as empty strings, so a null user sends blank values for
        // everything except the email.
        val user = AppRepository.user
        object : UpdateCustomerWorkFlow(
            C345Manager.get().contextClient()!!,
            showLoader,
            errorHandler,
            user?.birthday ?: "",
            user?.firstName ?: "",
            user?.lastName ?: "",
            user?.phoneNumber ?: "",
            email,
            user?.gender ?: ""
        ) {
            override fun onSuccess(result: UpdateCustomerResponse?) {
                super.onSuccess(result)
                showLoader.value = false
                emailEditSuccess?.postValue(true)
            }

            override fun onFailure(exception: ContextException?) {
                super.onFailure(exception)
                // On failure emailEditSuccess is left unchanged, so the confirm screen stays open.
                showLoader.value = false
            }
        }.run()
    }
}
