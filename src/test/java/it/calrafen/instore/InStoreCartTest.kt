/*
 * Drives the in-store screens through Robolectric and checks both the views and the carts,
 * customers and payments that the test server records. Helpers wait for fragments and list rows,
 * walk the cart through its steps (email, bags, payment), type codes into card dialogs, and finish
 * the hosted card page by calling the server's confirm URL and handing its redirect to the
 * WebView's client. Tests start from inStore() or homeScreen, and because updates arrive
 * asynchronously they re-read the open cart through openCart() inside waitFor after each action.
 */
package it.calrafen.instore

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Parcel
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.fasterxml.jackson.databind.ObjectMapper
import it.calrafen.R
import it.calrafen.base.repository.AppRepository
import it.calrafen.instore.dto.CalrafenProduct
import it.calrafen.instore.home.HomeActivity
import it.calrafen.instore.home.HomeFragment
import it.calrafen.instore.home.HomeViewModel
import it.calrafen.instore.home.cart.AddToCartSuccessDialogFragment
import it.calrafen.instore.home.cart.CartContainerFragment
import it.calrafen.instore.home.cart.PaymentResultFragment
import it.calrafen.instore.home.cart.ReceiptDetailDialogFragment
import it.calrafen.instore.acts.flyer.TouchImageView
import it.calrafen.instore.home.scanning.ScannerActivity
import it.calrafen.ui.catalog.search.SearchActivity
import it.calrafen.ui.catalog.search.results.ResultsFragment
import it.calrafen.ui.product.ProductFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.net.HttpURLConnection
import java.net.URL

/** Scan & Go inside the store: scanning, search, the cart's steps, payment and receipts. */
class InStoreCartTest : InStoreTestBase() {

    /**
     * Product code that the server resolves to the book checked by title in these tests; it is
     * used for scanning and for adding to the cart.
     */
    private val ean = "9788800000017"

    /**
     * Returns the server's first in-store cart that is not closed; first throws
     * NoSuchElementException if there is no such cart.
     */
    private fun openCart() = server.state().inStoreCarts().first { !it.closed }

    /**
     * Waits until a fragment of type T is attached with its view created, then returns the first
     * fragment of that type; reified T is what makes the is checks work at runtime.
     */
    private inline fun <reified T : Fragment> shown(home: HomeActivity): T {
        waitFor { home.supportFragmentManager.fragments.any { it is T && it.view != null } }
        return home.supportFragmentManager.fragments.first { it is T } as T
    }

