/*
 * Checks a department page of the catalogue, added onto the home the way the app's navigation
 * does. It covers the page's lines, a filter that leads to search results, and that promos from a
 * page opened earlier do not carry over. Lists are read through item(), which lays each
 * RecyclerView out so view holders exist, and every wait runs the main looper.
 */
package it.calrafen.ui.catalog.home

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import it.calrafen.R
import it.calrafen.base.model.Category
import it.calrafen.ui.catalog.CatalogTestBase
import it.calrafen.ui.catalog.search.results.ResultsFragment
import it.calrafen.utils.UIHelper
import org.junit.Assert.assertEquals
import org.junit.Test

class CatalogFragmentTest : CatalogTestBase() {

    @Test
    fun departmentPageListsItsLinesAndFiltersOnToResults() {
        val home = home()
        // Opens the page for category 1 on the home's fragment manager.
        UIHelper.addFragment(home.supportFragmentManager, CatalogFragment.newNewInstance(Category(1, label = "Narrativa")), null, false, true, true, true)
        until { home.findViewById<RecyclerView>(R.id.linesList)?.adapter?.itemCount ?: 0 > 0 }
        val lines = home.findViewById<RecyclerView>(R.id.linesList)
        // Lines are read from the rendered rows in adapter order, so both their text and their
        // order are checked.
        assertEquals(listOf("Novità", "Sotto i 15 euro"),
            (0 until lines.adapter!!.itemCount).map { item(lines, it).findViewById<TextView>(R.id.lineText).text.toString() })

        home.findViewById<View>(R.id.filterButton).performClick()
        until { home.findViewById<RecyclerView>(R.id.filterList) != null }
        val groups = home.findViewById<RecyclerView>(R.id.filterList)
        // The author group is found by its shown name, not by position.
        val author = (0 until groups.adapter!!.itemCount).first { item(groups, it).findViewById<TextView>(R.id.groupNameText).text == "Autore" }
        // Clicking the group expands it, which makes its elements list available in the same row.
        item(groups, author).performClick()
        val elements = item(groups, author).findViewById<RecyclerView>(R.id.elementsList)
        item(elements, 0).performClick()
        // Runs the main looper once so the element's selection takes effect before applying.
        until { true }
        home.findViewById<View>(R.id.applyButton).performClick()
        until { home.supportFragmentManager.fragments.any { it is ResultsFragment } }
        until { home.findViewById<RecyclerView>(R.id.searchList)?.adapter?.itemCount ?: 0 > 0 }
    }

    @Test
    fun aDepartmentPageShowsNoPromosOfThePageOpenedBefore() {
        val home = home()
        UIHelper.addFragment(home.supportFragmentManager, CatalogFragment.newNewInstance(Category(1, label = "Libri")), null, false, true, true, true)
        // Waits for the first page's promos to appear, so the second page is opened only after
        // they have been shown.
        until { home.findViewById<RecyclerView>(R.id.promoList)?.visibility == View.VISIBLE } // its section home_libri has a promo
        // Leaves the first page before opening the next, so the promo list checked below belongs
        // to the new page alone.
        home.supportFragmentManager.popBackStackImmediate()
        UIHelper.addFragment(home.supportFragmentManager, CatalogFragment.newNewInstance(Category(3, label = "Cucina")), null, false, true, true, true)
        until { home.findViewById<RecyclerView>(R.id.linesList)?.adapter?.itemCount ?: 0 > 0 }
        // The second page's promo list is expected hidden, not left showing the earlier page's
        // promos.
        assertEquals(View.GONE, home.findViewById<RecyclerView>(R.id.promoList).visibility)
    }
}
