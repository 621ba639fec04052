/*
 * Inflates the search tab, lays out the menu cards in a two-column grid and builds a new adapter
 * each time searchMenu emits. The search button opens SearchActivity with a shared-element
 * transition from the search bar. getSearchMenu and getCategories are called only after the
 * observer is attached, so their results reach it.
 */
package it.calrafen.ui.home.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import it.calrafen.databinding.FragmentSearchBinding
import it.calrafen.ui.adapters.SearchMenuAdapter
import it.calrafen.ui.base.BaseFragment
import it.calrafen.ui.catalog.search.SearchActivity

/**
 * The Search tab: the catalogue menu as cards (one per section); a card opens its
 * SearchCategoryFragment (or the gift cards) in this tab's container.
 */
class SearchFragment : BaseFragment() {

    private var _binding: FragmentSearchBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!
    private val viewModel: SearchCategoryViewModel by viewModels()

    companion object {
        @JvmStatic
        fun newInstance() = SearchFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSearchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init(viewModel)
        // The root tab has nowhere to go back to.
        binding.backButton.visibility = View.GONE
        binding.searchCardsRecyclerview.layoutManager = GridLayoutManager(requireContext(), 2)
        // Observed with the view lifecycle, so no callback runs after onDestroyView has cleared
        // the binding.
        viewModel.searchMenu.observe(viewLifecycleOwner) { menu ->
            binding.searchCardsRecyclerview.adapter = SearchMenuAdapter(menu)
        }
        binding.searchSearchbar.searchOpenButton.visibility = View.VISIBLE
        binding.searchSearchbar.searchOpenButton.setOnClickListener {
            // "search" is the shared-element name that the opened screen's view must carry for the
            // transition to animate between the two.
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                requireActivity(), binding.searchSearchbar.searchView, "search"
            )
            startActivity(SearchActivity.newIntent(requireContext()), options.toBundle())
        }
        viewModel.getSearchMenu()
        viewModel.getCategories()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
