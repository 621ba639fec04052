/*
 * Loads the user's fidelity data and sends a privacy-flag update. Each does this by building an
 * anonymous subclass of a workflow action and running it at once with the shared showLoader and
 * errorHandler from BaseViewModel. Every overridden callback calls super first and then sets
 * showLoader to false. Results reach the view through two LiveData fields: fidelity for loaded
 * data and inParing for a pairing that is still pending.
 */
package it.calrafen.ui.home.profile

import androidx.lifecycle.MutableLiveData
import it.calrafen.base.model.Fidelity
import it.calrafen.base.network.responses.FidelityResponse
import it.calrafen.base.network.responses.GeneralBooleanResponse
import it.calrafen.base.network.workflows.ActionGetFidelity
import it.calrafen.base.network.workflows.ActionUpdatePrivacyFlag
import it.calrafen.base.sdkintegration.C345Manager
import it.calrafen.ui.base.BaseViewModel
import it.mxm345.core.ContextException

class HomeProfileViewModel : BaseViewModel() {

    /**
     * Set with postValue, so the update is queued to the main thread. It is only set when the
     * response has no 'in progress' error code and carries a non-null fidelity.
     */
    var fidelity: MutableLiveData<Fidelity> = MutableLiveData()
    /**
     * Only ever set to true here, when the response error code is 'in progress'; fidelity is left
     * unchanged in that case.
     */
    var inParing: MutableLiveData<Boolean> = MutableLiveData()

    fun getFidelity() {
        object : ActionGetFidelity(C345Manager.get().contextClient()!!, showLoader, errorHandler) {
            override fun run() {
                // The loader is cleared right after super.run() returns, as well as in the success
                // and failure callbacks.
                super.run()
                showLoader.value = false
            }

            override fun onSuccess(result: FidelityResponse?) {
                super.onSuccess(result)
                showLoader.value = false

                result?.let {
                    // The card pairing has not completed yet
                    if (it.error?.code == "in progress"){
                        inParing.value = true
                    } else {
                        result.fidelity?.let { fidelity.postValue(it) }
                    }
                }
            }

            override fun onFailure(exception: ContextException?) {
                super.onFailure(exception)
                showLoader.value = false
            }
        }.run()
    }

    /**
     * customerId defaults to null and is passed unchanged to the action together with privacyFlag.
     */
    fun sendCMPFlag(privacyFlag: Boolean, customerId: String? = null) {
        object :
            ActionUpdatePrivacyFlag(
                C345Manager.get().contextClient()!!,
                showLoader,
                errorHandler,
                privacyFlag,
                customerId
            ) {
            override fun run() {
                super.run()
            }

            override fun onSuccess(result: GeneralBooleanResponse?) {
                super.onSuccess(result)
                showLoader.value = false
            }

            override fun onFailure(exception: ContextException?) {
                super.onFailure(exception)
                showLoader.value = false
            }
        }.run()
    }
}
