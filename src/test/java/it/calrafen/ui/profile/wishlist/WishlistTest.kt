/*
 * Tests of wishlist creation, adding a product from its page, paged items, removal, rename and
 * delete, checked on the server customer's wishlists and on the views. The screens share
 * AppRepository.wishlists, a static list that is reset after each test. Dialogs are found by tag
 * and rows through item. A rotation is acted out with the controller's recreate.
 */
package it.calrafen.ui.profile.wishlist

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.fasterxml.jackson.databind.ObjectMapper
import it.calrafen.R
import it.calrafen.base.repository.AppRepository
import it.calrafen.ui.catalog.CatalogTestBase
import it.calrafen.ui.product.ProductActivity
import it.calrafen.ui.profile.ProfileActivity
import it.calrafen.ui.profile.wishlist.addwishlist.AddWishlistActivity
import it.calrafen.ui.profile.wishlist.products.WishlistProductsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

class WishlistTest : CatalogTestBase() {

    /**
     * A getter, so the application is looked up on each access.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun createWishlistThenAddToItFromTheProductPage() {
        customerSession("wish@example.org")
        val cu = server.state().customer("wish@example.org")
        val add = start(AddWishlistActivity::class.java, AddWishlistActivity.newIntent(app))
        add.findViewById<EditText>(R.id.nameEditText).setText("Regali")
        add.findViewById<View>(R.id.saveButton).performClick()
        // Waits for the server to hold the new list and for the add screen to finish.
        until { cu.wishlists.any { it.name == "Regali" } && add.isFinishing }
        WishlistViewModel().loadWishlists() // as the profile's wishlist tab does on resume
        // Two lists: Regali and the one the customer already has, which other tests reach as
        // wishlists[0].
        until { AppRepository.wishlists.size == 2 }

        val page = start(ProductActivity::class.java, ProductActivity.newIntent(app, "9788800000017"))
        // A non-empty title marks the product as loaded.
        until { page.findViewById<TextView>(R.id.productTitleText)?.text?.isNotEmpty() == true }
        page.findViewById<View>(R.id.favoritesBuyboxButton).performClick()
        val d = dialog(page, "wishlistaddproduct")
        // The row index is Regali's place in AppRepository.wishlists, which the dialog's list is
        // expected to follow.
        item(d.findViewById(R.id.wishlistAddList), AppRepository.wishlists.indexOfFirst { it.name == "Regali" })
            .findViewById<View>(R.id.listRadioButton).performClick()
        d.findViewById<View>(R.id.addProductButton).performClick()
        until { cu.wishlists.first { it.name == "Regali" }.items.any { it.path("ean").asText() == "9788800000017" } }
        // The confirmation dialog tagged wishlistconfirm must then show.
        dialog(page, "wishlistconfirm")
    }

    @Test
    fun itemsComeInPagesAndARowIsRemoved() {
        customerSession("pages@example.org")
        val w = server.state().customer("pages@example.org").wishlists[0]
        // 51 items, one more than the 50 that the first load shows.
        repeat(51) { w.items.add(ObjectMapper().createObjectNode().put("ean", "9788800000017")) }
        val shown = start(WishlistProductsActivity::class.java, WishlistProductsActivity.newIntent(app, w.id, w.name))
        val rows = shown.findViewById<RecyclerView>(R.id.productList)
        until { rows.adapter?.itemCount == 50 }
        rows.scrollToPosition(49) // the user scrolls to the end and stops
        until { !rows.canScrollVertically(1) }
        // A one-pixel scroll then a stop, at the end of the list, is how this test brings in the
        // next page.
        rows.smoothScrollBy(0, 1)
        rows.stopScroll()
        until { rows.adapter?.itemCount == 51 }

        // Row 50 is the item from the second page; its button removes it.
        item(rows, 50).findViewById<View>(R.id.addToWishlistButton).performClick()
        // One removal leaves 50 items on the server and 50 rows.
        until { w.items.size == 50 && rows.adapter?.itemCount == 50 }
    }

    @Test
    fun twoRowsRemovedBeforeTheFirstAnswerLeaveTheThird() {
        customerSession("twice@example.org")
        val w = server.state().customer("twice@example.org").wishlists[0]
        listOf("9788800000017", "9788800000024", "9788800000031").forEach { w.items.add(ObjectMapper().createObjectNode().put("ean", it)) }
        val shown = start(WishlistProductsActivity::class.java, WishlistProductsActivity.newIntent(app, w.id, w.name))
        val rows = shown.findViewById<RecyclerView>(R.id.productList)
        until { rows.adapter?.itemCount == 3 }
        val first = item(rows, 0).findViewById<View>(R.id.addToWishlistButton)
        val second = item(rows, 1).findViewById<View>(R.id.addToWishlistButton)
        // Both clicks come before any looper run, so the second removal goes out before the first
        // answer comes back.
        first.performClick()
        second.performClick()
        until { w.items.size == 1 && rows.adapter?.itemCount == 1 }
        // Only the third item remains, on the server and in the list.
        assertEquals("9788800000031", w.items[0].path("ean").asText())
        // The remaining row must show that product's title.
        assertEquals("La cucina delle nonne liguri", item(rows, 0).findViewById<TextView>(R.id.titleText).text.toString())
    }

    @Test
    fun renameAndDeleteFromTheProfileTab() {
        customerSession("rename@example.org")
        val cu = server.state().customer("rename@example.org")
        // The test relies on tab index 2 showing the WishlistFragment.
        val profile = start(ProfileActivity::class.java, ProfileActivity.newIntent(app, 2))
        until { profile.supportFragmentManager.fragments.any { it is WishlistFragment && it.view != null } }
        val list = profile.findViewById<RecyclerView>(R.id.cardList)
        // One list, the one the customer already has.
        until { list.adapter?.itemCount == 1 }
        item(list, 0).findViewById<View>(R.id.editButton).performClick()
        val d = dialog(profile, "rename")
        d.findViewById<EditText>(R.id.nameEditText).setText("Da leggere")
        d.findViewById<View>(R.id.confirmRenameButton).performClick()
        until { cu.wishlists[0].name == "Da leggere" && item(list, 0).findViewById<TextView>(R.id.nameText).text.toString() == "Da leggere" }

        // Deletion asks for confirmation in an AlertDialog, whose positive button is clicked next.
        item(list, 0).findViewById<View>(R.id.deleteButton).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        until { cu.wishlists.isEmpty() && list.adapter?.itemCount == 0 }
        // The static repository list must also be empty.
        assertEquals(0, AppRepository.wishlists.size)
    }

    @Test
    fun renameDialogOutlivesARotation() {
        customerSession("turnwish@example.org")
        val cu = server.state().customer("turnwish@example.org")
        // Built as a controller because recreate below needs it.
        val profile = Robolectric.buildActivity(ProfileActivity::class.java, ProfileActivity.newIntent(app, 2)).setup()
        until { profile.get().supportFragmentManager.fragments.any { it is WishlistFragment && it.view != null } }
        val list = profile.get().findViewById<RecyclerView>(R.id.cardList)
        until { list.adapter?.itemCount == 1 }
        item(list, 0).findViewById<View>(R.id.editButton).performClick()
        dialog(profile.get(), "rename")
        profile.recreate() // as on rotation
        // Looked up again on the recreated activity.
        val d = dialog(profile.get(), "rename")
        d.findViewById<EditText>(R.id.nameEditText).setText("Da leggere")
        d.findViewById<View>(R.id.confirmRenameButton).performClick()
        until { cu.wishlists[0].name == "Da leggere" }
    }

    /**
     * Resets the static list so that later tests start empty.
     */
    @After
    fun forgetWishlists() { AppRepository.wishlists = arrayListOf() }
}
