package it.calrafen.ui.checkout

import androidx.lifecycle.MediatorLiveData

import it.calrafen.base.network.api.DefaultErrorHandler
import it.calrafen.base.network.responses.ResultOrderGiftResponse
import it.calrafen.base.network.workflows.ActionModifyOrderGift
import it.mxm345.core.ContextClient
import it.mxm345.core.ContextException

/**
 * Sends the gift details for the given order id and reports the outcome through orderGiftSuccess.
 */
class ModifyOrderGiftWorkflow(
        giftTyped: Int,
        sender : String,
        receiver : String,
        message : String,
        authorSign : String,
        addresseeSign : String?,
        private val viewModel: CheckoutViewModel,
        client: ContextClient,
        orderIdd: Long,
        data: MediatorLiveData<Boolean>,
        handler: DefaultErrorHandler) : ActionModifyOrderGift(client,giftTyped, orderIdd,sender,receiver,message,authorSign,addresseeSign,data, handler) {

    override fun onSuccess(result: ResultOrderGiftResponse?) {
        super.onSuccess(result)
        // True is posted whenever the response carries a success field. A null response or field
        // posts nothing.
        if (result?.success != null) {
            viewModel.orderGiftSuccess.postValue(true)
        }
        viewModel.showLoader.value = false

    }

    override fun onFailure(error: ContextException) {
        super.onFailure(error)

        viewModel.showLoader.value = false
        // Posting false on failure means observers always get an outcome when the request fails.
        viewModel.orderGiftSuccess.postValue(false)
    }
}
