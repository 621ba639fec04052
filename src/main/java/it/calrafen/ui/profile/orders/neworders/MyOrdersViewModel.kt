/*
 * Drives customer order management: it loads an order's detail and the customer's delivery, pickup
 * and billing addresses, and it changes an order's addresses, shipping mode, payment method and
 * gift. It also removes single lines or whole orders and creates a video gift. Every public method
 * builds an anonymous subclass of a workflow action, passing the context client from C345Manager
 * together with the inherited showLoader and errorHandler, and runs it at once. The overridden
 * callbacks turn each response into a value on one of the MutableLiveData fields that the UI
 * observes, and most of them lower showLoader. The only chained call is in
 * validateProductDeletion, which invokes deleteProduct when the server reports the line as valid
 * for deletion.
 */
package it.calrafen.ui.profile.orders.neworders

import androidx.lifecycle.MutableLiveData
import it.calrafen.base.model.DeletionOrderLine
import it.calrafen.base.model.DeliveryCostAndDays
import it.calrafen.base.model.OrderBackoffice
import it.calrafen.base.model.OrderType
import it.calrafen.base.network.api.BaseWorkflow
import it.calrafen.base.network.responses.Address
import it.calrafen.base.network.responses.AddressesResponse
import it.calrafen.base.network.responses.CreateVideoResponse
import it.calrafen.base.network.responses.DeleteOrderProductsResponse
import it.calrafen.base.network.responses.DeliveryTypesResponse
import it.calrafen.base.network.responses.OrderDeletionResponse
import it.calrafen.base.network.responses.OrderResponse
import it.calrafen.base.network.responses.ResultOrderGiftResponse
import it.calrafen.base.network.responses.ResultResponse
import it.calrafen.base.network.responses.ValidateDeletionResponse
import it.calrafen.base.network.workflows.ActionAddresses
import it.calrafen.base.network.workflows.ActionCanDeleteOrder
import it.calrafen.base.network.workflows.ActionCreateVideoGift
import it.calrafen.base.network.workflows.ActionDeleteMyOrder
import it.calrafen.base.network.workflows.ActionDeleteMyOrderProducts
import it.calrafen.base.network.workflows.ActionGetCustomerDeliveryDaysAndCosts
import it.calrafen.base.network.workflows.ActionModifyOrderBillingAddress
import it.calrafen.base.network.workflows.ActionModifyOrderDeliveryAddress
import it.calrafen.base.network.workflows.ActionModifyOrderGift
import it.calrafen.base.network.workflows.ActionModifyOrderPaymentMethod
import it.calrafen.base.network.workflows.ActionModifyOrderShippingMode
import it.calrafen.base.network.workflows.ActionOrderDetail
import it.calrafen.base.network.workflows.ActionValidateOrderProductDeletion
import it.calrafen.base.sdkintegration.C345Manager
import it.calrafen.ui.base.BaseViewModel
import it.mxm345.core.ContextException

/**
 * Each call creates a fresh action object and posts to a shared field, so when the same request is
 * repeated, the field ends up holding the value of whichever call finished last.
 */
class MyOrdersViewModel : BaseViewModel() {
    /**
     * Filled by getOrderDetail, and it may receive null when the response lacks an order or its
     * orderBackoffice part.
     */
    val order = MutableLiveData<OrderBackoffice>()
    val orderNumber = MutableLiveData<Long>()
    /**
     * This field and pickupPoints both come from one loadDeliveryAddresses response, split by each
     * address's isPickupPoint flag.
     */
    val deliveryAddresses = MutableLiveData<ArrayList<Address>>()
    val pickupPoints = MutableLiveData<ArrayList<Address>>()
    val billingAddresses = MutableLiveData<ArrayList<Address>>()
    /**
     * Shared by editOrderDeliveryAddress and editOrderBillingAddress: it gets true on success and
     * false on failure, so an observer cannot tell which of the two edits produced the value.
     */
    val addressEditResult = MutableLiveData<Boolean>()
    val paymentMethodEditResult = MutableLiveData<Boolean>()
    val shippingModeEditResult = MutableLiveData<Boolean>()
    /**
     * Set by deleteProduct to the server's success flag when present, or to false on failure;
     * nothing is posted when the flag is absent.
     */
    val productDeletionDone = MutableLiveData<Boolean>()
    /**
     * Set by deleteOrder to the success flag, or to false when that flag is null or the call
     * fails, so either callback posts a value.
     */
    val orderDeletionDone = MutableLiveData<Boolean>()
    /**
     * Set by canDeleteOrder only when the response carries a result; a failure leaves the previous
     * value in place.
     */
    val isOrderDeletable = MutableLiveData<Boolean>()
    var giftType = "text"
    var giftAction = 2
    var giftMessage = ""
    var giftSignature = ""
    val orderGiftSuccess = MutableLiveData<Boolean>()
    /**
     * The three video URLs are posted separately by createVideoGift, each only when the response
     * includes it, so observers may see some of them update and not others.
     */
    val recordGiftVideoUrl = MutableLiveData<String>()
    val editGiftVideoUrl = MutableLiveData<String>()
    val giftVideoUrl = MutableLiveData<String>()
    val imageURL = MutableLiveData<String>()
    val areOrderAddressesDifferent = MutableLiveData<Boolean>()
    /**
     * Filled by loadDeliveryModes.
     */
    val deliveryModes = MutableLiveData<ArrayList<DeliveryCostAndDays>>()

