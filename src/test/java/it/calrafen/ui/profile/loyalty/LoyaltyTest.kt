/*
 * Robolectric tests of the loyalty card screens, run against the test server's customer state.
 * Each test either sets the customer's card on the server or leaves it unset, opens the loyalty or
 * profile activity, and then waits on both the server record and the shown views. Pairing goes
 * through the dialog tagged "rename" and its confirm button. Other tests recreate the activity to
 * check that dialogs keep their state, compare the perks list with the view model, and send the
 * partial shipping choice. The refusal test posts straight to the view model's pairCard and reads
 * its errors.
 */
package it.calrafen.ui.profile.loyalty

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import it.calrafen.R
import it.calrafen.ui.catalog.CatalogTestBase
import it.calrafen.ui.profile.ProfileActivity
import it.calrafen.ui.profile.loyalty.advantages.FidelityAdvantagesActivity
import it.calrafen.ui.profile.loyalty.detail.FidelityDetailActivity
import it.calrafen.ui.profile.loyalty.detail.FidelityDialogFragment
import it.calrafen.ui.profile.loyalty.detail.LoyaltyPerksFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class LoyaltyTest : CatalogTestBase() {

    /**
     * A getter, so the application is looked up on each access instead of once at construction.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun showsTheCustomersLoyaltyCard() {
        customerSession("loyal@example.org")
        // The card is set on the server before the activity starts, so the screen's first load
        // already sees it.
        server.state().customer("loyal@example.org").loyaltyCard = "2600000000024"
        val screen = start(LoyaltyActivity::class.java, Intent(RuntimeEnvironment.getApplication(), LoyaltyActivity::class.java))
        // The safe calls on the view and its text let the wait keep polling, rather than throw,
        // while the view is not yet there.
        until { screen.findViewById<TextView>(R.id.cardNumberValue)?.text?.toString() == "2600000000024" }
    }

    @Test
    fun customerWithoutACardPairsOneAndSeesIt() {
        customerSession("nocard@example.org")
        val cu = server.state().customer("nocard@example.org")
        // The test relies on tab index 3 bringing up the LoyaltyFragment, which the next wait
        // looks for.
        val profile = start(ProfileActivity::class.java, ProfileActivity.newIntent(app, 3))
        var tab: LoyaltyFragment? = null
        // The wait ends only once the fragment's view exists, so the requireView calls below do
        // not throw.
        until { tab = profile.supportFragmentManager.fragments.filterIsInstance<LoyaltyFragment>().firstOrNull(); tab?.view != null }
        tab!!.requireView().findViewById<View>(R.id.newCardButton).performClick()
        val d = dialog(profile, "rename")
        d.findViewById<EditText>(R.id.cardNumberEditText).setText("2600000000017")
        d.findViewById<View>(R.id.confirmPairButton).performClick()
        // Both the server's customer and the fragment's serial number text must show the new card:
        // pairing reached the server and the screen refreshed.
        until { cu.loyaltyCard == "2600000000017" &&
                tab!!.requireView().findViewById<TextView>(R.id.serialNumberText).text.toString() == "2600000000017" }

        tab!!.requireView().findViewById<View>(R.id.cardDetailButton).performClick()
        // The detail button only records an intent, so the test starts that intent itself and
        // checks the detail shows the paired number.
        val detail = start(FidelityDetailActivity::class.java, shadowOf(profile).nextStartedActivity)
        assertEquals("2600000000017", detail.findViewById<TextView>(R.id.serialNumberText).text.toString())
    }

    @Test
    fun pairingDialogOutlivesARotation() {
        customerSession("turn@example.org")
        val cu = server.state().customer("turn@example.org")
        // Built as a controller because recreate below needs it.
        val profile = Robolectric.buildActivity(ProfileActivity::class.java, ProfileActivity.newIntent(app, 3)).setup()
        until { profile.get().supportFragmentManager.fragments.any { it is LoyaltyFragment && it.view != null } }
        profile.get().supportFragmentManager.fragments.first { it is LoyaltyFragment }.requireView().findViewById<View>(R.id.newCardButton).performClick()
        // The dialog is found before recreate, so finding it again afterwards shows it came back
        // with the new activity.
        dialog(profile.get(), "rename")
        profile.recreate() // as on rotation
        // Looked up on the new activity instance, whose dialog replaces the one of the destroyed
        // activity.
        val d = dialog(profile.get(), "rename")
        d.findViewById<EditText>(R.id.cardNumberEditText).setText("2600000000017")
        d.findViewById<View>(R.id.confirmPairButton).performClick()
        until { cu.loyaltyCard == "2600000000017" }
    }

    @Test
    fun cardDialogKeepsItsNumberAfterARotation() {
        customerSession("turncard@example.org")
        val screen = Robolectric.buildActivity(LoyaltyActivity::class.java, Intent(app, LoyaltyActivity::class.java)).setup()
        // The number goes in through the constructor, and recreate rebuilds the fragment, so the
        // assertion checks the number survives that rebuild.
        FidelityDialogFragment("2600000000017").show(screen.get().supportFragmentManager, "fidelity")
        dialog(screen.get(), "fidelity")
        screen.recreate() // as on rotation
        val card = dialog(screen.get(), "fidelity")
        assertEquals("2600000000017", card.findViewById<TextView>(R.id.cardNumber).text.toString())
    }

    @Test
    fun perksAdvantagesAndThePartialShippingFlag() {
        customerSession("gold@example.org")
        val cu = server.state().customer("gold@example.org")
        cu.loyaltyCard = "2600000000024" // Oro
        val screen = start(LoyaltyActivity::class.java, Intent(app, LoyaltyActivity::class.java))
        // Asked with the activity as owner, so the test reads the view model held for this screen.
        val vm = ViewModelProvider(screen)[LoyaltyViewModel::class.java]
        // Waits for the perks before the click, so the adapter count is compared once there is
        // data.
        until { vm.perks.value?.isNotEmpty() == true }
        screen.findViewById<View>(R.id.loyaltyPerksLayout).performClick()
        until { screen.supportFragmentManager.fragments.any { it is LoyaltyPerksFragment && it.view != null } }
        val perks = screen.supportFragmentManager.fragments.first { it is LoyaltyPerksFragment }.requireView()
        assertEquals(vm.perks.value!!.size, perks.findViewById<RecyclerView>(R.id.perks_list).adapter!!.itemCount)

        val advantages = start(FidelityAdvantagesActivity::class.java, FidelityAdvantagesActivity.newIntent(app))
        val shipping = advantages.findViewById<RadioGroup>(R.id.oroShippingRagioGroup)
        // The oro view must be visible with oroRadioNo checked, so the click on oroRadioYes is a
        // change; the last wait sees partialShipping turn true on the server.
        until { advantages.findViewById<View>(R.id.oro).visibility == View.VISIBLE && shipping.checkedRadioButtonId == R.id.oroRadioNo }
        advantages.findViewById<View>(R.id.oroRadioYes).performClick()
        until { cu.partialShipping }
    }

    @Test
    fun unknownCardIsRefusedWithTheAppsOwnText() {
        customerSession("wrong@example.org")
        val profile = start(ProfileActivity::class.java, ProfileActivity.newIntent(app, 3))
        until { profile.supportFragmentManager.fragments.any { it is LoyaltyFragment && it.view != null } }
        val vm = ViewModelProvider(profile)[LoyaltyViewModel::class.java]
        vm.pairCard.postValue("2600000000099") // as the pairing dialog's confirm does
        until { vm.errors.value == profile.getString(R.string.loyalty_pairing_notfound) } // shown in a snackbar
        // After the refusal the server customer's loyaltyCard must still be null.
        assertEquals(null, server.state().customer("wrong@example.org").loyaltyCard)
    }
}
