/*
 * Tests the event detail screen for event EV-MI-01, opened both with a store and without one. The
 * screen holds a details page, with the title and a product list, and a where-and-when page. These
 * are tagged fragments switched by a tab, as on the store detail. The event's one product row has
 * three actions: it starts BookingActivity with the EAN, adds the EAN to a cart on the server, or
 * opens a ProductFragment. The last test shows both pages still load when the intent carries no
 * store.
 */
package it.calrafen.ui.stores

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import it.calrafen.R
import it.calrafen.ui.booking.BookingActivity
import it.calrafen.ui.product.ProductFragment
import it.calrafen.ui.stores.detail.event.StoreEventDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper

class StoreEventDetailActivityTest : StoresTestBase() {

    private val ean = "9788800000017" // the product of event EV-MI-01

    private fun start(): StoreEventDetailActivity {
        val activity = Robolectric.buildActivity(StoreEventDetailActivity::class.java,
            StoreEventDetailActivity.newIntent(app, "EV-MI-01", store(0), "1.20 Km", 45.47, 9.18)).setup().get()
        // Waits until the details fragment has a view, because the lookups that follow call
        // requireView on it.
        waitFor { activity.supportFragmentManager.findFragmentByTag("eventDetailsFragment")?.view != null }
        return activity
    }

    private fun products(activity: StoreEventDetailActivity) = activity.supportFragmentManager
        .findFragmentByTag("eventDetailsFragment")!!.requireView().findViewById<RecyclerView>(R.id.eventProductsRecyclerView)

    @Test
    fun eventDetailShowsDetailsWithProductsAndWhereAndWhen() {
        val activity = start()
        val details = activity.supportFragmentManager.findFragmentByTag("eventDetailsFragment")!!
        assertEquals("Giulia Ferretti presenta Il faro di Camogli", text(details.requireView(), R.id.eventTitle))
        // The list shows exactly one product row, the one the tests below click.
        assertEquals(1, products(activity).adapter!!.itemCount)

        activity.findViewById<TabLayout>(R.id.eventTabsLayout).getTabAt(1)!!.select()
        ShadowLooper.idleMainLooper()

        val whereWhen = activity.supportFragmentManager.findFragmentByTag("eventWhereWhenFragment")!!
        assertTrue(details.isHidden && whereWhen.isVisible)
        assertEquals("Libreria Calrafen Milano", text(whereWhen.requireView(), R.id.item_title))
        assertEquals("Piazza Piemonte 2, Milano", text(whereWhen.requireView(), R.id.textViewPosition))
    }

    @Test
    fun eventProductOpensBookingCartAndProductPage() {
        val activity = start()
        // This clears the intents from setup, so single() below sees only the booking start.
        started(activity)

        row(products(activity), 0).findViewById<View>(R.id.bookingButton).performClick()
        val booking = started(activity).single()
        assertEquals(BookingActivity::class.java.name, booking.component?.className)
        assertEquals(ean, booking.getStringExtra("ean"))

        row(products(activity), 0).findViewById<View>(R.id.addCartButton).performClick()
        // The cart is kept on the server, so the test polls the server's carts until one has a
        // line with this EAN.
        waitFor { server.state().carts().any { cart -> cart.lines.any { it["ean"].asText() == ean } } }

        row(products(activity), 0).performClick()
        waitFor { activity.supportFragmentManager.findFragmentByTag(ProductFragment::class.java.name) != null }
        // While the product page is shown, the activity's buttonLayout stays hidden.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.buttonLayout).visibility)
    }

    @Test
    fun eventOpensWithoutAStore() {
        val activity = Robolectric.buildActivity(StoreEventDetailActivity::class.java,
            StoreEventDetailActivity.newIntent(app, "EV-MI-01", null, "1.20 Km", 45.47, 9.18)).setup().get()
        // With a null store the test waits on the where-and-when page getting a view, since that
        // is the page that depends on the store.
        waitFor { activity.supportFragmentManager.findFragmentByTag("eventWhereWhenFragment")?.view != null }
        val details = activity.supportFragmentManager.findFragmentByTag("eventDetailsFragment")!!
        assertEquals("Giulia Ferretti presenta Il faro di Camogli", text(details.requireView(), R.id.eventTitle))
    }
}
