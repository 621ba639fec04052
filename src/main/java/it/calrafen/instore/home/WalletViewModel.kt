/*
 * Drives a two-step wallet creation through WalletCheckoutWorkFlow and publishes each step's
 * response as LiveData for the UI to observe. initCreateWallet runs the init action and stores its
 * result, and confirmCreateWallet then reads orderId from that stored result, so the init call
 * must have succeeded first. On either outcome each callback first calls the superclass handler
 * and then sets the inherited loader flag to false. On failure it also sets showError to true.
 */
package it.calrafen.instore.home

import androidx.lifecycle.MutableLiveData

import it.calrafen.base.sdkintegration.C345Manager
import it.calrafen.instore.network.responses.ConfirmCreateWalletResponse
import it.calrafen.instore.network.responses.InitCreateWalletResponse
import it.calrafen.instore.network.workflows.WalletCheckoutWorkFlow
import it.mxm345.core.ContextException

class WalletViewModel(): HomeViewModel() {
    private val TAG = "WalletViewModel"
    /**
     * Holds the latest init result; confirmCreateWallet reads its orderId, so it stays null until
     * initCreateWallet succeeds.
     */
    val initCreateWalletResponse: MutableLiveData<InitCreateWalletResponse> = MutableLiveData()
    val confirmCreateWalletResponse: MutableLiveData<ConfirmCreateWalletResponse> = MutableLiveData()

    fun initCreateWallet() {
        object: WalletCheckoutWorkFlow<InitCreateWalletResponse>(
            C345Manager.get().contextClient(),
            this@WalletViewModel.showLoader(),
            WalletCheckoutWorkFlow.EnumActions.ACTION_INIT_CREATE_WALLET,
            null,
            errorHandler = this@WalletViewModel.errorHandler,
            clazz = InitCreateWalletResponse::class.java) {
            override fun onSuccess(data: InitCreateWalletResponse) {
                super.onSuccess(data)
                showLoader().value = false
                initCreateWalletResponse.value = data
            }

            override fun onFailure(e: ContextException) {
                super.onFailure(e)
                showLoader().value = false
                showError().value = true
            }
        }.run()
    }

    fun confirmCreateWallet() {
        // If init has not succeeded yet, the orderId passed here is null and the confirm action is
        // sent without one.
        object: WalletCheckoutWorkFlow<ConfirmCreateWalletResponse>(
            C345Manager.get().contextClient(),
            this@WalletViewModel.showLoader(),
            WalletCheckoutWorkFlow.EnumActions.ACTION_CONFIRM_CREATE_WALLET,
            this@WalletViewModel.initCreateWalletResponse.value?.orderId,
            errorHandler = this@WalletViewModel.errorHandler,
            clazz = ConfirmCreateWalletResponse::class.java) {
            override fun onSuccess(data: ConfirmCreateWalletResponse) {
                super.onSuccess(data)
                showLoader().value = false
                confirmCreateWalletResponse.value = data
            }

            override fun onFailure(e: ContextException) {
                super.onFailure(e)
                showLoader().value = false
                showError().value = true
            }
        }.run()
    }
}