    /**
     * Passes number and includeReturns straight to the action; the loader is raised in run and
     * lowered by either callback.
     */
    fun getOrderDetail(number: String, includeReturns: Boolean) {
        val workflow =
            object: ActionOrderDetail(C345Manager.get().contextClient(), showLoader, errorHandler, number, includeReturns) {
                override fun run() {
                    super.run()
                    showLoader.value = true
                }

                override fun onSuccess(t: OrderResponse?) {
                    super.onSuccess(t)
                    showLoader.value = false
                    // postValue hands the value to the main thread later, so observers see it
                    // after this callback returns; a missing order or orderBackoffice posts null.
                    order.postValue(t?.order?.orderBackoffice)
                }

                override fun onFailure(e: ContextException) {
                    super.onFailure(e)
                    showLoader.value = false
                }
            }
        workflow.run()
    }

    fun loadDeliveryAddresses() {
        val workflow =
            object:
                ActionAddresses(C345Manager.get().contextClient(), showLoader, errorHandler, BaseWorkflow.EnumWorkflow.CUSTOMER_DELIVERT_ADDRESSES_WORKFLOW,
                    "actionGetDeliveryAddresses") {
                // Unlike getOrderDetail, run does not raise showLoader here, yet both callbacks
                // lower it.
                override fun run() {
                    super.run()
                }
                override fun onSuccess(t: AddressesResponse?) {
                    super.onSuccess(t)
                    showLoader.value = false
                    if (t != null) {
                        // Two explicit filters compare the flag with false and with true, so an
                        // address whose flag is null would land in neither list. Unlike most
                        // fields here, these are assigned through value, which must happen on the
                        // main thread and notifies observers immediately.
                        t.addresses?.let { addresses ->
                            deliveryAddresses.value = addresses.filter {it.isPickupPoint == false} as ArrayList<Address>?
                            pickupPoints.value = addresses.filter {it.isPickupPoint == true} as ArrayList<Address>?
                        }
                    }
                }

                override fun onFailure(e: ContextException) {
                    super.onFailure(e)
                    showLoader.value = false
                }
            }
        workflow.run()
    }

    fun loadBillingAddresses() {
        val workflow =
            object:
                ActionAddresses(C345Manager.get().contextClient(), showLoader, errorHandler, BaseWorkflow.EnumWorkflow.CUSTOMER_BILLING_ADDRESSES_WORKFLOW,
                    "actionGetBillingAddresses") {
                override fun run() {
                    super.run()
                }
                override fun onSuccess(t: AddressesResponse?) {
                    super.onSuccess(t)
                    showLoader.value = false
                    if (t != null) {
                        // Billing addresses are posted unfiltered; a null list posts nothing and
                        // keeps the previous value.
                        t.addresses?.let { billingAddresses.postValue(it) }
                    }
                }

                override fun onFailure(e: ContextException) {
                    super.onFailure(e)
                    showLoader.value = false
                }
            }
        workflow.run()
    }

    /**
     * addressId and orderNumber are forwarded as given, nulls included, and the outcome lands in
     * addressEditResult.
     */
    fun editOrderDeliveryAddress(addressId: Int?, orderNumber: Int?) {
        val workflow =
            object:
                ActionModifyOrderDeliveryAddress(C345Manager.get().contextClient(), showLoader, errorHandler, addressId, orderNumber) {
                override fun run() {
                    super.run()
                    showLoader.value = true
                }

                override fun onSuccess(t: OrderResponse?) {
                    super.onSuccess(t)
                    showLoader.value = false
                    addressEditResult.postValue(true)
                }

                override fun onFailure(e: ContextException) {
                    super.onFailure(e)
                    showLoader.value = false
                    addressEditResult.postValue(false)
                }
            }
        workflow.run()
    }

