/*
 * Shows one catalog page per category in a pager driven by tabs. It is started through newIntent
 * with the category list and the index of the tab to open. onCreate reads those extras, builds the
 * pages in setUpTabs and wires the buttons and a cart fragment in setListener. mSelected tracks
 * the current tab and indexes both mCategories and catalogPageArray. A tab change loads data only
 * for the new page, while scrollPage collapses or expands the search and subcategory buttons. A
 * static instance refers to the activity from construction until onDestroy.
 */
package it.calrafen.ui.catalog.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.app.ActivityOptionsCompat
import androidx.viewpager.widget.ViewPager
import it.calrafen.R
import it.calrafen.base.model.Category
import it.calrafen.base.model.Inventory
import it.calrafen.base.model.Product
import it.calrafen.databinding.ActivityCatalogBinding
import it.calrafen.ui.adapters.ViewPagerAdapter
import it.calrafen.ui.base.BaseActivity
import it.calrafen.ui.cart.CartActivity
import it.calrafen.ui.cart.CartFragment
import it.calrafen.ui.catalog.home.page.CatalogPageFragment
import it.calrafen.ui.catalog.search.SearchActivity
import it.calrafen.ui.catalog.search.SearchViewModel
import it.calrafen.ui.catalog.search.results.ResultsActivity
import it.calrafen.ui.catalog.search.results.SearchFilterFragment
import it.calrafen.ui.catalog.subcategory.SubcategoriesFragment
import it.calrafen.utils.Constant
import it.calrafen.utils.UIHelper
import java.util.Locale

class CatalogActivity : BaseActivity() {
    /**
     * Holds the filters, query and filter list shared with the filter sheet, which are then passed
     * on to the results screen.
     */
    private val modelView: SearchViewModel by viewModels()
    private lateinit var mCategories: ArrayList<Category>
    /**
     * Index of the current tab. It starts from the PARAM_SELECTED extra, or 0 when that extra is
     * absent, and onPageSelected updates it.
     */
    private var mSelected: Int = 0
    /**
     * Kept in the same order as mCategories and the pager's pages, so one tab position indexes all
     * three.
     */
    private val catalogPageArray = arrayListOf<CatalogPageFragment>()

    private lateinit var binding: ActivityCatalogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCatalogBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must be read before setUpTabs and the click listeners, because both index into this
        // list.
        mCategories = intent.getSerializableExtra(PARAM_CATEGORIES) as ArrayList<Category>
        mSelected = intent.getIntExtra(PARAM_SELECTED, 0)

