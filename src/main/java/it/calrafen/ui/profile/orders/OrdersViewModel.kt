/*
 * Runs the order screens' network workflows and publishes their results through LiveData. Each
 * action method builds an anonymous subclass of a workflow action, passing the shared showLoader
 * and errorHandler, and starts it at once with run(). Each subclass turns the loader on in run(),
 * and most turn it off in onSuccess and onFailure. Address edits chain into getOrderDetail, so the
 * loader stays on until the refreshed order arrives. Product deletion has two stages:
 * valideProductDeletion either deletes the line straight away or publishes a ValidationResult.
 * deleteMoreProduct then reads that result, the loaded order and the orderNumber field, which must
 * already be populated.
 */
package it.calrafen.ui.profile.orders

import androidx.lifecycle.MutableLiveData
import it.calrafen.base.model.OrderBackoffice
import it.calrafen.base.model.ValidationResult
import it.calrafen.base.network.responses.GeneralResponse
import it.calrafen.base.network.responses.OrderDeletionResponse
import it.calrafen.base.network.responses.OrderResponse
import it.calrafen.base.network.responses.ValidateDeletionResponse
import it.calrafen.base.network.workflows.ActionCreateReturning
import it.calrafen.base.network.workflows.ActionDeleteOrderProducts
import it.calrafen.base.network.workflows.ActionModifyOrderBillingAddress
import it.calrafen.base.network.workflows.ActionModifyOrderDeliveryAddress
import it.calrafen.base.network.workflows.ActionOrderDetail
import it.calrafen.base.network.workflows.ActionValidateOrderProductDeletion
import it.calrafen.base.sdkintegration.C345Manager
import it.calrafen.ui.base.BaseViewModel
import it.mxm345.core.ContextException

class OrdersViewModel : BaseViewModel() {

    /**
     * Last fetched order. deleteMoreProduct looks up order lines by EAN here.
     */
    var order: MutableLiveData<OrderBackoffice> = MutableLiveData()
    /**
     * Set only when validation reports valid == false. It carries the deleted product and the
     * related products the user can select.
     */
    var validateDeletion: MutableLiveData<ValidationResult> = MutableLiveData()
    /**
     * True or false from the deletion response. A null response or null success flag becomes
     * false.
     */
    var deletionDone: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Read by deleteMoreProduct instead of a parameter, so callers must set it before calling it.
     * The default 0 is sent as is.
     */
    var orderNumber: Int = 0
    var orderType: Int = 0

    /**
     * Fetches one order by its number. The result lands in order through postValue, which LiveData
     * allows from any thread. The other results here use the value setter, which LiveData requires
     * on the main thread.
     */
    fun getOrderDetail(number: String, includeReturns: Boolean) {
        object : ActionOrderDetail(C345Manager.get().contextClient()!!,
            showLoader,
            errorHandler,
            number,
            includeReturns) {
            override fun run() {
                super.run()
                showLoader.value = true
            }

            override fun onSuccess(response: OrderResponse?) {
                super.onSuccess(response)
                showLoader.value = false
                // Posts null when the response, its order or its orderBackoffice is null.
                order.postValue(response?.order?.orderBackoffice)
            }

            override fun onFailure(ex: ContextException?) {
                super.onFailure(ex)
                showLoader.value = false
            }
        }.run()
    }

    fun editOrderDeliveryAddress(
        addressId: Int?,
        orderNumber: Int?
    ) {
        // The !! throws NullPointerException before any request if no context client is available.
        // The same holds for every action in this class.
        object : ActionModifyOrderDeliveryAddress(C345Manager.get().contextClient()!!,
            showLoader,
            errorHandler,
            addressId,
            orderNumber
        ) {
            override fun run() {
                super.run()
                showLoader.value = true
            }

            override fun onSuccess(response: OrderResponse?) {
                super.onSuccess(response)
                // The loader is not cleared here. The refresh with includeReturns true clears it
                // when the detail call finishes. No refresh happens when orderNumber is null.
                orderNumber?.let { getOrderDetail(it.toString(), true)   }
            }

            override fun onFailure(ex: ContextException?) {
                super.onFailure(ex)
                showLoader.value = false
            }
        }.run()
    }

