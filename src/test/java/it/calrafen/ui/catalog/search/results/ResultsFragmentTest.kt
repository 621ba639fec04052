/*
 * Drives the search results screen inside a HomeActivity. open sets the page size on the
 * activity's SearchViewModel, shows the results fragment and waits for its first rows, then stores
 * home and list for the helpers. The tests then sort through a labelled option, filter by a
 * group's element or scroll for more pages, confirming each change with the apply button. They
 * read titles and button visibility back from the results list.
 */
package it.calrafen.ui.catalog.search.results

import android.view.View
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import it.calrafen.R
import it.calrafen.ui.catalog.CatalogTestBase
import it.calrafen.ui.catalog.search.SearchViewModel
import it.calrafen.ui.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ResultsFragmentTest : CatalogTestBase() {

    private lateinit var home: HomeActivity
    private lateinit var list: RecyclerView

    private fun open(query: String?, perPage: Int = 25) {
        home = home()
        // The size is written before openSearchResult because the fragment uses the same
        // activity-scoped SearchViewModel, so its first page request uses this size; list is
        // assigned only once the adapter has at least one row.
        ViewModelProvider(home)[SearchViewModel::class.java].PRODUCT_PER_PAGE = perPage
        home.openSearchResult(ResultsFragment.newInstance(home, "Risultati", query))
        until { home.findViewById<RecyclerView>(R.id.searchList)?.adapter?.itemCount ?: 0 > 0 }
        list = home.findViewById(R.id.searchList)
    }

    private fun titles() = (0 until list.adapter!!.itemCount).map { item(list, it).findViewById<TextView>(R.id.titleText).text.toString() }

    private fun click(id: Int) = home.findViewById<View>(id).performClick().also { until { true } }

    private fun sortBy(label: String) {
        click(R.id.sortButton)
        val options = home.findViewById<RecyclerView>(R.id.sortList)
        // first throws if no option has exactly that label, so a renamed sort option fails here
        // instead of the test sorting by something else.
        item(options, (0 until options.adapter!!.itemCount).first { item(options, it).findViewById<TextView>(R.id.elementNameText).text == label }).performClick()
        click(R.id.applyButton)
    }

    private fun scrollToEnd() {
        val root = home.window.decorView // lay the screen out at its window size as a frame would, then scroll to the end
        root.measure(View.MeasureSpec.makeMeasureSpec(root.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(root.height, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, root.width, root.height)
        val scroll = home.findViewById<NestedScrollView>(R.id.contentScroll)
        // This scroll needs the layout pass above, since the first child's bottom is only known
        // after layout; that bottom is the farthest point of the content, so the view ends at its
        // end.
        scroll.scrollTo(0, scroll.getChildAt(0).bottom)
    }

    @Test
    fun sortAndFilterChangeWhatIsListed() {
        open("ferretti")
        assertEquals(4, list.adapter!!.itemCount)

        sortBy("Prezzo decrescente")
        until { list.adapter!!.itemCount == 4 }
        // book 18,00, book 14,00, audiobook 12,90, ebook 8,99
        assertEquals(listOf("Il faro di Camogli", "Il giardino dei limoni", "Il giardino dei limoni", "Il faro di Camogli"), titles())

        click(R.id.filterButton)
        val groups = home.findViewById<RecyclerView>(R.id.filterList)
        val type = (0 until groups.adapter!!.itemCount).first { item(groups, it).findViewById<TextView>(R.id.groupNameText).text == "Tipo di prodotto" }
        item(groups, type).performClick()
        val elements = item(groups, type).findViewById<RecyclerView>(R.id.elementsList)
        // Clicking the group row expands it, and its nested elements list is read from that same
        // row's view; the BOOK element is then picked by its label.
        val libro = (0 until elements.adapter!!.itemCount).first { item(elements, it).findViewById<TextView>(R.id.elementNameText).text == "BOOK" }
        item(elements, libro).performClick()
        until { true }
        click(R.id.applyButton)
        until { list.adapter!!.itemCount == 2 }
        // the filter keeps the sort: the two books (18,00 and 14,00 euro) by price, highest first
        assertEquals(listOf("Il faro di Camogli", "Il giardino dei limoni"), titles())
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.filterAppliedLayout).visibility)
    }

    @Test
    fun afterSortingAnInStockProductShowsItsCartButton() {
        open("bellini") // Notte sul Naviglio (book), Il mistero del vicolo stretto (out of stock), Notte sul Naviglio (ebook)
        sortBy("Titolo A-Z")
        // A-Z order puts the out-of-stock title first, as "Il..." sorts before "Notte...", so its
        // cart button is gone while both remaining rows show theirs.
        until { titles().firstOrNull() == "Il mistero del vicolo stretto" }
        assertEquals(listOf(View.GONE, View.VISIBLE, View.VISIBLE), (0 until list.adapter!!.itemCount).map { item(list, it).findViewById<View>(R.id.addCartButton).visibility })
    }

    @Test
    fun pagingStopsAtTheLastPage() {
        open(null, perPage = 10) // the stand-in's 18 products: 2 pages
        assertEquals(10, list.adapter!!.itemCount)
        scrollToEnd()
        until { list.adapter!!.itemCount == 18 } // page 2: the other 8
        scrollToEnd() // page 3 is past the last page: nothing more is added
        // This gives the request for a third page time to run before the count is read; an early
        // read could pass before any wrong rows were appended.
        Thread.sleep(500)
        until { true }
        assertTrue("a page past the last was asked for", ViewModelProvider(home)[SearchViewModel::class.java].page >= 3)
        assertEquals(18, list.adapter!!.itemCount)
    }
}
