/*
 * Sends a change to an order's gift details and reports the outcome through orderGiftSuccess. The
 * details are action, date, message, signature, type and an optional video URL. Success posts true
 * only when result.success is non-null, otherwise nothing is posted. Failure always posts false,
 * and both paths hide the loader.
 */
package it.calrafen.ui.checkout

import androidx.lifecycle.MediatorLiveData

import it.calrafen.base.network.api.DefaultErrorHandler
import it.calrafen.base.network.responses.ResultOrderGiftResponse
import it.calrafen.base.network.workflows.ActionModifyOrderGift
import it.mxm345.core.ContextClient
import it.mxm345.core.ContextException

/**
 * The parent takes the arguments in another order: client, giftAction and orderNumber come first,
 * and data and handler come last.
 */
class ModifyOrderGiftWorkflow(
        giftAction: Int,
        giftDate : String,
        giftMessage : String,
        signature : String,
        giftType : String,
        videoRecordURL : String?,
        private val viewModel: CheckoutViewModel,
        client: ContextClient,
        orderNumber: Long,
        data: MediatorLiveData<Boolean>,
        handler: DefaultErrorHandler) : ActionModifyOrderGift(client,giftAction, orderNumber,giftDate,giftMessage,signature,giftType,videoRecordURL,data, handler) {

    override fun onSuccess(result: ResultOrderGiftResponse?) {
        super.onSuccess(result)
        if (result?.success != null) {
            viewModel.orderGiftSuccess.postValue(true)
        }
        viewModel.showLoader.value = false

    }

    override fun onFailure(error: ContextException) {
        super.onFailure(error)

        viewModel.showLoader.value = false
        viewModel.orderGiftSuccess.postValue(false)
    }
}
