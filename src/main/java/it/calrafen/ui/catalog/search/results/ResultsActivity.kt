/*
 * Shows paged product results for a search query or a category, with filter and sort bottom
 * sheets, cart and wishlist actions and an optional promo banner. onCreate copies the intent
 * extras into SearchViewModel and builds the filter and sort fragments. initInterface then starts
 * the first search and observes the view model's LiveData. Results pile up in the records list
 * that SearchAdapter also holds, so every new search (filter, sort, clear) empties it first. A
 * companion field points at the most recently constructed activity.
 */
package it.calrafen.ui.catalog.search.results

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import it.calrafen.R
import it.calrafen.base.model.FilterElement
import it.calrafen.base.model.FilterGroup
import it.calrafen.base.model.Inventory
import it.calrafen.base.model.Product
import it.calrafen.base.model.Promo
import it.calrafen.base.model.SortOption
import it.calrafen.base.repository.AppRepository
import it.calrafen.databinding.ActivityResultsBinding
import it.calrafen.ui.adapters.SearchAdapter
import it.calrafen.ui.base.BaseActivity
import it.calrafen.ui.booking.BookingActivity
import it.calrafen.ui.cart.CartFragment
import it.calrafen.ui.catalog.home.CatalogActivity
import it.calrafen.ui.catalog.search.SearchViewModel
import it.calrafen.utils.Constant
import it.calrafen.utils.UIHelper
import it.mxm345.utils.Utils

class ResultsActivity : BaseActivity() {
    companion object {
        /**
         * Set when an activity is constructed and cleared in onDestroy only when it still points
         * at that same activity.
         */
        private var instance: ResultsActivity? = null

        /**
         * Each optional argument becomes an extra only when non-null, so onCreate reads a missing
         * key as null; filterList and promo travel as Serializable and are cast back there.
         */
        fun newIntent(
            context: Context,
            title: String,
            query: String? = null,
            category: String? = null,
            filter: String? = null,
            baseFilterParams: String? = null,
            filterList: ArrayList<FilterElement>? = null,
            promo: Promo? = null,
        ): Intent {
            val intent = Intent(context, ResultsActivity::class.java)
            intent.putExtra("title", title)
            if (query != null)
                intent.putExtra("query", query)
            if (category != null)
                intent.putExtra("category", category)
            if (filter != null)
                intent.putExtra("filter", filter)
            if (baseFilterParams != null)
                intent.putExtra("baseFilterParams", baseFilterParams)
            if (filterList != null)
                intent.putExtra("filterList", filterList)
            if (promo != null)
                intent.putExtra("promo", promo)
            return intent
        }

        fun getInstance(): ResultsActivity? {
            return instance
        }
        fun setInstance(resultsActivity: ResultsActivity?){
            instance = resultsActivity
        }
    }
    /**
     * Lets the default back handling run first, then replaces the exit animation with a slide out
     * to the right.
     */
    override fun onBackPressed() {
        super.onBackPressed()
            overridePendingTransition(R.anim.nothing,R.anim.slide_out_right)
    }
    private val modelView: SearchViewModel by viewModels()
    private lateinit var filterFragment: SearchFilterFragment
    private var mAdapter: SearchAdapter? = null
    private lateinit var sortFragment: SearchSortFragment
    /**
     * The adapter is built on this same list object. The records observer appends to it, so it
     * must be cleared before each fresh search or old results stay on screen.
     */
    private val records: ArrayList<Product> = ArrayList()
    /**
     * Handed to SearchFilterFragment in onCreate and never replaced; the filters observer clears
     * and refills it in place.
     */
    private val filters: ArrayList<FilterGroup> = ArrayList()
    /**
     * Refilled in place by the sortOptions observer, like filters, so the object given to
     * SearchSortFragment stays current.
     */
    private val sortOptions: ArrayList<SortOption> = ArrayList()
    private var mTitle="";
    private lateinit var binding: ActivityResultsBinding
    /**
     * Runs at construction, before onCreate, so getInstance can return an activity whose views are
     * not yet inflated.
     */
    init {
        instance = this
    }
    override fun onDestroy() {
        super.onDestroy()
        // The identity check keeps an older activity being destroyed from clearing a newer one's
        // reference.
        if (instance === this)
            instance = null
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (AppRepository.instore) {
            window.statusBarColor = ContextCompat.getColor(this, R.color.blue_button_bg)
        }
        binding = ActivityResultsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init(modelView)

        mTitle = intent.getStringExtra("title") ?: ""

        modelView.query = intent.getStringExtra("query")
        modelView.category = intent.getStringExtra("category")
        modelView.filterParams = intent.getStringExtra("filter")
        modelView.baseFilterParams = intent.getStringExtra("baseFilterParams")
        // When the extra is absent, filterList keeps whatever value the view model already has.
        if (intent.hasExtra("filterList"))
            modelView.filterList =
                intent.getSerializableExtra("filterList") as ArrayList<FilterElement>
        modelView.promo = intent.getSerializableExtra("promo") as Promo?

        filterFragment = SearchFilterFragment.newInstance(filters, modelView.filterList)
        // Counts are read after search, so the badge shows the current filterList size; with 2
        // filters it shows "2" and the plural label, with 1 the singular one, with 0 the whole
        // badge is hidden.
        filterFragment.setOnCallback(object : SearchFilterFragment.FilterCallback {
            override fun applyFilter() {
                records.clear()
                modelView.search(this@ResultsActivity)
                binding.filterAppliedLayout.visibility =
                    if (modelView.filterList.isEmpty()) View.GONE else View.VISIBLE
                binding.filterAppliedNumber.text = modelView.filterList.size.toString()
                binding.filterAppliedLabel.text =
                    getString(if (modelView.filterList.size > 1) R.string.search_result_filterappliedmore else R.string.search_result_filterapplied)
            }
        })
        sortFragment = SearchSortFragment.newInstance(sortOptions)
        sortFragment.setOnCallback(object : SearchSortFragment.SortCallback {
            override fun applySort(option: SortOption) {
                records.clear()
                // Sorting restarts from page 1, and an option whose key is null means no sort, so
                // sortOption is cleared.
                modelView.page = 1
                if (option.key == null)
                    modelView.sortOption = null
                else
                    modelView.sortOption = option
                modelView.search(this@ResultsActivity)

            }
        })

        initInterface()
        setListener()

    }

