package it.calrafen.ui.cart

import it.calrafen.AppTestBase
import it.calrafen.LaCalrafenApplication
import it.calrafen.base.account.LoginManager
import it.calrafen.base.model.Inventory
import it.calrafen.base.model.Product
import it.calrafen.ui.base.BaseActivity
import it.calrafen.ui.cart.page.CartPageFragment
import it.calrafen.ui.checkout.CheckoutActivity
import it.calrafen.ui.checkout.billing.BillingCheckoutActivity
import it.calrafen.ui.checkout.delivery.DeliveryCheckoutActivity
import it.calrafen.ui.checkout.payment.PaymentActivity
import it.calrafen.ui.checkout.payment.PaymentFragment
import it.calrafen.ui.checkout.summary.SummaryFragment
import it.calrafen.ui.checkout.webview.CheckoutWebviewFragment
import org.junit.After

/** Shared steps of the cart and checkout tests: a signed-in customer and products put in the cart through the app. */
abstract class CartTestSupport : AppTestBase() {

    protected val email = "mario.rossi@example.it"

    /** The screens' static instances, which each screen clears in onDestroy (Robolectric leaves a test's screens open). */
    @After
    fun closeScreens() {
        CartFragment.instance = null
        CheckoutActivity.instance = null
        SummaryFragment.instance = null
        PaymentFragment.instance = null
        PaymentActivity.instance = null
        BillingCheckoutActivity.instance = null
        DeliveryCheckoutActivity.instance = null
        CheckoutWebviewFragment.setInstance(null)
    }

    /** Signs the customer in, marked signed in as the app keeps a returning user. */
    protected fun signIn() {
        connect()
        LaCalrafenApplication.app!!.userPreferences!!.apply { setAuthType("customer"); setAuth(true) }
        signIn(email, "Password1!", "Mario", "Rossi")
    }

    /** The anonymous session the app opens at start for a user who is not signed in. */
    protected fun signInAnonymously() {
        connect()
        var done = false
        LoginManager(LaCalrafenApplication.app!!).checkAuthentication(object : LoginManager.LoginCallback {
            override fun fakeLoginSuccess() { done = true }
            override fun loginSuccess() {}
            override fun loginError() { throw AssertionError("anonymous login failed") }
        })
        waitFor { done }
    }

    /** The cart page of a type (0 physical, 1 digital, 3 gift card) in the shown cart. */
    protected fun page(type: Int) = CartFragment.instance!!.childFragmentManager.fragments
        .filterIsInstance<CartPageFragment>().first { it.arguments?.getInt("type") == type }

    /** Adds a catalogue product (by EAN) to the cart of the given type, as a product page's add button does. */
    protected fun add(activity: BaseActivity, ean: String, quantity: Int, cartType: Int = 0) {
        val p = server.state().data.path("products").first { it.path("ean").asText() == ean }
        val inventory = Inventory(p.path("inv").asInt(), p.path("price").asInt())
        val lines = server.state().cart(email, cartType)?.lines?.size ?: 0
        activity.addToCart(Product(ean = ean, inventoryId = inventory.id), quantity, inventory, cartType)
        waitFor { (server.state().cart(email, cartType)?.lines?.size ?: 0) > lines }
    }
}
