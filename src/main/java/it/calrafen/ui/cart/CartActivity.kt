package it.calrafen.ui.cart

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import it.calrafen.base.model.Inventory
import it.calrafen.base.model.Product
import it.calrafen.ui.base.BaseActivity
import it.calrafen.ui.base.BaseViewModel

/**
 * The cart as a screen of its own: the cart overlay that BaseActivity adds to every activity,
 * opened expanded.
 */
class CartActivity : BaseActivity() {

    private val modelView: BaseViewModel by viewModels()

    init {
        instance = this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init(modelView)
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // The overlay's views exist once the activity has started.
        openCart()
    }

    override fun onDestroy() {
        super.onDestroy()
        instance = null
    }

    fun addToWishlist(product: Product) {
        addToWishlist(product, Inventory(product.inventoryId, product.price?.toInt()), modelView)
    }

    companion object {
        private var instance: CartActivity? = null

        fun getInstance(): CartActivity? {
            return instance
        }

        fun newIntent(context: Context): Intent {
            return Intent(context, CartActivity::class.java)
        }
    }
}
