/*
 * Exercises the login screen against the fake server: password login, a wrong password, Google and
 * PayPal sign-in that lead into registration, and account deletion. Each test starts from an
 * anonymous session or a stored customer session opened by the shared support class, works the
 * screen's views, then polls with waitFor on the server state, the AppRepository singleton or
 * whether the activity is finishing. Social sign-in is faked at its edges: the Google result comes
 * back as an activity result, and the PayPal redirect is fetched from the server and handed to the
 * web view's client.
 */
package it.calrafen.ui.login

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.EditText
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.material.textfield.TextInputEditText
import it.calrafen.R
import it.calrafen.base.repository.AppRepository
import it.calrafen.ui.login.paypal.PayPalWebviewFragment
import it.calrafen.ui.login.registration.RegistrationActivity
import it.calrafen.ui.login.registration.cases.MergeAccountsFragment
import it.calrafen.ui.login.registration.cases.NewRegistrationFragment
import it.calrafen.ui.login.registration.cases.WelcomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

class LoginTest : AccountTestSupport() {

    private val email = "anna.bianchi@example.it"

    /**
     * Opens an anonymous session first, so the screen starts as a visitor would see it.
     */
    private fun loginScreen(): LoginActivity {
        signInAnonymously()
        return launch(LoginActivity::class.java, LoginActivity.newIntent(app))
    }

    private fun type(activity: Activity, id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)

    @Test
    fun loginWithEmailAndPasswordLoadsTheCustomerAndWishlists() {
        server.state().addCustomer(email, "Segreta1", "Anna", "Bianchi")
        val activity = loginScreen()
        type(activity, R.id.emailEditText, email)
        type(activity, R.id.passwordEditText, "Segreta1")
        activity.findViewById<android.view.View>(R.id.loginButton).performClick()

        // The customer and the wishlists both reach AppRepository asynchronously, so each is
        // polled rather than read once.
        waitFor { AppRepository.user?.firstName == "Anna" }
        waitFor { AppRepository.wishlists.isNotEmpty() }
        assertEquals("La mia lista", AppRepository.wishlists[0].name)
        assertTrue(app.userPreferences!!.isAuth())
        // The fake server must also record a session tied to this customer.
        assertTrue(server.state().sessions().any { it.customer?.email == email })
        waitFor { activity.isFinishing }
    }

    @Test
    fun wrongPasswordIsReportedAndKeepsTheVisitorOut() {
        server.state().addCustomer(email, "Segreta1", "Anna", "Bianchi")
        val activity = loginScreen()
        type(activity, R.id.emailEditText, email)
        // With the password still empty, the login button stays disabled.
        assertFalse(activity.findViewById<android.view.View>(R.id.loginButton).isEnabled)
        type(activity, R.id.passwordEditText, "sbagliata")
        activity.findViewById<android.view.View>(R.id.loginButton).performClick()

        // The error text is searched for across the activity's whole window through shows.
        waitFor { shows(activity, activity.getString(R.string.login_error)) }
        assertFalse(app.userPreferences!!.isAuth())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun googleSignInOfANewCustomerRegistersTheSocialAccount() {
        val activity = loginScreen()
        activity.findViewById<android.view.View>(R.id.googleButton).performClick()
        // The Google client answers with the signed-in account, as its sign-in activity does.
        val account = GoogleSignInAccount.zab("g-42", "google-id-token", email, null, null, null, null, 0L, email, emptySet<com.google.android.gms.common.api.Scope>())
        // Takes the sign-in request the button started and answers it with RESULT_OK and the
        // account under the "googleSignInAccount" extra.
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))

