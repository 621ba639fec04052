/*
 * Fetches the user's wallet list through WalletCheckoutWorkFlow and publishes it to
 * HomeViewModel.walletResponse. RemoveWalletRequest writes the same field, so whichever of the two
 * calls finishes last determines what observers see.
 */
package it.calrafen.instore.home

import androidx.lifecycle.MediatorLiveData

import it.calrafen.base.network.api.DefaultErrorHandler
import it.calrafen.instore.network.responses.GetWalletResponse
import it.calrafen.instore.network.workflows.WalletCheckoutWorkFlow
import it.mxm345.core.ContextClient
import it.mxm345.core.ContextException

/**
 * The second null is the slot RemoveWalletRequest fills with walletId; the list call sends
 * neither.
 */
class WalletListRequest(private val viewModel : HomeViewModel, client: ContextClient, data: MediatorLiveData<Boolean>, action: WalletCheckoutWorkFlow.EnumActions, handler: DefaultErrorHandler, c : Class<GetWalletResponse>)
    : WalletCheckoutWorkFlow<GetWalletResponse>(client, data, action, null, null, handler, c) {


    override fun onSuccess(t: GetWalletResponse?) {
        super.onSuccess(t)
        viewModel.showLoader().value = false
        // Null responses are stored as they are.
        viewModel.walletResponse.value = t
    }

    /**
     * Failure keeps the previous walletResponse and only changes the loader and error flags.
     */
    override fun onFailure(e: ContextException?) {
        super.onFailure(e)
        viewModel.showLoader().value = false
        viewModel.showError().value = true
    }

}
