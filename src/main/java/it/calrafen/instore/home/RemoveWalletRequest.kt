/*
 * Deletes a wallet entry by walletId through WalletCheckoutWorkFlow and stores the returned wallet
 * data in HomeViewModel.walletResponse. WalletListRequest fills the same field, so observers of
 * the list see the result of the removal. Failure hides the loader and raises the error flag.
 */
package it.calrafen.instore.home

import androidx.lifecycle.MediatorLiveData

import it.calrafen.base.network.api.DefaultErrorHandler
import it.calrafen.instore.network.responses.GetWalletResponse
import it.calrafen.instore.network.workflows.WalletCheckoutWorkFlow
import it.mxm345.core.ContextClient
import it.mxm345.core.ContextException

/**
 * walletId may be null and is passed as is, in the slot WalletListRequest leaves null.
 */
class RemoveWalletRequest(private val walletId : Int?, private val viewModel : HomeViewModel, client: ContextClient, data: MediatorLiveData<Boolean>, action: WalletCheckoutWorkFlow.EnumActions, handler: DefaultErrorHandler, c : Class<GetWalletResponse>)
    : WalletCheckoutWorkFlow<GetWalletResponse>(client, data, action, null, walletId, handler, c) {


    override fun onSuccess(t: GetWalletResponse?) {
        super.onSuccess(t)
        viewModel.showLoader().value = false
        // The response replaces the wallet data even when it is null.
        viewModel.walletResponse.value = t
    }

    override fun onFailure(e: ContextException?) {
        super.onFailure(e)
        viewModel.showLoader().value = false
        viewModel.showError().value = true
    }

}
