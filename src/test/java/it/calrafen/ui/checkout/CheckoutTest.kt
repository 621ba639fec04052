/*
 * Runs the checkout flow end to end against the test server. Each test signs in, seeds the
 * server's customer with saved addresses and a card through saved, fills the cart and opens
 * CheckoutActivity through checkout, then walks the steps by clicking real views. shown and dialog
 * wait for a fragment's view or a tagged dialog before the test touches it, and payOnPage plays
 * the web view's part in the payment page round trip. Results are checked on the server's recorded
 * orders, cart and customer data as well as on the screen, so a test covers both what the app sent
 * and what it shows.
 */
package it.calrafen.ui.checkout

import android.app.Dialog
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.android.material.tabs.TabLayout
import it.calrafen.R
import it.calrafen.ui.cart.CartActivity
import it.calrafen.ui.cart.CartFragment
import it.calrafen.ui.cart.CartTestSupport
import it.calrafen.ui.checkout.billing.AddBillingCheckoutFragment
import it.calrafen.ui.checkout.billing.BillingCheckoutActivity
import it.calrafen.ui.checkout.confirm.CheckoutConfirmFragment
import it.calrafen.ui.checkout.delivery.DeliveryCheckoutFragment
import it.calrafen.ui.checkout.error.CheckoutErrorFragment
import it.calrafen.ui.checkout.payment.PaymentActivity
import it.calrafen.ui.checkout.payment.PaymentFragment
import it.calrafen.ui.checkout.summary.GiftMessageFragment
import it.calrafen.ui.checkout.summary.SummaryFragment
import it.calrafen.ui.checkout.webview.CheckoutWebviewFragment
import it.calrafen.ui.home.search.GiftCardViewModel
import it.calrafen.ui.profile.addresses.pickuppoints.PickupPointsActivity
import it.calrafen.ui.profile.addresses.pickuppoints.PickupPointsViewModel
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
    private fun saved(cardYear: Int? = null, delivery: Boolean = true, billing: Boolean = true) {
        val c = server.state().customer(email)!!
        val json = ObjectMapper()
        // The id also tells the two lists apart. With delivery false, only the pair carrying 9002
        // survives the filter, so the customer gets a billing address and no delivery address.
        // Both addresses are marked favorite.
        for ((list, id) in listOf(c.deliveryAddresses to 9001, c.billingAddresses to 9002).filter { if (it.second == 9001) delivery else billing })
            list.add(json.createObjectNode().put("id", id).put("firstName", "Mario").put("lastName", "Rossi")
                .put("address1", "Via Roma 1").put("city", "Milano").put("postCode", "20121").put("province", "MI")
                .put("country", "Italia").put("phone", "3331234567").put("favorite", true).put("isPickupPoint", false).put("zone", 5))
        // The expiry month is fixed, so cardYear alone decides whether the card has expired: the
        // tests pass 2020 for an expired card and 2099 for a valid one.
        if (cardYear != null)
            c.cards.add(json.createObjectNode().put("id", 9003).put("number", "**** **** **** 1111").put("name", "Mario Rossi")
                .put("expiryMonth", "01").put("expiryYear", cardYear.toString()).put("type", 9).put("favorite", true))
    }

    /** Two products in the cart, then the cart's buy button. */
    private fun checkout(): CheckoutActivity {
        val cart = Robolectric.buildActivity(CartActivity::class.java).setup().get()
        add(cart, "9788800000017", 1)
        // as a user does, the second product once the cart shows the first (reloads may answer out of order)
        waitFor { CartFragment.instance!!.modelView.cart.value?.itemLines?.size == 1 }
        add(cart, "9788800000024", 1)
        // The buy button is pressed only once the cart's model holds both lines, so every checkout
        // this helper opens starts with two products.
        waitFor { CartFragment.instance!!.modelView.cart.value?.itemLines?.size == 2 }
        page(0).requireView().findViewById<View>(R.id.buyButton).performClick()
        // The checkout activity is built from the intent the cart started. nextStartedActivity
        // takes that intent off the shadow's queue, so a later read sees the next one.
        return Robolectric.buildActivity(CheckoutActivity::class.java, shadowOf(cart).nextStartedActivity).setup().get()
    }

    /** The fragment of that class on the checkout screen, once its view is there. */
    private inline fun <reified F : Fragment> shown(activity: CheckoutActivity): F {
        // The wait is on the view because a fragment can be added before its view exists; callers
        // go straight to requireView, which throws on a fragment without one.
        waitFor { activity.supportFragmentManager.fragments.any { it is F && it.view != null } }
        return activity.supportFragmentManager.fragments.filterIsInstance<F>().first()
    }

    /** The dialog a dialog fragment with that tag shows on the screen. */
    private fun dialog(activity: FragmentActivity, tag: String): Dialog {
        // The fragment and its dialog can both exist before the dialog shows, so the wait is on
        // isShowing; the cast fails if the tag names a fragment that is not a DialogFragment.
        waitFor { (activity.supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dialog?.isShowing == true }
        return (activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).dialog!!
    }

    /** Pays on the payment page the stand-in serves, as the page's web view would, and hands the result page to the app. */
    private fun payOnPage(activity: CheckoutActivity) {
        val web = shown<CheckoutWebviewFragment>(activity).requireView().findViewById<WebView>(R.id.checkoutWebview)
        val page = shadowOf(web).lastLoadedUrl
        // The web view shadow only records the URL it was asked to load, so the page is fetched
        // here over HTTP to check that it is the payment page.
        assertTrue(URL(page).readText().contains("Conferma pagamento"))
        // The confirm request carries the same id query parameter as the page the web view loaded.
        val confirm = URL(server.url() + "pay/confirm?id=" + Uri.parse(page).getQueryParameter("id")).openConnection()
        val html = confirm.getInputStream().bufferedReader().readText()
        // The finished page is reported first so the app's WebViewClient can react to it. The
        // JavaScript callback fed below is the last one registered through evaluateJavascript, so
        // this call must come before it.
        shadowOf(web).webViewClient.onPageFinished(web, confirm.url.toString())
        val pre = html.substringAfter("<pre>").substringBefore("</pre>").replace("&quot;", "\"")
        // evaluateJavascript hands a string result to its callback as a JSON string literal. So
        // the text between the pre tags, with its &quot; entities turned back into quotes, is
        // passed through JSONObject.quote to arrive in that form.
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
        form.findViewById<EditText>(R.id.expiredEditText).setText("1230")
        form.findViewById<EditText>(R.id.cvvEditText).setText("123")
        activity.findViewById<View>(R.id.checkoutNextButton).performClick()
        // an expiry typed without "/" is refused with the error dialog; corrected, the card is added
        dialog(activity, "error").dismiss()
        // The refused expiry never reaches the server; no card is stored until the form is sent
        // again with "12/30".
        assertTrue(server.state().customer(email)!!.cards.isEmpty())
        form.findViewById<EditText>(R.id.expiredEditText).setText("12/30")
        activity.findViewById<View>(R.id.checkoutNextButton).performClick()
        val summary = shown<SummaryFragment>(activity).requireView()
        waitFor { activity.viewModel.orderId != null }
        // The server stores the card with only its last four digits readable, and they match the
        // number typed into the form.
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
        // The discount is the amount the server recorded for LIBRI10 on these two products, and
        // the cart of type 0 is gone once the order exists.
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
        // Unlike the tests that expect a confirmation, this one never approves payments on the
        // server, so the payment page ends in the error fragment.
        activity.findViewById<View>(R.id.checkoutPayButton).performClick()
        payOnPage(activity)
        val error = shown<CheckoutErrorFragment>(activity).requireView().findViewById<TextView>(R.id.errorText)
        assertEquals(activity.getString(R.string.checkouterror_text), error.text.toString())
        assertTrue(server.state().orders(email).isEmpty())
        // A refused payment records no order and leaves both cart lines in place.
        assertEquals(2, server.state().cart(email, 0).lines.size)
    }

    @Test
    fun expiredCardSends447ToPayment() {
        signIn()
        saved(cardYear = 2020)
        val activity = checkout()
        // With a saved card whose expiry year has passed, the checkout starts PaymentActivity by
        // itself, with the force extra set.
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(PaymentActivity::class.java.name, next.component?.className)
        assertTrue(next.getBooleanExtra("force", false))
    }

    @Test
    fun pickupPointChosenAndExpressDelivery() {
        signIn()
        // Without a saved delivery address, the checkout shows the delivery step, where a pickup
        // point is chosen.
        saved(cardYear = 2099, delivery = false)
        server.state().setPaymentsApproved(true)
        val activity = checkout()
        shown<DeliveryCheckoutFragment>(activity).requireView().findViewById<View>(R.id.pickupPointButton).performClick()
        val points = Robolectric.buildActivity(PickupPointsActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        points.findViewById<View>(R.id.viewModeButton).performClick()
        // as the map's camera callback does (the map never gets ready here)
        ViewModelProvider(points).get(PickupPointsViewModel::class.java).getPickupPoints("45.46", "9.19", "10")
        val list = points.findViewById<RecyclerView>(R.id.stores_list_recyclerview)
        // The list fills from the answer to the request above; position 0 has a view holder only
        // once that answer is bound.
        waitFor { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.select_store_button).performClick()
        val choose = dialog(points, "choosePointDialog")
        choose.findViewById<EditText>(R.id.name_surname_pp_choose).setText("Mario Rossi")
        choose.findViewById<EditText>(R.id.phone_number_pp_choose).setText("3331234567")
        choose.findViewById<View>(R.id.save_pp_choose).performClick()
        // Saving the point finishes the pickup activity; the assertions below show the point then
        // serves as the order's delivery address.
        waitFor { points.isFinishing }

        // the summary lists the delivery days and costs for the point: express instead of standard
        val modes = shown<SummaryFragment>(activity).requireView().findViewById<RecyclerView>(R.id.deliveryTypesList)
        waitFor { modes.findViewHolderForAdapterPosition(1) != null && activity.viewModel.orderId != null }
        val express = modes.findViewHolderForAdapterPosition(1)!!.itemView
        // Prices are shown in euros and stored in hundredths: the 6.90 € shown for the mode at
        // position 1 is the 690 later asserted as the order's delivery cost.
        assertEquals("6.90 €", express.findViewById<TextView>(R.id.deliveryPrice).text.toString())
        express.performClick()
        // Choosing a mode updates the shipping fee on the activity itself, outside the summary
        // fragment.
        waitFor { activity.findViewById<TextView>(R.id.shippingfeesText).text.toString() == "6.90 €" }
        activity.findViewById<View>(R.id.checkoutPayButton).performClick()
        payOnPage(activity)
        shown<CheckoutConfirmFragment>(activity)
        val order = server.state().orders(email).single()
        // The chosen point is stored as the customer's only delivery address, and the order uses
        // its id.
        val point = server.state().customer(email)!!.deliveryAddresses.single()
        assertTrue(point.path("isPickupPoint").asBoolean())
        assertEquals(point.path("id").asInt(), order.deliveryAddressId)
        assertEquals(690, order.deliveryCost)
    }

    @Test
    fun billingAddressAddedAtCheckout() {
        signIn()
        saved(cardYear = 2099, billing = false)
        val activity = checkout()
        // With no billing address saved, the checkout opens the billing form; it is filled in one
        // pass and sent with a single press of next.
        val form = shown<AddBillingCheckoutFragment>(activity).requireView()
        mapOf(R.id.nameEditText to "Mario", R.id.surnameEditText to "Rossi", R.id.addressEditText to "Via Verdi 3", R.id.cityEditText to "Torino",
            R.id.capEditText to "10121", R.id.phoneEditText to "3331234567", R.id.fiscalCodeEditText to "RSSMRA80A01H501U")
            .forEach { (id, text) -> form.findViewById<EditText>(id).setText(text) }
        activity.findViewById<View>(R.id.checkoutNextButton).performClick()
        val panel = shown<SummaryFragment>(activity).requireView().findViewById<View>(R.id.billingAddressPanel)
        waitFor { panel.findViewById<TextView>(R.id.addressInfo).text.contains("Via Verdi 3") }
        val added = server.state().customer(email)!!.billingAddresses.single()
        assertEquals("Torino", added.path("city").asText())
        // The fiscal code field is stored under taxCode on the server's billing address.
        assertEquals("RSSMRA80A01H501U", added.path("taxCode").asText())
    }

    @Test
    fun anotherBillingAddressChosenFromTheSummary() {
        signIn()
        saved(cardYear = 2099)
        server.state().setPaymentsApproved(true)
        // This second billing address has no favorite flag, and the test picks it from the list by
        // hand.
        server.state().customer(email)!!.billingAddresses.add(ObjectMapper().createObjectNode().put("id", 9004).put("firstName", "Anna")
            .put("lastName", "Bianchi").put("address1", "Corso Italia 7").put("city", "Genova").put("postCode", "16121").put("country", "Italia"))
        val activity = checkout()
        val summary = shown<SummaryFragment>(activity).requireView()
        summary.findViewById<View>(R.id.edit_header_address).performClick()
        val billing = Robolectric.buildActivity(BillingCheckoutActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val list = billing.findViewById<RecyclerView>(R.id.addressList)
        waitFor { list.findViewHolderForAdapterPosition(1) != null }
        // Position 1 is expected to be the added address; the final assertion on billingAddressId
        // 9004 is what confirms the pick.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        billing.findViewById<View>(R.id.applyButton).performClick()
        // The choice is made in a separate activity, yet the check is on the summary still held by
        // the checkout activity, which has to show the new address.
        val panel = summary.findViewById<View>(R.id.billingAddressPanel)
        waitFor { panel.findViewById<TextView>(R.id.addressInfo).text.contains("Corso Italia 7") && activity.viewModel.orderId != null }
        activity.findViewById<View>(R.id.checkoutPayButton).performClick()
        payOnPage(activity)
        shown<CheckoutConfirmFragment>(activity)
        assertEquals(9004, server.state().orders(email).single().billingAddressId)
    }

    @Test
    fun giftCardWithTheSavedCard() {
        signIn()
        saved(cardYear = 2099)
        server.state().setPaymentsApproved(true)
        val activity = checkout()
        shown<SummaryFragment>(activity).requireView().findViewById<View>(R.id.edit_payment_type).performClick()
        val payment = Robolectric.buildActivity(PaymentActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        // The form is reached through the fragment's static instance, not through the payment
        // activity's views.
        val form = PaymentFragment.instance!!.requireView()
        form.findViewById<EditText>(R.id.giftCardEditText).setText("6000100000001")
        form.findViewById<View>(R.id.addGiftCardButton).performClick()
        // The gift card's whole credit of 3000 goes to the cart. The order below records that
        // credit with the saved card 9003, and the gift card's balance ends at 0.
        waitFor { activity.viewModel.cart?.totalGiftCardCredit == 3000 && activity.viewModel.orderId != null }
        payment.findViewById<View>(R.id.applyButton).performClick()
        // Apply closes the payment screen at once: the activity is already finishing, with no
        // wait.
        assertTrue(payment.isFinishing)
        activity.findViewById<View>(R.id.checkoutPayButton).performClick()
        payOnPage(activity)
        shown<CheckoutConfirmFragment>(activity)
        val order = server.state().orders(email).single()
        assertEquals(3000, order.giftCardCredit)
        assertEquals(9003, order.creditCardId)
        assertEquals(0, server.state().giftCardBalance("6000100000001"))
    }

    @Test
    fun teacherBonusCodePaysTheOrder() {
        signIn()
        saved()
        val activity = checkout()
        // With no card saved, the payment step comes first; sending this option with next asks for
        // a code in the "codemethod" dialog.
        shown<PaymentFragment>(activity).requireView().findViewById<View>(R.id.cartaDocenteOption).performClick()
        activity.findViewById<View>(R.id.checkoutNextButton).performClick()
        val code = dialog(activity, "codemethod")
        code.findViewById<EditText>(R.id.insertCodeEditText).setText("DOCENTE-0001")
        code.findViewById<View>(R.id.app18ConfirmButton).performClick()
        waitFor { activity.viewModel.voucher != null }
        activity.findViewById<View>(R.id.checkoutNextButton).performClick()
        shown<SummaryFragment>(activity)
        waitFor { activity.viewModel.orderId != null }
        // Here the pay button leads to the confirmation without any call to payOnPage.
        activity.findViewById<View>(R.id.checkoutPayButton).performClick()
        shown<CheckoutConfirmFragment>(activity)
        val order = server.state().orders(email).single()
        assertEquals(8, order.paymentMode)
        assertEquals("DOCENTE-0001", order.gift.path("voucher").asText())
    }

    @Test
    fun couponRemovedAndVideoGiftInTheSummary() {
        signIn()
        saved(cardYear = 2099)
        server.state().setPaymentsApproved(true)
        val activity = checkout()
        val summary = shown<SummaryFragment>(activity).requireView()
        summary.findViewById<View>(R.id.promoCodeOption).performClick()
        summary.findViewById<EditText>(R.id.promoCodeEditText).setText("LIBRI10")
        summary.findViewById<View>(R.id.addPromoCodeButton).performClick()
        waitFor { activity.viewModel.cart?.promoCode == "LIBRI10" }
        summary.findViewById<View>(R.id.removePromoCodeButton).performClick()
        // Removal is checked on both sides, the server's cart and the view model's copy, since
        // either could still hold the coupon.
        waitFor { server.state().cart(email, 0).promoCode == null && activity.viewModel.cart?.promoCode == null }

        summary.findViewById<View>(R.id.giftMessageButton).performClick()
        val gift = shown<GiftMessageFragment>(activity).requireView()
        gift.findViewById<View>(R.id.videoMessageLayout).performClick()
        gift.findViewById<View>(R.id.saveButton).performClick()
        // Saving the video option gives the view model a video URL, and the order must carry that
        // same URL.
        waitFor { activity.viewModel.giftVideoUrl.value != null && activity.viewModel.orderGiftType.value == "Video" }
        activity.findViewById<View>(R.id.checkoutPayButton).performClick()
        payOnPage(activity)
        shown<CheckoutConfirmFragment>(activity)
        val order = server.state().orders(email).single()
        assertEquals(0, order.discount)
        assertEquals("Video", order.gift.path("giftType").asText())
        assertEquals(activity.viewModel.giftVideoUrl.value, order.gift.path("videoRecordUrl").asText())
    }

    @Test
    fun giftCardFromItsPagePaidWithTheSavedCard() {
        signIn()
        saved(cardYear = 2099)
        server.state().setPaymentsApproved(true)
        // what the gift card page sends for a 50 € card, then the cart's gift card tab and its buy button
        GiftCardViewModel().addGiftCardToCart("amica@example.it", "Auguri", "2027-01-06T09:00:00.000Z", "Mario", "classica", "Gift card classica", "5000")
        // The gift card is put in cart type 3 on the server, a cart of its own, before the cart
        // screen opens.
        waitFor { server.state().cart(email, 3) != null }
        val cart = Robolectric.buildActivity(CartActivity::class.java).setup().get()
        // The gift card tab at index 2 is enabled only once that cart has loaded; its rows and buy
        // button are then read through page(3).
        waitFor { cart.findViewById<TabLayout>(R.id.tabs).getTabAt(2)!!.view.isEnabled }
        cart.findViewById<TabLayout>(R.id.tabs).getTabAt(2)!!.view.performClick()
        val rows = page(3).requireView().findViewById<RecyclerView>(R.id.productsList)
        waitFor { rows.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.giftcardEmail)?.text == "amica@example.it" }
        page(3).requireView().findViewById<View>(R.id.buyButton).performClick()
        val activity = Robolectric.buildActivity(CheckoutActivity::class.java, shadowOf(cart).nextStartedActivity).setup().get()
        shown<SummaryFragment>(activity)
        waitFor { activity.viewModel.orderId != null }
        activity.findViewById<View>(R.id.checkoutPayButton).performClick()
        payOnPage(activity)
        shown<CheckoutConfirmFragment>(activity)
        val order = server.state().orders(email).single()
        assertEquals(3, order.cartType)
        // The order line keeps the value sent as "5000", and the order is marked paid.
        assertEquals(5000, order.lines.single().path("value").asInt())
        assertTrue(order.paid)
    }

    @Test
    fun rejectedCouponIsNotShownAsAppliedWhenTheSummaryIsRecreated() {
        signIn()
        saved(cardYear = 2099)
        val activity = checkout()
        val summary = shown<SummaryFragment>(activity)
        summary.requireView().findViewById<EditText>(R.id.promoCodeEditText).setText("NONVALIDO")
        summary.requireView().findViewById<View>(R.id.addPromoCodeButton).performClick()
        dialog(activity, "error").dismiss()
        // Detaching and attaching with commitNow tears down and rebuilds the summary's view at
        // once, so the check below reads a newly built view rather than the one the error left.
        activity.supportFragmentManager.beginTransaction().detach(summary).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(summary).commitNow()
        // A visible code field means the rejected code is not shown as applied.
        assertEquals(View.VISIBLE, summary.requireView().findViewById<View>(R.id.promoCodeEditText).visibility)
    }

    @Test
    fun couponRemovedFromTheTotalsIsNotShownAsAppliedInTheNextCheckout() {
        signIn()
        saved(cardYear = 2099)
        val activity = checkout()
        val summary = shown<SummaryFragment>(activity)
        summary.requireView().findViewById<View>(R.id.promoCodeOption).performClick()
        summary.requireView().findViewById<EditText>(R.id.promoCodeEditText).setText("LIBRI10")
        summary.requireView().findViewById<View>(R.id.addPromoCodeButton).performClick()
        waitFor { activity.viewModel.cart?.promoCode == "LIBRI10" }
        // This removes the coupon from the totals panel on the activity, not with the summary's
        // own remove button used in another test.
        activity.findViewById<View>(R.id.promoCodeLayout).findViewById<View>(R.id.deleteCardButton).performClick()
        waitFor { server.state().cart(email, 0).promoCode == null && activity.viewModel.cart?.promoCode == null }
        activity.finish()
        // A new CheckoutActivity built from the same intent starts a second checkout, and its
        // summary must show the code field again.
        val next = shown<SummaryFragment>(Robolectric.buildActivity(CheckoutActivity::class.java, activity.intent).setup().get())
        assertEquals(View.VISIBLE, next.requireView().findViewById<View>(R.id.promoCodeEditText).visibility)
    }
}
