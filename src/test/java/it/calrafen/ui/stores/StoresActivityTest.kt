/*
 * Tests the Stores screen: its two tabs, the map and list modes of the Stores tab, and how
 * location permission and opening hours change a store row and its detail. storesOfTheArea calls
 * the view model's getStores directly with fixed bounds, waits until two stores reach the list and
 * switches to list mode. Rows are read through StoresTestBase.row, which forces a layout of the
 * list first. Clicks on rows are checked through the intents the activity recorded.
 */
package it.calrafen.ui.stores

import android.Manifest
import android.location.Location
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.fasterxml.jackson.databind.node.ObjectNode
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.material.tabs.TabLayout
import it.calrafen.R
import it.calrafen.ui.profile.fragments.EventsFragment
import it.calrafen.ui.stores.detail.StoreDetailActivity
import it.calrafen.ui.stores.page.StoresFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

class StoresActivityTest : StoresTestBase() {

    /** The stores of the map's visible area (northern Italy: Milano and Genova, not Roma), shown as a list. */
    private fun storesOfTheArea(fragment: StoresFragment): RecyclerView {
        // what the map's camera-idle asks for its visible bounds
        fragment.modelView.getStores(46.0, 10.0, 44.0, 8.0)
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.storeList)
        // Two stores fall inside these bounds. Waiting on the count means the server reply has
        // reached the adapter.
        waitFor { list.adapter?.itemCount == 2 }
        // The list button swaps the map layout for the list layout, as the first test checks.
        fragment.requireView().findViewById<View>(R.id.listButton).performClick()
        return list
    }

    @Test
    fun storesMapAndListShowTheStoresOfTheArea() {
        val fragment = storesFragment(storesActivity())
        // The map is a child fragment of the Stores tab and is visible before any switch to the
        // list.
        assertTrue(fragment.childFragmentManager.findFragmentById(R.id.mapGoogle) is SupportMapFragment)
        assertEquals(View.VISIBLE, fragment.requireView().findViewById<View>(R.id.mapLayout).visibility)

        val list = storesOfTheArea(fragment)

        assertEquals(View.VISIBLE, fragment.requireView().findViewById<View>(R.id.storeListLayout).visibility)
        assertEquals(View.GONE, fragment.requireView().findViewById<View>(R.id.mapLayout).visibility)
        assertEquals("Libreria Calrafen Milano", text(row(list, 0), R.id.item_title))
        assertEquals("Via XX Settembre 40, Genova", text(row(list, 1), R.id.textViewPosition))
    }

    @Test
    fun storesActivityHasStoresAndEventsTabs() {
        val activity = storesActivity()
        storesFragment(activity)
        val tabs = activity.findViewById<TabLayout>(R.id.tabs)
        assertEquals("Negozi", tabs.getTabAt(0)!!.text.toString())

        tabs.getTabAt(1)!!.select()
        ShadowLooper.idleMainLooper()

        assertEquals("Eventi", tabs.getTabAt(1)!!.text.toString())
        // Selecting tab 1 moves the ViewPager to page 1, whose EventsFragment then has a view.
        assertEquals(1, activity.findViewById<ViewPager>(R.id.viewPager).currentItem)
        assertTrue(activity.supportFragmentManager.fragments.any { it is EventsFragment && it.view != null })
    }

    @Test
    fun withLocationRefusedAStoreShowsNoDistanceAndOpensNoDetail() {
        // Fine location is denied before the activity starts, so every permission check on this
        // screen fails.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val activity = storesActivity()
        val fragment = storesFragment(activity)
        val list = storesOfTheArea(fragment)
        // This drains the setup intents, so the final check sees only what the taps started.
        started(activity)

        val store = row(list, 0)
        store.performClick()
        // Asking for the user's position while permission is denied must not bring back a
        // distance.
        fragment.requireView().findViewById<View>(R.id.userPositionButton).performClick()
        ShadowLooper.idleMainLooper()

        // With no location there is no distance, so the row hides the field instead of showing it
        // empty.
        assertEquals(View.GONE, store.findViewById<View>(R.id.distance).visibility)
        assertTrue(started(activity).none { it.component?.className == StoreDetailActivity::class.java.name })
    }

    @Test
    fun aStoreOpenNowSaysSoAndItsDetailShowsItsHours() {
        (server.state().data["stores"][0] as ObjectNode).put("schedule", "Tutti i giorni 0:00-23:59")
        val activity = storesActivity()
        val fragment = storesFragment(activity)
        // The position is set directly on the view model, in place of a fix from a location
        // provider.
        fragment.modelView.userLocation = Location("").apply { latitude = 45.47; longitude = 9.18 } // the location fix
        val store = row(storesOfTheArea(fragment), 0)
        assertEquals("Ora aperto! Chiude alle ore 23:59", text(store, R.id.openingText))

        started(activity)
        store.performClick()
        // The intent the click started is used to build the detail activity, so the detail gets
        // exactly the extras the list passed.
        val detail = Robolectric.buildActivity(StoreDetailActivity::class.java, started(activity).single()).setup().get()

        val info = detail.supportFragmentManager.findFragmentByTag("storeInfoFragment")!!.requireView()
        // The detail shows the same schedule as a daily range, checked here on Sunday's row, along
        // with the same open-now text.
        assertEquals("00:00 - 23:59", text(info, R.id.sunday_time_textview))
        assertEquals("Ora aperto! Chiude alle ore 23:59", text(info, R.id.opening_text))
    }
}
