/*
 * Tests the map mode of the Stores tab against FakeMap, which records the markers, the camera and
 * taps. storesOnTheMap hands the fake map to the fragment's onMapReady on the main looper. It then
 * waits until the expected number of pins all have icons and one pin sits at a given position; by
 * default one pin, at store 2. The tests then tap a pin, search for a place with MilanGeocoder
 * shadowing geocoding, and tap a cluster. Each one checks the camera, the pins and the list, which
 * fills from the same fetch of stores.
 */
package it.calrafen.ui.stores

import android.os.Handler
import android.os.Looper
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.fasterxml.jackson.databind.node.ArrayNode
import it.calrafen.R
import it.calrafen.databinding.FragmentStoresBinding
import it.calrafen.ui.booking.MilanGeocoder
import it.calrafen.ui.stores.page.StoresFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.FakeMap
import java.time.Duration

class StoresMapTest : StoresTestBase() {

    /**
     * One fake map is created per test instance, and its markers and camera persist across the
     * calls within a test.
     */
    private val map = FakeMap()

    /** The Stores tab once its map is drawn (the maps library hands it to the fragment's onMapReady) and its
     *  first camera stop (Rome) has fetched the stores in view and pinned them through the cluster renderer. */
    private fun storesOnTheMap(markers: Int = 1, shown: LatLng = store(2).position): StoresFragment {
        val fragment = storesFragment(storesActivity())
        // onMapReady is posted rather than called directly, so it runs on the main looper as it
        // would from the maps library.
        Handler(Looper.getMainLooper()).post { fragment.onMapReady(map.map) }
        // The cluster renderer sets icons after the markers appear, so the wait also requires
        // every pin to have one.
        waitFor { map.markers.size == markers && map.markers.all { it.icon != null } && map.markers.any { it.position == shown } }
        return fragment
    }

    private fun storeList(fragment: StoresFragment) = fragment.requireView().findViewById<RecyclerView>(R.id.storeList)

    @Test
    fun theMapShowsTheStoresOfItsVisibleArea() {
        val fragment = storesOnTheMap()

        assertEquals(store(2).position, map.markers[0].position)
        assertEquals(1, storeList(fragment).adapter!!.itemCount)
        assertEquals("Libreria Calrafen Roma", text(row(storeList(fragment), 0), R.id.item_title))
    }

    @Test
    fun tappingAStorePinOpensItsPanel() {
        val fragment = storesOnTheMap()
        val pin = map.markers[0]
        // The current icon is kept so the test can check it is replaced once the pin is selected.
        val before = pin.icon

        map.tap(pin)
        // One second of looper time lets the panel settle before its translationY is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        val info = FragmentStoresBinding.bind(fragment.requireView()).info
        assertEquals("Libreria Calrafen Roma", info.itemTitle.text.toString())
        assertEquals("Via del Corso 120, Roma", info.textViewPosition.text.toString())
        assertEquals(0f, info.storeInfoDetail.translationY, 0f)
        assertNotSame(before, pin.icon) // the pin shows as selected
    }

    @Test
    @Config(shadows = [MilanGeocoder::class])
    fun searchingAPlaceMovesTheMapThereAndShowsItsStores() {
        val fragment = storesOnTheMap()
        val search = FragmentStoresBinding.bind(fragment.requireView()).searchEditText

        search.setText("Milano")
        // The done action starts the search. The geocoder shadow resolves the text to the camera
        // target asserted below.
        search.onEditorAction(EditorInfo.IME_ACTION_DONE)
        // The wait ends only when store 0's pin is the sole pin, so the earlier pin must have been
        // removed.
        waitFor { map.markers.map { it.position } == listOf(store(0).position) }

        assertEquals(LatLng(45.4642, 9.19), map.camera.target)
        assertEquals(1, storeList(fragment).adapter!!.itemCount)
        assertEquals("Libreria Calrafen Milano", text(row(storeList(fragment), 0), R.id.item_title))
    }

    @Test
    fun tappingAClusterZoomsToItsStores() {
        // three more stores by the Rome one (4 close together: a cluster) and one apart, all in the first view
        val near = listOf(store(2).position, LatLng(41.9058, 12.4964), LatLng(41.9028, 12.5004), LatLng(41.9058, 12.5004))
        val apart = LatLng(41.99, 12.6)
        (near.drop(1) + apart).forEachIndexed { i, at ->
            (server.state().data["stores"] as ArrayNode).addObject().put("id", 4 + i).put("name", "Libreria ${4 + i}").put("lat", at.latitude).put("lng", at.longitude)
        }
        // The four close stores merge into one cluster pin and the distant one keeps its own, so
        // two markers are expected, one of them at apart.
        val fragment = storesOnTheMap(markers = 2, shown = apart)
        // The list still holds all five stores in view, whether or not they are clustered.
        assertEquals(5, storeList(fragment).adapter!!.itemCount)

        // Taps the cluster pin, which is the only marker not at apart.
        map.tap(map.markers.single { it.position != apart })
        waitFor { storeList(fragment).adapter!!.itemCount == 4 } // the stores of the new view

        // The expected target is the center of LatLngBounds built from the first and last near
        // positions. The new view must then hold every near store and leave out apart.
        assertEquals(LatLngBounds(near[0], near[3]).center, map.camera.target)
        val view = map.map.projection.visibleRegion.latLngBounds
        assertTrue(near.all { view.contains(it) } && !view.contains(apart))
    }
}
