/*
 * Checks the parts of the product page one at a time, each on a ProductActivity opened for a fixed
 * EAN in the fake catalog. open waits for the title, product picks the page's ProductFragment
 * (whose child fragments hold the image parts), and text reads a view's text by id. Parts that
 * open new screens are followed by taking the intent the page started and launching that activity
 * by hand. Parts that stay on the page are found through the fragment managers and polled with
 * until.
 */
package it.calrafen.ui.product

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import it.calrafen.R
import it.calrafen.ui.catalog.CatalogTestBase
import it.calrafen.ui.product.biography.AuthorsActivity
import it.calrafen.ui.product.biography.BiographyActivity
import it.calrafen.ui.product.booksellerreview.BooksellerReviewFragment
import it.calrafen.ui.product.dedication.DedicationFragment
import it.calrafen.ui.product.details.ProductDetailsActivity
import it.calrafen.ui.product.images.ProductImageExpandedFragment
import it.calrafen.ui.product.images.ProductImageFragment
import it.calrafen.ui.product.reviews.detail.ReviewDetailActivity
import it.calrafen.ui.product.tracklist.ProductTracklistActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The product page's parts, each from the page as the app opens it. */
class ProductPartsTest : CatalogTestBase() {

    private fun open(ean: String): ProductActivity {
        val page = start(ProductActivity::class.java, ProductActivity.newIntent(RuntimeEnvironment.getApplication(), ean))
        until { page.findViewById<TextView>(R.id.productTitleText)?.text?.isNotEmpty() == true }
        return page
    }

    private fun text(v: View, id: Int) = v.findViewById<TextView>(id).text.toString()

    /**
     * Takes the last ProductFragment in the activity's list; anotherVersionOpensItsPage polls this
     * one until its ean argument changes.
     */
    private fun product(page: ProductActivity) = page.supportFragmentManager.fragments.filterIsInstance<ProductFragment>().last()

    @Test
    fun coverImageZoomsInAndOut() {
        val page = open("9788800000017")
        val parts = product(page).childFragmentManager
        // The image parts live in the product fragment's child manager, not in the activity's
        // manager.
        until { parts.fragments.any { it is ProductImageFragment && it.view != null } }
        parts.fragments.first { it is ProductImageFragment }.requireView().findViewById<View>(R.id.imageLayout).performClick()
        val expanded = page.findViewById<View>(R.id.productImageSliderExpanded)
        // Tapping the cover shows the expanded slider, and tapping the expanded image hides it
        // again, as checked below.
        assertEquals(View.VISIBLE, expanded.visibility)
        until { parts.fragments.any { it is ProductImageExpandedFragment && it.view != null } }
        parts.fragments.first { it is ProductImageExpandedFragment }.requireView().findViewById<View>(R.id.expandedImageView).performClick()
        assertEquals(View.GONE, expanded.visibility)
    }

    @Test
    fun anotherVersionOpensItsPage() {
        val page = open("9788800000017")
        val formats = page.findViewById<RecyclerView>(R.id.formatList)
        // The product has exactly two formats; the EBook one is picked by its label, not by its
        // position.
        until { formats.adapter?.itemCount == 2 }
        val ebook = (0..1).map { item(formats, it) }.first { text(it, R.id.formatNameText) == "EBook" }
        ebook.performClick()
        // Passes once the last product fragment carries the EBook's EAN and shows EBook as its
        // category title.
        until { product(page).arguments?.getString("ean") == "9788800000130" && product(page).view?.findViewById<TextView>(R.id.categoryTitle)?.text == "EBook" }
    }

    @Test
    fun promoShowsAndListsInItsDialog() {
        val page = open("9788800000024")
        until { page.findViewById<TextView>(R.id.promoText).text.isNotEmpty() }
        // Reads the promo text from the whole window, so the lookup does not depend on which
        // container holds it.
        assertEquals("3x2 sui gialli", text(page.window.decorView, R.id.promoText))
        page.findViewById<View>(R.id.promoListButton).performClick()
        // The dialog is looked up by the "promoproduct" tag, and its list must show one product.
        val dialog = dialog(page, "promoproduct")
        assertEquals(1, dialog.findViewById<RecyclerView>(R.id.promoList).adapter!!.itemCount)
    }

