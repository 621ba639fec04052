/*
 * Exposes a user's loyalty card data to the UI as LiveData: the card itself, the loyalty
 * configuration, perks for a premium level and a partial-shipping flag, plus updating that flag
 * and pairing a card number. Each public method builds an anonymous subclass of a network action,
 * passes it the shared showLoader and errorHandler, and starts it at once with run(). On success
 * the result goes into the matching LiveData field, and every failure callback turns the loader
 * off. A successful pairing then calls fetchFidelity and fetchLoyaltyConfig, so observers receive
 * the newly paired card's data.
 */
package it.calrafen.ui.profile.loyalty

import androidx.lifecycle.MutableLiveData
import it.calrafen.LaCalrafenApplication
import it.calrafen.R
import it.calrafen.base.model.Fidelity
import it.calrafen.base.model.LoyaltyConfig
import it.calrafen.base.model.LoyaltyPerks
import it.calrafen.base.network.responses.FidelityResponse
import it.calrafen.base.network.responses.GeneralResponse
import it.calrafen.base.network.responses.LoyaltyConfigResponse
import it.calrafen.base.network.responses.LoyaltyPerksResponse
import it.calrafen.base.network.responses.PartialShippingResponse
import it.calrafen.base.network.workflows.ActionGetFidelity
import it.calrafen.base.network.workflows.ActionGetFidelityCardPerks
import it.calrafen.base.network.workflows.ActionGetLoyaltyConfig
import it.calrafen.base.network.workflows.ActionGetPartialShippingFlag
import it.calrafen.base.network.workflows.ActionPairLoyaltyCard
import it.calrafen.base.network.workflows.ActionUpdatePartialShippingFlag
import it.calrafen.base.sdkintegration.C345Manager
import it.calrafen.ui.base.BaseViewModel
import it.mxm345.core.ContextException

class LoyaltyViewModel : BaseViewModel() {

    var fidelity = MutableLiveData<Fidelity>()
    var loyaltyConfig = MutableLiveData<ArrayList<LoyaltyConfig>>()
    var pairCard = MutableLiveData<String>()
    /**
     * Set to true only when the fidelity response reports "in progress"; nothing in this class
     * ever resets it to false.
     */
    var inParing = MutableLiveData<Boolean>()
    var partialShippingFlag = MutableLiveData<Boolean>()
    var perks = MutableLiveData<ArrayList<LoyaltyPerks>>()

    fun fetchFidelity() {
        showLoader.value = true
        // The !! throws a NullPointerException if no context client is available, before any
        // request starts or any callback runs.
        object : ActionGetFidelity(C345Manager.get().contextClient()!!, showLoader, errorHandler) {
            override fun run() {
                super.run()
            }

            override fun onSuccess(result: FidelityResponse?) {
                super.onSuccess(result)
                showLoader.value = false
                // A null result leaves fidelity and inParing untouched; only the loader is reset.
                result?.let {
                    // Pairing still pending on the server side
                    if (it.error?.code == "in progress")
                        // The two branches exclude each other, so a pending response never
                        // overwrites fidelity and observers keep the previous card.
                        inParing.value = true
                    else
                        fidelity.postValue(it.fidelity)
                }
            }

            override fun onFailure(ex: ContextException?) {
                super.onFailure(ex)
                showLoader.value = false
            }
        }.run()
    }

    fun fetchLoyaltyConfig() {
        // Unlike fetchFidelity, this method doesn't switch the loader on, but both callbacks still
        // switch it off.
        object : ActionGetLoyaltyConfig(C345Manager.get().contextClient()!!, showLoader, errorHandler) {
            override fun run() {
                super.run()
            }

            override fun onSuccess(result: LoyaltyConfigResponse?) {
                super.onSuccess(result)
                showLoader.value = false
                result?.let { loyaltyConfig.postValue(it.loyaltyConfig) }
            }

            override fun onFailure(ex: ContextException?) {
                super.onFailure(ex)
                showLoader.value = false
            }
        }.run()
    }

    fun fetchPartialShippingFlag() {
        object :
            ActionGetPartialShippingFlag(C345Manager.get().contextClient()!!, showLoader, errorHandler) {
            override fun run() {
                super.run()
            }

            override fun onSuccess(result: PartialShippingResponse?) {
                super.onSuccess(result)
                showLoader.value = false
                // A null result keeps the previous flag value.
                result?.let { partialShippingFlag.value = it.partialShippingFlag }
            }

            override fun onFailure(ex: ContextException?) {
                super.onFailure(ex)
                showLoader.value = false
            }
        }.run()
    }

    fun updatePartialShippingFlag(flag: Boolean) {
        // Only the server is updated: partialShippingFlag is not changed on success, so observers
        // see the new value only after fetchPartialShippingFlag runs again.
        object : ActionUpdatePartialShippingFlag(C345Manager.get().contextClient()!!, showLoader, errorHandler, flag) {
                override fun run() {
                    super.run()
                }

                override fun onSuccess(result: GeneralResponse?) {
                    super.onSuccess(result)
                    showLoader.value = false
                }

                override fun onFailure(ex: ContextException?) {
                    super.onFailure(ex)
                    showLoader.value = false
                }
            }.run()
    }

    fun pairLoyaltyCard(cardNumber: String?) {
        showLoader.value = true
        object :
            ActionPairLoyaltyCard(C345Manager.get().contextClient()!!, showLoader, errorHandler, cardNumber) {
            override fun run() {
                super.run()
            }

            override fun onSuccess(result: GeneralResponse?) {
                super.onSuccess(result)
                showLoader.value = false
                // Both refreshes start one after the other, each with its own action, and they
                // report into fidelity, inParing and loyaltyConfig.
                fetchFidelity()
                fetchLoyaltyConfig()
            }

            override fun onFailure(ex: ContextException?) {
                super.onFailure(ex)
                showLoader.value = false
                // A failure without a message posts nothing here, so only what super.onFailure
                // does with the exception takes effect.
                ex?.message?.let { msg ->
                    // Known server error codes are mapped to localized texts, anything else is shown as is
                    val message: String? = when (msg.trim()) {
                        "CardNotFound" -> LaCalrafenApplication.app?.getString(R.string.loyalty_pairing_notfound)
                        "CardBlocked" -> LaCalrafenApplication.app?.getString(R.string.loyalty_pairing_blocked)
                        "CardFound" -> LaCalrafenApplication.app?.getString(R.string.loyalty_pairing_alreadyused)
                        "" -> LaCalrafenApplication.app?.getString(R.string.general_error)
                        else -> msg
                    }
                    // For example, a message of " CardBlocked " matches after trimming and posts
                    // the blocked text. If the application instance is null, a mapped code posts
                    // null.
                    errors.postValue(message)
                }
            }
        }.run()
    }

    /**
     * premiumLevel is passed unchanged to the action as the level whose perks are requested.
     */
    fun getLoyaltyPerks(premiumLevel: String) {
        showLoader.value = true
        object : ActionGetFidelityCardPerks(
            C345Manager.get().contextClient()!!,
            showLoader,
            errorHandler,
            premiumLevel
        ) {
            override fun onSuccess(result: LoyaltyPerksResponse?) {
                super.onSuccess(result)
                // This posts even when the result is null, so observers can receive a null list
                // and must handle it.
                perks.postValue(result?.perks)
                showLoader.value = false
            }

            override fun onFailure(ex: ContextException?) {
                super.onFailure(ex)
                showLoader.value = false
            }
        }.run()
    }
}