        // Unknown to the shop: the opt-in check sends the user to the social registration.
        var next: Intent? = null
        // Each nextStartedActivity call removes the next queued intent, so the loop keeps drawing
        // until the registration activity turns up; the match stays in next for the checks below.
        waitFor { next = shadowOf(activity).nextStartedActivity; next?.component?.className == RegistrationActivity::class.java.name }
        // direct_new marks the new-customer path, unlike direct_merge in the PayPal test.
        assertTrue(next!!.getBooleanExtra("direct_new", false))
        val registration = launch(RegistrationActivity::class.java, next!!)
        val form = fragment(registration, NewRegistrationFragment::class.java).requireView()
        // Social registration asks for no password, so its field is hidden.
        assertEquals(android.view.View.GONE, form.findViewById<android.view.View>(R.id.passwordTextInputLayout).visibility)
        form.findViewById<EditText>(R.id.nameInput).setText("Anna")
        form.findViewById<EditText>(R.id.surnameInput).setText("Bianchi")
        form.findViewById<android.widget.CompoundButton>(R.id.privacy_general_consent).isChecked = true
        form.findViewById<android.view.View>(R.id.registerButton).performClick()

        fragment(registration, WelcomeFragment::class.java)
        val customer = server.state().customer(email)!!
        // The id token from the faked Google account is stored under the googleplus key.
        assertEquals("google-id-token", customer.social["googleplus"])
        assertEquals("Anna", customer.firstName)
        waitFor { AppRepository.user?.email == email }
        assertEquals("googleplus", app.userPreferences!!.authType())
    }

    @Test
    fun payPalWebLoginOfAPasswordCustomerPairsThePayPalAccount() {
        server.state().addCustomer(email, "Segreta1", "Anna", "Bianchi")
        server.listenAlso(8765) // the PayPal settings name this machine's default port
        val activity = loginScreen()
        activity.findViewById<android.view.View>(R.id.paypalButton).performClick()

        val page = fragment(activity, PayPalWebviewFragment::class.java).requireView().findViewById<WebView>(R.id.webview)
        // The web view's last loaded URL is the PayPal login page; its redirect_uri is the app's
        // return address, used below.
        val loginUrl = Uri.parse(shadowOf(page).lastLoadedUrl)
        assertEquals("/connect", loginUrl.path)
        // The user signs in on PayPal's page, which redirects to the app's return address with a code.
        val returnUri = loginUrl.getQueryParameter("redirect_uri")!!
        val c = URL(server.url() + "connect/authorize?email=" + URLEncoder.encode(email, "UTF-8") +
                "&redirect_uri=" + URLEncoder.encode(returnUri, "UTF-8")).openConnection() as HttpURLConnection
        // Redirects are not followed, so the Location header carries the return address with the
        // code for the app to handle.
        c.instanceFollowRedirects = false
        val location = c.getHeaderField("Location")
        // A minimal main-frame GET redirect, passed to the web view client as if the page had
        // navigated there.
        val redirect = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(location)
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // true means the client took over the navigation instead of letting the web view load it.
        assertTrue(shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, redirect))

        // Already registered with a password: the merge step asks for it and pairs PayPal.
        var next: Intent? = null
        waitFor { next = shadowOf(activity).nextStartedActivity; next?.component?.className == RegistrationActivity::class.java.name }
        assertTrue(next!!.getBooleanExtra("direct_merge", false))
        val registration = launch(RegistrationActivity::class.java, next!!)
        val merge = fragment(registration, MergeAccountsFragment::class.java).requireView()
        merge.findViewById<TextInputEditText>(R.id.passwordInput).setText("Segreta1")
        merge.findViewById<android.view.View>(R.id.mergeButton).performClick()

        waitFor { server.state().customer(email)!!.social.containsKey("paypal") }
        waitFor { registration.isFinishing }
    }

    @Test
    fun deletionRequestedFromTheProfileDeletesTheAccount() {
        server.state().addCustomer(email, "Segreta1", "Anna", "Bianchi")
        signIn(email, "Segreta1")
        // The flag is set before LoginActivity starts, so the screen runs the deletion as soon as
        // it opens.
        AppRepository.deleteAccount = true
        val activity = launch(LoginActivity::class.java, LoginActivity.newIntent(app))

        waitFor { server.state().customer(email) == null }
        waitFor { activity.findViewById<android.view.View>(R.id.deletedView).visibility == android.view.View.VISIBLE }
        assertFalse(app.userPreferences!!.isAuth())
    }
}
