/*
 * Runs the coupon-removal workflow and keeps the checkout view model's loader in step with it. The
 * loader is shown when the call starts and hidden on success or failure. On success the
 * applied-coupon state and the saved promo-code flag are also reset.
 */
package it.calrafen.ui.checkout

import androidx.lifecycle.MediatorLiveData
import it.calrafen.base.network.api.DefaultErrorHandler
import it.calrafen.base.network.responses.GeneralResponse
import it.calrafen.base.network.workflows.ActionRemoveCoupon
import it.calrafen.utils.StorageUtilsApp
import it.mxm345.core.ContextClient
import it.mxm345.core.ContextException

class RemoveCouponAction(
    private val viewModel: CheckoutViewModel,
    client: ContextClient,
    data: MediatorLiveData<Boolean>,
    handler: DefaultErrorHandler,
    uid: String?
) : ActionRemoveCoupon(
    client,
    data,
    handler,
    uid
) {
    /**
     * showLoader is set with value rather than postValue, so run has to be called on the main
     * thread. The loader goes on only after the base run call returns.
     */
    override fun run() {
        super.run()
        viewModel.showLoader.value = true
    }

    override fun onSuccess(t: GeneralResponse) {
        super.onSuccess(t)
        viewModel.showLoader.value = false
        // Posting false marks the coupon as no longer applied; its saved flag goes too, so a
        // later summary doesn't show it.
        viewModel.addCoupon.postValue(false)
        StorageUtilsApp.saveOnSharedPreferences(Boolean::class.java, viewModel.mContext, false, "HadInsertPromoCode")
    }

    override fun onFailure(e: ContextException) {
        super.onFailure(e)
        viewModel.showLoader.value = false
    }
}
