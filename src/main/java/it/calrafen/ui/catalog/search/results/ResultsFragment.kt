/*
 * Shows a product result list for a search or a ranking, backed by a SearchViewModel shared across
 * the activity. onCreate copies the launch arguments into that view model. onViewCreated then
 * clears any list, filter and sort state left by an earlier screen and builds the sort sheet.
 * initInterface starts the first fetch and observes the view model's LiveData, which appends each
 * delivered page to the local records list the adapter was given. The sort sheet, filter sheet and
 * clear button each reset the list and search again, and non-ranking lists load further pages on
 * scroll.
 */
package it.calrafen.ui.catalog.search.results

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import it.calrafen.R
import it.calrafen.base.model.FilterElement
import it.calrafen.base.model.FilterGroup
import it.calrafen.base.model.Inventory
import it.calrafen.base.model.Product
import it.calrafen.base.model.Promo
import it.calrafen.base.model.SortOption
import it.calrafen.base.repository.AppRepository
import it.calrafen.databinding.FragmentResultsBinding
import it.calrafen.ui.adapters.SearchAdapter
import it.calrafen.ui.base.BaseFragment
import it.calrafen.ui.booking.BookingActivity
import it.calrafen.ui.catalog.search.SearchViewModel
import it.calrafen.ui.components.InfoBottomSheetDialog
import it.calrafen.ui.home.HomeActivity
import it.calrafen.utils.Constant
import it.calrafen.utils.UIHelper
import it.mxm345.utils.Utils

/**
 * A reference to the most recently constructed instance is kept in the companion's _instance. It
 * is set by the init block and cleared when the view or the fragment is destroyed.
 */
class ResultsFragment : BaseFragment() {

    /**
     * Assigned in onCreateView, so it must not be read before that point or after the view is
     * gone.
     */
    private lateinit var binding: FragmentResultsBinding
    private var mTitle : String = ""
    private var mAdapter: SearchAdapter? = null
    /**
     * This is the list given to SearchAdapter at construction. The records observer only appends
     * to it, so every new search clears it first, or the old results stay above the new ones.
     */
    private var records = ArrayList<Product>()
    /**
     * Refilled in place by the sortOptions observer, so the instance handed to
     * SearchSortFragment.newInstance in onViewCreated stays the same one.
     */
    private var sortOptions = ArrayList<SortOption>()
    private val filters = ArrayList<FilterGroup>()
    /**
     * The view model is scoped to the activity, so page, subUrl, filterList and sortOption outlive
     * this fragment and are explicitly reset in onViewCreated and on destroy.
     */
    private val modelView: SearchViewModel by activityViewModels()
    /**
     * A new filter sheet is built on each openFilter call, while the sort sheet is built once per
     * view in onViewCreated and reused.
     */
    private lateinit var filterFragment: SearchFilterFragment
    private lateinit var sortFragment: SearchSortFragment

