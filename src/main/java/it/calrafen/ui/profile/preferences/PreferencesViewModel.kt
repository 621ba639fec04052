/*
 * Exposes three LiveData fields that PreferencesActivity observes and fills them from network
 * actions built on the context client from C345Manager. Each method creates an anonymous subclass
 * of an action, overrides run and the result callbacks to drive showLoader, then runs it at once.
 * loadPreferences fills preferences, savePreferences signals saved, and getCards reports into
 * haveCard whether any card exists. showLoader and errorHandler come from BaseViewModel and are
 * handed to every action.
 */
package it.calrafen.ui.profile.preferences

import androidx.lifecycle.MutableLiveData
import it.calrafen.base.model.OrderPreferences
import it.calrafen.base.network.responses.CardsResponse
import it.calrafen.base.network.responses.GeneralResponse
import it.calrafen.base.network.responses.PreferencesResponse
import it.calrafen.base.network.workflows.ActionGetCreditCards
import it.calrafen.base.network.workflows.ActionGetCustomerOrderPreferences
import it.calrafen.base.network.workflows.ActionUpdateCustomerOrderPreferences
import it.calrafen.base.sdkintegration.C345Manager
import it.calrafen.ui.base.BaseViewModel
import it.mxm345.core.ContextException

class PreferencesViewModel: BaseViewModel() {

    var preferences = MutableLiveData<OrderPreferences>()
    var saved = MutableLiveData<Boolean>()
    var haveCard = MutableLiveData<Boolean>()

    fun loadPreferences() {

        // The !! throws a NullPointerException when contextClient returns null; the same holds in
        // the other two methods.
        val client = C345Manager.get().contextClient()

        object: ActionGetCustomerOrderPreferences(client!!, showLoader, errorHandler) {

            override fun run() {
                super.run()
                // The loader is switched on after super.run() has started the action, and each
                // callback below switches it off.
                showLoader.value = true
            }

            override fun onSuccess(t: PreferencesResponse?) {
                super.onSuccess(t)

                showLoader.value = false

                // Nothing is posted for a null response, null preferences or HasProperties that is
                // false or null, so the screen keeps its current selection.
                t?.orderPreferences?.let {
                    if (it.HasProperties == true) {

                        preferences.postValue(it)

                    }
                }

            }

            override fun onFailure(e: ContextException?) {
                super.onFailure(e)
                showLoader.value = false
            }

        }.run()

    }

    fun savePreferences(paymentMode: Int?) {

        val client = C345Manager.get().contextClient()

        object: ActionUpdateCustomerOrderPreferences(client!!, showLoader, errorHandler, paymentMode) {

            override fun run() {
                super.run()
                showLoader.value = true
            }

            override fun onSuccess(t: GeneralResponse?) {
                super.onSuccess(t)

                showLoader.value = false
                // Posted only on success; on failure saved is untouched and the screen stays open.
                saved.postValue(true)

            }

            override fun onFailure(e: ContextException?) {
                super.onFailure(e)
                showLoader.value = false
            }

        }.run()

    }

    fun getCards() {

        val client = C345Manager.get().contextClient()

        object: ActionGetCreditCards(client!!, showLoader, errorHandler) {

            // Unlike the other two actions, the loader is not switched on here, though both
            // callbacks still switch it off.
            override fun run() {
                super.run()
            }

            override fun onSuccess(t: CardsResponse?) {
                super.onSuccess(t)

                showLoader.value = false

                // The elvis binds before the comparison, so a null response or null list counts as
                // 0 cards; for example, size 2 posts true, while an empty or null list posts
                // false.
                if (t?.cards?.size ?: 0 > 0) {
                    haveCard.postValue(true)
                }

                else {
                    haveCard.postValue(false)
                }

            }

            override fun onFailure(e: ContextException?) {
                super.onFailure(e)
                showLoader.value = false
            }

        }.run()

    }

}
