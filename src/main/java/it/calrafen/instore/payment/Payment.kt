/*
 * Wraps a payment gateway client session, which is created once at construction from the session,
 * customer, URL and environment arguments. Each getPaymentContext call asks that session for the
 * basic payment items matching an amount, currency, country and recurring flag. Nothing is
 * returned; results reach only the listener given to the constructor.
 */
package it.calrafen.instore.payment

import com.facebook.FacebookSdk
import com.globalcollect.gateway.sdk.client.android.sdk.asynctask.BasicPaymentItemsAsyncTask
import com.globalcollect.gateway.sdk.client.android.sdk.communicate.C2sCommunicatorConfiguration
import com.globalcollect.gateway.sdk.client.android.sdk.model.AmountOfMoney
import com.globalcollect.gateway.sdk.client.android.sdk.model.CountryCode
import com.globalcollect.gateway.sdk.client.android.sdk.model.CurrencyCode
import com.globalcollect.gateway.sdk.client.android.sdk.model.PaymentContext
import com.globalcollect.gateway.sdk.client.android.sdk.session.GcSession

class Payment(
    clientSessionId: String = "1234",
    customerId: String = "5678",
    clientApiUrl: String,
    assetBaseUrl: String,
    environmentIsProduction: Boolean,
    val listener: BasicPaymentItemsAsyncTask.OnBasicPaymentItemsCallCompleteListener
) {

    val session: GcSession = C2sCommunicatorConfiguration.initWithClientSessionId(
        clientSessionId,
        customerId,
        clientApiUrl,
        assetBaseUrl,
        environmentIsProduction,
        "Application/v1"
    )

    fun getPaymentContext(
        amount: Long,
        currency: CurrencyCode,
        countryCode: CountryCode,
        isRecurring: Boolean
    ) {
        // The amount is passed through unchanged as a Long, with no scaling between major and
        // minor units here.
        val amountOfMoney = AmountOfMoney(amount, currency)
        val paymentContext = PaymentContext(amountOfMoney, countryCode, isRecurring)

        // Every call reuses the same session and listener, so one instance reports all its lookups
        // to a single callback.
        session.getBasicPaymentItems(FacebookSdk.getApplicationContext(), paymentContext, listener, true)
    }
}
