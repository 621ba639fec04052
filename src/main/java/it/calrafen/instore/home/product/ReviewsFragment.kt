/*
 * Lists the reviews of the product currently held in the shared HomeViewModel in a vertical
 * RecyclerView, reading them once when the view is created. If the product or its reviews list is
 * null, no adapter or layout manager is attached and the list stays blank. Reading product.value
 * rather than observing it means a product that changes later is not reflected until the view is
 * built again.
 */
package it.calrafen.instore.home.product

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import it.calrafen.R
import it.calrafen.instore.base.BaseFragment
import it.calrafen.instore.home.HomeViewModel
import it.calrafen.instore.home.adapter.ReviewsAdapter

class ReviewsFragment : BaseFragment<HomeViewModel>() {


    // -----------------------------------------------------------------------------------
    // ------------------------------------- LOGIC ---------------------------------------
    // -----------------------------------------------------------------------------------

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        hasHomeButton(true)

        // Takes the current snapshot of the product; the adapter and layout manager are set only
        // inside this block, so both depend on the reviews being present.
        viewModel.product.value?.reviews?.let {
            requireView().findViewById<RecyclerView>(R.id.rvReviews).adapter =
                ReviewsAdapter(requireActivity(), it)
            requireView().findViewById<RecyclerView>(R.id.rvReviews).layoutManager =
                LinearLayoutManager(requireActivity())
        }
    }


    // -----------------------------------------------------------------------------------
    // --------------------------------- BASEFRAGMENT ------------------------------------
    // -----------------------------------------------------------------------------------

    override fun getLayoutToInflate(): Int = R.layout.fragment_all_reviews

    /**
     * Returns null instead of a title string, so this fragment supplies no toolbar title of its
     * own.
     */
    override fun getToolbarTitle(): String? = null

    override fun getViewModelClass(): Class<HomeViewModel> = HomeViewModel::class.java


    // -----------------------------------------------------------------------------------
    // -------------------------------- COMPANION OBJECT ---------------------------------
    // -----------------------------------------------------------------------------------

    companion object {

        fun getInstance() = ReviewsFragment()
    }
}
