package it.calrafen.ui.checkout

import androidx.lifecycle.MediatorLiveData

import it.calrafen.LaCalrafenApplication
import it.calrafen.R
import it.calrafen.base.network.api.DefaultErrorHandler
import it.calrafen.base.network.responses.GeneralResponse
import it.calrafen.base.network.workflows.ActionAddCoupon
import it.calrafen.utils.StorageUtilsApp
import it.mxm345.core.ContextClient
import it.mxm345.core.ContextException

/*
 * Page :   Checkout
 * Section: AddcouponAction
 * Goal: Petition to add a coupon (http)
 */
class AddCouponAction( promotionalCode:String?,
                       private val viewModel: CheckoutViewModel,

                       holder: ContextClient,
                       progress: MediatorLiveData<Boolean>,
                       errorHandler: DefaultErrorHandler,
                       uid: String?

) : ActionAddCoupon(
        holder,
        progress,
        errorHandler,
        uid,
        null,
        promotionalCode

){
    override fun run() {
        super.run()

    }

    /**
     * Sets addCoupon through postValue, then reloads the checkout through initCheckout.
     */
    override fun onSuccess(value: GeneralResponse?) {
        super.onSuccess(value)
        viewModel.showLoader.value = false
        viewModel.addCoupon.postValue(true)
        viewModel.initCheckout()

    }

    /**
     * When the exception has a description, it is replaced by the localized "promo code not valid"
     * message; without one, the base failure handling reports it.
     */
    override fun onFailure(exception: ContextException?) {
        if(exception!=null && exception.hasDescription()){
            // The application may be null, so the message text can be null.
            val e = ContextException(LaCalrafenApplication.app?.getString(R.string.promo_code_not_valid))
            viewModel.handleException(e)

        } else {
            super.onFailure(exception)
        }
        // The code addPromoCode saved is not applied: clear its flag, so a recreated summary
        // doesn't show it.
        StorageUtilsApp.saveOnSharedPreferences(Boolean::class.java, viewModel.mContext, false, "HadInsertPromoCode")
        viewModel.showLoader.value = false
    }
}
