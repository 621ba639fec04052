/*
 * Loads a cart for a store, by id or by code, and spreads the result across HomeViewModel: cart,
 * tenders, local payment tender and customer email. When both a loyalty value and a cart id are
 * present, it chains an addCardToCustomer call. Both callbacks count down the view model's
 * optional latch. A thread waiting on that latch is therefore released whether the request
 * succeeds or fails.
 */
package it.calrafen.instore.home

import android.util.Log
import androidx.lifecycle.MediatorLiveData
import it.calrafen.base.network.api.DefaultErrorHandler
import it.calrafen.instore.network.responses.CartResponse
import it.calrafen.instore.network.workflows.CartWorkFlow
import it.calrafen.lafeltrinelli.common.LocalTender
import it.mxm345.core.ContextClient
import it.mxm345.core.ContextException

internal class CartRequest(
    private val id: String?,
    code: String?,
    storeId: String,
    loyalty: String?,
    private val viewModel: HomeViewModel,
    private val hideLoaderAfterRequest: Boolean,
    private val background: Boolean,
    client: ContextClient,
    data: MediatorLiveData<Boolean>,
    actions: CartWorkFlow.EnumActions,
    c: Class<CartResponse>,
    handler: DefaultErrorHandler,
) : CartWorkFlow<CartResponse>(
    client,
    data,
    actions,
    id, code, storeId, null, loyalty,
    null, null, null, null, null, null, null, null, null,
    handler,
    c
) {

    override fun run() {
        super.run()

        // hideLoader() is called as soon as super.run() returns, apart from the loader handling in
        // the callbacks below.
        viewModel.hideLoader()
    }

    override fun onSuccess(t: CartResponse?) {
        super.onSuccess(t)
        if (hideLoaderAfterRequest) viewModel.showLoader().value = false
        viewModel.countDownLatch?.countDown()
        t?.cart?.let { Log.d("HomeViewModel", it.toString()) }

        val cartId = t?.cart?.id
        // loyalty and storeId here are the inherited CartWorkFlow properties, because the
        // constructor keeps neither as its own field. A blank loyalty such as "  ", or a cart
        // without an id, skips the card call.
        if (loyalty != null && loyalty.isNotBlank() && cartId != null) {
            viewModel.addCardToCustomer(
                cartId,
                storeId!!,
                loyalty,
                background
            )
        }

        t?.cart?.tenders?.let {
            // An empty tender list leaves tenders and localPaymentTender unchanged.
            if (it.isNotEmpty()) {
                viewModel.tenders.value = it
                val tender = it[0]
                // The first tender is used only if no local tender is set. tenderPan and
                // tenderType must be non-null and must name an EnumTender constant, or the
                // tender is skipped.
                val pan = tender.tenderPan
                // The name is matched exactly against the enum constants. For example, "APP18"
                // maps to EnumTender.APP18, and a name with no match gives null.
                val type = tender.tenderType?.let { name ->
                    CartWorkFlow.EnumTender.values().firstOrNull { e -> e.name == name }
                }
                if (viewModel.localPaymentTender.value == null && pan != null && type != null) {
                    viewModel.localPaymentTender.value = LocalTender(
                        pan,
                        type
                    )
                }
            }
        }

        t?.cart?.customer?.email?.let {
            viewModel.userNotLoggedEmail.value = it
        }
        // The cart is published last, so observers of cart see tenders, the local tender and the
        // email already updated.
        viewModel.cart.value = t
    }

    override fun onFailure(e: ContextException?) {
        if (hideLoaderAfterRequest) viewModel.showLoader().value = false
        viewModel.countDownLatch?.countDown()
        // A background call clears the error flag instead of raising it. The latch above is
        // counted down either way.
        viewModel.showError().value = !background
    }
}