    /**
     * Missing string arguments become null and a missing ranking flag reads as false, because only
     * non-null values are put in the Bundle.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mTitle = it.getString(ARG_TITLE) ?: ""
            modelView.isRanking = it.getBoolean(ARG_IS_RANKING_LIST)
            modelView.query = it.getString(ARG_QUERY)
            modelView.category = it.getString(ARG_CATEGORY)
            modelView.subcategory = it.getString(ARG_SUBCATEGORY)
            modelView.filterParams = it.getString(ARG_FILTER)
            modelView.baseFilterParams = it.getString(ARG_BASE_FILTER_PARAMS)
            modelView.productType = it.getString(ARG_PRODUCT_TYPE)
            modelView.department = it.getString(ARG_DEPARTMENT)
            // filterList is replaced only when the argument exists; otherwise the view model keeps
            // whatever list it already holds.
            if(it.getSerializable(ARG_FILTER_LIST) != null) {
                modelView.filterList =
                    it.getSerializable(ARG_FILTER_LIST) as ArrayList<FilterElement>
            }
            modelView.promo = it.getSerializable(ARG_PROMO) as Promo?
            modelView.subUrl = it.getString(ARG_SUB_URL) ?: ""
            modelView.originalUrl = it.getString(ARG_SUB_URL) ?: ""
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentResultsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Order matters here: state is reset before the first search in initInterface runs.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        records.clear()
        if(modelView.isRanking != true){
            clearFiltersWithoutSearch() //filterList Mutable Reset
        }
        modelView.sortOption = null //Sort option Reset
        // The LiveData is emptied before the observer attaches in initInterface. LiveData hands
        // its current value to a new observer, so stale records from an earlier screen would
        // otherwise be appended again.
        modelView.records.value = ArrayList() //Records reset
        init(modelView)
        sortFragment = SearchSortFragment.newInstance(sortOptions)
        sortFragment.setOnCallback(object : SearchSortFragment.SortCallback {
            // This captures subUrl as it stands when the sheet is built. Later the scroll listener
            // nulls modelView.subUrl, and this saved value is what a null-key sort restores.
            private val oldSubUrl = modelView.subUrl //Riferimento a URL originale

            // A null key means the default order, which goes back to the initial URL. Any other
            // key drops subUrl so that the search uses sortOption instead.
            override fun applySort(option: SortOption) {
                records.clear()
                modelView.page = 1

                if (option.key == null) {
                    modelView.sortOption = null
                    modelView.subUrl = oldSubUrl //setta su url iniziale
                } else {
                    modelView.sortOption = option
                    modelView.subUrl = null
                }

                modelView.search(requireContext())
            }
        })
        initInterface()
        setListener()
    }

    override fun onDetach() {
        super.onDetach()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The page resets here as well as in onDestroyView, so the shared view model starts from
        // page 1 whichever runs.
        modelView.page = 1
        _instance = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        modelView.page = 1
        _instance = null
    }

    private fun setListener(){
        binding.backButton.setOnClickListener {
            parentFragmentManager.popBackStack()
        }

        // The callback is bound to viewLifecycleOwner, so it is removed with the view. It resets
        // the status bar to white before leaving.
        val callback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                activity?.let {
                    val window = it.window
                    UIHelper.changeStatusBar("white", window, it)
                }
                parentFragmentManager.popBackStack()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)

        binding.sortButton.setOnClickListener {
            openSort()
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

        binding.resultInfoButton.setOnClickListener {
            openResultInfo()
        }

        // Ranking lists get no paging; only search results load more pages on scroll.
        if(modelView.isRanking != true){
            binding.contentScroll.setOnScrollChangeListener { v: NestedScrollView, scrollX, scrollY, oldScrollX, oldScrollY ->
                modelView.subUrl = null
                // Load the next page once the scroll reaches the bottom
                val diff = v.getChildAt(v.childCount - 1).bottom - (v.height + v.scrollY)
                if (mAdapter != null && diff == 0) {
                    modelView.nextPage(mAdapter!!)
                }
            }
        }
    }

    private fun initInterface(){
        activity?.let {
            val window = it.window
            UIHelper.changeStatusBar("red", window, it, "ResultsFragment")
        }

        binding.titleText.text = mTitle

        if(modelView.isRanking == true){
            binding.sortButton.visibility = View.GONE
            binding.filterButton.visibility = View.GONE
        }

        // The fetch starts before the observers below are attached. They still receive the latest
        // posted value when they begin observing.
        if(modelView.isRanking == true){
            modelView.getRankings()
        } else {
            modelView.search(requireContext())
        }

        mAdapter = SearchAdapter(
            records,
            SearchAdapter.SEARCH,
            modelView.query,
            requireContext(),
        )

        mAdapter!!.setOnCallback( object: SearchAdapter.AdapterCallback {
            // All four callbacks index into records by adapter position, so records must match
            // what the adapter shows.
            override fun booking(position: Int) {
                startActivity(
                    BookingActivity.newIntent(
                        requireContext(),
                        records[position].ean ?: "",
                        records[position].title ?: "",
                    ))
            }

            override fun addToCard(position: Int) {
                // The price is converted with toInt, and a null price gives a null value in
                // Inventory.
                val inventory = Inventory(records[position].inventoryId, records[position].price?.toInt())
                // Both checks are needed because "AUDIOBOOK" does not contain "EBOOK". Either
                // match selects the digital cart type, and anything else is physical.
                val hasEbook = records[position].productType?.contains("EBOOK") == true || records[position].productType?.contains("AUDIOBOOK") == true
                HomeActivity.instance?.addToCart(records[position], 1, inventory, if (hasEbook) Constant.CART_TYPE_DIGITAL else Constant.CART_TYPE_PHYS)
            }

            override fun addToWishlist(position: Int) {
                val inventory = Inventory(records[position].inventoryId, records[position].price?.toInt())
                this@ResultsFragment.addToWishlist(records[position], inventory, modelView)
            }

            override fun removeToWishlist(position: Int) {
            }

        })

        binding.searchList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.searchList.setHasFixedSize(true)
        binding.searchList.adapter = mAdapter

        // Each emission is appended rather than swapped in, which is how nextPage results extend
        // the list.
        modelView.records.observe(viewLifecycleOwner) { newRecords: List<Product>? ->
            if (newRecords != null) {
                records.addAll(newRecords)
                if (mAdapter != null) {
                    mAdapter!!.notifyDataSetChanged()
                } else {
                    Log.e("ResultsFragment", "Received null records.")
                }
            } else {
                Log.e("ResultsFragment", "Received null records.")
            }
        }

        modelView.resultCount.observe(viewLifecycleOwner) { result: Int? ->
            val text = SpannableStringBuilder()
            // The start index is read before the append and the end index after it, so only the
            // number is bold. For a count of 42, the span covers 0..2 and the label follows after
            // a space.
            text.setSpan(StyleSpan(Typeface.BOLD), text.length, text.append(result.toString()).length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            text.append(" ").append(getString(R.string.search_result))
            binding.resultCountText.text = text
            binding.resultInfoButton.visibility = View.VISIBLE
        }

        modelView.filters.observe(viewLifecycleOwner) { resultFilters: ArrayList<FilterGroup>? ->
            filters.clear()
            filters.addAll(resultFilters ?: arrayListOf())
        }

        modelView.sortOptions.observe(viewLifecycleOwner) { result: ArrayList<SortOption>? ->
            sortOptions.clear()
            sortOptions.addAll(result ?: arrayListOf())
        }

        if(AppRepository.instore){
            binding.titleText.setTextColor(UIHelper.getInstoreColor(requireContext()))
        }

        initPromo()

    }

    /**
     * Exceptions while building or showing the sheet are logged and swallowed.
     */
    private fun openFilter() {
        try {
            filterFragment = SearchFilterFragment.newInstance(
                modelView.filters.value,
                modelView.filterList
            )
            filterFragment.setOnCallback(object : SearchFilterFragment.FilterCallback {
                override fun applyFilter() {
                    records.clear()
                    modelView.page = 1

                    // If a subUrl is still set, it is moved into originalUrl and cleared before
                    // searching. If subUrl is null, a search runs only when originalUrl is
                    // non-null. In every case the applied-filter badge is refreshed.
                    if (modelView.subUrl != null) {
                        modelView.originalUrl = modelView.subUrl
                        modelView.subUrl = null
                        modelView.search(requireContext())
                    } else if (modelView.originalUrl != null) {
                        modelView.search(requireContext())
                    }
                    showFilterApplied()
                }
            })
            // The sheet is added only when its isActive reads false.
            if(filterFragment.isActive == false) {
                UIHelper.addBottomFragment(parentFragmentManager, filterFragment, android.R.id.content, false, true)
            } else {
                Log.d("Filters fragment", "Filters fragment is already active or activating")
            }
        }catch(e: Exception){
            Log.d("Filters fragment", "Ex from openFilters(): "+ e.message)
        }
    }

