/*
 * Signs in a stored customer, opens the legal notices from the profile tab, and checks the section
 * titles, the link each button opens and the cookie consent saved through the preferences dialog.
 * Each link click must start an ACTION_VIEW intent; the paths are collected in button order and
 * compared as one list. The consent part opens the dialog twice and, after each save, polls the
 * fake server until the customer's privacyFlag has the expected value.
 */
package it.calrafen.ui.legalnotices

import android.content.DialogInterface
import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import it.calrafen.R
import it.calrafen.ui.home.HomeActivity
import it.calrafen.ui.login.AccountTestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

class LegalNoticesFragmentTest : AccountTestSupport() {

    @Test
    fun legalNoticesOpenTheirLinksAndSavedCookiePreferencesReachTheServer() {
        server.state().addCustomer("sara.blu@example.it", "Segreta1", "Sara", "Blu")
        signIn("sara.blu@example.it", "Segreta1")
        val home = launch(HomeActivity::class.java, HomeActivity.newIntent(app))
        home.binding.homeFooter.profileButton.performClick()
        home.findViewById<View>(R.id.legalNoticesButton).performClick()
        val notices = fragment(home, LegalNoticesFragment::class.java).requireView()
        assertTrue(texts(notices).containsAll(listOf("Note legali", "Condizioni generali di vendita", "Informativa privacy", "Accessibilità")))

        val links = listOf(R.id.generalButton, R.id.privacyButton, R.id.accessibilityButton).map {
            notices.findViewById<View>(it).performClick()
            // nextStartedActivity takes the next queued intent, so each click is read straight
            // after it happens and the three paths stay in button order.
            shadowOf(home).nextStartedActivity.let { i -> assertEquals(Intent.ACTION_VIEW, i.action); i.data!!.path }
        }
        assertEquals(listOf("/about/condizioni-generali-di-vendita", "/about/informativa-privacy", "/accessibilita-android"), links)

        // Cookie preferences: the customer keeps only the technical cookies and saves.
        notices.findViewById<View>(R.id.cookieBannerButton).performClick()
        val prefs = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(prefs.isShowing)
        // Toggles the dialog's first item; when only that change is saved, the server flag is
        // expected to become false.
        prefs.listView.performItemClick(null, 0, 0)
        prefs.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Advances the main looper so that delayed work queued by the positive button runs before
        // polling starts.
        ShadowLooper.idleMainLooper(800, TimeUnit.MILLISECONDS)
        waitFor { server.state().customer("sara.blu@example.it").flags["privacyFlag"] == false }

        // Later the customer accepts the other cookies too: the consent is given back.
        notices.findViewById<View>(R.id.cookieBannerButton).performClick()
        val again = ShadowDialog.getLatestDialog() as AlertDialog
        // Toggling the second and third items before saving is expected to turn the flag back to
        // true.
        again.listView.performItemClick(null, 1, 1)
        again.listView.performItemClick(null, 2, 2)
        again.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper(800, TimeUnit.MILLISECONDS)
        waitFor { server.state().customer("sara.blu@example.it").flags["privacyFlag"] == true }
    }
}
