/*
 * Shows a store product search: keyword suggestions, then paged product results that load more as
 * the user scrolls, plus a permission and GPS check that can open store navigation. Picking a
 * suggestion resets paging and requests the first page. The view model's LiveData then delivers
 * the results, and the observers copy them into two in-place lists that the adapters hold. Paging
 * state sits in companion fields that every instance shares. The scroll listener reads that state,
 * getRemoteTextSearching reads it, and the search observer writes it. On the location path,
 * permissions are checked first, then the GPS provider, and only then does navigation start.
 */
package it.calrafen.instore.home.searching

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import it.calrafen.R
import it.calrafen.instore.base.BaseFragment
import it.calrafen.instore.extensions.hideKeyboard
import it.calrafen.instore.home.HomeViewModel
import it.calrafen.instore.home.navigation.NavigationActivity
import it.calrafen.instore.home.searching.adapter.SearchedProductsAdapter
import it.calrafen.instore.home.searching.adapter.SuggestionsAdapter
import it.calrafen.instore.network.responses.Product
import it.calrafen.instore.network.responses.SearchingResponse
import it.calrafen.instore.network.responses.SearchingSuggestionsResponse
import it.calrafen.instore.persistence.LaCalrafenPreferences
import it.callafen.common.DialogHelper

class SearchingProductFragment : BaseFragment<HomeViewModel>() {
    companion object {
        /**
         * Request codes matched in onRequestPermissionsResult and onActivityResult; other codes
         * fall through those when blocks untouched.
         */
        private const val MY_PERMISSIONS_REQUEST_GPS = 1234
        private var SETTING_REQUEST_CODE: Int = 2897


        /**
         * Companion vars outlive the fragment and are shared by all its instances. PAGE is the
         * last page the server reported, -1 before any response or after a new search.
         */
        var PAGE: Int = -1
        var MAX_PAGES: Int = 0
        var KEYWORD: String = ""
        /**
         * Set true when a page is requested and false when a response arrives, so scroll events in
         * between don't request again.
         */
        private var IS_LOADING: Boolean = false

        fun getInstance(): SearchingProductFragment {
            return SearchingProductFragment()
        }
    }


    /**
     * The adapters receive these same list objects, so they are only cleared and refilled in
     * place, never reassigned, and each change is followed by a notify call.
     */
    private val mSuggestions: MutableList<String> = emptyList<String>().toMutableList()
    private val mProducts: MutableList<Product> = emptyList<Product>().toMutableList()
    /**
     * Checked as a group: one missing permission is enough to trigger a rationale dialog or a
     * request.
     */
    private val permissions = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.GET_ACCOUNTS,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    private var searchedProductsAdapter: SearchedProductsAdapter? = null
    private var suggestionsAdapter: SuggestionsAdapter? = null

    override fun getLayoutToInflate(): Int {
        return R.layout.fragment_searching
    }

    override fun getToolbarTitle(): String? = null

    override fun getViewModelClass() = HomeViewModel::class.java

    @SuppressLint("FragmentLiveDataObserve")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A chosen suggestion calls back into onSearching, which starts a fresh first-page search
        // for that keyword.
        suggestionsAdapter = SuggestionsAdapter(
            requireActivity(),
            mSuggestions,
            onSearching()
        ).also {
            requireView().findViewById<RecyclerView>(R.id.rvSuggestions).adapter = it
            requireView().findViewById<RecyclerView>(R.id.rvSuggestions).layoutManager = LinearLayoutManager(requireActivity())
        }

        // Tapping a product fetches its details through onProductClick.
        searchedProductsAdapter = SearchedProductsAdapter(
            requireActivity(),
            mProducts,
            onProductClick()
        ).also {
            requireView().findViewById<RecyclerView>(R.id.rvProducts).adapter = it
            requireView().findViewById<RecyclerView>(R.id.rvProducts).layoutManager = LinearLayoutManager(requireActivity())
            val dividerItemDecoration = DividerItemDecoration(
                requireActivity(),
                DividerItemDecoration.VERTICAL
            )
            // If the drawable can't be loaded, the divider decoration is never added to the list.
            ContextCompat.getDrawable(
                requireActivity(),
                R.drawable.vertical_rv_divider_16dp
            )?.also { dividerDrawable ->
                dividerItemDecoration.apply {
                    setDrawable(dividerDrawable)
                }.also {
                    requireView().findViewById<RecyclerView>(R.id.rvProducts).addItemDecoration(it)
                }
            }
        }

