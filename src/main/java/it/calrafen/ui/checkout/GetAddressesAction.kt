/*
 * Fetches the user's delivery addresses and publishes them on the view model's `addressess` field.
 * Either outcome hides the loader.
 */
package it.calrafen.ui.checkout

import androidx.lifecycle.MediatorLiveData

import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.api.DefaultErrorHandler
import it.calrafen.base.network.responses.AddressesResponse
import it.calrafen.base.network.workflows.ActionAddresses
import it.mxm345.core.ContextClient
import it.mxm345.core.ContextException

import java.util.ArrayList

/**
 * The fixed action name "actionGetDeliveryAddresses" tells the shared ActionAddresses workflow
 * which list to fetch.
 */
class GetAddressesAction(
        private val viewModel: CheckoutViewModel,

        holder: ContextClient,
        progress: MediatorLiveData<Boolean>,
        errorHandler: DefaultErrorHandler,
        worklow: BaseWorkflow.EnumWorkflow
) : ActionAddresses(
        holder,
        progress,
        errorHandler,
        worklow,
        "actionGetDeliveryAddresses"
){

    override fun onSuccess(value: AddressesResponse?) {
        super.onSuccess(value)
        viewModel.showLoader.value = false
        // A missing list is posted as an empty one, so observers always receive a non-null list
        // after success.
        if(value?.addresses!=null){
            viewModel.addressess.postValue(value?.addresses)
        }else{
            viewModel.addressess.postValue(ArrayList())
        }

    }

    /**
     * Failure posts nothing, so the previous address list stays visible.
     */
    override fun onFailure(exception: ContextException?) {
        super.onFailure(exception)
        viewModel.showLoader.value = false
    }
}
