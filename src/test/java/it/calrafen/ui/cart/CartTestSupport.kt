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
import it.mxm345.connector.Connector345
import it.mxm345.core.ConfigServerInfo
import it.mxm345.core.ContextCallback
import it.mxm345.core.ContextClient
import it.mxm345.core.ContextException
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

    /** The server connection the splash screen makes at start (configuration handshake). */
    private fun connect() {
        var done = false
        Connector345.get().getConnected345Instance(object : ContextCallback<ContextClient?> {
            override fun onSuccess(value: ContextClient?) {
                value!!.configurationManager.connect(object : ContextCallback<ConfigServerInfo> {
                    override fun onSuccess(value: ConfigServerInfo) { done = true }
                    override fun onFailure(e: ContextException) { throw AssertionError(e) }
                })
            }
            override fun onFailure(e: ContextException) { throw AssertionError(e) }
        })
        waitFor { done }
    }

    /** Signs the customer in the way the app does at start for a returning user. */
    protected fun signIn() {
        server.state().addCustomer(email, "Password1!", "Mario", "Rossi")
        connect()
        val app = LaCalrafenApplication.app!!
        app.userPreferences!!.apply { saveCredentials(email, "Password1!"); setAuthType("customer"); setAuth(true) }
        var done = false
        LoginManager(app).checkAuthentication(object : LoginManager.LoginCallback {
            override fun fakeLoginSuccess() {}
            override fun loginSuccess() { done = true }
            override fun loginError() { throw AssertionError("login failed") }
        })
        waitFor { done }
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
