/*
 * Tests the store detail screen, built directly from StoreDetailActivity.newIntent with a store
 * read from the server's data, a distance label and a position. Both pages live in one container
 * as fragments tagged storeInfoFragment and storeEventsFragment. Selecting tab 1 hides the info
 * page and shows the events page, whose list fills from the server's events for that store. Event
 * rows start StoreEventDetailActivity with the event code as an extra.
 */
package it.calrafen.ui.stores

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.fasterxml.jackson.databind.node.ArrayNode
import it.calrafen.R
import it.calrafen.ui.stores.detail.StoreDetailActivity
import it.calrafen.ui.stores.detail.event.StoreEventDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper

class StoreDetailActivityTest : StoresTestBase() {

    /**
     * Opens the detail for the store at this index and switches to the events tab. It idles the
     * looper so the fragment transaction has run before callers look the pages up by tag.
     */
    private fun openEventsOf(index: Int): StoreDetailActivity {
        val activity = Robolectric.buildActivity(StoreDetailActivity::class.java,
            StoreDetailActivity.newIntent(app, store(index), "1.20 Km", 45.47, 9.18)).setup().get()
        activity.findViewById<TabLayout>(R.id.storeTabsLayout).getTabAt(1)!!.select()
        ShadowLooper.idleMainLooper()
        return activity
    }

    @Test
    fun storeDetailShowsInfoAndItsEventsWhichOpenTheEvent() {
        val activity = openEventsOf(0)
        val info = activity.supportFragmentManager.findFragmentByTag("storeInfoFragment")!!
        val events = activity.supportFragmentManager.findFragmentByTag("storeEventsFragment")!!
        assertEquals("Libreria Calrafen Milano", text(info.requireView(), R.id.item_title))
        // Switching tabs hides one page and shows the other without removing either, so both
        // fragments can still be found by tag.
        assertTrue(info.isHidden && events.isVisible)

        val list = events.requireView().findViewById<RecyclerView>(R.id.events_recyclerview)
        waitFor { list.adapter?.itemCount == 1 }
        val event = row(list, 0)
        assertEquals("Giulia Ferretti presenta Il faro di Camogli", text(event, R.id.store_event_title))
        // This drains the intents started during setup, so the next call returns only what the
        // click started.
        started(activity)
        event.performClick()

        val next = started(activity).single()
        assertEquals(StoreEventDetailActivity::class.java.name, next.component?.className)
        assertEquals("EV-MI-01", next.getStringExtra("eventCode"))
    }

    @Test
    fun afterARotationTheTabsSwitchTheOnePairOfPages() {
        val screen = Robolectric.buildActivity(StoreDetailActivity::class.java,
            StoreDetailActivity.newIntent(app, store(0), "1.20 Km", 45.47, 9.18)).setup()
        // Recreating restores the fragments from saved state. The check below proves the tab
        // switch reuses them instead of adding a second pair to storeFCV.
        screen.recreate()
        val activity = screen.get()
        activity.findViewById<TabLayout>(R.id.storeTabsLayout).getTabAt(1)!!.select()
        ShadowLooper.idleMainLooper()

        val pages = activity.supportFragmentManager.fragments.filter { it.id == R.id.storeFCV }
        assertEquals(2, pages.size)
        assertEquals(listOf("storeEventsFragment"), pages.filter { it.isVisible }.map { it.tag })
    }

    @Test
    fun storeWithNoEventsSaysSo() {
        val all = server.state().data["events"] as ArrayNode
        (all.size() - 1 downTo 0).filter { all[it]["store"].asInt() == 3 }.forEach { all.remove(it) }

        val events = openEventsOf(2).supportFragmentManager.findFragmentByTag("storeEventsFragment")!!.requireView()

        // The empty text can only appear after the events request returns nothing, so the test
        // waits for it. Once it shows, the list itself is hidden.
        waitFor { events.findViewById<View>(R.id.emptyEventsText).visibility == View.VISIBLE }
        assertEquals(View.GONE, events.findViewById<View>(R.id.events_recyclerview).visibility)
    }
}
