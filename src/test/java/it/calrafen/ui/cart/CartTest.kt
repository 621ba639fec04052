/*
 * Checks the cart screen against the carts the server holds for a signed-in customer. It covers
 * the pages by cart type, the totals, quantity changes, the gift card page, the empty state and
 * the login prompt for an anonymous buyer. Products are added through a first CartActivity, which
 * stands in for another screen, and then a second one is opened and read. rows(type) and
 * page(type) find the page fragment for a cart type inside the shown CartFragment.
 */
package it.calrafen.ui.cart

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import it.calrafen.R
import it.calrafen.ui.home.search.GiftCardViewModel
import it.calrafen.ui.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class CartTest : CartTestSupport() {


    /**
     * requireView throws unless the page's view has been created.
     */
    private fun rows(type: Int) = page(type).requireView().findViewById<RecyclerView>(R.id.productsList)

    @Test
    fun listsTheServedCartAndChangesIt() {
        signIn()
        // put in the cart from another screen, then the cart screen opens
        val shop = Robolectric.buildActivity(CartActivity::class.java).setup().get()
        add(shop, "9788800000017", 1)
        add(shop, "9788800000024", 2)
        // cartType 1 puts this product in the digital cart, shown on the second page.
        add(shop, "9788800000130", 1, cartType = 1)
        val activity = Robolectric.buildActivity(CartActivity::class.java).setup().get()
        // Two physical lines and one digital line are expected.
        waitFor { rows(0).adapter?.itemCount == 2 && rows(1).adapter?.itemCount == 1 }
        // totals as served: 1800 + 2 x 1650
        assertEquals("51.00 €", page(0).requireView().findViewById<TextView>(R.id.subtotalText).text.toString())

        // + on the first row, then - on the second (2 -> 1), then - again removes it
        rows(0).findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.addButton).performClick()
        // The server's cart is checked first, to confirm the click went through the app to the
        // server before the screen is read.
        waitFor { server.state().cart(email, 0).lines[0].path("quantity").asInt() == 2 }
        // The row at position 1 may be rebound after the list updates, so its holder is awaited
        // again.
        waitFor { rows(0).findViewHolderForAdapterPosition(1) != null }
        rows(0).findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.removeButton).performClick()
        waitFor { server.state().cart(email, 0).lines[1].path("quantity").asInt() == 1 }
        // The shown quantity must have dropped to 1 before the next minus, so that this click
        // removes the line and does not act on a stale row.
        waitFor { rows(0).findViewHolderForAdapterPosition(1)?.itemView?.findViewById<TextView>(R.id.quantityText)?.text == "1" }
        rows(0).findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.removeButton).performClick()
        // Removing the last unit deletes the line both on the server and on screen.
        waitFor { server.state().cart(email, 0).lines.size == 1 && rows(0).adapter?.itemCount == 1 }

        // a gift card bought on the gift card screen, on the third page
        GiftCardViewModel().addGiftCardToCart("anna@example.it", "Auguri", "2030-01-10T09:00:00.000Z", "Mario", "1", "Classica", "2500")
        // The gift card tab is disabled until its cart has content.
        waitFor { activity.findViewById<TabLayout>(R.id.tabs).getTabAt(2)!!.view.isEnabled }
        activity.findViewById<TabLayout>(R.id.tabs).getTabAt(2)!!.view.performClick()
        // The gift card page has type 3, although its tab sits at index 2.
        waitFor { rows(3).adapter?.itemCount == 1 }
        // The amount passed was 2500 and is shown as 25.00 €.
        assertEquals("25.00 €", page(3).requireView().findViewById<TextView>(R.id.subtotalText).text.toString())
    }

    @Test
    fun emptyCartShowsTheEmptyState() {
        signIn()
        val activity = Robolectric.buildActivity(CartActivity::class.java).setup().get()
        // Reads the fragment's static instance, which the support class clears after each test.
        waitFor { CartFragment.instance?.modelView?.empty?.value == true }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.emptyLayout).visibility)
    }

    @Test
    fun anonymousBuyOpensLogin() {
        signInAnonymously()
        val activity = Robolectric.buildActivity(CartActivity::class.java).setup().get()
        // Waits until the cart's state is known, empty or not, so the buy button acts on loaded
        // data.
        waitFor { CartFragment.instance?.modelView?.empty?.value != null }
        page(0).requireView().findViewById<View>(R.id.buyButton).performClick()
        // An anonymous session cannot buy; the button opens the login screen instead.
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