    private fun item(root: View, list: Int, pos: Int): View {
        // Waits for the adapter to hold more than pos items; a missing list or adapter counts as
        // zero.
        waitFor { (root.findViewById<RecyclerView>(list)?.adapter?.itemCount ?: 0) > pos }
        val rv = root.findViewById<RecyclerView>(list)
        // The RecyclerView binds view holders only after layout, so it is measured unspecified and
        // laid out at 1080 by 1920 first; if no holder is bound for pos, the !! throws.
        rv.measure(0, 0); rv.layout(0, 0, 1080, 1920)
        return rv.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    /** The cart of the store with one product, opened from the toolbar. */
    private fun cartWithProduct(home: HomeActivity): CartContainerFragment {
        // Activity-scoped HomeViewModel, the same instance the store screens share.
        val vm = ViewModelProvider(home)[HomeViewModel::class.java]
        // Adds the product straight through the view model rather than through the scan screens.
        vm.addProductToCart(openCart().id, "3", ean, null, 1, false)
        // Both sides must agree before the cart opens: the server cart has one line and the view
        // model's cart holds one product, so the cart screen lists it.
        waitFor { openCart().lines.size == 1 && vm.cart.value?.cart?.products?.size == 1 }
        // The toolbar cart icon opens CartContainerFragment, which shown waits for.
        home.findViewById<View>(R.id.ivCart).performClick()
        return shown(home)
    }

    /** Step 1 to 3 as a guest: email, then bags (one small bag into the cart, or none). */
    private fun toStep3(home: HomeActivity, cart: CartContainerFragment, bag: Boolean = true) {
        // Step 1's Go on opens the email dialog two fragment managers deep; idling the main looper
        // runs the pending fragment transactions so findFragmentByTag can find it.
        cart.requireView().findViewById<Button>(R.id.btnGoOn).performClick()
        ShadowLooper.idleMainLooper()
        val email = cart.childFragmentManager.findFragmentByTag("CartTotalPriceFragment")!!.childFragmentManager.findFragmentByTag("EmailInputDialogFragment")!!
        email.requireView().findViewById<EditText>(R.id.etEmail).setText("ospite@example.com")
        email.requireView().findViewById<CheckBox>(R.id.cbPrivacyDisclaimer).performClick()
        email.requireView().findViewById<Button>(R.id.btnPositive).performClick()
        if (bag) {
            // Ticking the first bag adds it to the server cart as its own line, whose code the
            // wait looks for.
            item(cart.requireView(), R.id.rvBags, 0).findViewById<CheckBox>(R.id.cbBag).performClick()
            waitFor { openCart().lines.any { it.path("ean").asText() == "2000000000011" } }
        }
        // With or without a bag, the bags page must have its view before its Go on button is
        // pressed.
        waitFor { cart.childFragmentManager.findFragmentByTag("BagsFragment")?.view != null }
        cart.requireView().findViewById<Button>(R.id.btnGoOn2).performClick()
        // cartPaymentStep reaching 3 marks the payment page; the second wait makes sure the saved
        // cards have loaded before a method is picked.
        waitFor { ViewModelProvider(home)[HomeViewModel::class.java].cartPaymentStep.value == 3 }
        waitFor { cart.requireView().findViewById<RecyclerView>(R.id.rvWalletCards)?.adapter != null } // the saved cards have come: the page is ready
    }

    /** Step 1 to 3, then the payment chosen (a new card unless told) and sent. */
    private fun toPayment(home: HomeActivity, cart: CartContainerFragment,
                          pick: () -> Unit = { cart.requireView().findViewById<View>(R.id.btPayWithCreditCard).performClick() }) {
        toStep3(home, cart)
        // pick selects the method on step 3 and the same Go on button then sends it; the default
        // picks a new credit card, which leads to the hosted card page.
        pick()
        cart.requireView().findViewById<Button>(R.id.btnGoOn2).performClick()
    }

    /** Types a code in a card panel's dialog (loyalty card, bonus codes) and confirms it. */
    private fun enterCode(panel: Fragment, field: Int, code: String) {
        // Clicking the card field opens a ScanningDialogFragment in the panel's own child fragment
        // manager; the looper is idled so the transaction is committed before the lookup.
        panel.requireView().findViewById<View>(field).performClick()
        ShadowLooper.idleMainLooper()
        val dialog = panel.childFragmentManager.findFragmentByTag("ScanningDialogFragment")!!
        dialog.requireView().findViewById<EditText>(R.id.etCode).setText(code)
        dialog.requireView().findViewById<Button>(R.id.btnPositive).performClick()
    }

    /** Two fingers on the view moving apart. */
    private fun pinch(v: View) {
        // Every event shares one downTime and eventTime taken here.
        val t = android.os.SystemClock.uptimeMillis()
        // Builds a MotionEvent with one finger pointer per x value, all at y 500, with pointer ids
        // 0, 1 and so on in order.
        fun ev(action: Int, vararg xs: Float) = MotionEvent.obtain(t, t, action, xs.size,
            Array(xs.size) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } },
            Array(xs.size) { MotionEvent.PointerCoords().apply { x = xs[it]; y = 500f; pressure = 1f; size = 1f } },
            0, 0, 1f, 1f, 0, 0, 0, 0)
        v.dispatchTouchEvent(ev(MotionEvent.ACTION_DOWN, 250f))
        // The second finger goes down as pointer index 1, encoded in the action's pointer-index
        // bits; the fingers start 100 apart at 250 and 350.
        v.dispatchTouchEvent(ev(MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 250f, 350f))
        // The two moves widen the gap from 100 to 400 and then to 600, which reads as a spreading
        // pinch.
        v.dispatchTouchEvent(ev(MotionEvent.ACTION_MOVE, 100f, 500f))
        v.dispatchTouchEvent(ev(MotionEvent.ACTION_MOVE, 0f, 600f))
    }

    /** What the hosted card page does when its form is sent: the server's answer is where the page goes. */
    private fun payOnThePage(cart: CartContainerFragment): String {
        // Waits until the cart screen has a WebView that has been given a URL, since that URL
        // carries the payment id.
        waitFor { cart.view?.findViewById<WebView>(R.id.webView) != null && shadowOf(cart.requireView().findViewById<WebView>(R.id.webView)).lastLoadedUrl != null }
        val web = cart.requireView().findViewById<WebView>(R.id.webView)
        // The payment id is the paymentid query value, up to the next & or the end.
        val id = Regex("paymentid=([^&]+)").find(shadowOf(web).lastLoadedUrl)!!.groupValues[1]
        // Calls the server's confirm endpoint as the page's form would, with the payment id and a
        // card number as pan.
        val c = URL(server.url() + "pay/hosted/confirm?paymentid=$id&pan=4111111111111111").openConnection() as HttpURLConnection
        // Redirects are not followed so that the Location header can be read; it names the page
        // the browser would go to next.
        c.instanceFollowRedirects = false
        val next = c.getHeaderField("Location")
        // Handing that target to the app's WebViewClient is how the app learns the payment result,
        // as if the page had navigated there.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, next)
        return id
    }

    @Test
    fun scannedProductShowsItsPageAndGoesIntoTheStoreCart() {
        AppRepository.container = R.id.shopContainer // as the main home, left for the store, records it
        val home = inStore()
        home.findViewById<View>(R.id.btnScansiona).performClick()
        // The scan button starts ScannerActivity for a result; the test answers with RESULT_OK and
        // the code in EXTRA_EANCODE instead of a real scan.
        val scan = shadowOf(home).nextStartedActivityForResult
        assertEquals(ScannerActivity::class.java.name, scan.intent.component!!.className)
        shadowOf(home).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra(ScannerActivity.EXTRA_EANCODE, ean))
        val page = shown<ProductFragment>(home)
        waitFor { page.requireView().findViewById<TextView>(R.id.productTitleText).text.toString() == "Il faro di Camogli" }
        // A product opened from a scan must leave AppRepository.scan set.
        assertTrue(AppRepository.scan)
        page.requireView().findViewById<Button>(R.id.addToCartButton).performClick()
        waitFor { openCart().lines.any { it.path("ean").asText() == ean && it.path("quantity").asInt() == 1 } }
        // the panel's Home goes back over it to the product page
        shown<AddToCartSuccessDialogFragment>(home).requireView().findViewById<View>(R.id.homeButton).performClick()
        // Once the dialog is gone, the product page underneath must still be visible.
        waitFor { home.supportFragmentManager.fragments.none { it is AddToCartSuccessDialogFragment } }
        assertTrue(page.isVisible)
    }

    @Test
    fun cartOpensAfterTheStoreHomeIsRecreated() {
        inStore()
        // recreate() destroys the activity and builds a new one, so home has to be fetched again
        // from homeScreen.
        homeScreen.recreate() // as on rotation
        val home = homeScreen.get()
        home.findViewById<View>(R.id.ivCart).performClick()
        shown<CartContainerFragment>(home)
        // After recreation there must still be only one HomeFragment, not the restored one plus a
        // new one.
        assertEquals(1, home.supportFragmentManager.fragments.count { it is HomeFragment })
    }

    @Test
    fun searchInStoreShowsTheResultsInTheStore() {
        Robolectric.buildActivity(it.calrafen.ui.home.HomeActivity::class.java).setup() // the main home, left for the store
        val home = inStore()
        home.findViewById<View>(R.id.btnSearchProduct).performClick()
        // The search button launches SearchActivity, and its intent is replayed into a
        // Robolectric-built activity so the search runs there.
        val started = shadowOf(home).nextStartedActivity
        assertEquals(SearchActivity::class.java.name, started.component!!.className)
        val search = Robolectric.buildActivity(SearchActivity::class.java, started).setup().get()
        // The Done editor action submits the query.
        search.findViewById<EditText>(R.id.searchEditText).apply { setText("ferretti"); onEditorAction(EditorInfo.IME_ACTION_DONE) }
        homeScreen.pause().stop().restart().resume() // the search screen had covered the store, and is gone
        val results = shown<ResultsFragment>(home)
        waitFor { results.requireView().height in 1..home.window.decorView.height } // the page on screen, under the toolbar
        val row = item(results.requireView(), R.id.searchList, 0)
        assertTrue(row.findViewById<TextView>(R.id.titleText).text.contains("Camogli"))
        row.performClick() // a result opens its page in the store too
        shown<ProductFragment>(home)
    }

    @Test
    fun guestChangesTheCartPaysWithANewCardAndKeepsTheReceipt() {
        // Payments are approved here; without this the card payment is refused, as
        // refusedPaymentLeavesTheCartUnpaid shows.
        server.state().setPaymentsApproved(true)
        val home = inStore()
        val cart = cartWithProduct(home)
        // quantity: the line's +, one more in the dialog, confirm
        item(cart.requireView(), R.id.rvCart, 0).findViewById<View>(R.id.ivAddItem).performClick()
        // The line's + opens a quantity dialog; its own + raises the count to 2, and the server
        // sees it only after the positive button confirms.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<View>(R.id.ivAddToCart)!!.performClick()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { openCart().lines[0].path("quantity").asInt() == 2 }
        toPayment(home, cart)
        payOnThePage(cart)
        // The payment is first confirmed on the server; then the cart screen must switch to the
        // result page inside flCartContainer.
        waitFor { server.state().inStoreCarts().any { it.paid } }
        waitFor { cart.childFragmentManager.findFragmentById(R.id.flCartContainer) is PaymentResultFragment }
        assertEquals("Pagamento completato", cart.requireView().findViewById<TextView>(R.id.textView2).text.toString())
        assertTrue(cart.requireView().findViewById<TextView>(R.id.textView3).text.startsWith("Grazie"))
        // the receipt is kept on the phone and listed for the guest
        waitFor { home.filesDir.listFiles()!!.isNotEmpty() }
        home.findViewById<View>(R.id.ivReceipt).performClick()
        val receipts = shown<it.calrafen.instore.home.profile.ReceiptsFragment>(home)
        item(receipts.requireView(), R.id.rvReceipts, 0).findViewById<View>(R.id.cardReceipt).performClick()
        // Idling lets the detail dialog fragment be added before it is looked up.
        ShadowLooper.idleMainLooper()
        val detail = receipts.childFragmentManager.fragments.first { it is ReceiptDetailDialogFragment }
        val image = detail.requireView().findViewById<TouchImageView>(R.id.ivReceipt)
        // Laid out at 600 by 1000, the unzoomed image cannot scroll sideways; after the pinch it
        // can, which shows the pinch zoomed it.
        image.layout(0, 0, 600, 1000)
        assertFalse(image.canScrollHorizontally(1))
        pinch(image)
        assertTrue(image.canScrollHorizontally(1))
    }

    @Test
    fun loyaltyCardGoesToTheCustomerAndARemovedLineLeavesTheCart() {
        val home = inStore()
        val cart = cartWithProduct(home)
        val lines = cart.childFragmentManager.findFragmentByTag("CartFragment")!!
        // The loyalty card panel sits in CartFragment inside the cart container; the code typed
        // there is stored as the server cart's loyalty value.
        enterCode(lines.childFragmentManager.findFragmentById(R.id.customerCardfragment)!!, R.id.tvCard, "2600000000017")
        waitFor { openCart().loyalty == "2600000000017" }
        // Removing the only line asks for confirmation; once confirmed, the server cart is empty
        // and the cart list is hidden.
        item(cart.requireView(), R.id.rvCart, 0).findViewById<View>(R.id.ivRemoveItem).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { openCart().lines.isEmpty() }
        waitFor { lines.requireView().findViewById<View>(R.id.rvCart).visibility == View.GONE }
    }

    @Test
    fun bonusCodePaysTheCart() {
        val home = inStore()
        val cart = cartWithProduct(home)
        // No bag is taken, so the product stays the only line.
        toStep3(home, cart, bag = false)
        val pay = cart.childFragmentManager.findFragmentByTag("PaymentFragment")!!
        // A code typed in the teacherCardfragment panel is recorded on the server as a tender of
        // type CARTA_DOCENTE.
        enterCode(pay.childFragmentManager.findFragmentById(R.id.teacherCardfragment)!!, R.id.tvCard, "DOCENTE-0001")
        waitFor { openCart().tenders.any { it.path("tenderType").asText() == "CARTA_DOCENTE" } }
        // When the code covers the total, the checkout response reports otherPaymentRequired
        // false, so Go on pays with that single tender and no card page.
        waitFor { ViewModelProvider(home)[HomeViewModel::class.java].initCheckoutResponse.value?.otherPaymentRequired == false }
        assertEquals(1, openCart().tenders.size)
        cart.requireView().findViewById<Button>(R.id.btnGoOn2).performClick()
        waitFor { server.state().inStoreCarts().any { it.paid } }
        waitFor { cart.childFragmentManager.findFragmentById(R.id.flCartContainer) is PaymentResultFragment }
        assertTrue(ShadowDialog.getShownDialogs().none { it is AlertDialog }) // no error on the way
        // End goes home, where back asks to leave the store
        cart.requireView().findViewById<View>(R.id.btEnd).performClick()
        waitFor { home.supportFragmentManager.findFragmentById(R.id.flContainer) is HomeFragment }
        // Back on the store home shows the exit confirmation, whose text is read from the dialog's
        // standard message view.
        home.onBackPressed()
        assertEquals(home.getString(R.string.instore_exit_message), (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text.toString())
    }

    @Test
    fun refusedPaymentLeavesTheCartUnpaid() {
        val home = inStore()
        val cart = cartWithProduct(home)
        // Payments are not approved in this test, so the confirm redirect carries a refusal.
        toPayment(home, cart)
        payOnThePage(cart)
        // A refusal shows an AlertDialog; the cart stays unpaid and the result page is not shown.
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true && ShadowDialog.getLatestDialog() is AlertDialog }
        assertFalse(openCart().paid)
        assertFalse(cart.childFragmentManager.findFragmentById(R.id.flCartContainer) is PaymentResultFragment)
    }

    @Test
    fun customerPaysWithAWalletCardAndReadsTheReceiptsFromTheServer() {
        server.state().setPaymentsApproved(true)
        // The customer signs in before the store opens, so step 3 can offer the customer's saved
        // cards.
        signIn("anna@example.com", "Segreta1!", "Anna", "Rossi")
        // A saved card is put straight into the server wallet; on step 3 it is the first row of
        // the wallet list.
        server.state().customer("anna@example.com").wallets.add(com.fasterxml.jackson.databind.node.JsonNodeFactory.instance.objectNode()
            .put("id", 77).put("alias", "VISA **** 1111").put("type", "VISA").put("expirydate", "12/29").put("selected", false))
        val home = inStore()
        val cart = cartWithProduct(home)
        // Paying with the saved card needs no hosted page: the server marks the cart paid and the
        // result page follows.
        toPayment(home, cart) { item(cart.requireView(), R.id.rvWalletCards, 0).findViewById<View>(R.id.containerPaymentCreditCard).performClick() }
        waitFor { server.state().inStoreCarts().any { it.paid } }
        waitFor { cart.childFragmentManager.findFragmentById(R.id.flCartContainer) is PaymentResultFragment }
        home.findViewById<View>(R.id.ivReceipt).performClick()
        val receipts = shown<it.calrafen.instore.home.profile.ReceiptsFragment>(home)
        // For a signed-in customer the receipts list must show at least one row.
        item(receipts.requireView(), R.id.rvReceipts, 0)
    }

    @Test
    fun walletAddsACardThroughItsPageAndRemovesIt() {
        server.state().setPaymentsApproved(true)
        signIn("anna@example.com", "Segreta1!", "Anna", "Rossi")
        // The wallet screen is built as its own activity, outside the store home.
        val wallet = org.robolectric.Robolectric.buildActivity(it.calrafen.instore.addcard.InstoreAddcardActivity::class.java).setup().get()
        waitFor { wallet.findViewById<View>(R.id.btnAddPaymentoModeBottom) != null }
        wallet.findViewById<View>(R.id.btnAddPaymentoModeBottom).performClick()
        waitFor { wallet.findViewById<WebView>(R.id.webView)?.let { shadowOf(it).lastLoadedUrl } != null }
        val web = wallet.findViewById<WebView>(R.id.webView)
        val id = Regex("paymentid=([^&]+)").find(shadowOf(web).lastLoadedUrl)!!.groupValues[1]
        // Same hosted page round trip as payOnThePage, with another card number; following the
        // redirect makes the app save the card in the customer's wallet.
        val c = URL(server.url() + "pay/hosted/confirm?paymentid=$id&pan=5555555555554444").openConnection() as HttpURLConnection
        c.instanceFollowRedirects = false
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, c.getHeaderField("Location"))
        waitFor { server.state().customer("anna@example.com").wallets.size == 1 }
        // The row is looked up from the window's decor view because the list belongs to the
        // activity itself; deleting asks for confirmation first.
        item(wallet.window.decorView, R.id.rvWallet, 0).findViewById<View>(R.id.ivDelete).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { server.state().customer("anna@example.com").wallets.isEmpty() }
    }

    @Test
    fun productKeepsItsReviewsExtrasAndLocationThroughAParcel() {
        // readProduct maps the JSON: the video review's smoothStreaming becomes url, an award's
        // award becomes title, a biography's text stays text, and the category goes into
        // productLocation.
        val product = CalrafenProduct.readProduct(ObjectMapper().readTree("""{"title": "Il faro di Camogli",
            "productType": "BOOK", "contributorsByType": {}, "videoReviews": [{"thumbnail": "t.jpg", "smoothStreaming": "v.ism"}],
            "productExtras": {"awards": [{"award": "Premio Strega"}]}, "contributorsExtras": {"biographies": [{"title": "Vita", "text": "Genova"}]},
            "productLocation": {"category": "Narrativa", "categoryId": 12}}"""))!!
        // The product is written to a Parcel, the read position is rewound to 0, and a copy is
        // made through CREATOR; without the rewind, reading would start past the written data.
        val parcel = Parcel.obtain()
        product.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val copy = CalrafenProduct.CREATOR.createFromParcel(parcel)
        // Each nested list and object must survive the round trip, checked through one field each.
        assertEquals("v.ism", copy.videoReviews.single().url)
        assertEquals("Premio Strega", copy.productExtra.awards.single().title)
        assertEquals("Genova", copy.contributorExtra.biographies.single().text)
        assertEquals("Narrativa", copy.productLocation.category)
    }
}
