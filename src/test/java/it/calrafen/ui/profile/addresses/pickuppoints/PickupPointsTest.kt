/*
 * Checks the pickup-point screen: finding points near a position, opening a point's info sheet
 * from the list, and choosing a point, including after a rotation. The tests call the view model's
 * getPickupPoints directly with fixed coordinates. A chosen point is saved as a delivery address
 * flagged isPickupPoint on the customer's server record, and each test waits for that address to
 * appear.
 */
package it.calrafen.ui.profile.addresses.pickuppoints

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import it.calrafen.R
import it.calrafen.ui.catalog.CatalogTestBase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

class PickupPointsTest : CatalogTestBase() {

    @Test
    fun pointsByAreaThenChooseOne() {
        customerSession("pick@example.org")
        val cu = server.state().customer("pick@example.org")
        val screen = start(PickupPointsActivity::class.java, Intent(RuntimeEnvironment.getApplication(), PickupPointsActivity::class.java))
        val vm = ViewModelProvider(screen).get(PickupPointsViewModel::class.java)
        vm.getPickupPoints("45.46", "9.19", "10") // as the map's camera callback does (the map never gets ready here)
        until { vm.pickupPoints.value != null }
        // The codes are sorted, so the order in which the server returns them doesn't matter.
        assertEquals(listOf("PP-MI-01", "PP-MI-02"), vm.pickupPoints.value!!.mapNotNull { it.cod_point }.sorted())

        // Saving through the view model, without going through the dialog, must still add a
        // pickup-point delivery address.
        vm.savePickupPoint(null, "Anna Rossi", "3331234567", "PP-MI-02")
        until { cu.deliveryAddresses.any { it.path("isPickupPoint").asBoolean() } }
    }

    @Test
    fun listPathInfoSheetThenChooseThroughTheDialog() {
        customerSession("sheet@example.org")
        val cu = server.state().customer("sheet@example.org")
        val screen = start(PickupPointsActivity::class.java, Intent(RuntimeEnvironment.getApplication(), PickupPointsActivity::class.java))
        screen.findViewById<View>(R.id.viewModeButton).performClick() // to the list
        ViewModelProvider(screen).get(PickupPointsViewModel::class.java).getPickupPoints("45.46", "9.19", "10")
        val list = screen.findViewById<RecyclerView>(R.id.stores_list_recyclerview)
        // The server returns two points, so the list is ready once it has two rows.
        until { (list.adapter?.itemCount ?: 0) == 2 }
        item(list, 0).findViewById<View>(R.id.more_info_textview).performClick()
        // The info sheet is found by its tag once its view exists, and it must show a non-empty
        // title.
        until { screen.supportFragmentManager.findFragmentByTag("pointMoreInfo")?.view != null }
        val sheet = screen.supportFragmentManager.findFragmentByTag("pointMoreInfo")!!.requireView()
        org.junit.Assert.assertTrue(sheet.findViewById<TextView>(R.id.bs_store_title_textview).text.isNotEmpty())

        // Choosing a point opens the "choosePointDialog", whose name and phone fields are filled
        // in before saving; a successful save also closes the screen.
        item(list, 0).findViewById<View>(R.id.select_store_button).performClick()
        val d = dialog(screen, "choosePointDialog")
        d.findViewById<EditText>(R.id.name_surname_pp_choose).setText("Anna Rossi")
        d.findViewById<EditText>(R.id.phone_number_pp_choose).setText("3331234567")
        d.findViewById<View>(R.id.save_pp_choose).performClick()
        until { cu.deliveryAddresses.any { it.path("isPickupPoint").asBoolean() } && screen.isFinishing }
    }

    @Test
    fun chooseDialogOutlivesARotation() {
        customerSession("turnpick@example.org")
        val cu = server.state().customer("turnpick@example.org")
        // Built through Robolectric's controller, so that the screen can be recreated while the
        // dialog is open.
        val screen = Robolectric.buildActivity(PickupPointsActivity::class.java, Intent(RuntimeEnvironment.getApplication(), PickupPointsActivity::class.java)).setup()
        screen.get().findViewById<View>(R.id.viewModeButton).performClick() // to the list
        ViewModelProvider(screen.get()).get(PickupPointsViewModel::class.java).getPickupPoints("45.46", "9.19", "10")
        val list = screen.get().findViewById<RecyclerView>(R.id.stores_list_recyclerview)
        until { (list.adapter?.itemCount ?: 0) == 2 }
        item(list, 0).findViewById<View>(R.id.select_store_button).performClick()
        dialog(screen.get(), "choosePointDialog")
        screen.recreate() // as on rotation
        // After recreation the dialog is looked up again on the new activity, and saving from it
        // must still work.
        val d = dialog(screen.get(), "choosePointDialog")
        d.findViewById<EditText>(R.id.name_surname_pp_choose).setText("Anna Rossi")
        d.findViewById<EditText>(R.id.phone_number_pp_choose).setText("3331234567")
        d.findViewById<View>(R.id.save_pp_choose).performClick()
        until { cu.deliveryAddresses.any { it.path("isPickupPoint").asBoolean() } && screen.get().isFinishing }
    }
}
