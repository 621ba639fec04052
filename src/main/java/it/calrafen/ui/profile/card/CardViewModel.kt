/*
 * Keeps the user's saved payment cards in an observable list and runs the network actions that
 * fetch, delete or mark them favourite. Each method builds an anonymous subclass of a workflow
 * action from the context client and the shared showLoader and errorHandler, then runs it at once.
 * Delete and favourite turn the loader on and, on success, call loadCards, so the loader stays on
 * until that reload succeeds or fails. On failure they turn the loader off themselves.
 */
package it.calrafen.ui.profile.card

import androidx.lifecycle.MutableLiveData
import it.calrafen.base.model.Card
import it.calrafen.base.network.responses.CardsResponse
import it.calrafen.base.network.responses.GeneralResponse
import it.calrafen.base.network.workflows.ActionDeleteCreditCard
import it.calrafen.base.network.workflows.ActionGetCreditCards
import it.calrafen.base.network.workflows.ActionUpdateCreditCard
import it.calrafen.base.sdkintegration.C345Manager
import it.calrafen.ui.base.BaseViewModel
import it.mxm345.core.ContextException

class CardViewModel : BaseViewModel() {

    /**
     * Holds the list from the latest successful load; it stays unchanged when a load fails or
     * returns null data.
     */
    var cards: MutableLiveData<ArrayList<Card>> = MutableLiveData()

    /**
     * Never turns the loader on itself, only off, which also ends the loader started by deleteCard
     * or setFavorite.
     */
    fun loadCards() {
        C345Manager.get().contextClient().let {

            // contextClient() must return non-null here, since the !! throws otherwise.
            object : ActionGetCreditCards(it!!, showLoader, errorHandler) {

                override fun run() {
                    super.run()
                }

                override fun onSuccess(data: CardsResponse?) {
                    super.onSuccess(data)
                    showLoader.value = false
                    data?.let {
                        // postValue hands the list to the main thread later, so observers may not
                        // see it as soon as onSuccess returns.
                        cards.postValue(data.cards)
                    }
                }

                override fun onFailure(e: ContextException) {
                    super.onFailure(e)
                    showLoader.value = false
                }
            }.run()
        }
    }

    fun deleteCard(creditCardId: Int) {
        showLoader.value = true
        C345Manager.get().contextClient().let {

            object :
                ActionDeleteCreditCard(it!!, showLoader, errorHandler, creditCardId) {

                override fun run() {
                    super.run()
                }

                override fun onSuccess(data: GeneralResponse?) {
                    super.onSuccess(data)
                    // The loader started above stays on through this reload and is turned off by
                    // loadCards.
                    loadCards()
                }

                override fun onFailure(e: ContextException) {
                    super.onFailure(e)
                    showLoader.value = false
                }
            }.run()
        }
    }

    fun setFavorite(creditCardId: Int, favorite: Boolean) {
        showLoader.value = true
        C345Manager.get().contextClient().let {

            object :
                ActionUpdateCreditCard(it!!, showLoader, errorHandler, creditCardId, favorite) {

                override fun run() {
                    super.run()
                }

                override fun onSuccess(data: GeneralResponse?) {
                    super.onSuccess(data)
                    loadCards()
                }

                override fun onFailure(e: ContextException) {
                    super.onFailure(e)
                    showLoader.value = false
                }
            }.run()
        }
    }

}
