/*
 * Shows the catalog page for one category, with a title bar and back, search and filter buttons.
 * onCreate reads the category from the arguments. onViewCreated then puts a CatalogPageFragment
 * for it into R.id.catalogFragment and sets up the buttons. The filter button copies the page's
 * filters into the activity-scoped SearchViewModel and opens a SearchFilterFragment sheet;
 * applying the filters stacks a ResultsFragment built from the view model's subUrl or query. The
 * live fragment is exposed through a companion reference, and addToCart and addToWishlist turn a
 * product into an Inventory before handing it on.
 */
package it.calrafen.ui.catalog.home

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import it.calrafen.R
import it.calrafen.base.model.Category
import it.calrafen.base.model.Inventory
import it.calrafen.base.model.Product
import it.calrafen.databinding.FragmentCatalogBinding
import it.calrafen.ui.adapters.ViewPagerAdapter
import it.calrafen.ui.base.BaseActivity
import it.calrafen.ui.base.BaseFragment
import it.calrafen.ui.cart.CartFragment
import it.calrafen.ui.catalog.home.page.CatalogPageFragment
import it.calrafen.ui.catalog.search.SearchActivity
import it.calrafen.ui.catalog.search.SearchViewModel
import it.calrafen.ui.catalog.search.results.ResultsFragment
import it.calrafen.ui.catalog.search.results.SearchFilterFragment
import it.calrafen.utils.Constant
import it.calrafen.utils.UIHelper

class CatalogFragment : BaseFragment() {

    private var cartFragment: CartFragment? = null

    private lateinit var binding: FragmentCatalogBinding
    private lateinit var mCategories: ArrayList<Category>
    private lateinit var mCategory: Category

    /**
     * Pages in the order they were created. The filter button indexes this list by mSelected, so
     * that page must exist before the button is pressed. setupFragment adds exactly one page, at
     * index 0.
     */
    private val catalogPageArray = arrayListOf<CatalogPageFragment>()

    /**
     * Scoped to the host activity, so its filters, subUrl, query, baseFilterParams and filterList
     * are shared with every fragment of that activity that uses activityViewModels.
     */
    internal val modelView: SearchViewModel by activityViewModels()

    /**
     * Index into catalogPageArray of the page whose filters the filter button reads; nothing shown
     * changes it from 0.
     */
    private var mSelected = 0

    /**
     * Each construction overwrites the companion reference, so it holds the most recently created
     * instance until onDestroy sets it to null.
     */
    init {
        _instance = this
    }