    /**
     * Works like editOrderDeliveryAddress against the billing action and reports to the same
     * addressEditResult.
     */
    fun editOrderBillingAddress(addressId: Int?, orderNumber: Int?) {
        val workflow =
            object:
                ActionModifyOrderBillingAddress(C345Manager.get().contextClient(), showLoader, errorHandler, addressId, orderNumber) {
                override fun run() {
                    super.run()
                    showLoader.value = true
                }

                override fun onSuccess(t: OrderResponse?) {
                    super.onSuccess(t)
                    showLoader.value = false
                    addressEditResult.postValue(true)
                }

                override fun onFailure(e: ContextException) {
                    super.onFailure(e)
                    showLoader.value = false
                    addressEditResult.postValue(false)
                }
            }
        workflow.run()
    }

    /**
     * The delivery modes offered to the customer, with their costs, for picking a new shipping
     * mode.
     */
    fun loadDeliveryModes() {
        // Only onSuccess is overridden, and the action is built and run in one expression. When
        // deliveryCostAndDays is null, deliveryModes keeps whatever it held.
        object : ActionGetCustomerDeliveryDaysAndCosts(C345Manager.get().contextClient(), showLoader, errorHandler) {
            override fun onSuccess(t: DeliveryTypesResponse?) {
                super.onSuccess(t)
                showLoader.value = false
                t?.deliveryCostAndDays?.let { deliveryModes.postValue(it) }
            }
        }.run()
    }

    @Throws(ContextException::class)
    fun editOrderShippingMode(orderNumber: Long, deliveryMode: Int) {
        val workflow =
            object:
                ActionModifyOrderShippingMode(C345Manager.get().contextClient(), showLoader, errorHandler, orderNumber, deliveryMode) {
                override fun run() {
                    super.run()
                    showLoader.value = true
                }

                override fun onSuccess(t: OrderResponse?) {
                    super.onSuccess(t)
                    showLoader.value = false
                    shippingModeEditResult.postValue(true)
                }

                override fun onFailure(e: ContextException) {
                    super.onFailure(e)
                    showLoader.value = false
                    shippingModeEditResult.postValue(false)
                }
            }
        workflow.run()
    }

    /**
     * klarnaOrderId has a default but comes before required parameters, so Kotlin callers must
     * name the later arguments to omit it, for example editOrderPaymentMethod(n, orderType = t,
     * selectedPaymentMethod = 1, creditCardId = 0).
     */
    @Throws(ContextException::class)
    fun editOrderPaymentMethod(
        orderNumber: Long,
        klarnaOrderId: Int? = null,
        orderType: OrderType,
        selectedPaymentMethod: Int,
        creditCardId: Long
    ) {
        val workflow =
            object:
                ActionModifyOrderPaymentMethod(C345Manager.get().contextClient(), showLoader, errorHandler, orderNumber, klarnaOrderId, orderType, selectedPaymentMethod, creditCardId) {
                override fun run() {
                    super.run()
                    showLoader.value = true
                }

                override fun onSuccess(t: ResultResponse?) {
                    super.onSuccess(t)
                    showLoader.value = false
                    // The ResultResponse body is not inspected, so any successful response posts
                    // true.
                    paymentMethodEditResult.postValue(true)
                }

                override fun onFailure(e: ContextException) {
                    super.onFailure(e)
                    showLoader.value = false
                    paymentMethodEditResult.postValue(false)
                }
            }
        workflow.run()
    }

    /**
     * First step of a two-step removal: cancelReason is not sent here and is only carried to
     * deleteProduct if validation passes.
     */
    fun validateProductDeletion(orderNumber: Long, orderLineId: Long, cancelReason: String) {
        val workflow =
            object:
                ActionValidateOrderProductDeletion(C345Manager.get().contextClient(), showLoader, errorHandler, orderNumber, orderLineId) {
                override fun run() {
                    super.run()
                    showLoader.value = true
                }

                override fun onSuccess(t: ValidateDeletionResponse?) {
                    super.onSuccess(t)
                    // With valid == true the loader stays up and deleteProduct runs, and valid ==
                    // false lowers it. A null response or validationResult matches neither branch
                    // and leaves the loader as it was.
                    if(t?.validationResult?.valid == true) {
                        deleteProduct(orderLineId, orderNumber, cancelReason)
                    } else if(t?.validationResult?.valid == false){
                        showLoader.value = false
                    }
                }

                override fun onFailure(e: ContextException) {
                    super.onFailure(e)
                    showLoader.value = false
                }
            }
        workflow.run()
    }