    fun editOrderBillingAddress(
        addressId: Int?,
        orderNumber: Int?
    ) {
        object : ActionModifyOrderBillingAddress(C345Manager.get().contextClient()!!,
            showLoader,
            errorHandler,
            addressId,
            orderNumber
        ) {
            override fun run() {
                super.run()
                showLoader.value = true
            }

            override fun onSuccess(response: OrderResponse?) {
                super.onSuccess(response)
                orderNumber?.let { getOrderDetail(it.toString(), true)   }
            }

            override fun onFailure(ex: ContextException?) {
                super.onFailure(ex)
                showLoader.value = false
            }

        }.run()
    }

    /**
     * Only the loader reacts to the outcome. The response is not exposed to observers.
     */
    fun returnProducts(
        iban: String?,
        ibanName: String?,
        orderNumber: Int?,
        idUserReason: Int?,
        userText: String?,
        oLineRef: ArrayList<Int>?,
        refundChosen: String?
    ) {
        object : ActionCreateReturning(C345Manager.get().contextClient()!!,
            showLoader,
            errorHandler,
            iban,
            ibanName,
            orderNumber,
            idUserReason,
            userText,
            oLineRef,
            refundChosen
        ) {
            override fun run() {
                super.run()
                showLoader.value = true
            }

            override fun onSuccess(response: GeneralResponse?) {
                super.onSuccess(response)
                showLoader.value = false
            }

            override fun onFailure(ex: ContextException?) {
                super.onFailure(ex)
                showLoader.value = false
            }

        }.run()
    }

    /**
     * Asks the backend whether one order line can be deleted alone. If it can, the deletion starts
     * immediately, with the loader still on.
     */
    fun valideProductDeletion(orderNumber: Long?, orderLineId: Long?) {
        object : ActionValidateOrderProductDeletion(C345Manager.get().contextClient()!!,
            showLoader,
            errorHandler,
            orderNumber,
            orderLineId) {
            override fun run() {
                super.run()
                showLoader.value = true
            }

            override fun onSuccess(response: ValidateDeletionResponse?) {
                super.onSuccess(response)
                val validationResult = response?.validationResult
                // A null response or null valid flag falls into else. Then neither deletion nor
                // publication happens.
                when(validationResult?.valid) {
                    true -> {
                        val list = ArrayList<Long>()
                        // A null orderLineId is sent as 0, so the request list is [0].
                        list.add(orderLineId ?: 0)
                        deleteProduct(list, orderNumber)
                    }
                    false -> {
                        showLoader.value = false
                        validateDeletion.value = validationResult
                    }
                    else -> {}
                }
            }

            override fun onFailure(ex: ContextException?) {
                super.onFailure(ex)
                showLoader.value = false
            }

        }.run()
    }

    fun deleteMoreProduct() {
        // Deletes the validated product's line together with every selected related product's line
        val orderLineIds: ArrayList<Long> = ArrayList()
        // singleOrNull gives null when no line or more than one line has that EAN. In either case
        // that product's line is left out.
        val product = order.value?.orderLines?.singleOrNull { product -> product.ean == validateDeletion.value?.productDeleted?.ean }
        product?.orderLineId?.let { orderLineIds.add(it.toLong()) }
        validateDeletion.value?.products?.forEach { ean ->
            val prod = order.value?.orderLines?.singleOrNull { product ->
                product.ean == ean.ean
            }
            // Only selected related products are added. Example: the validated product plus two
            // related ones, one selected, gives two line ids.
            if (ean.selected) prod?.orderLineId?.let { orderLineIds.add(it.toLong()) }
        }
        // The order number comes from the field, not from the validation result.
        deleteProduct(orderLineIds, orderNumber.toLong())
    }

    fun deleteProduct(orderLineIds: ArrayList<Long>, orderNumber: Long?) {
        object : ActionDeleteOrderProducts(C345Manager.get().contextClient()!!,
            showLoader,
            errorHandler,
            orderLineIds,
            orderNumber
        ){
            override fun run() {
                super.run()
                showLoader.value = true
            }

            override fun onSuccess(response: OrderDeletionResponse?) {
                super.onSuccess(response)
                showLoader.value = false
                // Observers receive false on a failed deletion too, but nothing on a request
                // failure.
                deletionDone.value = response?.success ?: false
            }

            override fun onFailure(ex: ContextException?) {
                super.onFailure(ex)
                showLoader.value = false
            }
        }.run()
    }

}
