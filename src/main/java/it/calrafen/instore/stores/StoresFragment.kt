/*
 * Loads stores through the shared HomeViewModel and shows them in a vertical list. The view first
 * requests remote stores, then observes the stores LiveData for the view's lifecycle; each
 * non-empty emission builds a new StoresAdapter, attaches it with a linear layout manager and
 * divider, and reveals the list. Tapping a store opens PreHomeActivity with that store's id.
 */
package it.calrafen.instore.stores

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import it.calrafen.R
import it.calrafen.instore.base.BaseFragment
import it.calrafen.instore.extensions.setRecyclerViewVerticalDivider
import it.calrafen.instore.home.HomeViewModel
import it.calrafen.instore.network.responses.Store
import it.calrafen.instore.prehome.PreHomeActivity

class StoresFragment : BaseFragment<HomeViewModel>() {
    override fun getLayoutToInflate() = R.layout.fragment_instore_stores

    override fun getViewModelClass() = HomeViewModel::class.java

    override fun getToolbarTitle(): String =
        getString(R.string.instorestores_toolbar_title)

    companion object {
        fun getInstance() =
            StoresFragment()
    }

    /**
     * Replaced on every non-empty emission; it holds the adapter currently attached.
     */
    private var adapter: StoresAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        hasHomeButton(true)
        hideCartIcon()

        // The request is issued before observing; results arrive through stores, tied to
        // viewLifecycleOwner so updates stop when the view is destroyed.
        viewModel.getRemoteStores()

        viewModel.stores.observe(viewLifecycleOwner, { list ->
            if (list.isNotEmpty()) {
                adapter = StoresAdapter(
                    requireContext(),
                    list,
                    onStoreClick()
                ).also {
                    requireView().findViewById<RecyclerView>(R.id.storesList).adapter = it
                    requireView().findViewById<RecyclerView>(R.id.storesList).layoutManager =
                        LinearLayoutManager(requireActivity())
                    requireView().findViewById<RecyclerView>(R.id.storesList)
                        .setRecyclerViewVerticalDivider(
                            requireActivity(),
                            R.drawable.vertical_rv_divider_10dp
                        )
                }

                requireView().findViewById<RecyclerView>(R.id.storesList).visibility = View.VISIBLE
            }
        })
    }

    // Selecting a store enters it: the welcome screen looks the store up and opens its home
    private fun onStoreClick(): (store: Store) -> Unit = { store ->
        store.id?.let { PreHomeActivity.startWithStoreId(requireActivity(), it) }
    }
}
