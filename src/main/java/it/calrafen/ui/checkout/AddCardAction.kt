/*
 * Inserts a credit card through the base workflow and keeps the checkout card list in
 * CheckoutViewModel in step with it. Both outcomes hide the loader. Only success triggers a
 * reload.
 */
package it.calrafen.ui.checkout

import androidx.lifecycle.MediatorLiveData

import it.calrafen.base.network.api.DefaultErrorHandler
import it.calrafen.base.network.responses.GeneralResponse
import it.calrafen.base.network.workflows.ActionInsertCreditCard
import it.mxm345.core.ContextClient
import it.mxm345.core.ContextException

/**
 * Inserts a credit card and reloads the card list on success. The second base argument, the
 * country, is always "italy".
 */
class AddCardAction(
        action: String,
        number: String,
        sqlType: String,
        cvv: String,
        expiryMonth: String,
        name: String,
        expiryYear: String,
        type: Int,
        favorite: Boolean,
        private val viewModel: CheckoutViewModel,

        holder: ContextClient,
        progress: MediatorLiveData<Boolean>,
        errorHandler: DefaultErrorHandler
) : ActionInsertCreditCard(
        holder,
        progress,
        errorHandler,
        action,
        "italy", //COUNTRY
        number,
        sqlType,
        cvv,
        expiryMonth,
        name,
        expiryYear,
        type,
        true,
        favorite
){
    /**
     * Adds nothing to the base start.
     */
    override fun run() {
        super.run()

    }

    /**
     * Hides the loader first, then asks the view model to reload the cards, so the list includes
     * the card just inserted.
     */
    override fun onSuccess(value: GeneralResponse?) {
        super.onSuccess(value)
        viewModel.showLoader.value = false
        viewModel.loadCards()
    }

    /**
     * On failure the card list is left as it was; only the loader is hidden.
     */
    override fun onFailure(exception: ContextException?) {
        super.onFailure(exception)
        viewModel.showLoader.value = false
    }
}
