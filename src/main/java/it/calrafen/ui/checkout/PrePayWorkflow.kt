/*
 * Runs the pre-payment step for an order and decides where checkout goes next. A response asking
 * for 3-D Secure or PayPal stores the page URL and its success and cancel URLs in the view model,
 * then signals the matching webview. Any other non-null response calls confirm(). The loader is
 * shown when the request starts and hidden on every outcome.
 */
package it.calrafen.ui.checkout

import androidx.lifecycle.MediatorLiveData

import it.calrafen.base.network.api.DefaultErrorHandler
import it.calrafen.base.network.responses.PrepayResponse
import it.calrafen.base.network.workflows.ActionPrePay
import it.mxm345.core.ContextClient
import it.mxm345.core.ContextException

class PrePayWorkflow(
        private val viewModel: CheckoutViewModel,
        client: ContextClient,
        data: MediatorLiveData<Boolean>,
        handler: DefaultErrorHandler,
        orderId: String?,
        voucher: String?,
        videoRecordURL: String?,
        signature: String?,
        giftType: String?,
        giftMessage: String?,
        isOrderGiftSelected: Boolean?
) : ActionPrePay(client, data, handler, orderId, voucher, "", videoRecordURL, signature, giftType, giftMessage, isOrderGiftSelected) {

    override fun run() {
        super.run()

        viewModel.showLoader.value = true
    }

    override fun onSuccess(result: PrepayResponse?) {
        super.onSuccess(result)

        viewModel.showLoader.value = false

        // 3-D Secure is checked first, so a response flagging both opens only that webview. Both
        // flags are nullable and count only when true.
        if (result != null && result.openThreeDSUrl == true) {
            viewModel.showLoader.value = false
            // The URLs are assigned before open3DSWebview is posted, so observers find them
            // already set when the event is delivered.
            viewModel.checkoutWebviewUrl = result.threeDSUrl
            viewModel.checkoutWebviewUrlSuccess = result.successUrl
            viewModel.checkoutWebviewUrlError = result.cancelUrl
            viewModel.open3DSWebview.postValue(true)
        } else if (result != null && result.openPaypalUrl == true) {
            viewModel.showLoader.value = false
            viewModel.checkoutWebviewUrl = result.paypalUrl
            viewModel.checkoutWebviewUrlSuccess = result.successUrl
            viewModel.checkoutWebviewUrlError = result.cancelUrl
            viewModel.openPayPalWebview.postValue(true)
        } else if (result != null) {
            viewModel.confirm()
        }
    }

    /**
     * Only the loader is reset here. The webview URLs from an earlier attempt stay in the view
     * model.
     */
    override fun onFailure(error: ContextException) {
        super.onFailure(error)

        viewModel.showLoader.value = false
    }
}
