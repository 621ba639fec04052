package it.calrafen.ui.checkout

import androidx.lifecycle.MediatorLiveData

import it.calrafen.base.network.api.DefaultErrorHandler
import it.calrafen.base.network.responses.GeneralResponse
import it.calrafen.base.network.workflows.ActionInsertCreditCard
import it.mxm345.core.ContextClient
import it.mxm345.core.ContextException

/**
 * Inserts a credit card and reloads the card list on success. The second base argument is always
 * "italy", whatever the country parameter holds; that parameter is passed further down.
 */
class AddCardAction(
        ownerName: String,
        cardNumber: String,
        month: String,
        expires: String,
        securityCode: String,
        system: String,
        country: String,
        idBillingAddress: Int,
        setAsDefault: Boolean,
        private val viewModel: CheckoutViewModel,

        holder: ContextClient,
        progress: MediatorLiveData<Boolean>,
        errorHandler: DefaultErrorHandler
) : ActionInsertCreditCard(
        holder,
        progress,
        errorHandler,
        ownerName,
        "italy", //COUNTRY
        cardNumber,
        month,
        expires,
        securityCode,
        system,
        country,
        idBillingAddress,
        true,
        setAsDefault
){
    override fun run() {
        super.run()

    }

    /**
     * Hides the loader first, then getCards starts the card reload.
     */
    override fun onSuccess(value: GeneralResponse?) {
        super.onSuccess(value)
        viewModel.showLoader.value = false
        viewModel.loadCards()
    }

    override fun onFailure(exception: ContextException?) {
        super.onFailure(exception)
        viewModel.showLoader.value = false
    }
}
