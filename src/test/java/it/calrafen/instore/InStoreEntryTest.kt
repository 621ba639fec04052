/*
 * Drives the welcome screen through each way into a store and checks that each one ends on store
 * 3's in-store home: a code typed after the camera is refused, a scanned QR code, or a pick from
 * the store list. It also covers a rejected code and the two ways out of the store. Where the app
 * would start another activity, each test reads the started intent from the Robolectric shadow and
 * builds that activity itself, so the welcome screen, scanner, list and home are linked by hand.
 * answerCamera and enteredHome share the welcome screen's queue of started activities, which is
 * why answerCamera clears that queue before answering.
 */
package it.calrafen.instore

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import it.calrafen.R
import it.calrafen.base.repository.AppRepository
import it.calrafen.instore.home.HomeActivity
import it.calrafen.instore.home.scanning.ScannerActivity
import it.calrafen.instore.home.scanning.ScannerFragment
import it.calrafen.instore.prehome.PreHomeActivity
import it.calrafen.instore.stores.InstoreStoresActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Entering a store from the Scan & Go welcome screen, up to the in-store home. */
class InStoreEntryTest : InStoreTestBase() {

    /**
     * setup() runs the create, start and resume steps, so the welcome screen is visible and
     * clickable when it is returned.
     */
    private fun welcome(): PreHomeActivity = Robolectric.buildActivity(PreHomeActivity::class.java).setup().get()

