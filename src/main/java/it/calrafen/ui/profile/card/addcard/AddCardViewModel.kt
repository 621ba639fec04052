/*
 * Adds a credit card through two chained network workflows. A card-list request runs first, and
 * only its success callback starts the insert request. The insert's success callback sets
 * addSuccess to true for observers. Both workflows share the base view model's showLoader and
 * errorHandler, and each failure path turns the loader off without touching addSuccess.
 */
package it.calrafen.ui.profile.card.addcard

import androidx.lifecycle.MutableLiveData
import it.calrafen.base.network.responses.CardsResponse
import it.calrafen.base.network.responses.GeneralResponse
import it.calrafen.base.network.workflows.ActionGetCreditCards
import it.calrafen.base.network.workflows.ActionInsertCreditCard
import it.calrafen.base.sdkintegration.C345Manager
import it.calrafen.ui.base.BaseViewModel
import it.mxm345.core.ContextException

class AddCardViewModel() : BaseViewModel() {

    /**
     * Posted only as true, after the insert succeeds; a failed save leaves it unchanged.
     */
    var addSuccess : MutableLiveData<Boolean> = MutableLiveData()
    var cardNumber : MutableLiveData<String> = MutableLiveData()
    var cardDate : MutableLiveData<String> = MutableLiveData()

    // Loads the stored credit cards first, then inserts the new card on success.
    fun saveCard(
        action: String,
        name: String,
        number: String,
        cvv: String,
        expiryMonth: String,
        expiryYear: String,
        type: Int,
        sqlType: String,
        favorite: Boolean
    ) {
        // These let blocks only rebind the same values under the same names, so the parameters
        // reach addCard unchanged.
        action.let {
            action -> sqlType.let {
                sqlType -> favorite.let {
                    favorite -> val task = object :
                        ActionGetCreditCards(
                            C345Manager.get().contextClient(),
                            showLoader,
                            errorHandler
                        ) {
                        override fun run() {
                            super.run()
                        }

                        override fun onSuccess(data: CardsResponse?) {
                            super.onSuccess(data)
                            // The fetched card list is not used; every argument comes from
                            // saveCard's own parameters.
                            addCard(action,name,number,cvv,expiryMonth,expiryYear,type, sqlType, favorite)
                        }

                        override fun onFailure(e: ContextException?) {
                            super.onFailure(e)
                            // When the list request fails, addCard never runs, so this is the only
                            // place where the loader is cleared on that path.
                            showLoader.value = false
                        }
                    }
                    task.run()
                }
            }
        }
    }

    fun addCard(action: String, name: String, number: String, cvv: String, expiryMonth: String, expiryYear: String, type: Int,sqlType: String, favorite: Boolean) {
        // The arguments are passed by position, so their order must match the
        // ActionInsertCreditCard constructor; the country string and the boolean after type are
        // fixed here.
        val task = object :
            ActionInsertCreditCard(
                C345Manager.get().contextClient(),
                showLoader,
                errorHandler,
                action,
                "italy",
                number,
                sqlType,
                cvv,
                expiryMonth,
                name,
                expiryYear,
                type,
                true,
                favorite
            ) {
            override fun run() {
                super.run()
            }

            override fun onSuccess(data: GeneralResponse?) {
                super.onSuccess(data)
                showLoader.value = false
                // postValue delivers the result on the main thread from any calling thread,
                // whereas the value assignment above must itself run on the main thread.
                addSuccess.postValue(true)
            }

            override fun onFailure(e: ContextException?) {
                super.onFailure(e)
                showLoader.value = false
            }
        }
        task.run()
    }


}
