package it.calrafen.ui.profile.wishlist

import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import it.calrafen.R
import it.calrafen.base.model.Product
import it.calrafen.base.repository.AppRepository
import it.calrafen.ui.catalog.CatalogTestBase
import it.calrafen.ui.profile.wishlist.addproduct.WishlistAddProductFragment
import it.calrafen.ui.profile.wishlist.addwishlist.AddWishlistActivity
import it.calrafen.ui.profile.wishlist.products.WishlistProductsActivity
import org.junit.After
import org.junit.Test
import org.robolectric.RuntimeEnvironment

class WishlistTest : CatalogTestBase() {

    @Test
    fun createWishlistThenAddAndRemoveAProduct() {
        customerSession("wish@example.org")
        val cu = server.state().customer("wish@example.org")
        val app = RuntimeEnvironment.getApplication()
        val add = start(AddWishlistActivity::class.java, AddWishlistActivity.newIntent(app))
        add.findViewById<EditText>(R.id.nameEditText).setText("Regali")
        add.findViewById<View>(R.id.saveButton).performClick()
        until { cu.wishlists.any { it.name == "Regali" } && add.isFinishing }
        val w = cu.wishlists.first { it.name == "Regali" }

        val products = start(WishlistProductsActivity::class.java, WishlistProductsActivity.newIntent(app, w.id, "Regali"))
        val vm = ViewModelProvider(products).get(WishlistViewModel::class.java)
        vm.loadWishlists()
        until { AppRepository.wishlists.any { it.name == "Regali" } }
        val dialog = WishlistAddProductFragment.newInstance("9788800000017", 1001, Product(ean = "9788800000017"), products.mViewModel)
        dialog.show(products.supportFragmentManager, "add")
        until { dialog.dialog?.isShowing == true }
        val d = dialog.requireDialog()
        val list = d.findViewById<RecyclerView>(R.id.wishlistAddList)
        val row = AppRepository.wishlists.indexOfFirst { it.name == "Regali" }
        item(list, row).findViewById<View>(R.id.listRadioButton).performClick()
        d.findViewById<View>(R.id.addProductButton).performClick()
        until { w.items.any { it.path("ean").asText() == "9788800000017" } }

        val shown = start(WishlistProductsActivity::class.java, WishlistProductsActivity.newIntent(app, w.id, "Regali"))
        val rows = shown.findViewById<RecyclerView>(R.id.productList)
        until { rows.adapter?.itemCount == 1 }
        ViewModelProvider(shown).get(WishlistViewModel::class.java).deleteFromWishList(w.id, "9788800000017", 1001, 0) // the row's remove action
        until { w.items.isEmpty() && rows.adapter?.itemCount == 0 }
    }

    @After
    fun forgetWishlists() { AppRepository.wishlists = arrayListOf() }
}