        // Loads the next page once the list is scrolled past 80%
        requireView().findViewById<RecyclerView>(R.id.rvProducts).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Offset 900, range 2000 and extent 1000 give 100 * 900 / 1000 = 90%, which is
                // above 80, so page PAGE + 1 is requested.
                val offset = recyclerView.computeVerticalScrollOffset()
                val extent = recyclerView.computeVerticalScrollExtent()
                val range = recyclerView.computeVerticalScrollRange()
                val percent = 100.0f * offset / (range - extent)
                if (percent > 80f && !IS_LOADING) {
                    getRemoteTextSearching(PAGE + 1, KEYWORD)
                }
            }
        })

        // Receiving suggestions hides the product list and shows the suggestion group; a null
        // response or null list leaves the screen unchanged.
        viewModel.getSuggestions().observe(viewLifecycleOwner) { response ->
            response?.suggestions?.also { suggestions ->
                requireView().findViewById<RecyclerView>(R.id.rvProducts).visibility = View.GONE
                requireView().findViewById<Group>(R.id.suggestionsGroup).visibility = View.VISIBLE
                mSuggestions.clear()
                mSuggestions.addAll(suggestions)
                suggestionsAdapter?.notifyDataSetChanged()
            }
        }
        // Each response ends the loading state and stores the page and page count, with -1 and 0
        // when they are absent. This lets the next scroll or search decide whether more pages
        // exist.
        viewModel.searchResponse.observe(viewLifecycleOwner) { searchingResponse ->
            IS_LOADING = false
            activity?.also {
                it.hideKeyboard()
            }

            PAGE = searchingResponse?.search?.page ?: -1
            MAX_PAGES = searchingResponse?.search?.numberOfPages ?: 0


            // A non-empty list fills the results. An empty list shows the suggestion group and the
            // two labels only when PAGE is 1 or less, so an empty later page changes nothing.
            searchingResponse?.products?.also {
                if (it.isNotEmpty()) {
                    requireView().findViewById<TextView>(R.id.lblTitle)?.apply {
                        text = getString(R.string.searched_products_empty_title)
                        visibility = View.VISIBLE
                    }
                    requireView().findViewById<TextView>(R.id.lblSubtitle)?.apply {
                        text = getString(R.string.searched_products_empty_subtitle)
                        visibility = View.VISIBLE
                    }
                    requireView().findViewById<RecyclerView>(R.id.rvProducts).visibility = View.VISIBLE
                    requireView().findViewById<Group>(R.id.suggestionsGroup).visibility = View.GONE
                    // Later pages are appended. With 20 items after adding 10, the inserted range
                    // starts at 20 - 10 = 10. Page 1 or lower replaces the whole list.
                    if (PAGE > 1) {
                        mProducts.addAll(it)
                        searchedProductsAdapter?.notifyItemRangeInserted(mProducts.size - it.size, it.size)
                    } else {
                        mProducts.clear()
                        mProducts.addAll(it)
                        searchedProductsAdapter?.notifyDataSetChanged()
                    }
                } else if (it.isNotEmpty() || PAGE <= 1) {
                    requireView().findViewById<RecyclerView>(R.id.rvProducts).visibility = View.GONE
                    requireView().findViewById<Group>(R.id.suggestionsGroup).visibility = View.VISIBLE

                    requireView().findViewById<TextView>(R.id.lblTitle)?.apply {
                        text = getString(R.string.shop_map)
                        visibility = View.VISIBLE
                    }
                    requireView().findViewById<TextView>(R.id.lblSubtitle)?.apply {
                        text = getString(R.string.explore_shop)
                        visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * Pushes new empty response objects into both LiveData so observers see them, then empties the
     * lists and refreshes both adapters.
     */
    fun clearResults() {
        viewModel.getSuggestions().value = SearchingSuggestionsResponse()
        viewModel.searchResponse.value = SearchingResponse()
        mSuggestions.clear()
        mProducts.clear()
        suggestionsAdapter?.notifyDataSetChanged()
        searchedProductsAdapter?.notifyDataSetChanged()
    }

    fun clearSuggestions() {
        mSuggestions.clear()
        suggestionsAdapter?.notifyDataSetChanged()
    }

    /**
     * Marks the lookup as not coming from a code scan before requesting the product by id and EAN.
     */
    private fun onProductClick(): (product: Product) -> Unit = { product ->
        viewModel.isFromScanningCode.value = false
        getRemoteProduct(product.id, product.eanCode)
    }

    /**
     * Only id and eanCode are forwarded to the view model.
     */
    private fun getRemoteProduct(id: String? = null, eanCode: String? = null, storeId: String? = null) {
        viewModel.getRemoteProduct(id, eanCode)
    }

    /**
     * PAGE and MAX_PAGES are reset before the request so the call with page -1 passes the page <=
     * 1 test in getRemoteTextSearching.
     */
    private fun onSearching(): (String) -> Unit = { keyword ->
        PAGE = -1
        MAX_PAGES = 0
        requireView().findViewById<RecyclerView>(R.id.rvProducts).scrollTo(0, 0)
        clearResults()
        getRemoteTextSearching(PAGE, keyword)
    }

    /**
     * The store id comes from saved preferences each time.
     */
    fun getRemoteSearchSuggestions(keyword: String) {
        viewModel.getRemoteSearchSuggestions(LaCalrafenPreferences.getStoreId(requireContext()), keyword)
    }


    /**
     * A request for the first page always goes through. Otherwise the stored PAGE is compared:
     * after onSearching, PAGE is -1 and MAX_PAGES is 0, so -1 < 0 lets the request through. Once a
     * response sets PAGE to 3 and MAX_PAGES to 3, no more later pages are requested. Each request
     * asks for 10 products.
     */
    fun getRemoteTextSearching(page: Int, keyword: String) {
        // An explicit first-page request skips the MAX_PAGES limit.
        if (page <= 1 || PAGE < MAX_PAGES) {
            IS_LOADING = true
            viewModel.getRemoteTextSearching(LaCalrafenPreferences.getStoreId(requireContext()), page, 10, keyword, false)
        }
    }


    private fun checkNextomePermissions() {
        // The check runs only on API levels above 22, where permissions are granted at runtime; on
        // older levels nothing happens.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            if (permissions.map {
                    ContextCompat.checkSelfPermission(
                        requireActivity(),
                        it
                    ) != PackageManager.PERMISSION_GRANTED
                }.contains(true)
            ) {
                // If the system advises a rationale for any missing permission, an info dialog is
                // shown instead of the request; otherwise all three are requested together.
                if (permissions.map {
                    ActivityCompat.shouldShowRequestPermissionRationale(
                        requireActivity(),
                        it
                    )
                }.contains(true)
                ) {
                    showNextomeInfoDialog()
                } else {
                    requestPermissions(
                        permissions,
                        Companion.MY_PERMISSIONS_REQUEST_GPS
                    )
                }
            } else {


                // With every permission already granted, the flow goes straight to the GPS check.
                checkGeoLocation()

            }
        }
    }

    private fun showNextomeInfoDialog() {
        DialogHelper.showInfoDialog(requireActivity(), getString(R.string.nextome_permissions_title), getString(R.string.nextome_permissions_message), null, null)
    }

    private fun showNextomeAlertDialog() {
        // Confirming the alert runs the whole permission check again, so the user can be asked
        // repeatedly.
        DialogHelper.showQuestionAlert(requireActivity(), getString(R.string.nextome_permissions_title), getString(R.string.nextome_permissions_message), null, null, { _, _ -> checkNextomePermissions() }, null)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            Companion.MY_PERMISSIONS_REQUEST_GPS -> {
                // One denial shows the alert. An empty result array contains no false, so it goes
                // on to the GPS check.
                if (grantResults.map { it == PackageManager.PERMISSION_GRANTED }.contains(false)) {
                    showNextomeAlertDialog()
                } else {
                    checkGeoLocation()
                }
            }
        }
    }

    private fun startNavigationActivity() {
        // The color and drawable arguments are passed as resource ids, not resolved values.
        NavigationActivity.start(
            requireActivity(),
            R.color.red,
            R.drawable.calrafen_pinmapstore,
            R.color.red,
            R.color.red

        )

    }

    private fun checkGeoLocation() {
        // Only the GPS provider is checked; other location providers don't count as enabled.
        val manager = activity?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            startNavigationActivity()
        } else {
            // Accepting opens the system location settings with SETTING_REQUEST_CODE;
            // onActivityResult then checks again.
            DialogHelper.showQuestionAlert(
                requireActivity(),
                getString(R.string.warning),
                getString(R.string.location_settings_message),
                { _, _ ->
                    val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    startActivityForResult(intent, Companion.SETTING_REQUEST_CODE)
                },
                null
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The result code is ignored. Coming back from settings always re-runs the GPS check,
        // which either starts navigation or asks again.
        when (requestCode) {
            Companion.SETTING_REQUEST_CODE -> {
                checkGeoLocation()
            }
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Hides the toolbar as the view is torn down.
        hideToolbar()
    }

}
