package it.calrafen.ui.checkout

import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.fasterxml.jackson.databind.ObjectMapper
import it.calrafen.R
import it.calrafen.ui.cart.CartActivity
import it.calrafen.ui.cart.CartFragment
import it.calrafen.ui.cart.CartTestSupport
import it.calrafen.ui.checkout.confirm.CheckoutConfirmFragment
import it.calrafen.ui.checkout.error.CheckoutErrorFragment
import it.calrafen.ui.checkout.payment.PaymentActivity
import it.calrafen.ui.checkout.payment.PaymentFragment
import it.calrafen.ui.checkout.summary.SummaryFragment
import it.calrafen.ui.checkout.webview.CheckoutWebviewFragment
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.net.URL

class CheckoutTest : CartTestSupport() {

    /** A saved home (delivery) and billing address, and optionally a saved card expiring in the given year. */
    private fun saved(cardYear: Int? = null) {
        val c = server.state().customer(email)!!
        val json = ObjectMapper()
        for ((list, id) in listOf(c.deliveryAddresses to 9001, c.billingAddresses to 9002))
            list.add(json.createObjectNode().put("id", id).put("firstName", "Mario").put("lastName", "Rossi")
                .put("address1", "Via Roma 1").put("city", "Milano").put("postCode", "20121").put("province", "MI")
                .put("country", "Italia").put("phone", "3331234567").put("favorite", true).put("isPickupPoint", false).put("zone", 5))
        if (cardYear != null)
            c.cards.add(json.createObjectNode().put("id", 9003).put("number", "**** **** **** 1111").put("name", "Mario Rossi")
                .put("expiryMonth", "01").put("expiryYear", cardYear.toString()).put("type", 9).put("favorite", true))
    }

    /** Two products in the cart, then the cart's buy button. */
    private fun checkout(): CheckoutActivity {
        val cart = Robolectric.buildActivity(CartActivity::class.java).setup().get()
        add(cart, "9788800000017", 1)
        add(cart, "9788800000024", 1)
        waitFor { CartFragment.instance!!.modelView.cart.value?.itemLines?.size == 2 }
        page(0).requireView().findViewById<View>(R.id.buyButton).performClick()
        return Robolectric.buildActivity(CheckoutActivity::class.java, shadowOf(cart).nextStartedActivity).setup().get()
    }

    /** The fragment of that class on the checkout screen, once its view is there. */
    private inline fun <reified F : Fragment> shown(activity: CheckoutActivity): F {
        waitFor { activity.supportFragmentManager.fragments.any { it is F && it.view != null } }
        return activity.supportFragmentManager.fragments.filterIsInstance<F>().first()
    }

    /** Pays on the payment page the stand-in serves, as the page's web view would, and hands the result page to the app. */
    private fun payOnPage(activity: CheckoutActivity) {
        val web = shown<CheckoutWebviewFragment>(activity).requireView().findViewById<WebView>(R.id.checkoutWebview)
        val page = shadowOf(web).lastLoadedUrl
        assertTrue(URL(page).readText().contains("Conferma pagamento"))
        val confirm = URL(server.url() + "pay/confirm?id=" + Uri.parse(page).getQueryParameter("id")).openConnection()
        val html = confirm.getInputStream().bufferedReader().readText()
        shadowOf(web).webViewClient.onPageFinished(web, confirm.url.toString())
        val pre = html.substringAfter("<pre>").substringBefore("</pre>").replace("&quot;", "\"")
        shadowOf(web).lastEvaluatedJavascriptCallback.onReceiveValue(JSONObject.quote(pre))
    }

    @Test
    fun newCardCouponAndPaymentConfirmTheOrder() {
        signIn()
        saved()
        server.state().setPaymentsApproved(true)
        val activity = checkout()
        // no saved card: the payment step with the new card form
        val form = shown<PaymentFragment>(activity).requireView()
        form.findViewById<EditText>(R.id.nameEditText).setText("Mario Rossi")
        form.findViewById<EditText>(R.id.numberEditText).setText("4111111111111111")
        form.findViewById<EditText>(R.id.expiredEditText).setText("12/30")
        form.findViewById<EditText>(R.id.cvvEditText).setText("123")
        activity.findViewById<View>(R.id.checkoutNextButton).performClick()
        val summary = shown<SummaryFragment>(activity).requireView()
        waitFor { activity.viewModel.orderId != null }
        assertEquals("**** **** **** 1111", server.state().customer(email)!!.cards[0].path("number").asText())

        summary.findViewById<View>(R.id.promoCodeOption).performClick()
        summary.findViewById<EditText>(R.id.promoCodeEditText).setText("LIBRI10")
        summary.findViewById<View>(R.id.addPromoCodeButton).performClick()
        waitFor { activity.viewModel.cart?.promoCode == "LIBRI10" }

        activity.findViewById<View>(R.id.checkoutPayButton).performClick()
        payOnPage(activity)
        shown<CheckoutConfirmFragment>(activity)
        val order = server.state().orders(email).single()
        assertEquals(2, order.lines.size)
        assertEquals(345, order.discount)
        assertNull(server.state().cart(email, 0))
    }

    @Test
    fun refusedPaymentShowsTheError() {
        signIn()
        saved(cardYear = 2099)
        val activity = checkout()
        shown<SummaryFragment>(activity)
        waitFor { activity.viewModel.orderId != null }
        activity.findViewById<View>(R.id.checkoutPayButton).performClick()
        payOnPage(activity)
        shown<CheckoutErrorFragment>(activity)
        assertTrue(server.state().orders(email).isEmpty())
        assertEquals(2, server.state().cart(email, 0).lines.size)
    }

    @Test
    fun expiredCardSends447ToPayment() {
        signIn()
        saved(cardYear = 2020)
        val activity = checkout()
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(PaymentActivity::class.java.name, next.component?.className)
        assertTrue(next.getBooleanExtra("force", false))
    }
}
