/*
 * Loads the user's saved credit cards into the view model's `cards` field. A missing list is
 * replaced with an empty one, and either outcome hides the loader.
 */
package it.calrafen.ui.checkout

import androidx.lifecycle.MediatorLiveData

import it.calrafen.base.network.api.DefaultErrorHandler
import it.calrafen.base.network.responses.CardsResponse
import it.calrafen.base.network.workflows.ActionGetCreditCards
import it.mxm345.core.ContextClient
import it.mxm345.core.ContextException

import java.util.ArrayList

/*
 * Page :   Checkout
 * Section: GetCardsAction
 * Goal: Petition to get cards (http)
 */
class GetCardsAction(
     private val viewModel: CheckoutViewModel,

        holder: ContextClient,
        progress: MediatorLiveData<Boolean>,
        errorHandler: DefaultErrorHandler
) : ActionGetCreditCards(
        holder,
        progress,
        errorHandler
){
    /**
     * Adds nothing to the base start.
     */
    override fun run() {
        super.run()

    }

    override fun onSuccess(value: CardsResponse?) {
        super.onSuccess(value)
        viewModel.showLoader.value = false
        // A null response and a response without cards both post an empty list, so observers get a
        // non-null value.
        if(value?.cards!=null){
            viewModel.cards.postValue(value?.cards)
        }else{
            viewModel.cards.postValue(ArrayList())
        }

    }

    /**
     * The existing card list is kept when the request fails.
     */
    override fun onFailure(exception: ContextException?) {
        super.onFailure(exception)
        viewModel.showLoader.value = false
    }
}