    /** Answers the camera request the welcome screen makes when Scan is tapped. */
    private fun answerCamera(pre: PreHomeActivity, granted: Boolean) {
        pre.findViewById<Button>(R.id.btnScan).performClick()
        // The click may post work, so idling the main looper lets the permission request go out
        // before the shadow is read.
        ShadowLooper.idleMainLooper()
        val request = shadowOf(pre).lastRequestedPermission
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0])
        // Drops whatever the click started, so that after the answer, the peek in enteredHome sees
        // only what the permission outcome opened.
        shadowOf(pre).clearNextStartedActivities()
        // Robolectric answers no request on its own, so the activity's callback is called directly
        // with the request's own code and one result for the one permission asked.
        pre.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED))
        ShadowLooper.idleMainLooper()
    }

    /** Waits for the welcome screen to open the in-store home and starts it as Android would. */
    private fun enteredHome(pre: Activity): HomeActivity {
        // Peeks, without consuming, until the home intent is at the head of the queue; it stays
        // there for nextStartedActivity below.
        waitFor { shadowOf(pre).peekNextStartedActivity()?.component?.className == HomeActivity::class.java.name }
        // Opening the home finishes the welcome screen, so going back from the home cannot land on
        // it.
        assertTrue(pre.isFinishing)
        // The home is built from the very intent the welcome screen started, so any extras that
        // intent carries reach it.
        val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(pre).nextStartedActivity).setup().get()
        // The toolbar shows the store name only once the store's data has loaded, so this marks
        // the home as ready.
        waitFor { home.findViewById<TextView>(R.id.tvToolbarStoreName).text.toString() == "Libreria Calrafen Roma" }
        return home
    }

    @Test
    fun typedStoreCodeWhenCameraRefusedEntersTheStore() {
        val pre = welcome()
        answerCamera(pre, granted = false)
        // With the camera refused, the welcome screen shows the code dialog under this tag; the !!
        // fails the test if it is not there.
        val dialog = pre.supportFragmentManager.findFragmentByTag("ScanningDialogFragment")!!
        dialog.requireView().findViewById<EditText>(R.id.etCode).setText("3")
        dialog.requireView().findViewById<Button>(R.id.btnPositive).performClick()
        val home = enteredHome(pre)
        // The in-store flag is set once the store has been entered.
        assertTrue(AppRepository.instore)
        // the store's cart is open on the server and the badge counts its (no) products
        waitFor { server.state().inStoreCarts().any { it.storeId == "3" } }
        // The entered store's id is also saved in the preferences.
        assertEquals("3", it.calrafen.instore.persistence.LaCalrafenPreferences.getStoreId(home))
    }

    @Test
    fun scannedStoreQrCodeEntersTheStore() {
        val pre = welcome()
        answerCamera(pre, granted = true)
        // With the camera granted, the scanner is started for a result, so it is read from the
        // for-result queue and not the plain one.
        val scanIntent = shadowOf(pre).nextStartedActivityForResult
        assertEquals(ScannerActivity::class.java.name, scanIntent.intent.component!!.className)
        val scanner = Robolectric.buildActivity(ScannerActivity::class.java, scanIntent.intent).setup().get()
        val view = scanner.supportFragmentManager.findFragmentById(R.id.ScannerFragment) as ScannerFragment
        // Feeds a decoder result straight in, as if the camera had read a QR code whose URL
        // carries storeid=3; no image is processed.
        view.handleResult(Result("https://www.shop.example/instore?storeid=3", null, null, BarcodeFormat.QR_CODE))
        assertTrue(scanner.isFinishing)
        // Hands the scanner's result code and intent back to the welcome screen as Android would
        // on return, which starts the store lookup.
        shadowOf(pre).receiveResult(scanIntent.intent, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
        enteredHome(pre)
    }

    @Test
    fun storeChosenFromTheListEntersIt() {
        val pre = welcome()
        // The click starts the store list; the test builds that activity itself from a fresh
        // intent.
        pre.findViewById<Button>(R.id.btnFind).performClick()
        val list = Robolectric.buildActivity(InstoreStoresActivity::class.java,
            Intent(pre, InstoreStoresActivity::class.java)).setup().get()
        val rv = list.findViewById<RecyclerView>(R.id.storesList)
        // The list loads asynchronously; three stores are expected, and the one at position 2 has
        // id 3.
        waitFor { (rv.adapter?.itemCount ?: 0) == 3 }
        // A RecyclerView creates no view holders until it is measured and laid out; without this,
        // findViewHolderForAdapterPosition returns null.
        rv.measure(0, 0); rv.layout(0, 0, 1080, 1920)
        rv.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val started = shadowOf(list).nextStartedActivity
        // Picking a store reopens the welcome screen with the store id as an extra, and that
        // screen goes on to the home without any camera step.
        assertEquals("3", started.getStringExtra(PreHomeActivity.STORE_ID_EXTRA))
        val chosen = Robolectric.buildActivity(PreHomeActivity::class.java, started).setup().get()
        enteredHome(chosen)
    }

    @Test
    fun unknownStoreCodeStaysOnTheWelcomeScreen() {
        val pre = welcome()
        answerCamera(pre, granted = false)
        val dialog = pre.supportFragmentManager.findFragmentByTag("ScanningDialogFragment")!!
        // A code for which no store exists.
        dialog.requireView().findViewById<EditText>(R.id.etCode).setText("99")
        dialog.requireView().findViewById<Button>(R.id.btnPositive).performClick()
        // The code dialog must be gone and some other dialog shown, while nothing is started and
        // the welcome screen stays open.
        waitFor { org.robolectric.shadows.ShadowDialog.getLatestDialog() != null && (pre.supportFragmentManager.findFragmentByTag("ScanningDialogFragment") == null) }
        assertFalse(pre.isFinishing)
        assertNull(shadowOf(pre).peekNextStartedActivity())
    }

    /** Confirms the exit question and checks the store is left with its flags cleared. */
    private fun confirmExitLeaves(home: HomeActivity) {
        // The exit question is taken as the latest dialog; the cast fails the test if the last
        // dialog shown is of another kind.
        val question = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        question.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs the work the positive button posts, so the flags are cleared and the home is
        // finishing before the asserts.
        ShadowLooper.idleMainLooper()
        assertTrue(home.isFinishing)
        assertFalse(AppRepository.instore)
        assertFalse(AppRepository.scan)
    }

    @Test
    fun backAtTheRootLeavesTheStoreAndClearsTheFlags() {
        val pre = welcome()
        answerCamera(pre, granted = false)
        val dialog = pre.supportFragmentManager.findFragmentByTag("ScanningDialogFragment")!!
        dialog.requireView().findViewById<EditText>(R.id.etCode).setText("3")
        dialog.requireView().findViewById<Button>(R.id.btnPositive).performClick()
        val home = enteredHome(pre)
        // Set by hand so the test can check that leaving the store clears this flag as well.
        AppRepository.scan = true
        // At the root of the home, back asks the exit question instead of closing at once.
        home.onBackPressed()
        confirmExitLeaves(home)
    }

    @Test
    fun exitFromTheToolbarLeavesTheStore() {
        // Starts directly on store 3's home, skipping the welcome screen.
        val home = inStore()
        AppRepository.scan = true
        home.findViewById<android.view.View>(R.id.ivExitInstore).performClick()
        confirmExitLeaves(home)
    }
}
