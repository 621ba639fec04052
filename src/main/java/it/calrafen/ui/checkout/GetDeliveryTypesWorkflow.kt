/*
 * Fetches the customer's delivery options and turns them into the checkout's selectable list. run
 * starts the base action and hides the loader. onSuccess filters the returned modes by the zone of
 * the address held in the view model, marks one entry as selected and posts the list to
 * deliveryCostAndDays. onFailure disables payment and calls viewModel.getDeliveryTypes() again.
 * Both paths share the retryDeliveryType counter, which onSuccess resets to zero.
 */
package it.calrafen.ui.checkout

import androidx.lifecycle.MediatorLiveData

import it.calrafen.base.model.DeliveryCostAndDays
import it.calrafen.base.network.api.DefaultErrorHandler
import it.calrafen.base.network.responses.DeliveryTypesResponse
import it.calrafen.base.network.workflows.ActionGetCustomerDeliveryDaysAndCosts
import it.calrafen.utils.Constant
import it.mxm345.core.ContextClient
import it.mxm345.core.ContextException

class GetDeliveryTypesWorkflow(private val viewModel: CheckoutViewModel,
                                        client: ContextClient,
                                        data: MediatorLiveData<Boolean>,
                                        handler: DefaultErrorHandler) : ActionGetCustomerDeliveryDaysAndCosts(client, data, handler) {
    override fun run() {
        super.run()

        viewModel.showLoader.value = false
    }

    override fun onSuccess(result: DeliveryTypesResponse?) {
        super.onSuccess(result)

        viewModel.retryDeliveryType = 0

        if (result != null) {

            // Zone 5 addresses get every delivery mode except 3, all other addresses only mode 3
            val contCremorese = result.deliveryCostAndDays?.filter{ days ->
                viewModel.address.value?.zone == 5 && days.orderDeliveryMode != Constant.DELIVERY_TYPE_INTERNATIONAL
            }.orEmpty()

            // The zone test here is the opposite of the one above, so at most one of the two lists
            // can be non-empty. A missing address or zone counts as not zone 5.
            val contAllTheRest = result.deliveryCostAndDays?.filter{ days ->
                viewModel.address.value?.zone != 5 && days.orderDeliveryMode == Constant.DELIVERY_TYPE_INTERNATIONAL
            }.orEmpty()

            val list = ArrayList<DeliveryCostAndDays>()
            list.addAll(contCremorese)
            list.addAll(contAllTheRest)

            // When a mode is already chosen, the entry matching it is selected. If that mode is
            // not offered, the first entry is selected instead, but viewModel.deliveryMode keeps
            // its old value.
            if (list.isNotEmpty() && viewModel.deliveryMode != null) {

                var tmp = list.filter {
                    it.orderDeliveryMode == viewModel.deliveryMode
                }.firstOrNull()

                if (tmp == null) {
                    list[0].selected = true
                } else {
                    tmp.selected = true
                }
            } else if (list.isNotEmpty()) {
                viewModel.deliveryMode = list[0].orderDeliveryMode
                list[0].selected = true
                viewModel.initCheckout()
            }

            viewModel.deliveryCostAndDays.postValue(list)
        }
    }

    override fun onFailure(error: ContextException) {
        super.onFailure(error)

        viewModel.disablePaymentButton.value = true

        // This is a pre-increment. Failures 1 and 2 start a new request and failure 3 does not, so
        // at most three attempts run until a success resets the counter.
        if (++viewModel.retryDeliveryType < 3)
            viewModel.getDeliveryTypes()
    }
}
