package it.calrafen.ui.profile.editprofile.editemail

import androidx.lifecycle.MutableLiveData
import it.calrafen.base.network.responses.SignInCheckMailResponse
import it.calrafen.base.network.workflows.ActionSignInCheckMail
import it.calrafen.base.sdkintegration.C345Manager
import it.calrafen.ui.base.BaseViewModel
import it.mxm345.core.ContextException

class EditEmailViewModel : BaseViewModel() {

    /**
     * While null, the safe calls that post and observe through it do nothing.
     */
    var emailEditSuccess: MutableLiveData<Boolean>? = null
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
                // Only a non-null state name is posted, so a null response keeps the previous
                // status.
                status?.let { emailCheckStatus.postValue(it)  }
                showLoader.value = false
            }

            override fun onFailure(e: ContextException?) {
                super.onFailure(e)
                // Hidden on failure too, so the loader never stays on after an error.
                showLoader.value = false
            }

        }.run()
    }

    fun changeEmailWithPassword(email: String, password: String) {
        emailEditSuccess?.postValue(true)
    }
}