    companion object {
        var _instance: CatalogFragment? = null

        @JvmStatic
        fun newInstance(categories: ArrayList<Category>, selected: Int) =
            CatalogFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("categories", categories)
                    putInt("selected", selected)
                }
            }

        @JvmStatic
        fun newNewInstance(category: Category) =
            CatalogFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("category", category)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Reads the Category stored by newNewInstance, or the selected one of the categories
            // stored by newInstance; mCategory must be set here because the log below and
            // setupFragment both read it.
            @Suppress("UNCHECKED_CAST")
            mCategory = it.getSerializable("category") as? Category
                ?: (it.getSerializable("categories") as ArrayList<Category>)[it.getInt("selected")]
        }
        Log.d("Category Things", "Category in CatalogFragment ${mCategory.label}")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCatalogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        init(modelView)

        initInterface()

        setListener()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so the status bar is red again whenever this fragment comes back
        // to the foreground.
        activity?.let {
            UIHelper.changeStatusBar(
                "red",
                it.window,
                requireContext()
            )
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Drops the companion reference so it does not keep this destroyed fragment reachable.
        _instance = null
    }

    private fun initInterface() {
        setupFragment()

        setSearchButton()
    }

    private fun setListener() {
        binding.backButton.setOnClickListener {
            activity?.onBackPressed()
        }

        binding.filterButton.setOnClickListener {

            // Takes the filters of the currently selected page, so the sheet shows that page's
            // filters rather than whatever the view model held before.
            modelView.filters.value = catalogPageArray[mSelected].filters

            // The sheet opens only when the copied list has at least one entry; a null or empty
            // list makes the click do nothing.
            if ((modelView.filters.value?.size ?: 0) > 0) if (modelView.filters.value?.isNotEmpty() == true) {
                SearchFilterFragment.newInstance(modelView.filters.value, modelView.filterList)
                    .apply {
                        setOnCallback(object : SearchFilterFragment.FilterCallback {
                            override fun applyFilter() {
                                // When subUrl is set, results come from that sub URL with no
                                // query; otherwise the view model's query is used. Both branches
                                // keep baseFilterParams and filterList.
                                this@CatalogFragment.modelView.subUrl?.let {
                                    val subUrl = this@CatalogFragment.modelView.subUrl
                                    val resultFragment =
                                        ResultsFragment.newInstance(
                                            this@CatalogFragment.requireContext(), "",
                                            null,
                                            null,
                                            subUrl = subUrl,
                                            baseFilterParams = this@CatalogFragment.modelView.baseFilterParams,
                                            filterList = this@CatalogFragment.modelView.filterList
                                        )

                                    // Added over the current content instead of replacing it, and
                                    // pushed on the back stack so Back returns to the catalog. The
                                    // host context must be a BaseActivity, or the cast throws
                                    // ClassCastException.
                                    UIHelper.addFragment(
                                        (this@CatalogFragment.context as BaseActivity).supportFragmentManager,
                                        resultFragment,
                                        null,
                                        replace = false,
                                        addToBackStack = true, true, true
                                    )
                                } ?: run {
                                    val resultsFragment = ResultsFragment.newInstance(
                                        this@CatalogFragment.requireContext(),
                                        "",
                                        this@CatalogFragment.modelView.query,
                                        null,
                                        filterList = this@CatalogFragment.modelView.filterList,
                                        baseFilterParams = this@CatalogFragment.modelView.baseFilterParams
                                    )

                                    UIHelper.addFragment(
                                        (this@CatalogFragment.context as BaseActivity).supportFragmentManager,
                                        resultsFragment,
                                        null,
                                        replace = false,
                                        addToBackStack = true, true, true
                                    )
                                }
                            }
                        })
                    }.run {
                        // The sheet goes into android.R.id.content of the parent manager and onto
                        // the back stack, so Back closes it.
                        UIHelper.addBottomFragment(
                            this@CatalogFragment.parentFragmentManager,
                            this,
                            android.R.id.content,
                            replace = false,
                            addToBackStack = true
                        )
                    }

            }
        }

        binding.bar.scanButton.setOnClickListener {

        }
    }

    private fun setupFragment() {
        // A null label shows "Homepage" as the title, while the page itself gets an empty label.
        binding.titleText.text = mCategory.label ?: "Homepage"
        val label = mCategory.label ?: ""
        val cat = CatalogPageFragment.newInstance(label, mCategory.id.toString(), true)
        catalogPageArray.add(cat)
        // Committed through parentFragmentManager, so the page is a sibling of this fragment
        // rather than a child, and it replaces whatever R.id.catalogFragment held.
        parentFragmentManager.beginTransaction()
            .replace(R.id.catalogFragment, cat).commit()
    }

    private fun setUpTabs() {
        val adapter = ViewPagerAdapter(parentFragmentManager)
        val myList = arrayListOf<String>()
        mCategories.forEachIndexed { index, category ->
            catalogPageArray.add(CatalogPageFragment.newInstance(category.label ?: "", "${category.id}", mSelected == index))
            myList.add(category.label ?: "")
        }

        activity?.let {
            binding.viewPager.isUserInputEnabled = false

            binding.viewPager.adapter = CustomVP2Adapter(it, catalogPageArray)

            TabLayoutMediator(
                binding.tabs,
                binding.viewPager
            ) { tab: TabLayout.Tab, i: Int ->
                tab.text = catalogPageArray[i].label
            }.attach()

            myList.forEachIndexed { index, s ->
                Log.d("Categories", s)
                binding.tabs.getTabAt(index)?.text = s
            }
        }
    }

    private fun setSearchButton() {
        binding.bar.searchOpenButton.visibility = View.VISIBLE
        binding.bar.searchOpenButton.setOnClickListener {
            // Shared-element transition from searchView. SearchActivity needs a view with the
            // transition name "search" for the animation to match.
            val shareAnim = ActivityOptionsCompat.makeSceneTransitionAnimation(
                requireActivity(),
                binding.bar.searchView,
                "search"
            )
            startActivity(
                SearchActivity.newIntent(requireContext()),
                shareAnim.toBundle()
            )
        }
    }

    /**
     * Hands ViewPager2 the stored fragment instances instead of building new ones, so list order
     * is page order.
     */
    class CustomVP2Adapter<T : Fragment>(fa: FragmentActivity, val list: ArrayList<T>) :
        FragmentStateAdapter(fa) {
        override fun getItemCount(): Int = list.size

        // The title is not kept: the hosts set their titles themselves.
        fun addFragment(fragment: T, title: String) {
            list.add(fragment)
        }

        /**
         * Returns the existing instance at position, which ViewPager2 keeps within 0 until
         * list.size.
         */
        override fun createFragment(position: Int): Fragment = list[position]
    }

    fun addToCart(product: Product) {
        // This is a substring test, so any productType containing "EBOOK" or "AUDIOBOOK" (for
        // example "EBOOK_EPUB") counts as digital. A null productType counts as physical.
        val isDigital =
            product.productType?.contains("EBOOK") == true || product.productType?.contains(
                "AUDIOBOOK"
            ) == true

        // Built from the product's own inventoryId, with the price converted to Int; a null price
        // stays null.
        val inventory = Inventory(
            id = product.inventoryId,
            price = product.price?.toInt()
        )

        // Always adds quantity 1, with the cart type chosen by isDigital. The safe call skips the
        // add while cartFragment is null.
        cartFragment?.addToCart(product, 1, inventory, if (isDigital) Constant.CART_TYPE_DIGITAL else Constant.CART_TYPE_PHYS)
    }

    fun addToWishlist(product: Product) {
        // Builds the same Inventory as addToCart and passes the activity-scoped view model to the
        // three-argument addToWishlist.
        addToWishlist(
            product,
            Inventory(
                id = product.inventoryId,
                price = product.price?.toInt()
            ),
            modelView
        )
    }
}