    private fun openSort() {
        // The reused sheet is added only when it is not active and not already shown.
        if(sortFragment.isActive == false && !isFragmentAlreadyAdded(sortFragment)) {
            UIHelper.addBottomFragment(parentFragmentManager, sortFragment, android.R.id.content, false, true)
        } else {
            Log.d("Sort fragment", "Sort fragment is already active or activating")
        }
    }
    /**
     * Returns true only when a fragment with this tag is found, is added and is visible all at
     * once.
     */
    private fun isFragmentAlreadyAdded(fragment: Fragment): Boolean {
        val fragmentManager = parentFragmentManager
        return fragmentManager.findFragmentByTag(fragment.tag) != null && fragment.isAdded && fragment.isVisible
    }

    /**
     * This is like clearFiltersWithoutSearch but also runs a new search. The count line and info
     * button stay hidden until resultCount delivers again.
     */
    private fun clearFilters(){
        records.clear()
        modelView.filterList.clear()
        modelView.search(requireContext())
        binding.filterAppliedLayout.visibility = View.GONE
        binding.resultCountText.text = ""
        binding.resultInfoButton.visibility = View.GONE
    }

    /**
     * Used from onViewCreated, where initInterface starts the search afterwards.
     */
    private fun clearFiltersWithoutSearch(){
        records.clear()
        modelView.filterList.clear()
        binding.filterAppliedLayout.visibility = View.GONE
        binding.resultCountText.text = ""
        binding.resultInfoButton.visibility = View.GONE
    }

    /**
     * With 0 filters the box is hidden, with exactly 1 the singular label is used, and with 2 or
     * more the plural label is used.
     */
    private fun showFilterApplied(){
        binding.filterAppliedLayout.visibility = if(modelView.filterList.isNotEmpty()) View.VISIBLE else View.GONE
        binding.filterAppliedNumber.text = modelView.filterList.size.toString()
        binding.filterAppliedLabel.text = if(modelView.filterList.size > 1) getString(R.string.search_result_filterappliedmore) else getString(R.string.search_result_filterapplied)
    }

    private fun openResultInfo(){
        val dialog = InfoBottomSheetDialog.newInstance(null, getString(R.string.search_result_info))
        dialog.show(parentFragmentManager, "infoResult")
    }

