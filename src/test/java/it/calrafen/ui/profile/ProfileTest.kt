/*
 * Checks the signed-in customer's profile screens against a fake server. It covers the profile hub
 * tabs, logout, the loyalty card row, personal data, password, email, consents, payment
 * preference, account deletion and email verification. Before each test a customer is created in
 * the server state, signed in, and loaded into AppRepository, so every screen starts with a known
 * user. Each test drives the real activities, then reads the server's record through user() or the
 * local session flags to see what the screen changed.
 */
package it.calrafen.ui.profile

import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import it.calrafen.R
import it.calrafen.base.repository.AppRepository
import it.calrafen.ui.components.EmailVerificationBottomSheet
import it.calrafen.ui.home.HomeActivity
import it.calrafen.ui.home.profile.HomeProfileFragment
import it.calrafen.ui.login.AccountTestSupport
import it.calrafen.ui.login.LoginActivity
import it.calrafen.ui.profile.consents.ConsentsActivity
import it.calrafen.ui.profile.delete.DeleteAccountBottomSheet
import it.calrafen.ui.profile.editprofile.EditProfileActivity
import it.calrafen.ui.profile.editprofile.editcustomerdata.EditCustomerDataActivity
import it.calrafen.ui.profile.editprofile.editemail.EditEmailActivity
import it.calrafen.ui.profile.editprofile.editemail.EditEmailConfirmFragment
import it.calrafen.ui.profile.editprofile.editpassword.EditPasswordActivity
import it.calrafen.ui.profile.fragments.EBookFragment
import it.calrafen.ui.profile.loyalty.LoyaltyActivity
import it.calrafen.ui.profile.loyalty.LoyaltyViewModel
import it.calrafen.ui.profile.preferences.PreferencesActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class ProfileTest : AccountTestSupport() {

    private val email = "giulia.neri@example.it"

    /**
     * Order matters here: the customer must exist on the server before signIn, and the wait makes
     * sure AppRepository.user is filled before any screen reads it.
     */
    @Before
    fun customer() {
        server.state().addCustomer(email, "Segreta1", "Giulia", "Neri")
        signIn(email, "Segreta1")
        // The customer's data, as the app loads it after the start-up login.
        it.calrafen.ui.login.LoginViewModel().getUserData()
        waitFor { AppRepository.user?.email == email }
    }

    /**
     * Reads the server's record afresh on each call, so tests see the changes the screens made;
     * deleteAccountFromEditProfile expects it to return null once the account is deleted.
     */
    private fun user() = server.state().customer(email)

    private fun click(v: View, id: Int) = v.findViewById<View>(id).performClick()

    @Test
    fun profileHubShowsTheEbookTab() {
        // The assertion ties tab index 5 to the e-book title and to the e-book fragment's
        // description text.
        val activity = launch(ProfileActivity::class.java, ProfileActivity.newIntent(app, 5))
        assertEquals(activity.getString(R.string.my_ebook), activity.findViewById<TextView>(R.id.titleText).text.toString())
        val ebook = fragment(activity, EBookFragment::class.java).requireView()
        assertTrue(texts(ebook).contains(activity.getString(R.string.ebook_description)))
    }

    @Test
    fun profileTabOpensBothAddressLists() {
        // Tab index 0 hosts ProfileFragment, whose addresses button starts the addresses screen;
        // that screen must hold both the delivery list fragment and the billing list fragment.
        val activity = launch(ProfileActivity::class.java, ProfileActivity.newIntent(app, 0))
        click(fragment(activity, it.calrafen.ui.profile.fragments.ProfileFragment::class.java).requireView(), R.id.addressesButton)
        val addresses = launch(it.calrafen.ui.profile.addresses.AddressesActivity::class.java, shadowOf(activity).nextStartedActivity)
        fragment(addresses, it.calrafen.ui.profile.addresses.delivery.DeliveryAddressesFragment::class.java)
        fragment(addresses, it.calrafen.ui.profile.addresses.billing.BillingAddressesFragment::class.java)
    }

    @Test
    fun deliveryScreenShowsItsTabs() {
        val activity = launch(it.calrafen.ui.cart.DeliveryActivity::class.java, android.content.Intent(app, it.calrafen.ui.cart.DeliveryActivity::class.java))
        fragment(activity, it.calrafen.ui.checkout.delivery.DeliveryHomeFragment::class.java)
        // Once the tab at index 2 is selected, the test expects both the in-store fragment and the
        // pickup-point fragment to be present.
        activity.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabs).getTabAt(2)!!.select()
        fragment(activity, it.calrafen.ui.profile.fragments.InBookStoreFragment::class.java)
        fragment(activity, it.calrafen.ui.profile.fragments.PickupPointFragment::class.java)
    }

    @Test
    fun goldCustomerSeesItsLevelAndLogsOutFromTheProfileTab() {
        // The card is set before the home screen is launched, so the profile header text the test
        // waits for can start with the level name.
        user()!!.loyaltyCard = "2600000000024" // Oro
        val home = launch(HomeActivity::class.java, HomeActivity.newIntent(app))
        home.binding.homeFooter.profileButton.performClick()
        val profile = fragment(home, HomeProfileFragment::class.java)
        waitFor { profile.binding.profileHeaderExtended.loyaltText.text.startsWith("Oro - ") }
        click(profile.requireView(), R.id.headerRightButton)
        var dialog: android.app.Dialog? = null
        // The fragment may not have built its dialog yet, so the dialog is looked up again on
        // every poll; the one found is kept for the click below.
        waitFor { dialog = (home.supportFragmentManager.findFragmentByTag("confirmlogout") as? androidx.fragment.app.DialogFragment)?.dialog; dialog?.isShowing == true }
        dialog!!.findViewById<View>(R.id.positiveButton).performClick()

        // Logout counts as complete only when the server holds no session for this customer, the
        // stored auth flag is off and the in-memory user is cleared.
        waitFor { server.state().sessions().none { it.customer?.email == email } }
        assertFalse(app.userPreferences!!.isAuth())
        assertNull(AppRepository.user)
    }

    @Test
    fun logoutQuestionClosesItselfAfterARotation() {
        // Built through Robolectric's controller instead of launch, so that the same screen can be
        // recreated below.
        val intro = Robolectric.buildActivity(ProfileIntroActivity::class.java, ProfileIntroActivity.newIntent(app)).setup()
        click(intro.get().window.decorView, R.id.logoutButton)
        waitFor { (intro.get().supportFragmentManager.findFragmentByTag("confirmlogout") as? androidx.fragment.app.DialogFragment)?.dialog?.isShowing == true }
        intro.recreate() // as on rotation: the question's listener was the old screen's
        // After recreation the confirm-logout fragment must be gone, and because nothing was
        // confirmed the customer stays authenticated.
        waitFor { intro.get().supportFragmentManager.findFragmentByTag("confirmlogout") == null }
        assertTrue(app.userPreferences!!.isAuth())
    }

    @Test
    fun cardRowOfACustomerWithoutACardOpensTheLoyaltyScreen() {
        val home = launch(HomeActivity::class.java, HomeActivity.newIntent(app))
        home.binding.homeFooter.profileButton.performClick()
        val rows = fragment(home, HomeProfileFragment::class.java).binding.profileContainer
        // Running the pending main-looper work lets the rows be laid out, so their shown state and
        // heights can be checked.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // The profile tab's rows show on screen, so a finger can find them.
        with(rows.viewMyProfile) {
            listOf(rows.viewEvidence.ordersButton, rows.viewEvidence.wishlistButton, rows.viewEvidence.cardButton, cardButton,
                ebookButton, myAddressesButton, myCardsButton, myConsentsButton, myDataButton, paymentMethosButton, reviewsButton)
        }.forEach { assertTrue(app.resources.getResourceEntryName(it.id), it.isShown && it.height > 0) }
        rows.viewEvidence.cardButton.performClick()
        val loyalty = launch(LoyaltyActivity::class.java, shadowOf(home).nextStartedActivity)
        val vm = ViewModelProvider(loyalty)[LoyaltyViewModel::class.java]
        waitFor { vm.fidelity.isInitialized } // the server's answer: no card
        // With no card on the server, the loyalty screen must stay open with an empty card number,
        // and the server record must still have no card.
        assertFalse(loyalty.isFinishing)
        assertEquals("", loyalty.findViewById<TextView>(R.id.cardNumberValue).text.toString())
        assertNull(user()!!.loyaltyCard)
    }

    @Test
    fun editCustomerDataIsSavedOnTheServer() {
        val activity = launch(EditCustomerDataActivity::class.java, EditCustomerDataActivity.newIntent(app))
        activity.findViewById<EditText>(R.id.nameEditText).setText("Giulia Maria")
        activity.findViewById<EditText>(R.id.birthdayEditText).setText("5/3/1990")
        activity.findViewById<EditText>(R.id.phoneEditText).setText("3331234567")
        activity.findViewById<CompoundButton>(R.id.checkFemale).isChecked = true
        click(activity.window.decorView, R.id.saveButton)

        waitFor { activity.isFinishing }
        // The save must reach the server before the screen finishes. The date 5/3/1990 is stored
        // with a time as "5/3/1990 00:00", and the checked female box is stored as "F". The phone
        // is read back from the in-memory user, not from the server.
        assertEquals("Giulia Maria", user()!!.firstName)
        assertEquals("5/3/1990 00:00", user()!!.birthday)
        assertEquals("F", user()!!.gender)
        assertEquals("3331234567", AppRepository.user?.phoneNumber)
    }

    @Test
    fun editCustomerDataRequiresEveryField() {
        val activity = launch(EditCustomerDataActivity::class.java, EditCustomerDataActivity.newIntent(app))
        // An empty name, the two-digit phone "12" and no gender choice must each show their own
        // error and keep the screen open. The server's first name must stay Giulia, as set up in
        // customer().
        activity.findViewById<EditText>(R.id.nameEditText).setText("")
        activity.findViewById<EditText>(R.id.phoneEditText).setText("12")
        click(activity.window.decorView, R.id.saveButton)

        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.nameError).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.phoneError).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.sexError).visibility)
        assertFalse(activity.isFinishing)
        assertEquals("Giulia", user()!!.firstName)
    }

    @Test
    fun changedPasswordIsTheOneToLogInWith() {
        val activity = launch(EditPasswordActivity::class.java, EditPasswordActivity.newIntent(app))
        // A wrong current password is tried first, and the screen must show the password error.
        // The same new password is then sent again with the right current one.
        activity.findViewById<EditText>(R.id.currentPwEditText).setText("Sbagliata")
        activity.findViewById<EditText>(R.id.newPwEditText).setText("Nuova456")
        activity.findViewById<EditText>(R.id.confirmNewPwEditText).setText("Nuova456")
        click(activity.window.decorView, R.id.saveButton)
        waitFor { shows(activity, activity.getString(R.string.editpassword_password_error)) }

        activity.findViewById<EditText>(R.id.currentPwEditText).setText("Segreta1")
        click(activity.window.decorView, R.id.saveButton)
        waitFor { activity.isFinishing }
        assertEquals("Nuova456", user()!!.password)

        var loggedIn = false
        // Logs in directly through the manager with the new password, then waits on the flag that
        // onSuccess sets.
        it.calrafen.base.sdkintegration.C345Manager.get().customerLogin(email, "Nuova456", object : it.calrafen.base.sdkintegration.C345Manager.Callback {
            override fun onSuccess() { loggedIn = true }
            override fun onFailure() { throw AssertionError("login with the new password failed") }
        })
        waitFor { loggedIn }
    }

    @Test
    fun changedEmailIsSavedAndLogsOut() {
        val activity = launch(EditEmailActivity::class.java, EditEmailActivity.newIntent(app))
        activity.findViewById<EditText>(R.id.currentEmailEditText).setText("giulia.nuova@example.it")
        click(activity.window.decorView, R.id.saveButton)
        // Saving the new email opens a confirmation fragment, which asks for the current password
        // before the change is sent.
        val confirm = fragment(activity, EditEmailConfirmFragment::class.java).requireView()
        confirm.findViewById<EditText>(R.id.editEmailCurrentPwEditText).setText("Segreta1")
        click(confirm, R.id.saveButton)

        waitFor { activity.isFinishing }
        // single() also fails if a second customer was created, so this checks that the email
        // changed on the same record and that its first name was kept.
        assertEquals("giulia.nuova@example.it", server.state().customers().single().email)
        assertEquals("Giulia", server.state().customers().single().firstName)
        // After the change the screen starts HomeActivity, and the stored session is then expected
        // to end.
        assertEquals(HomeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
        waitFor { !app.userPreferences!!.isAuth() }
    }

    @Test
    fun consentsAreKept() {
        var activity = launch(ConsentsActivity::class.java, ConsentsActivity.newIntent(app))
        val profiling = activity.findViewById<CompoundButton>(R.id.personalization_general_consent)
        // Waits until the screen has loaded the consents, shown by the privacy switch being
        // checked, before changing anything.
        waitFor { activity.findViewById<CompoundButton>(R.id.privacy_general_consent).isChecked }
        profiling.isChecked = true
        // Turning on the personalization switch is expected to set the server's "partner" consent,
        // while "privacy" stays true.
        waitFor { user()!!.consents["partner"] == true }
        assertEquals(true, user()!!.consents["privacy"])

        // A fresh screen must read the saved consent back and show the switch checked.
        activity = launch(ConsentsActivity::class.java, ConsentsActivity.newIntent(app))
        waitFor { activity.findViewById<CompoundButton>(R.id.personalization_general_consent).isChecked }
    }

    @Test
    fun preferredPaymentIsSaved() {
        val activity = launch(PreferencesActivity::class.java, PreferencesActivity.newIntent(app))
        val list = activity.findViewById<RecyclerView>(R.id.methodsList)
        // Waits until a view holder exists at adapter position 1 before clicking it. Choosing that
        // row must store payment mode 2 on the server before the screen closes.
        waitFor { list.findViewHolderForAdapterPosition(1) != null }
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        click(activity.window.decorView, R.id.saveButton)

        waitFor { user()!!.preferredPaymentMode == 2 }
        waitFor { activity.isFinishing }
    }

    @Test
    fun deleteAccountFromEditProfile() {
        val activity = launch(EditProfileActivity::class.java, EditProfileActivity.newIntent(app))
        assertEquals(email, activity.findViewById<TextView>(R.id.emailText).text.toString())
        click(activity.window.decorView, R.id.deleteAccountButton)
        val sheet = fragment(activity, DeleteAccountBottomSheet::class.java)
        click(sheet.requireView(), R.id.proceedDeletionButton)

        // The deletion sheet finishes the edit-profile screen at once and starts the login screen.
        assertTrue(activity.isFinishing)
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component?.className)
        launch(LoginActivity::class.java, next)
        // Once the login screen is running, customer(email) is expected to stop returning the
        // customer, while customers() still holds that single record marked deleted.
        waitFor { user() == null }
        assertTrue(server.state().customers().single().deleted)
    }

    @Test
    fun unverifiedEmailCanAskForANewVerification() {
        // Both the server record and the local preference are set to unverified, so the consents
        // screen shows its unavailable notice and the link to ask again.
        server.state().customer(email)!!.verified = false
        app.userPreferences!!.saveEmailVerified("TOVERIFY")
        val activity = launch(ConsentsActivity::class.java, ConsentsActivity.newIntent(app))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.unavailableConsents).visibility)
        click(activity.window.decorView, R.id.unverified_email_alert_ask_again)

        // Asking again opens a sheet that names the customer's email, and the server record must
        // show that an opt-in was sent.
        val sheet = fragment(activity, EmailVerificationBottomSheet::class.java)
        assertTrue(texts(sheet.requireView()).contains(email))
        assertTrue(user()!!.optinSent)
    }
}
