/*
 * Hosts the product search screen, made of a search bar, a utility bar and a child container. The
 * container holds a SearchingProductFragment and can be swapped for ProductSortingFragment. Typing
 * asks the product fragment for suggestions, and the keyboard's search action starts a text
 * search. Back clears the results before popping a back stack. The result count follows
 * HomeViewModel.searchResponse. The activity toolbar is hidden in onViewCreated and restored in
 * onDestroyView.
 */
package it.calrafen.instore.home.searching

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.Observer
import it.calrafen.R
import it.calrafen.instore.base.BaseFragment
import it.calrafen.instore.base.EnumAnimation
import it.calrafen.instore.home.HomeViewModel
import it.calrafen.instore.home.scanning.ScannerActivity
import it.calrafen.instore.views.SearchingProductBar
import it.calrafen.instore.views.SearchingUtilityTopBar

class SearchingContainerFragment : BaseFragment<HomeViewModel>() {

    companion object {
        fun getInstance(): SearchingContainerFragment{
            return SearchingContainerFragment()
        }
    }

    override fun getViewModelClass(): Class<HomeViewModel> {
        return HomeViewModel::class.java
    }

    override fun getLayoutToInflate() = R.layout.fragment_searching_container

    override fun getToolbarTitle(): String? = null

    /**
     * Assigned at the start of onViewCreated, so it is set before the sorting callback can fire.
     */
    private lateinit var sortingFragment: ProductSortingFragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hideToolbar()

        // After recreation the child manager may still hold the sorting fragment under its class
        // simple name; that one is reused, and a new one is made only if the lookup fails.
        if (savedInstanceState == null) {
            sortingFragment = ProductSortingFragment.getInstance()
        } else {
            sortingFragment = childFragmentManager.findFragmentByTag(ProductSortingFragment::class.java.simpleName)
                    as? ProductSortingFragment ?: ProductSortingFragment.getInstance()
        }

        // A new product fragment is created on every onViewCreated and replaces whatever the
        // container holds, including a restored one.
        val  containerFragment = SearchingProductFragment.getInstance()

        replaceChildFragment(   R.id.flSearchingContainer,
                                containerFragment,
                                containerFragment.javaClass.simpleName)

        // Results are cleared first. A non-empty child back stack then means a child transaction,
        // such as showing the sorting screen, can be undone. Otherwise the parent stack is popped
        // to leave the search.
        requireView().findViewById<SearchingProductBar>(R.id.searchingBar).setBackPressed {
            containerFragment.clearResults()
            if (childFragmentManager.backStackEntryCount > 0) {
                childPopBackStack()
            } else {
                popBackStack()
            }

        }
        requireView().findViewById<SearchingProductBar>(R.id.searchingBar).setOnTyping {
            // Each non-empty change is stored in the shared KEYWORD and triggers a remote
            // suggestion request; clearing the text empties the suggestions.
            if (!TextUtils.isEmpty(it)) {
                SearchingProductFragment.KEYWORD = it
                containerFragment.getRemoteSearchSuggestions(it)
            } else {
                containerFragment.clearSuggestions()
            }
        }

        requireView().findViewById<SearchingProductBar>(R.id.searchingBar).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (v.text.length > 0) {
                    containerFragment.getRemoteTextSearching(0, v.text.toString())
                    return@setOnEditorActionListener true
                }
            }
            false
        }

        requireView().findViewById<SearchingUtilityTopBar>(R.id.utilityTopBar).setOnSortingFunction{
            replaceChildFragment(   R.id.flSearchingContainer,
                                    sortingFragment,
                                    ProductSortingFragment::class.java.simpleName,
                                    ProductSortingFragment::class.java.simpleName,
                                    EnumAnimation.VERTICAL_SLIDE)
        }

        viewModel.searchResponse.observe(viewLifecycleOwner, Observer {
            // A null response, search or totalSize shows "0" as the result count.
            requireView().findViewById<TextView>(R.id.tvResultsNumber).text = getString(R.string.seaching_result_number,
                it?.search?.totalSize?.toString() ?: "0")
        })



        val eanCode = arguments?.getString(ScannerActivity.EXTRA_EANCODE)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Brings back the toolbar that onViewCreated hid, so the screens behind the search have it
        // again.
        showToolbar()
    }
}
