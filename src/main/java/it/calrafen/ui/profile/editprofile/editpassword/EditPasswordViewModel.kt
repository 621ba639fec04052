/*
 * Submits a password change through an ActionUpdatePassword workflow and reports the outcome
 * through updateSuccess. The request is built from stored preferences: a username or email, the
 * stored old password, and the user's social-login flags. On success it saves the new password as
 * the stored credential, clears socialLoginOnly and posts true. On failure it hides the loader and
 * leaves updateSuccess unchanged.
 */
package it.calrafen.ui.profile.editprofile.editpassword

import androidx.lifecycle.MutableLiveData
import it.calrafen.LaCalrafenApplication
import it.calrafen.base.network.responses.GeneralResponse
import it.calrafen.base.network.workflows.ActionUpdatePassword
import it.calrafen.base.repository.AppRepository
import it.calrafen.base.sdkintegration.C345Manager
import it.calrafen.ui.base.BaseViewModel
import it.mxm345.core.ContextException

class EditPasswordViewModel : BaseViewModel() {

    var updateSuccess: MutableLiveData<Boolean> = MutableLiveData<Boolean>()

    fun updateCustomerData(updatedPassword: String) {
        // Accounts whose authType is "customer" are identified by username, all others by email.
        val username =
            if (LaCalrafenApplication.app?.userPreferences?.authType() == "customer") {
                LaCalrafenApplication.app?.userPreferences?.username
            } else {
                LaCalrafenApplication.app?.userPreferences?.email()
            }
        val isSocial = AppRepository.user?.socialLoginOnly
        // socialType carries the authType only for social-only users and is null for everyone
        // else.
        val socialType =
            if (AppRepository.user?.socialLoginOnly == true) LaCalrafenApplication.app?.userPreferences?.authType() else null

        object : ActionUpdatePassword(
            C345Manager.get().contextClient(),
            showLoader,
            errorHandler,
            username,
            LaCalrafenApplication.app?.userPreferences?.password ?: "",
            updatedPassword,
            isSocial,
            socialType
        ) {

            override fun run() {
                super.run()
            }

            override fun onFailure(e: ContextException) {
                super.onFailure(e)
                showLoader.value = false
            }

            override fun onSuccess(result: GeneralResponse) {
                super.onSuccess(result)
                showLoader.value = false
                LaCalrafenApplication.app?.userPreferences?.saveCredentials(
                    LaCalrafenApplication.app?.userPreferences?.username,
                    updatedPassword
                )
                // After a password has been set, the account no longer counts as social-only, so
                // the edit screen will ask for and check the current password next time.
                AppRepository.user?.socialLoginOnly = false
                // postValue hands the value to the main thread, so it is delivered even if this
                // callback runs on another thread.
                updateSuccess.postValue(true)
            }
        }.run()
    }
}
