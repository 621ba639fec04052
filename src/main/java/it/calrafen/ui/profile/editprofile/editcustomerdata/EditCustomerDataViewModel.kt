/*
 * Handles saving the customer's edited profile. updateCustomerData runs an update workflow, and
 * only after it succeeds does getUserData refetch the customer, store it in AppRepository.user and
 * post true to updateSuccess. Both workflows share the inherited showLoader and errorHandler, and
 * every success or failure callback turns the loader off.
 */
package it.calrafen.ui.profile.editprofile.editcustomerdata

import androidx.lifecycle.MutableLiveData

import it.calrafen.base.network.responses.CustomerDataResponse
import it.calrafen.base.network.responses.UpdateCustomerResponse
import it.calrafen.base.network.workflows.ActionGetCustomerData
import it.calrafen.base.network.workflows.UpdateCustomerWorkFlow
import it.calrafen.base.repository.AppRepository
import it.calrafen.base.sdkintegration.C345Manager
import it.calrafen.ui.base.BaseViewModel
import it.mxm345.core.ContextException

class EditCustomerDataViewModel : BaseViewModel() {

    /**
     * Only ever set to true, and only after the refetch succeeds, so a failed update or refetch
     * leaves it unchanged and sends observers no signal.
     */
    var updateSuccess: MutableLiveData<Boolean> = MutableLiveData()

    fun updateCustomerData(
        birthday: String,
        firstName: String,
        lastName: String,
        phoneNumber: String,
        email: String,
        gender: String
    ) {

        // The !! on contextClient() throws a NullPointerException before any request starts if the
        // SDK has no client.
        val updateProfileWorkflow = object : UpdateCustomerWorkFlow(
            C345Manager.get().contextClient()!!,
            showLoader,
            errorHandler,
            birthday,
            firstName,
            lastName,
            phoneNumber,
            email,
            gender
        ) {

            override fun run() {
                super.run()
            }

            override fun onSuccess(result: UpdateCustomerResponse?) {
                super.onSuccess(result)

                showLoader.value = false

                // The update response itself is not stored; the profile is reloaded here, and that
                // reload is what finally signals updateSuccess.
                getUserData()
            }

            override fun onFailure(exception: ContextException?) {
                super.onFailure(exception)

                showLoader.value = false
            }
        }

        updateProfileWorkflow.run()

    }

    fun getUserData() {
        val getUserData = object : ActionGetCustomerData(
            C345Manager.get().contextClient()!!,
            showLoader,
            errorHandler
        ) {

            override fun run() {
                super.run()
            }

            override fun onSuccess(result: CustomerDataResponse?) {
                super.onSuccess(result)

                showLoader.value = false
                // If result or its customer is null, AppRepository.user becomes null, but
                // updateSuccess still posts true.
                AppRepository.user = result?.customer
                updateSuccess.postValue(true)
            }

            override fun onFailure(exception: ContextException?) {
                super.onFailure(exception)

                showLoader.value = false
            }
        }

        getUserData.run()
    }

}
