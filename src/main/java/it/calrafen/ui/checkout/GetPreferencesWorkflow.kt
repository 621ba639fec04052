/*
 * Fetches the customer's order preferences, showing the loader while the request runs and hiding
 * it on either outcome. When the preferences report HasProperties as true, they are posted to the
 * view model. Otherwise the view model moves on to loadCards().
 */
package it.calrafen.ui.checkout

import androidx.lifecycle.MediatorLiveData

import it.calrafen.base.network.api.DefaultErrorHandler
import it.calrafen.base.network.responses.PreferencesResponse
import it.calrafen.base.network.workflows.ActionGetCustomerOrderPreferences
import it.mxm345.core.ContextClient
import it.mxm345.core.ContextException

class GetPreferencesWorkflow(
        private val viewModel: CheckoutViewModel,
        client: ContextClient,
        data: MediatorLiveData<Boolean>,
        handler: DefaultErrorHandler) : ActionGetCustomerOrderPreferences(client, data, handler) {

    override fun run() {
        super.run()

        viewModel.showLoader.value = true
    }

    override fun onSuccess(result: PreferencesResponse?) {
        super.onSuccess(result)

        viewModel.showLoader.value = false

        result?.orderPreferences?.let {
            // HasProperties is nullable, and a null value takes the loadCards() branch. A null
            // response or null orderPreferences does neither.
            if (it.HasProperties == true) {
                viewModel.preferences.postValue(it)
            } else {
                viewModel.loadCards()
            }
        }
    }

    override fun onFailure(error: ContextException) {
        super.onFailure(error)

        viewModel.showLoader.value = false
    }
}
