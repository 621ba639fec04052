/*
 * Covers sign-up on RegistrationActivity: the e-mail step, the new-customer form, refusals by the
 * form and by the fake server, an address that is already registered, the password reset screen,
 * and a failed login through RegistrationViewModel. Most tests open an anonymous session first,
 * then work the real screens and check the fake server's customer records. The helpers build on
 * each other: newCustomerForm calls proceed with the fixed address and returns the form view for
 * the test to finish.
 */
package it.calrafen.ui.login

import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import it.calrafen.R
import it.calrafen.base.repository.AppRepository
import it.calrafen.base.sdkintegration.C345Manager
import it.calrafen.ui.login.forgotpassword.ForgotPasswordActivity
import it.calrafen.ui.login.forgotpassword.completed.ForgotPasswordCompletedFragment
import it.calrafen.ui.login.registration.RegistrationActivity
import it.calrafen.ui.login.registration.RegistrationViewModel
import it.calrafen.ui.login.registration.cases.LastStepFragment
import it.calrafen.ui.login.registration.cases.NewRegistrationFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class RegistrationTest : AccountTestSupport() {

    private val email = "luca.verdi@example.it"

    /**
     * Opens an anonymous session before launching, as the app does for a visitor.
     */
    private fun registration(): RegistrationActivity {
        signInAnonymously()
        return launch(RegistrationActivity::class.java, RegistrationActivity.newIntent(app))
    }

    /** Types the e-mail and proceeds: the shop checks it and opens the next step. */
    private fun proceed(activity: RegistrationActivity, address: String) {
        activity.findViewById<EditText>(R.id.emailInput).setText(address)
        activity.findViewById<View>(R.id.proceedButton).performClick()
    }

    /** Proceeds with the new e-mail and fills the new-customer form with a name and that password. */
    private fun newCustomerForm(activity: RegistrationActivity, password: String): View {
        proceed(activity, email)
        // Waits until the form fragment has a view before filling it in.
        val form = fragment(activity, NewRegistrationFragment::class.java).requireView()
        form.findViewById<EditText>(R.id.nameInput).setText("Luca")
        form.findViewById<EditText>(R.id.surnameInput).setText("Verdi")
        form.findViewById<EditText>(R.id.passwordInput).setText(password)
        return form
    }

    @Test
    fun newCustomerRegistersAndIsLoggedIn() {
        val activity = registration()
        val form = newCustomerForm(activity, "Nuova123")
        form.findViewById<CompoundButton>(R.id.privacy_general_consent).isChecked = true
        form.findViewById<View>(R.id.registerButton).performClick()

        // Waits for the last step to appear; the customer record is expected to be on the server
        // by then.
        fragment(activity, LastStepFragment::class.java)
        val customer = server.state().customer(email)!!
        assertEquals("Luca", customer.firstName)
        assertEquals("Nuova123", customer.password)
        waitFor { AppRepository.user?.email == email }
        // Identity comparison: the session must hold the exact record that registration created.
        assertTrue(server.state().sessions().any { it.customer === customer })

        // Logged out, the new customer logs in again with the chosen password.
        var out = false
        // Both outcomes set out, so the test goes on either way and relies on the isAuth check
        // below.
        C345Manager.get().logout(object : it.mxm345.core.ContextCallback<Void> {
            override fun onSuccess(v: Void?) { out = true }
            override fun onFailure(e: it.mxm345.core.ContextException) { out = true }
        })
        waitFor { out }
        assertFalse(app.userPreferences!!.isAuth())
        val login = launch(LoginActivity::class.java, LoginActivity.newIntent(app))
        login.findViewById<EditText>(R.id.emailEditText).setText(email)
        login.findViewById<EditText>(R.id.passwordEditText).setText("Nuova123")
        login.findViewById<View>(R.id.loginButton).performClick()
        waitFor { login.isFinishing }
        assertTrue(app.userPreferences!!.isAuth())
    }

    @Test
    fun invalidEmailAndShortPasswordAreRefused() {
        val activity = registration()
        activity.findViewById<EditText>(R.id.emailInput).setText("luca.verdi")
        // An address without an at sign keeps the proceed button disabled.
        assertFalse(activity.findViewById<View>(R.id.proceedButton).isEnabled)

        val form = newCustomerForm(activity, "abc")
        form.findViewById<View>(R.id.registerButton).performClick()

        // A three-character password is refused on the form with the length error.
        assertEquals(activity.getString(R.string.registration_passwordlenght_error),
            form.findViewById<TextInputLayout>(R.id.passwordTextInputLayout).error.toString())
        // Gives any request started by the click time to arrive, so the null check below would
        // catch a customer created by it.
        Thread.sleep(300)
        assertNull(server.state().customer(email))
    }

    @Test
    fun serverRefusalIsShown() {
        val activity = registration()
        val form = newCustomerForm(activity, "Nuova123")
        // The consent box is left unchecked here.
        form.findViewById<View>(R.id.registerButton).performClick()

        // No privacy consent: the shop refuses and the screen shows its reason.
        waitFor { activity.supportFragmentManager.findFragmentByTag("error")?.view != null }
        // The error fragment is found by its "error" tag; its texts must include the server's
        // reason.
        assertTrue(texts(activity.supportFragmentManager.findFragmentByTag("error")!!.requireView()).any { it.contains("consenso privacy") })
        assertNull(server.state().customer(email))
    }

    @Test
    fun registeredEmailEndsTheRegistration() {
        server.state().addCustomer(email, "Segreta1", "Luca", "Verdi")
        val activity = registration()
        proceed(activity, email)
        // An address already on the server ends the flow by finishing the activity instead of
        // opening the form.
        waitFor { activity.isFinishing }
    }

    @Test
    fun forgotPasswordRequestsTheResetAndConfirms() {
        server.state().addCustomer(email, "Segreta1", "Luca", "Verdi")
        signInAnonymously()
        val activity = launch(ForgotPasswordActivity::class.java, ForgotPasswordActivity.newIntent(app))
        // Resetting with the field empty must first show the empty-field error.
        activity.findViewById<View>(R.id.resetButton).performClick()
        waitFor { shows(activity, activity.getString(R.string.registration_empyt_error)) }

        activity.findViewById<EditText>(R.id.emailEditText).setText(email)
        activity.findViewById<View>(R.id.resetButton).performClick()
        fragment(activity, ForgotPasswordCompletedFragment::class.java).requireView()
            .findViewById<View>(R.id.loginButton).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun failedLoginAfterRegistrationIsReported() {
        signInAnonymously()
        // The view model is built directly, with no activity, and its errors LiveData is read once
        // it has been set.
        val vm = RegistrationViewModel()
        vm.login(email, "Sbagliata1")
        waitFor { vm.errors.value != null }
        assertEquals(app.getString(R.string.login_error), vm.errors.value)
    }
}
