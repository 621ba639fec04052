/*
 * Redeems a gift card code and, when the server accepts it, adds the card to the view model's gift
 * card list. It also stores the order credit the gift cards can cover. A rejection posts the
 * server's description to `errors` instead.
 */
package it.calrafen.ui.checkout

import androidx.lifecycle.MediatorLiveData

import it.calrafen.base.model.GiftCard
import it.calrafen.base.network.api.DefaultErrorHandler
import it.calrafen.base.network.responses.AddGiftCardResponse
import it.calrafen.base.network.workflows.ActionAddGiftCard
import it.mxm345.core.ContextClient
import it.mxm345.core.ContextException

import java.util.ArrayList

/**
 * `cartType` is passed to the base workflow unchanged, and may be null.
 */
class AddGiftCardAction(
        code: String?,
        cartType: Int?,
        private val viewModel: CheckoutViewModel,

        holder: ContextClient,
        progress: MediatorLiveData<Boolean>,
        errorHandler: DefaultErrorHandler
) : ActionAddGiftCard(
        holder,
        progress,
        errorHandler,
        code,
        cartType
){

    /**
     * A null response only hides the loader; nothing else changes.
     */
    override fun onSuccess(value: AddGiftCardResponse?) {
        super.onSuccess(value)
        viewModel.showLoader.value = false

        if(value != null) {

            // Compares the error code as a string. When it equals "200", the description goes to
            // `errors` and no card is added. Any other code, or no error object, counts as an
            // accepted card.
            if (value.error?.code == "200") {

                viewModel.errors.postValue(value.error.description)
            } else {
                viewModel.giftCardAdded.value = true

                if (viewModel.giftCards.value == null) {
                    viewModel.giftCards.value = ArrayList()
                }
                val giftcard: GiftCard = GiftCard(
                        value.residualAmount ?: null, giftCardNumber = value.giftCardNumber
                )
                // Builds a new list instead of mutating the current one, so observers holding the
                // old list see a fresh value. For example, existing [A] plus new B gives [A, B].
                val temp = ArrayList<GiftCard>()
                temp.addAll(viewModel.giftCards.value ?: ArrayList())
                temp.add(giftcard)
                viewModel.giftCards.value = temp
                // A missing usable credit becomes 0 rather than null.
                viewModel.orderGiftCardCreditUsable.value = value.orderGiftCardCreditUsable ?: 0
            }
        }
    }

    /**
     * Failure leaves the gift card list untouched and only hides the loader.
     */
    override fun onFailure(exception: ContextException?) {
        super.onFailure(exception)
        viewModel.showLoader.value = false
    }
}
