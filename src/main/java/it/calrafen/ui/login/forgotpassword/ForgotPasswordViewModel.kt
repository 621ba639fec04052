/*
 * Sends a password-reset request for the given email and reports that the request ended through
 * resetSuccess, hiding the loader in both outcomes.
 */
package it.calrafen.ui.login.forgotpassword

import it.calrafen.base.network.responses.GeneralResponse
import it.calrafen.base.network.workflows.ActionResetPassword
import it.calrafen.base.sdkintegration.C345Manager
import it.calrafen.ui.base.BaseViewModel
import it.mxm345.core.ContextException
import androidx.lifecycle.MutableLiveData

class ForgotPasswordViewModel: BaseViewModel() {

    var resetSuccess = MutableLiveData<Boolean>()

    fun resetPassword(email:String){
        val client = C345Manager.get().contextClient()
        // The client from the C345Manager singleton is forced non-null, so a missing client throws
        // before any request starts; the loader and error handler inherited from BaseViewModel are
        // handed to the action.
        val action = object : ActionResetPassword(client!!, showLoader, errorHandler, email) {
            override fun run() {
                super.run()
            }

            override fun onSuccess(t: GeneralResponse) {
                super.onSuccess(t)
                showLoader.value = false
                resetSuccess.postValue(true)
            }

            override fun onFailure(e: ContextException) {
                super.onFailure(e)
                showLoader.value = false
                resetSuccess.postValue(true)
            }
        }
        // The request starts right away, and the callbacks below run when it completes.
        action.run()
    }
}