    private fun setListener() {
        binding.backButton.setOnClickListener{
            onBackPressed()
        }
        binding.sortButton.setOnClickListener {
            UIHelper.addBottomFragment(
                supportFragmentManager,
                sortFragment,
                android.R.id.content,
                false,
                true
            )
        }
        binding.filterButton.setOnClickListener {
            openFilter()
        }
        binding.scanButton.setOnClickListener {
        }
        binding.filterAppliedBox.setOnClickListener {
            openFilter()
        }
        binding.clearFiltersButton.setOnClickListener {
            clearFilters()
        }
        // loads the next page once the scroll reaches the bottom
        binding.contentScroll.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if( v.getChildAt( v.childCount - 1).getBottom() - ( v.getHeight() + v.getScrollY()) == 0){
                // At the exact bottom the difference is zero, e.g. last child bottom 2400, view
                // height 800, scrollY 1600 gives 0; nothing happens before initInterface has
                // created the adapter.
                mAdapter?.let { modelView.nextPage(it) }
            }
        })
    }

    private fun initInterface() {
        binding.titleText.text = mTitle

        // The search starts before the observers below are registered; LiveData still hands them
        // its latest value once they attach while the activity is started.
        modelView.search(this@ResultsActivity)

        mAdapter = SearchAdapter(
            records,
            SearchAdapter.SEARCH,
            searchTerms = modelView.query,
            mContext = this
        )
        mAdapter?.setOnCallback(object : SearchAdapter.AdapterCallback {
            // Missing ean or title are sent to BookingActivity as empty strings.
            override fun booking(position: Int) {
                startActivity(
                    BookingActivity.newIntent(
                        this@ResultsActivity,
                        records[position].ean ?: "",
                        records[position].title ?: ""
                    )
                )
            }

            override fun removeToWishlist(position: Int) {
            }

            // The price is cut to an Int with toInt. A productType containing "ebook" in any case,
            // such as "EBook", selects the digital cart; a null productType selects the physical
            // one. Nothing happens while cartFragment is null.
            override fun addToCard(position: Int) {
                val inventory = Inventory(
                    records[position].inventoryId,
                    records[position].price?.toInt()
                )
                cartFragment?.addToCart(
                    records[position],
                    1,
                    inventory,
                    cartType = if (records[position].productType?.lowercase()?.contains("ebook") == true) Constant.CART_TYPE_DIGITAL else Constant.CART_TYPE_PHYS
                )
            }

            override fun addToWishlist(position: Int) {
                this@ResultsActivity.addToWishlist(
                    records[position], Inventory(
                        records[position].inventoryId,
                        records[position].price?.toInt()
                    ), modelView
                )
            }

        })
        binding.searchList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.searchList.adapter = mAdapter

        // Each emission is appended, not swapped in, and the whole list is redrawn.
        modelView.records.observe(this) {
            records.addAll(it ?: arrayListOf())
            mAdapter?.notifyDataSetChanged()
        }

        // With query "rosa" and count 12 the text reads "<label> rosa (12)" with "rosa " in bold.
        // When a category is also set, its line overwrites the query line.
        modelView.resultCount.observe(this) {
            if (modelView.query != null) {
                val builder: SpannableStringBuilder = SpannableStringBuilder()
                    .append(getString(R.string.search_result_count) + " ")
                val strongText = StyleSpan(Typeface.BOLD)
                var start = builder.length
                builder.append(modelView.query + " ")
                builder.setSpan(strongText, start, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                binding.resultCountText.text = builder.append("($it)")
            }
            if (modelView.category != null)
                binding.resultCountText.text = "${modelView.category} ($it)"
        }

        modelView.filters.observe(this) {
            filters.clear()
            filters.addAll(it ?: arrayListOf())
        }
        modelView.sortOptions.observe(this) {
            sortOptions.clear()
            sortOptions.addAll(it ?: arrayListOf())
        }
        // Added straight into the content container without a back stack entry, so back does not
        // remove it. It is created here, after the adapter callbacks that use it.
        cartFragment = CartFragment.newInstance(false)
        UIHelper.addFragment(
            supportFragmentManager,
            cartFragment!!,
            android.R.id.content,
            false,
            addToBackStack = false,
            addAnimation = false
        )

        if (AppRepository.instore) {
            binding.titleText.setTextColor(UIHelper.getInstoreColor(this))
        }

        initPromo()
    }

    private fun openFilter() {
        UIHelper.addBottomFragment(
            supportFragmentManager,
            filterFragment,
            android.R.id.content,
            false,
            true
        )
    }

    /**
     * The list is cleared in place, so the filter fragment's copy of the same object empties too,
     * and the badge is hidden without waiting for results.
     */
    private fun clearFilters() {
        records.clear()
        modelView.filterList.clear()
        modelView.search(this)
        binding.filterAppliedLayout.visibility = View.GONE
    }
    private fun initPromo() {
        // The whole promo block appears only when a promo extra was passed.
        modelView.promo?.let { promo ->
            binding.promoView.visibility = View.VISIBLE
            promo.imageId?.let {
                // Id 0 hides the image view, but the id is still passed to Utils.getImage either
                // way.
                if (it == 0)
                    binding.promoImage.visibility = View.GONE
                Utils.getImage(binding.promoImage, it)
            }
            // Null or empty titles hide the view; the text is still assigned.
            if (promo.title.isNullOrEmpty())
                binding.promoTitle.visibility = View.GONE
            binding.promoTitle.text = promo.title
            if (promo.text?.isNullOrEmpty() == true)
                binding.promoDescription.visibility = View.GONE
            binding.promoDescription.text = promo.text
        }
    }
}