    @Test
    fun signedCopyGoesToCartWithTheDedication() {
        customerSession("luisa@example.it")
        val page = open("9788800000185")
        page.findViewById<View>(R.id.addToCartBuyboxButton).performClick()
        // Adding a signed copy to the cart opens the dedication step first instead of adding the
        // copy at once.
        until { page.supportFragmentManager.fragments.any { it is DedicationFragment && it.view != null } }
        page.findViewById<EditText>(R.id.dedicationEditText).setText("A Luisa, [con affetto]")
        page.findViewById<View>(R.id.continueDedicationButton).performClick()
        until { server.state().cart("luisa@example.it", 0)?.lines?.isNotEmpty() == true }
        // The typed dedication contains square brackets, and the first dedication on the cart line
        // holds the same text without them.
        assertEquals("A Luisa, con affetto", server.state().cart("luisa@example.it", 0).lines[0].path("dedications")[0].asText())
    }

    @Test
    fun tracklistOfACd() {
        val page = open("8000000000161")
        until { page.findViewById<View>(R.id.tracklistButton).visibility == View.VISIBLE }
        page.findViewById<View>(R.id.tracklistButton).performClick()
        val tracks = start(ProductTracklistActivity::class.java, shadowOf(page).nextStartedActivity)
        // Takes the first disc of the list; position 1 of its track list is the second track.
        val disc = item(tracks.findViewById(R.id.discoList), 0)
        assertEquals("Vento di terra", text(item(disc.findViewById(R.id.trackList), 1), R.id.titleText))
    }

    @Test
    fun detailsListTheProductsDetails() {
        val page = open("9788800000017")
        page.findViewById<View>(R.id.detailButton).performClick()
        val details = start(ProductDetailsActivity::class.java, shadowOf(page).nextStartedActivity)
        // The first row of the details list is expected to show 256.
        assertEquals("256", text(item(details.findViewById(R.id.detailsList), 0), R.id.detailValue))
    }

    @Test
    fun booksellerReviewOpensInFull() {
        val page = open("9788800000017")
        until { page.findViewById<TextView>(R.id.booksellerReviewTitle).text.isNotEmpty() }
        page.findViewById<View>(R.id.booksellerReviewContainer).performClick()
        until { page.supportFragmentManager.fragments.any { it is BooksellerReviewFragment && it.view != null } }
        val full = page.supportFragmentManager.fragments.first { it is BooksellerReviewFragment }.requireView()
        assertEquals("Il consiglio della libraia", text(full, R.id.titleText))
        assertEquals("Da leggere in riva al mare, o sognandolo.", text(full, R.id.abstractText))
    }

    @Test
    fun shareSendsTheProductLink() {
        val page = open("9788800000017")
        page.findViewById<View>(R.id.shareButton).performClick()
        val chooser = shadowOf(page).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the send intent in EXTRA_INTENT, and that intent's text must end with
        // the product's EAN.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("9788800000017"))
    }

    @Test
    fun reviewOpensInDetail() {
        val page = open("9788800000017")
        val reviews = page.findViewById<RecyclerView>(R.id.reviewsList)
        until { reviews.adapter != null }
        // The second review shows a visible readAll link, and tapping it opens the detail screen.
        val long = item(reviews, 1).findViewById<View>(R.id.readAll)
        assertEquals(View.VISIBLE, long.visibility)
        long.performClick()
        val detail = start(ReviewDetailActivity::class.java, shadowOf(page).nextStartedActivity)
        assertEquals("Lento ma intenso", text(detail.window.decorView, R.id.reviewTitle))
        assertTrue(text(detail.window.decorView, R.id.reviewText).endsWith("chi ama il mare."))
    }

    @Test
    fun severalAuthorsLeadToEachBiography() {
        val page = open("9788800000062")
        until { page.findViewById<View>(R.id.biographyButton).visibility == View.VISIBLE }
        page.findViewById<View>(R.id.biographyButton).performClick()
        // With more than one author, the button opens a list of two authors; position 1 leads to
        // the second author's biography.
        val authors = start(AuthorsActivity::class.java, shadowOf(page).nextStartedActivity)
        val list = authors.findViewById<ListView>(R.id.authorsList)
        assertEquals(2, list.adapter.count)
        list.performItemClick(null, 1, 1)
        val bio = start(BiographyActivity::class.java, shadowOf(authors).nextStartedActivity)
        until { bio.findViewById<TextView>(R.id.authorName).text.isNotEmpty() }
        assertEquals("Luca Moretti", text(bio.window.decorView, R.id.authorName))
    }
}
