/*
 * A single test hosts ReviewsFragment in a plain AppCompatActivity, waits for its list, and opens
 * the first row's detail from the recorded intent to compare titles. AppRepository.user is set
 * first and cleared after the test.
 */
package it.calrafen.ui.profile.reviews

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import it.calrafen.R
import it.calrafen.ui.catalog.CatalogTestBase
import it.calrafen.base.network.responses.CustomerData
import it.calrafen.base.repository.AppRepository
import org.junit.After
import org.junit.Test
import org.robolectric.Robolectric

class ReviewsTest : CatalogTestBase() {

    @Test
    fun listsTheCustomersReviewsAndOpensOne() {
        customerSession("lettrice72@example.org") // author of a review in the stand-in's data
        AppRepository.user = CustomerData(email = "lettrice72@example.org") // as the splash sets it after the login
        // A plain host activity lets the fragment be tested without the profile screen.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = ReviewsFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.reviewsList)
        // The elvis to 0 keeps the wait polling while no adapter is set.
        until { (list.adapter?.itemCount ?: 0) > 0 }
        val row = item(list, 0)
        row.findViewById<android.view.View>(R.id.readAll).performClick() // the detail
        // The recorded intent is started by the test itself.
        val detail = Robolectric.buildActivity(UserReviewDetailActivity::class.java, org.robolectric.Shadows.shadowOf(host).nextStartedActivity).setup().get()
        org.junit.Assert.assertEquals(row.findViewById<android.widget.TextView>(R.id.reviewTitle).text.toString(),
            detail.findViewById<android.widget.TextView>(R.id.titleText).text.toString())
    }

    /**
     * Clears the static user so that later tests do not see it.
     */
    @After
    fun forgetUser() { AppRepository.user = null }
}
