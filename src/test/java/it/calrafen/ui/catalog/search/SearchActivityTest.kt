/*
 * Checks the search screen opened over the catalogue home. A suggestion picked from typed text
 * opens a product page on the home, a submitted query opens results, and a scanned barcode starts
 * the product screen. The search screen must finish once it has handed over, and the home's
 * fragment manager is checked for what it opened.
 */
package it.calrafen.ui.catalog.search

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import it.calrafen.R
import it.calrafen.ui.catalog.CatalogTestBase
import it.calrafen.ui.catalog.search.results.ResultsFragment
import it.calrafen.ui.product.ProductActivity
import it.calrafen.ui.product.ProductFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class SearchActivityTest : CatalogTestBase() {

    @Test
    fun suggestionsFromTheSearchServiceOpenTheProduct() {
        // The test server also answers on this port, so the suggestions request reaches it.
        server.listenAlso(8766) // the search service's address setting (algolia_host)
        val home = home()
        val search = start(SearchActivity::class.java, SearchActivity.newIntent(home))
        val list = search.findViewById<RecyclerView>(R.id.suggestionsList)
        until { list.adapter != null } // the suggestions for the empty query come first
        // Keeps the first adapter so the wait below can tell when the typed query's adapter has
        // replaced it.
        val first = list.adapter
        search.findViewById<EditText>(R.id.searchEditText).setText("faro")
        // Waits for both a new adapter and the expected title among its rows, since the empty
        // query's answer may come first.
        until { list.adapter !== first && (0 until list.adapter!!.itemCount).any { titleOf(list, it) == "Il faro di Camogli" } }

        val row = (0 until list.adapter!!.itemCount).first { titleOf(list, it) == "Il faro di Camogli" }
        item(list, row).performClick()
        // The product opens as a fragment on the home, not as a new activity.
        until { home.supportFragmentManager.fragments.any { it is ProductFragment } }
        assertTrue(search.isFinishing)
    }

    @Test
    fun typedQueryOpensTheResults() {
        val home = home()
        val search = start(SearchActivity::class.java, SearchActivity.newIntent(home))
        val field = search.findViewById<EditText>(R.id.searchEditText)
        // Spaces only: submitting them must neither search nor close the screen.
        field.setText("   ")
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertTrue("blank query ignored", !search.isFinishing)

        field.setText("naviglio")
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)
        until { home.supportFragmentManager.fragments.any { it is ResultsFragment } }
        assertTrue(search.isFinishing)
    }

    @Test
    fun scannedBarcodeOpensTheProduct() {
        val search = start(SearchActivity::class.java, SearchActivity.newIntent(home()))
        // Barcode results are delivered directly, with no camera involved.
        search.getBarcodeResult("9788800000017")
        search.getBarcodeResult("9788800000024") // only the first reading counts
        val started = shadowOf(search).nextStartedActivity
        assertEquals(ProductActivity::class.java.name, started.component!!.className)
        assertEquals("9788800000017", started.getStringExtra("ean"))
        // With the first start taken off the queue, any next started activity must not be a second
        // product screen.
        val next = shadowOf(search).nextStartedActivity
        assertTrue(next?.component?.className != ProductActivity::class.java.name)
    }

    /**
     * Returns null when a row has no title view, so rows of other kinds never match a title.
     */
    private fun titleOf(list: RecyclerView, position: Int): String? =
        item(list, position).findViewById<TextView>(R.id.titleText)?.text?.toString()
}
