/*
 * Checks the in-store profile for a customer who logs in while already in store 3. The data and
 * wallet tabs must show the server's customer, and a cart filled as a guest must keep its lines
 * after the login. logIn goes through the main login activity, built by hand from the intent the
 * home starts. It waits until the user is held in AppRepository and the login screen has finished
 * before the test goes on.
 */
package it.calrafen.instore

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.fasterxml.jackson.databind.node.JsonNodeFactory
import com.google.android.material.tabs.TabLayout
import it.calrafen.R
import it.calrafen.base.repository.AppRepository
import it.calrafen.instore.home.HomeActivity
import it.calrafen.instore.home.HomeViewModel
import it.calrafen.instore.home.profile.DataProfileFragment
import it.calrafen.ui.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The in-store profile: login through the main login screen, then the data and wallet tabs. */
class InStoreProfileTest : InStoreTestBase() {

    /** Anna logs in from the in-store home, through the main login screen. */
    private fun logIn(home: HomeActivity) {
        home.findViewById<View>(R.id.btnAccedi).performClick()
        // The home does not log in by itself; it starts the main login screen, and the test builds
        // that activity from the started intent.
        val started = shadowOf(home).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, started.component!!.className)
        val login = Robolectric.buildActivity(LoginActivity::class.java, started).setup().get()
        login.findViewById<EditText>(R.id.emailEditText).setText("anna@example.com")
        login.findViewById<EditText>(R.id.passwordEditText).setText("Segreta1!")
        login.findViewById<View>(R.id.loginButton).performClick()
        // Both conditions are needed: the user must be stored and the login screen closed, so that
        // the home is in front again.
        waitFor { AppRepository.user?.firstName == "Anna" && login.isFinishing }
    }

    @Test
    fun guestLogsInFromTheStoreAndSeesTheProfileTabs() {
        server.state().addCustomer("anna@example.com", "Segreta1!", "Anna", "Rossi")
        // One saved card on the server, so the wallet tab is expected to list exactly one row.
        server.state().customer("anna@example.com").wallets.add(JsonNodeFactory.instance.objectNode()
            .put("id", 77).put("alias", "VISA **** 1111").put("type", "VISA").put("expirydate", "12/29").put("selected", false))
        val home = inStore()
        logIn(home)
        // back in the store, the card area opens the profile
        home.findViewById<View>(R.id.cardContainer).performClick()
        // The profile is a child fragment of one of the home's fragments, so each top fragment's
        // child manager is searched, and the profile's view must already exist.
        waitFor { home.supportFragmentManager.fragments.any { f -> f.childFragmentManager.fragments.any { it is DataProfileFragment && it.view != null } } }
        waitFor { home.findViewById<TextView>(R.id.tvEmail)?.text.toString() == "anna@example.com" }
        assertEquals("Anna Rossi", home.findViewById<TextView>(R.id.tvName).text.toString())
        // Tab 1 is the wallet tab; selecting it loads the cards.
        home.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        waitFor { (home.findViewById<RecyclerView>(R.id.rvWallet)?.adapter?.itemCount ?: 0) == 1 }
    }

    @Test
    fun theGuestsCartStaysAfterALoginInTheStore() {
        server.state().addCustomer("anna@example.com", "Segreta1!", "Anna", "Rossi")
        val home = inStore()
        // This is the same view model the home uses, because the provider is scoped to the home
        // activity.
        val vm = ViewModelProvider(home)[HomeViewModel::class.java]
        // The store cart opened for the guest on entering the store, the one not yet closed.
        val cart = server.state().inStoreCarts().first { !it.closed }
        vm.addProductToCart(cart.id, "3", "9788800000017", null, 1, false)
        waitFor { vm.cart.value?.cart?.products?.size == 1 }
        logIn(home)

        // The cart id is read again from the view model after the login, not carried over from the
        // guest's cart object.
        vm.addProductToCart(vm.cart.value?.cart?.id, "3", "9788800000109", null, 1, false)

        waitFor { vm.cart.value?.cart?.products?.size == 2 }
        // The server cart object taken before the login now holds both lines, so the login kept
        // the guest's cart and did not start a new one.
        assertEquals(2, cart.lines.size)
    }
}