        initInterface()
        setListener()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the cart badge each time the screen returns to the foreground, for example
        // after leaving the cart screen.
        checkCartBadge()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.nothing, R.anim.slide_out_right)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the static reference set in init so that it does not point at a destroyed
        // activity.
        instance = null
    }

    private fun initInterface() {
        setUpTabs()
    }

    private fun setListener() {
        binding.backButton.setOnClickListener {
            this.onBackPressed()
        }
        binding.subcategoryButton.setOnClickListener {
            // Opens the subcategories sheet for the current tab's category; for example, mSelected
            // 2 opens it for mCategories[2].
            UIHelper.addBottomFragment(supportFragmentManager, SubcategoriesFragment.newInstance(mCategories[mSelected]), android.R.id.content, false, true)
        }
        binding.searchButton.setOnClickListener {
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(this, binding.searchButton, "search")
            startActivity(SearchActivity.newIntent(this), options.toBundle())
        }
        binding.filterButton.setOnClickListener {
            // Copies the visible page's filters into the view model so the sheet opens with that
            // page's current choices.
            modelView.filters.value = catalogPageArray[mSelected].filters
            val filterFragment = SearchFilterFragment.newInstance(modelView.filters.value, modelView.filterList)
            filterFragment.setOnCallback(object : SearchFilterFragment.FilterCallback {
                override fun applyFilter() {
                    val query = modelView.query
                    val filterList = modelView.filterList
                    val baseFilterParams = modelView.baseFilterParams

                    // Applying the filters opens the results screen with an empty first argument
                    // plus the view model's query, base params and filter list.
                    startActivity(ResultsActivity.newIntent(this@CatalogActivity, "", query, baseFilterParams = baseFilterParams, filterList = filterList))
                    overridePendingTransition(R.anim.slide_in_right, R.anim.nothing)
                }
            })
            UIHelper.addBottomFragment(supportFragmentManager, filterFragment, android.R.id.content, false, true)
        }
        binding.scanButton.setOnClickListener {

        }

        binding.cartButton.setOnClickListener {
            startActivity(CartActivity.newIntent(this))
            overridePendingTransition(R.anim.bottom_up, R.anim.nothing)
        }

        // Added over the content without replacing it and without a back-stack entry, so back does
        // not remove it. addToCart below adds items through this fragment.
        cartFragment = CartFragment.newInstance(false)
        UIHelper.addFragment(
            supportFragmentManager,
            cartFragment!!,
            android.R.id.content,
            replace = false,
            addToBackStack = false,
            addAnimation = false
        )
    }

    private fun setUpTabs(){
        val adapter = ViewPagerAdapter(supportFragmentManager)

        var i = 0
        for (item in mCategories) {
            // Only the page at the starting index gets true; for example, mSelected 1 flags only
            // the second category. A null label becomes an empty title.
            val fragment = CatalogPageFragment.newInstance(item.label ?: "", item.id.toString(), mSelected == i)
            catalogPageArray.add(fragment)
            adapter.addFragment(fragment, item.label ?: "")
            i++
        }

        binding.viewPager.adapter = adapter
        binding.tabs.setupWithViewPager(binding.viewPager)
        // Swiping between pages is disabled; pages change only through the tabs
        binding.viewPager.setOnTouchListener { v, event -> true }
        // Set before the page-change listener is attached, so this initial jump does not run
        // onPageSelected.
        binding.viewPager.setCurrentItem(mSelected)
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // Clears the loading state on every page, then loads data only for the newly
                // selected page and expands both buttons again.
                for (item in catalogPageArray) {
                    item.hideLoading()
                }
                mSelected = position
                catalogPageArray[position].getData()
                binding.searchButton.expand()
                binding.subcategoryButton.expand()
            }
        })
    }

    override fun addToCart(product: Product) {
        // The price is converted with toInt, and a null price stays null.
        val inventory = Inventory(
            id = product.inventoryId,
            price = product.price?.toInt()
        )
        // Quantity is always 1. A product type containing "ebook" in any letter case, such as
        // "EBook PDF", goes to the digital cart; anything else goes to the physical cart.
        cartFragment?.addToCart(product, 1, inventory, if (product.productType?.lowercase(
                Locale.ROOT
            )?.contains("ebook") == true) Constant.CART_TYPE_DIGITAL else Constant.CART_TYPE_PHYS)
    }

    fun addToWishlist(product: Product) {
        val inventory = Inventory(
            id = product.inventoryId,
            price = product.price?.toInt()
        )
        // Passes the product, the derived inventory and the view model to the three-argument
        // addToWishlist.
        this.addToWishlist(product, inventory, modelView)
    }

    fun checkCartBadge() {
        UIHelper.checkCartBadge(binding.cartBadge)
    }

    fun scrollPage(scrollY: Int) {
        // A positive scrollY collapses both buttons and a negative one expands them. A zero value
        // leaves them unchanged.
        if(scrollY > 0) {
            binding.searchButton.collapse()
            binding.subcategoryButton.collapse()
        }
        else if(scrollY < 0) {
            binding.searchButton.expand()
            binding.subcategoryButton.expand()
        }
    }

    companion object {
        /**
         * Set in init while the activity is constructed and cleared in onDestroy.
         */
        var instance: CatalogActivity? = null

        private const val PARAM_CATEGORIES = "categories"
        private const val PARAM_SELECTED = "selected"

        fun newIntent(context: Context, categories: ArrayList<Category>, selected: Int): Intent {
            val intent = Intent(context, CatalogActivity::class.java)
            // The list is stored as a Serializable extra, which matches the cast onCreate uses to
            // read it back.
            intent.putExtra(PARAM_CATEGORIES, categories)
            intent.putExtra(PARAM_SELECTED, selected)
            return intent
        }
    }

    init {
        instance = this
    }
}
