/*
 * Books a catalogue product in a store found by searching a town name. It checks that the privacy
 * box gates the request and that stores without copies are left out. A Robolectric shadow replaces
 * Geocoder, so a search for any name resolves to one Milan address and the app asks the server for
 * stores near it. searchMilano starts the booking screen for one product and submits that search.
 */
package it.calrafen.ui.booking

import android.location.Address
import android.location.Geocoder
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import it.calrafen.R
import it.calrafen.ui.catalog.CatalogTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.Locale

/** Stands in for the device's geocoding service, which the host lacks (the lookup by name found nothing, so the
 *  app searched around 0,0 and listed no store): every address resolves to central Milan. */
@Implements(Geocoder::class)
class MilanGeocoder {
    /**
     * Robolectric calls this in place of the platform method; the name and the maximum are
     * ignored, and one address is returned every time.
     */
    @Implementation
    fun getFromLocationName(name: String, max: Int): List<Address> =
        arrayListOf(Address(Locale.ITALY).apply { latitude = 45.4642; longitude = 9.19; locality = "Milano"; postalCode = "20121" })
}

/**
 * Installs the geocoder shadow for every test in this class.
 */
@Config(shadows = [MilanGeocoder::class])
class BookingActivityTest : CatalogTestBase() {

    private fun searchMilano(ean: String, title: String): BookingActivity {
        val booking = start(BookingActivity::class.java, BookingActivity.newIntent(RuntimeEnvironment.getApplication(), ean, title))
        val search = booking.findViewById<EditText>(R.id.searchEditText)
        search.setText("Milano")
        // Submitting with the Done action starts the search, as the keyboard key would.
        search.onEditorAction(EditorInfo.IME_ACTION_DONE)
        return booking
    }

    @Test
    fun bookingAProductInAStore() {
        val booking = searchMilano("9788800000017", "Il faro di Camogli")
        val stores = booking.findViewById<RecyclerView>(R.id.storesList)
        // until idles the main looper on each check, so the server's answer can reach the list.
        until { stores.adapter?.itemCount ?: 0 > 0 }
        item(stores, 0).findViewById<View>(R.id.bookingButton).performClick()
        // The booking form opens once a store is chosen; its send button being present shows the
        // form is there.
        until { booking.findViewById<View>(R.id.sendButton) != null }

        fun field(id: Int, text: String) = booking.findViewById<EditText>(id).setText(text)
        field(R.id.nameEditText, "Anna")
        field(R.id.surnameEditText, "Rossi")
        field(R.id.emailEditText, "anna@example.it")
        field(R.id.phoneEditText, "3331234567")
        field(R.id.quantityEditText, "1")
        booking.findViewById<View>(R.id.sendButton).performClick() // privacy not accepted
        // Runs the main looper once, letting any request the click sent go out before the server
        // is checked.
        until { true }
        // With the privacy box unchecked, no booking reaches the server.
        assertTrue(server.state().bookings().isEmpty())

        booking.findViewById<CheckBox>(R.id.privacyCheck).isChecked = true
        booking.findViewById<View>(R.id.sendButton).performClick()
        until { server.state().bookings().isNotEmpty() }
        val saved = server.state().bookings()[0]
        assertEquals("9788800000017", saved.path("ean").asText())
        // The confirmation must show the order id the server gave the saved booking.
        until { booking.findViewById<TextView>(R.id.numberText)?.text?.contains(saved.path("orderId").asText()) == true }
    }

    @Test
    fun aStoreWithNoCopiesIsNotListed() {
        val booking = searchMilano("9788800000031", "La cucina delle nonne liguri") // none in the Milan store
        // Waits on the stores value itself, because an empty list gives no item count to wait for.
        until { booking.viewModel.stores.value != null }
        assertEquals(0, booking.findViewById<RecyclerView>(R.id.storesList).adapter!!.itemCount)
    }
}
