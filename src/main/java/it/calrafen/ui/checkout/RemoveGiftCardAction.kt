/*
 * Removes a gift card through the inherited workflow and updates the checkout view model when a
 * response arrives. Which update happens depends on the multiples and position fields. With
 * multiples, the head card is dropped and removeAllGiftCards is called. With a position, that card
 * is dropped and the usable credit is refreshed. With neither, checkout is reloaded. An error with
 * code "200" stops all of these and is posted to errors instead.
 */
package it.calrafen.ui.checkout

import androidx.lifecycle.MediatorLiveData
import it.calrafen.base.model.GiftCard
import it.calrafen.base.network.api.DefaultErrorHandler
import it.calrafen.base.network.responses.AddGiftCardResponse
import it.calrafen.base.network.workflows.ActionRemoveGiftCard
import it.mxm345.core.ContextClient
import it.mxm345.core.ContextException

class RemoveGiftCardAction : ActionRemoveGiftCard {
    private val viewModel: CheckoutViewModel
    private val multiples: Boolean?
    private val position: Int?

    constructor(
        cardCode: String?,
        cartType: Int?,
        viewModel: CheckoutViewModel,
        multiples: Boolean?,
        position: Int?,
        client: ContextClient,
        data: MediatorLiveData<Boolean>,
        handler: DefaultErrorHandler
    ) : super(
        client,
        data,
        handler,
        cardCode,
        cartType
    ) {
        this.viewModel = viewModel
        this.multiples = multiples
        this.position = position
    }

    override fun onSuccess(t: AddGiftCardResponse?) {
        super.onSuccess(t)
        viewModel.showLoader.value = false
        if (t != null) {
            // A response whose error code is "200" is handled as a failure here, and the card list
            // is left unchanged.
            if (t.error != null && t.error?.code == "200") {
                viewModel.errors.postValue(t.error?.description)
                return
            }
            // The first card is removed from a copy of the list, so at least one card must be
            // present for removeAt(0).
            if (multiples != null && multiples) {
                val list = ArrayList<GiftCard>()
                list.addAll(viewModel.giftCards.value ?: ArrayList())
                list.removeAt(0)
                viewModel.giftCards.value = list
                viewModel.removeAllGiftCards()
            } else {
                // position indexes the current list; for example, position 1 in [A, B, C] leaves
                // [A, C]. A missing credit value is stored as 0.
                if (position != null) {
                    val cards = ArrayList<GiftCard>()
                    cards.addAll(viewModel.giftCards.value ?: ArrayList())
                    cards.removeAt(position)
                    viewModel.giftCards.value = cards
                    viewModel.orderGiftCardCreditUsable.value =
                        t.orderGiftCardCreditUsable ?: 0
                } else {
                    viewModel.initCheckout()
                }
            }
        }
    }

    override fun onFailure(e: ContextException) {
        super.onFailure(e)
        viewModel.showLoader.value = false
    }
}
