/*
 * Loads the states of the country identified by `cod` into the view model's `state` field.
 */
package it.calrafen.ui.checkout

import androidx.lifecycle.MediatorLiveData

import it.calrafen.base.network.api.DefaultErrorHandler
import it.calrafen.base.network.responses.CountryStateResponse
import it.calrafen.base.network.workflows.ActionGetCountryState
import it.mxm345.core.ContextClient
import it.mxm345.core.ContextException

/*
 * Page :   Checkout
 * Section: GetCountryStateAction
 * Goal: Petition to get state of country (http)
 */
class GetCountryStateAction(
      cod:String,  private val viewModel: CheckoutViewModel,

        holder: ContextClient,
        progress: MediatorLiveData<Boolean>,
        errorHandler: DefaultErrorHandler
) : ActionGetCountryState(
        holder,
        progress,
        errorHandler,
        cod
){
    /**
     * Hides the loader as soon as the request starts, so the states load in the background.
     */
    override fun run() {
        super.run()
        viewModel.showLoader.value = false

    }

    override fun onSuccess(value: CountryStateResponse?) {
        super.onSuccess(value)
        // A null response posts nothing, leaving the previous states in place; a null state inside
        // a response is posted as is.
        value?.let {
            viewModel.state.postValue(it.state)
        }
    }

    /**
     * Failure leaves `state` and `showLoader` unchanged.
     */
    override fun onFailure(exception: ContextException?) {
        super.onFailure(exception)
    }
}
