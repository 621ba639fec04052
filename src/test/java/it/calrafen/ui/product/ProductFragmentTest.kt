/*
 * Opens product pages for fixed EANs from the fake catalog and checks what ProductActivity shows:
 * title and publisher, the buy box price and availability, scrolling to the reviews, and the
 * author biography. open waits until the title is filled in, because the data arrives
 * asynchronously; later checks poll with until wherever text or server state may still be pending.
 * Cart and wishlist additions are checked on the fake server, not in the UI.
 */
package it.calrafen.ui.product

import android.view.View
import android.widget.TextView
import it.calrafen.R
import it.calrafen.ui.catalog.CatalogTestBase
import it.calrafen.ui.product.biography.BiographyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class ProductFragmentTest : CatalogTestBase() {

    /**
     * Returns only once the title text is non-empty, so every test starts from a loaded page.
     */
    private fun open(ean: String): ProductActivity {
        val page = start(ProductActivity::class.java, ProductActivity.newIntent(org.robolectric.RuntimeEnvironment.getApplication(), ean))
        until { page.findViewById<TextView>(R.id.productTitleText)?.text?.isNotEmpty() == true }
        return page
    }

    @Test
    fun productPageShowsTheProductAndAddsItToCartAndWishlist() {
        customerSession("anna@example.it")
        val page = open("9788800000017")
        assertEquals("Il faro di Camogli", page.findViewById<TextView>(R.id.productTitleText).text.toString())
        assertEquals("Edizioni Pontile", page.findViewById<TextView>(R.id.publisherText).text.toString())

        page.findViewById<View>(R.id.addToCartBuyboxButton).performClick()
        until { server.state().cart("anna@example.it", 0)?.lines?.isNotEmpty() == true }
        // The first cart line must carry the EAN of the product that was added.
        assertEquals("9788800000017", server.state().cart("anna@example.it", 0).lines[0].path("ean").asText())

        page.findViewById<View>(R.id.favoritesBuyboxButton).performClick()
        // Passes when any of the customer's wishlists holds an item with this EAN.
        until { server.state().customer("anna@example.it").wishlists.any { w -> w.items.any { it.path("ean").asText() == "9788800000017" } } }
    }

    @Test
    fun specialPriceShowsItsLabelAndNoCopiesReadsNotAvailable() {
        val offer = open("9788800000017") // 18,00 € against a list price of 19,00 €
        until { offer.findViewById<TextView>(R.id.priceBuyboxText).text.isNotEmpty() }
        assertEquals("Prezzo speciale 18,00 €", offer.findViewById<TextView>(R.id.priceBuyboxText).text.toString())
        val none = open("9788800000079") // no copies
        until { none.findViewById<TextView>(R.id.availabilityBuyboxText).text.isNotEmpty() }
        assertEquals("Non disponibile", none.findViewById<TextView>(R.id.availabilityBuyboxText).text.toString())
    }

    @Test
    fun ratingLineScrollsToTheReviews() {
        val page = open("9788800000017")
        page.findViewById<View>(R.id.reviewInfoButton).performClick()
        val scroll = page.findViewById<View>(R.id.productScrollView)
        // The click scrolls asynchronously, so the scroll position is polled first.
        until { scroll.scrollY > 0 }
        // The review block's top must fall within [scrollY, scrollY + height); with scrollY 400
        // and height 800, a top of 650 passes and a top of 1250 fails.
        assertTrue(page.findViewById<View>(R.id.review).top in scroll.scrollY until scroll.scrollY + scroll.height)
    }

    @Test
    fun biographyOfTheAuthor() {
        val page = open("9788800000017")
        page.findViewById<View>(R.id.biographyButton).performClick()
        // The started intent is only recorded, so the biography activity is launched by hand from
        // it.
        val intent = shadowOf(page).nextStartedActivity
        assertEquals(BiographyActivity::class.java.name, intent.component!!.className)
        val bio = start(BiographyActivity::class.java, intent)
        until { bio.findViewById<TextView>(R.id.authorName).text.isNotEmpty() }
        assertEquals("Giulia Ferretti", bio.findViewById<TextView>(R.id.authorName).text.toString())
        assertTrue(bio.findViewById<TextView>(R.id.descriptionText).text.isNotEmpty())
    }
}
