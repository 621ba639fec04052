/*
 * Requests a video gift for an order and sender email, and hands the returned URLs to
 * CheckoutViewModel. Either outcome hides the loader.
 */
package it.calrafen.ui.checkout

import androidx.lifecycle.MediatorLiveData

import it.calrafen.base.network.api.DefaultErrorHandler
import it.calrafen.base.network.responses.CreateVideoResponse
import it.calrafen.base.network.workflows.ActionCreateVideoGift
import it.mxm345.core.ContextClient
import it.mxm345.core.ContextException

/**
 * Requests a video gift for the given sender email and posts the edit, video and record URLs to
 * separate fields.
 */
class CreateVideoGiftAction(
        senderEmail: String,
        private val viewModel: CheckoutViewModel,

        holder: ContextClient,
        orderId: String,
        progress: MediatorLiveData<Boolean>,
        errorHandler: DefaultErrorHandler
) : ActionCreateVideoGift(
        holder,
        orderId,
        senderEmail,
        progress,
        errorHandler
){
    override fun onSuccess(value: CreateVideoResponse?) {
        super.onSuccess(value)
        viewModel.showLoader.value = false
        // Each URL is posted only when present, so a missing one leaves that field's previous
        // value in place.
        value?.editUrl?.let{
            viewModel.editGiftVideoUrl.postValue (it)
        }
        value?.videoUrl?.let{
            viewModel.giftVideoUrl.postValue (it)
        }
        value?.recordUrl?.let{
            viewModel.recordGiftVideoUrl.postValue (it)
        }

    }

    /**
     * On failure no URL field is touched.
     */
    override fun onFailure(exception: ContextException?) {
        super.onFailure(exception)
        viewModel.showLoader.value = false
    }
}