    /**
     * Runs only when a promo was passed in. An imageId of 0 hides the image view, but getImage is
     * still called. The description is hidden only when it is non-null and empty.
     */
    private fun initPromo(){
        modelView.promo?.let {
            binding.promoView.visibility = View.VISIBLE
            if (it.imageId != null) {
                if(it.imageId == 0){
                    binding.promoImage.visibility = View.GONE
                }
                Utils.getImage(binding.promoImage, it.imageId!!)
            }
            // The title is hidden when it is null or empty.
            if (it.title.isNullOrEmpty()) {
                binding.promoTitle.visibility = View.GONE
            }
            binding.promoTitle.text = it.title
            if (it.text != null && it.text!!.isEmpty()) {
                binding.promoDescription.visibility = View.GONE
            }
            binding.promoDescription.text = it.text
        }
    }

    companion object {
        /**
         * Set by the init block and cleared in onDestroy and onDestroyView.
         */
        var _instance: ResultsFragment? = null
        private const val ARG_TITLE = "title"
        private const val ARG_QUERY = "query"
        private const val ARG_CATEGORY = "category"
        private const val ARG_SUBCATEGORY = "subcategory"
        private const val ARG_FILTER = "filter"
        private const val ARG_BASE_FILTER_PARAMS = "baseFilterParams"
        private const val ARG_FILTER_LIST = "filterList"
        private const val ARG_PROMO = "promo"
        private const val ARG_IS_RANKING_LIST = "isRankingList"
        private const val ARG_PRODUCT_TYPE = "productType"
        private const val ARG_DEPARTMENT = "department"
        private const val ARG_SUB_URL = "subUrl"

        /**
         * Null arguments are left out of the Bundle, so onCreate falls back to its defaults for
         * them. This variant never stores a subUrl.
         */
        @JvmStatic
        fun newInstance(
            title: String,
            query: String? = null,
            category: String? = null,
            subcategory: String? = null,
            filter: String? = null,
            baseFilterParams: String? = null,
            filterList: ArrayList<FilterElement>? = null,
            promo: Promo? = null,
            isRankingList: Boolean? = null,
            productType: String? = null,
            department: String? = null,
        ): ResultsFragment {
            val fragment = ResultsFragment()
            val args = Bundle().apply {
                putString(ARG_TITLE, title)
                query?.let { putString(ARG_QUERY, it) }
                category?.let { putString(ARG_CATEGORY, it) }
                subcategory?.let { putString(ARG_SUBCATEGORY, it) }
                filter?.let { putString(ARG_FILTER, it) }
                baseFilterParams?.let { putString(ARG_BASE_FILTER_PARAMS, it) }
                filterList?.let { putSerializable(ARG_FILTER_LIST, it) }
                promo?.let { putSerializable(ARG_PROMO, it) }
                isRankingList?.let { putBoolean(ARG_IS_RANKING_LIST, it) }
                productType?.let { putString(ARG_PRODUCT_TYPE, it) }
                department?.let { putString(ARG_DEPARTMENT, it) }
            }
            fragment.arguments = args
            return fragment
        }

        /**
         * Same as the other factory, plus an optional subUrl that onCreate copies into both subUrl
         * and originalUrl.
         */
        @JvmStatic
        fun newInstance(
            context: Context,
            title: String,
            query: String? = null,
            category: String? = null,
            subcategory: String? = null,
            filter: String? = null,
            baseFilterParams: String? = null,
            filterList: ArrayList<FilterElement>? = null,
            promo: Promo? = null,
            isRankingList: Boolean? = null,
            productType: String? = null,
            department: String? = null,
            subUrl: String? = null,
        ): ResultsFragment {
            val fragment = ResultsFragment()
            val args = Bundle().apply {
                putString(ARG_TITLE, title)
                query?.let { putString(ARG_QUERY, it) }
                category?.let { putString(ARG_CATEGORY, it) }
                subcategory?.let { putString(ARG_SUBCATEGORY, it) }
                filter?.let { putString(ARG_FILTER, it) }
                baseFilterParams?.let { putString(ARG_BASE_FILTER_PARAMS, it) }
                filterList?.let { putSerializable(ARG_FILTER_LIST, it) }
                promo?.let { putSerializable(ARG_PROMO, it) }
                isRankingList?.let { putBoolean(ARG_IS_RANKING_LIST, it) }
                productType?.let { putString(ARG_PRODUCT_TYPE, it) }
                department?.let { putString(ARG_DEPARTMENT, it) }
                subUrl?.let { putString(ARG_SUB_URL, it) }
            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Runs at construction, before the fragment is attached, so _instance always points to the
     * newest instance.
     */
    init {
        _instance = this
    }
}
