/*
 * Shows the products of one wishlist as a vertical list that grows page by page, and lets each row
 * be booked, added to the cart or removed. onCreate reads the wishlist id and name from the intent
 * and wires the adapter, listeners and observers before it asks the view model for the first page.
 * Pages arrive through wishlistProducts and are appended to records, the list the adapter draws. A
 * confirmed delete comes back through successDelete and is taken out of the same list.
 */
package it.calrafen.ui.profile.wishlist.products

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import it.calrafen.R
import it.calrafen.base.model.Inventory
import it.calrafen.base.model.Product
import it.calrafen.databinding.ActivityWishlistProductsBinding
import it.calrafen.ui.adapters.SearchAdapter
import it.calrafen.ui.base.BaseActivity
import it.calrafen.ui.booking.BookingActivity
import it.calrafen.ui.cart.CartFragment
import it.calrafen.ui.profile.wishlist.WishlistViewModel
import it.calrafen.utils.Constant
import it.calrafen.utils.UIHelper

class WishlistProductsActivity: BaseActivity() {

    private lateinit var binding: ActivityWishlistProductsBinding
    private val viewModel: WishlistViewModel by viewModels()
    private var mAdapter: SearchAdapter? = null
    private val records = ArrayList<Product>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWishlistProductsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        init(viewModel)

        // With no "id" extra the id is 0. It is set before the first page is requested at the end
        // of onCreate, and each delete passes it back to the view model.
        viewModel.wishlistId = intent?.getIntExtra("id", 0)

        setMainNavContainer(R.id.wishlistProductsContainer)

        initInterface()
        setListener()

        viewModel.getPaginatedWishListItems()
    }

    override fun onBackPressed() {
        super.onBackPressed()

        overridePendingTransition(R.anim.nothing, R.anim.slide_out_right)
    }

    override fun onDestroy() {
        // Cleared only when the stored instance is this one, so a newer activity built before this
        // one is destroyed keeps its reference.
        if (instance === this) instance = null
        super.onDestroy()
    }


    private fun initInterface() {

        UIHelper.changeStatusBar("red", window, this)

        binding.subTitle.text = intent?.getStringExtra("name")

        // setup adapter
        mAdapter = SearchAdapter(records, "wishlist", null, this)

        mAdapter?.setOnCallback(object: SearchAdapter.AdapterCallback {
            override fun booking(position: Int) {
                val ean = records[position].ean ?: ""
                val title = records[position].title

                startActivity(
                    BookingActivity.newIntent(
                        this@WishlistProductsActivity,
                        ean,
                        title ?: ""
                    )
                )
            }

            override fun addToCard(position: Int) {
                // A product counts as digital when its type contains EBOOK or AUDIOBOOK; a null
                // type counts as physical.
                val isBook =
                    records[position].productType != null && (records[position].productType!!.contains(
                        "EBOOK"
                    ) || records[position].productType!!.contains("AUDIOBOOK"))

                // Adds one unit; nothing happens while cartFragment is null.
                cartFragment?.addToCart(
                    records[position],
                    1,
                    Inventory(records[position].inventoryId, records[position].price?.toInt()),
                    if (isBook) Constant.CART_TYPE_DIGITAL else Constant.CART_TYPE_PHYS
                )
            }

            override fun addToWishlist(position: Int) {
            }

            // The row is not removed here; records changes only when successDelete reports the
            // deleted product.
            override fun removeToWishlist(position: Int) {
                viewModel.deleteFromWishList(
                    viewModel.wishlistId,
                    records[position].ean,
                    records[position].inventoryId,
                    records[position]
                )
            }
        })


        val llm = LinearLayoutManager(this)
        llm.orientation = LinearLayoutManager.VERTICAL

        binding.productList.layoutManager = llm
        binding.productList.adapter = mAdapter

    }

    private fun setListener() {

        // back
        binding.backButton.setOnClickListener {
            onBackPressed()
        }

        binding.productList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // canScrollVertically(1) is false once the list cannot move further down, so the
                // next page is requested when scrolling stops at the bottom.
                if (!recyclerView.canScrollVertically(1)) {
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        viewModel.nextPage()
                    }
                }
            }
        })

        viewModel.wishlistProducts.observe(this, { products ->
            val currentSize = records.size
            records.addAll(products)
            mAdapter?.notifyItemRangeInserted(currentSize, products.size)
        })

        // The product removed is the one whose removal was requested, wherever its row is now. A
        // full refresh redraws the rows after it.
        viewModel.successDelete.observe(this, { product ->
            records.remove(product)
            mAdapter?.notifyDataSetChanged()
        })

    }


    // Get Singleton
    companion object {

        private var instance: WishlistProductsActivity? = null

        fun newIntent(context: Context, id: Int?, name: String?): Intent {
            val intent = Intent(context, WishlistProductsActivity::class.java)

            intent.putExtra("id", id)
            intent.putExtra("name", name)

            return intent
        }
        fun getInstance(): WishlistProductsActivity? {
            return instance
        }
        fun setInstance(mInstance: WishlistProductsActivity?) {
            instance = mInstance
        }
    }

    /**
     * Runs at construction, before onCreate, so getInstance can return this activity before its
     * view exists.
     */
    init {
        instance = this
    }
}