    fun deleteProduct(orderLineId: Long, orderNumber: Long, cancelReason: String) {
        // orderNumber and orderLineId are narrowed with toInt(), which keeps the low 32 bits, so
        // 2147483648L becomes -2147483648.
        val workflow =
            object:
                ActionDeleteMyOrderProducts(C345Manager.get().contextClient(), showLoader, errorHandler, orderNumber.toInt(), orderLineId.toInt(), cancelReason) {
                override fun run() {
                    super.run()
                    showLoader.value = true
                }

                override fun onSuccess(t: DeleteOrderProductsResponse?) {
                    super.onSuccess(t)
                    showLoader.value = false
                    // A missing success flag posts nothing, whereas a failure posts false.
                    t?.success?.let { productDeletionDone.postValue(it) }
                }

                override fun onFailure(e: ContextException) {
                    super.onFailure(e)
                    showLoader.value = false
                    productDeletionDone.postValue(false)
                }
            }
        workflow.run()
    }

    /**
     * Sends the status description and lines as given, and only isOrderDeletable reports the
     * outcome.
     */
    fun canDeleteOrder(orderStatusDescription: String, orderLines: ArrayList<DeletionOrderLine>) {
        val workflow =
            object:
                ActionCanDeleteOrder(C345Manager.get().contextClient(), showLoader, errorHandler, orderStatusDescription, orderLines) {
                override fun run() {
                    super.run()
                }

                override fun onSuccess(t: ResultResponse?) {
                    super.onSuccess(t)
                    showLoader.value = false
                    t?.result?.let { isOrderDeletable.postValue(it) }
                }

                override fun onFailure(e: ContextException) {
                    super.onFailure(e)
                    showLoader.value = false
                }
            }
        workflow.run()
    }

    /**
     * Neither run nor the callbacks touch showLoader here.
     */
    fun deleteOrder(orderNumber: Int, orderLinesIds: ArrayList<Int>, cancelReason: String) {
        val workflow =
            object:
                ActionDeleteMyOrder(C345Manager.get().contextClient(), showLoader, errorHandler, orderNumber, orderLinesIds, cancelReason) {
                override fun run() {
                    super.run()
                }

                override fun onSuccess(t: OrderDeletionResponse?) {
                    super.onSuccess(t)
                    // For example, success = true posts true, while success = null or a null
                    // response posts false.
                    orderDeletionDone.postValue(if (t?.success != null) t.success!! else false)
                }

                override fun onFailure(e: ContextException) {
                    super.onFailure(e)
                    orderDeletionDone.postValue(false)
                }
            }
        workflow.run()
    }

    /**
     * The giftAction, giftMessage and giftType parameters shadow the same-named properties, so
     * this method neither reads nor changes those properties.
     */
    fun modifyOrderGift(
        giftAction: Int,
        orderNumber: Long,
        giftDate: String,
        giftMessage: String,
        signature: String,
        giftType: String,
        videoRecordURL: String = ""
    ) {
        // The request uses the order number passed by the caller
        val workflow =
            object:
                ActionModifyOrderGift(C345Manager.get().contextClient(), giftAction, orderNumber, giftDate, giftMessage, signature, giftType, videoRecordURL, showLoader, errorHandler) {
                override fun onSuccess(t: ResultOrderGiftResponse?) {
                    super.onSuccess(t)
                    showLoader.value = false
                    // Any non-null success posts true, whatever its value, and a response without
                    // it posts nothing.
                    if (t?.success != null) {
                        orderGiftSuccess.postValue(true)
                    }
                }

                override fun onFailure(e: ContextException) {
                    super.onFailure(e)
                    showLoader.value = false
                    orderGiftSuccess.postValue(false)
                }
            }
        workflow.run()
    }

    /**
     * orderNumber is sent as its decimal string, so 1042L becomes "1042", and senderEmail is
     * forwarded unchanged.
     */
    fun createVideoGift(orderNumber: Long, senderEmail: String) {
        val workflow =
            object:
                ActionCreateVideoGift(C345Manager.get().contextClient(), orderNumber.toString(), senderEmail, showLoader, errorHandler) {
                override fun onSuccess(t: CreateVideoResponse?) {
                    super.onSuccess(t)
                    showLoader.value = false
                    t?.editUrl?.let { editGiftVideoUrl.postValue(it) }
                    t?.videoUrl?.let { giftVideoUrl.postValue(it) }
                    t?.recordUrl?.let { recordGiftVideoUrl.postValue(it) }
                }

                override fun onFailure(e: ContextException) {
                    super.onFailure(e)
                    showLoader.value = false
                }
            }
        workflow.run()
    }
}
