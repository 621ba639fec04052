/*
 * Drives a customer through writing a product review and checks that it reaches both the fake
 * server and the reviews list. The product page is opened twice through product(), and each button
 * on it starts the next screen, which the test takes from Robolectric's record of started
 * activities. The server's review list for this EAN is the shared state: the write form adds to
 * it, and the reviews screen later shows it.
 */
package it.calrafen.ui.product.reviews

import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import it.calrafen.R
import it.calrafen.ui.catalog.CatalogTestBase
import it.calrafen.ui.product.ProductActivity
import it.calrafen.ui.product.reviews.addreview.AddReviewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class ReviewsTest : CatalogTestBase() {

    private val ean = "9788800000048"

    /**
     * Opens the product page for ean and waits until its title text is non-empty, which shows that
     * the product has loaded.
     */
    private fun product(): ProductActivity {
        val page = start(ProductActivity::class.java, ProductActivity.newIntent(RuntimeEnvironment.getApplication(), ean))
        until { page.findViewById<TextView>(R.id.productTitleText)?.text?.isNotEmpty() == true }
        return page
    }

    @Test
    fun writtenReviewShowsInTheList() {
        customerSession("marco@example.it")
        val page = product()
        page.findViewById<View>(R.id.addReviewReviewButton).performClick()
        val write = start(AddReviewActivity::class.java, shadowOf(page).nextStartedActivity)
        val insert = write.findViewById<View>(R.id.insertButton)

        write.findViewById<EditText>(R.id.usernameEditText).setText("Marco")
        write.findViewById<EditText>(R.id.titleEditText).setText("Bellissimo")
        // The other fields and the rating are already set, so an empty content field alone must
        // keep the insert button disabled.
        write.findViewById<EditText>(R.id.contentEditText).setText("")
        write.findViewById<RatingBar>(R.id.ratingBar).rating = 4f
        assertFalse("text missing", insert.isEnabled)
        write.findViewById<EditText>(R.id.contentEditText).setText("Una storia che si legge d'un fiato.")
        assertTrue(insert.isEnabled)
        insert.performClick()
        until { server.state().reviews(ean).any { it.path("title").asText() == "Bellissimo" } }
        // The 4f rating from the bar must arrive on the server as the integer vote 4.
        assertEquals(4, server.state().reviews(ean).first { it.path("title").asText() == "Bellissimo" }.path("vote").asInt())

        val again = product()
        again.findViewById<View>(R.id.reviewsViewAllButton).performClick()
        val reviews = start(ReviewsActivity::class.java, shadowOf(again).nextStartedActivity)
        val list = reviews.findViewById<RecyclerView>(R.id.reviewsList)
        until { list.adapter != null }
        // Reads the title of every row the adapter reports, and the failure message prints them
        // all.
        val titles = (0 until list.adapter!!.itemCount).map { item(list, it).findViewById<TextView>(R.id.reviewTitle)?.text.toString() }
        assertTrue(titles.toString(), titles.any { it.contains("Bellissimo") })
    }
}
