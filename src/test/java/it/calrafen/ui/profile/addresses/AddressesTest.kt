/*
 * Checks the address screens against the fake server. It covers adding a delivery address, finding
 * it in the list and deleting it, editing a billing address to a US state, and refusing an
 * incomplete form. Each test opens a customer session, keeps that customer's server record as cu,
 * and watches its address lists change as the forms and lists act on it. Spinners fill
 * asynchronously, so each test waits for their adapters before choosing an entry.
 */
package it.calrafen.ui.profile.addresses

import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import it.calrafen.R
import it.calrafen.ui.catalog.CatalogTestBase
import it.calrafen.ui.profile.addresses.addaddress.AddAddressActivity
import it.calrafen.ui.profile.addresses.delivery.DeliveryAddressesFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class AddressesTest : CatalogTestBase() {

    @Test
    fun addedDeliveryAddressIsListedLastAndDeleted() {
        customerSession("addr@example.org")
        val cu = server.state().customer("addr@example.org")
        val app = RuntimeEnvironment.getApplication()
        val form = start(AddAddressActivity::class.java, AddAddressActivity.newIntent(app, AddAddressActivity.TYPE_DELIVERY, null))
        val province = form.findViewById<Spinner>(R.id.provinceSpinner)
        // Waits for more than one province, so that index 1 exists, and for a non-empty country
        // list, before filling in the form.
        until { (province.adapter?.count ?: 0) > 1 && (form.findViewById<Spinner>(R.id.countrySpinner).adapter?.count ?: 0) > 0 }
        province.setSelection(1)
        mapOf(R.id.labelEditText to "Casa al mare", R.id.nameEditText to "Anna", R.id.surnameEditText to "Rossi",
            R.id.cityEditText to "Camogli", R.id.capEditText to "16032", R.id.addressEditText to "Via Garibaldi 1",
            R.id.phoneEditText to "3331234567").forEach { (id, text) -> form.findViewById<EditText>(id).setText(text) }
        form.findViewById<android.view.View>(R.id.saveButton).performClick()
        // The address must be on the server and the form closed before the list screen opens, so
        // that the list includes it.
        until { cu.deliveryAddresses.isNotEmpty() && form.isFinishing }

        val screen = start(AddressesActivity::class.java, AddressesActivity.newIntent(app, AddressesActivity.TYPE_DELIVERY, null))
        val fragment = screen.supportFragmentManager.fragments.first { it is DeliveryAddressesFragment }
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.addressList)
        // The list is complete once its item count matches the server's count, and the new address
        // is expected in the last row.
        until { (list.adapter?.itemCount ?: 0) == cu.deliveryAddresses.size }
        val last = item(list, list.adapter!!.itemCount - 1)
        // The new address's text may appear in either the title or the address line, so a match in
        // one of them is enough.
        assertEquals(true, last.findViewById<TextView>(R.id.addressTitle).text.contains("Casa al mare") ||
                last.findViewById<TextView>(R.id.addressInfo).text.contains("Via Garibaldi 1"))

        val before = cu.deliveryAddresses.size
        last.findViewById<android.view.View>(R.id.deleteAddressButton).performClick()
        // The confirmation may be hosted by the activity or by the fragment's child manager, so
        // both are checked and the dialog is taken from whichever holds it.
        until { screen.supportFragmentManager.findFragmentByTag("confirmDeleteAddress") != null ||
                fragment.childFragmentManager.findFragmentByTag("confirmDeleteAddress") != null }
        val dialog = (screen.supportFragmentManager.findFragmentByTag("confirmDeleteAddress")
            ?: fragment.childFragmentManager.findFragmentByTag("confirmDeleteAddress")) as DialogFragment
        // The positive button is looked for in the dialog window first, and only if it is absent
        // there, in the fragment's view.
        dialog.requireDialog().findViewById<android.view.View>(R.id.positiveButton)?.performClick()
            ?: dialog.requireView().findViewById<android.view.View>(R.id.positiveButton).performClick()
        // Deleting must remove exactly one address, both on the server and in the list.
        until { cu.deliveryAddresses.size == before - 1 }
        assertEquals(before - 1, list.adapter!!.itemCount)
    }

    @Test
    fun billingAddressEditedToAStateOfTheUSA() {
        customerSession("bill@example.org")
        val cu = server.state().customer("bill@example.org")
        // A billing address with id 900 is put straight into the server record, so the list shows
        // exactly one item to edit.
        cu.billingAddresses.add(com.fasterxml.jackson.databind.ObjectMapper().createObjectNode().put("id", 900).put("firstName", "Anna")
            .put("lastName", "Rossi").put("address1", "Via Roma 2").put("city", "Genova").put("province", "GE").put("postCode", "16121")
            .put("country", "Italia").put("phone", "3331234567").put("profileType", 1).put("invoice", 0))
        val app = RuntimeEnvironment.getApplication()
        val screen = start(AddressesActivity::class.java, AddressesActivity.newIntent(app, AddressesActivity.TYPE_BILLING, null))
        val list = screen.findViewById<RecyclerView>(R.id.addressList)
        until { list.adapter?.itemCount == 1 }
        item(list, 0).findViewById<android.view.View>(R.id.editAddressButton).performClick()
        val form = start(AddAddressActivity::class.java, shadowOf(screen).nextStartedActivity)
        // The form opened from the edit button must arrive filled with the stored address.
        assertEquals("Genova", form.findViewById<EditText>(R.id.cityEditText).text.toString())
        val country = form.findViewById<Spinner>(R.id.countrySpinner)
        until { (country.adapter?.count ?: 0) > 0 }
        // Picks USA by matching the adapter's items. The state spinner then fills, and once it
        // holds 3 entries, index 2 is chosen.
        country.setSelection((0 until country.adapter.count).first { country.adapter.getItem(it) == "USA" })
        val state = form.findViewById<Spinner>(R.id.stateSpinner)
        until { (state.adapter?.count ?: 0) == 3 }
        state.setSelection(2)
        form.findViewById<EditText>(R.id.cityEditText).setText("Sacramento")
        form.findViewById<android.view.View>(R.id.saveButton).performClick()
        until { cu.billingAddresses[0].path("city").asText() == "Sacramento" && form.isFinishing }
        // Joins country, state and id so that one assertion checks two things: index 2 was saved
        // as California, and the edit updated id 900 in place instead of adding an address.
        assertEquals("USA/California/900", cu.billingAddresses.let { "${it[0].path("country").asText()}/${it[0].path("state").asText()}/${it[0].path("id").asInt()}" })
    }

    @Test
    fun incompleteAddressIsNotSaved() {
        customerSession("empty@example.org")
        val form = start(AddAddressActivity::class.java, AddAddressActivity.newIntent(RuntimeEnvironment.getApplication(), AddAddressActivity.TYPE_DELIVERY, null))
        until { (form.findViewById<Spinner>(R.id.countrySpinner).adapter?.count ?: 0) > 0 }
        form.findViewById<EditText>(R.id.nameEditText).setText("Anna")
        form.findViewById<android.view.View>(R.id.saveButton).performClick()
        // The refused save shows a fragment tagged "error", and the field errors are checked once
        // it appears.
        until { form.supportFragmentManager.findFragmentByTag("error") != null }
        assertEquals(android.view.View.VISIBLE, form.findViewById<android.view.View>(R.id.surnameError).visibility)
        assertEquals(android.view.View.VISIBLE, form.findViewById<android.view.View>(R.id.provinceError).visibility) // Italy needs a province
        // Only the name was filled in, so only its error stays hidden, and no address reaches the
        // server.
        assertEquals(android.view.View.GONE, form.findViewById<android.view.View>(R.id.nameError).visibility)
        assertEquals(0, server.state().customer("empty@example.org").deliveryAddresses.size)
    }
}
