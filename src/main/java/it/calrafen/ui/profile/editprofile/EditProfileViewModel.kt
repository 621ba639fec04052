/*
 * Loads and saves a customer's newsletter preferences and privacy consents for the profile editing
 * screen. Each public method builds an anonymous subclass of a network action, passing the client
 * from C345Manager along with the shared showLoader and errorHandler, and runs it at once. Results
 * go into LiveData that the screen observes. Every success and failure callback sets showLoader
 * back to false. updatePrivacyNewsletter sends whatever privacyPreferences holds at that moment,
 * so the preferences must be loaded or set first.
 */
package it.calrafen.ui.profile.editprofile

import androidx.lifecycle.MutableLiveData
import it.calrafen.base.model.CustomerPreferences
import it.calrafen.base.model.PrivacyConsents
import it.calrafen.base.model.PrivacyConsentsDictionary
import it.calrafen.base.network.responses.CustomerPreferencesResponse
import it.calrafen.base.network.responses.CustomerPrivacyConsentsResponse
import it.calrafen.base.network.responses.GeneralResponse
import it.calrafen.base.network.workflows.ActionGetCustomerPrivacyConsents
import it.calrafen.base.network.workflows.ActionGetPrivacyNewsletter
import it.calrafen.base.network.workflows.ActionUpdateCustomerPrivacyConsents
import it.calrafen.base.network.workflows.ActionUpdatePrivacyNewsletter
import it.calrafen.base.sdkintegration.C345Manager
import it.calrafen.ui.base.BaseViewModel
import it.mxm345.core.ContextException

class EditProfileViewModel : BaseViewModel() {

    /**
     * Holds the last preferences returned by the server, and is also the source of the four flags
     * that updatePrivacyNewsletter sends.
     */
    var privacyPreferences: MutableLiveData<CustomerPreferences> = MutableLiveData()
    /**
     * Filled only by fetchPrivacyConsents, through postValue, so the value can be set from a
     * background thread.
     */
    var privacyConsents: MutableLiveData<ArrayList<PrivacyConsents>> = MutableLiveData()

    @Throws(ContextException::class)
    fun getPrivacyNewsletter() {
        // The !! on contextClient() throws NullPointerException before any request is made if no
        // client is available.
        object : ActionGetPrivacyNewsletter(
            C345Manager.get().contextClient()!!,
            this@EditProfileViewModel.showLoader,
            this@EditProfileViewModel.errorHandler
        ) {
            override fun run() {
                super.run()
            }

            override fun onSuccess(response: CustomerPreferencesResponse?) {
                super.onSuccess(response)
                this@EditProfileViewModel.showLoader.value = false

                // A null response leaves the earlier preferences unchanged, but the loader is
                // still hidden.
                if (response != null) {
                    privacyPreferences.value = response.customerPreferences
                }
            }

            override fun onFailure(err: ContextException) {
                super.onFailure(err)
                this@EditProfileViewModel.showLoader.value = false
            }
        }.run()
    }

    @Throws(ContextException::class)
    fun updatePrivacyNewsletter() {
        // The flags are read once, when the action is built. If privacyPreferences holds no value
        // yet, all four are passed as null.
        object : ActionUpdatePrivacyNewsletter(
            C345Manager.get().contextClient()!!,
            this@EditProfileViewModel.showLoader,
            this@EditProfileViewModel.errorHandler,
            privacyPreferences.value?.softSpamFlag,
            privacyPreferences.value?.privacyFlag,
            privacyPreferences.value?.newsletterFlag,
            privacyPreferences.value?.partnerFlag,
            true
        ) {
            override fun run() {
                super.run()
            }

            override fun onSuccess(response: GeneralResponse?) {
                super.onSuccess(response)
                this@EditProfileViewModel.showLoader.value = false
            }

            override fun onFailure(err: ContextException) {
                super.onFailure(err)
                this@EditProfileViewModel.showLoader.value = false
            }
        }.run()
    }

    fun fetchPrivacyConsents() {
        object : ActionGetCustomerPrivacyConsents(
            C345Manager.get().contextClient()!!,
            this@EditProfileViewModel.showLoader,
            this@EditProfileViewModel.errorHandler
        ) {

            override fun onSuccess(response: CustomerPrivacyConsentsResponse) {
                super.onSuccess(response)
                // The list is posted only when both nested levels are non-null. Otherwise
                // observers keep the previous list.
                if (response.customerPrivacyConsents?.privacyConsents != null) {
                    privacyConsents.postValue(response.customerPrivacyConsents!!.privacyConsents!!)
                }
                // postValue delivers later on the main thread, so observers may get the list after
                // the loader has already been hidden.
                this@EditProfileViewModel.showLoader.value = false
            }

            override fun onFailure(err: ContextException) {
                super.onFailure(err)
                this@EditProfileViewModel.showLoader.value = false
            }
        }.run()
    }

    /**
     * The dictionary is passed through unchanged and privacyConsents is not updated here. Call
     * fetchPrivacyConsents to reload the list after saving.
     */
    fun updatePrivacyConsents(privacyConsentsFlagsDictionary: PrivacyConsentsDictionary) {
        object : ActionUpdateCustomerPrivacyConsents(
            C345Manager.get().contextClient()!!,
            this@EditProfileViewModel.showLoader,
            this@EditProfileViewModel.errorHandler,
            privacyConsentsFlagsDictionary
        ) {
            override fun onSuccess(response: GeneralResponse?) {
                super.onSuccess(response)
                this@EditProfileViewModel.showLoader.value = false
            }

            override fun onFailure(err: ContextException) {
                super.onFailure(err)
                this@EditProfileViewModel.showLoader.value = false
            }
        }.run()
    }

}
