/*
 * Loads the country list into the view model's `countries` field.
 */
package it.calrafen.ui.checkout

import androidx.lifecycle.MediatorLiveData

import it.calrafen.base.network.api.DefaultErrorHandler
import it.calrafen.base.network.responses.CountriesResponse
import it.calrafen.base.network.workflows.ActionGetAllCountries
import it.mxm345.core.ContextClient
import it.mxm345.core.ContextException

/*
 * Page :   Checkout
 * Section: GetCountriesAction
 * Goal: Petition to get countries (http)
 */
class GetCountriesAction(
        private val viewModel: CheckoutViewModel,

        holder: ContextClient,
        progress: MediatorLiveData<Boolean>,
        errorHandler: DefaultErrorHandler
) : ActionGetAllCountries(
        holder,
        progress,
        errorHandler
){
    /**
     * Hides the loader right after starting the request, so the country list loads without a
     * spinner.
     */
    override fun run() {
        super.run()
        viewModel.showLoader.value = false

    }

    override fun onSuccess(value: CountriesResponse?) {
        super.onSuccess(value)
        // Posts only when the response is non-null; a null `countries` inside a response is posted
        // as is.
        value?.let {
            viewModel.countries.postValue(it.countries)
        }
    }

    /**
     * Unlike the checkout actions, failure here does not touch `showLoader`.
     */
    override fun onFailure(exception: ContextException?) {
        super.onFailure(exception)
    }
}
