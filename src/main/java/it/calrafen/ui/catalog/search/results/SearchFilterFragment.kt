/*
 * Shows a filter-picking screen that edits draft copies of the shared SearchViewModel's filter
 * groups and chosen filters, and commits them only on apply. Arguments seed the view model in
 * onViewCreated, then initInterface copies them into futureFilters and futureFilterList, which the
 * two adapters display and edit. An observer on futureFilters redraws both lists whenever that
 * LiveData is set. Apply copies the draft into filterList, pops the fragment and calls the
 * registered FilterCallback; cancel, close and back pop without committing.
 */
package it.calrafen.ui.catalog.search.results

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import it.calrafen.R
import it.calrafen.base.model.FilterElement
import it.calrafen.base.model.FilterGroup
import it.calrafen.base.repository.AppRepository
import it.calrafen.databinding.FragmentSearchFilterBinding
import it.calrafen.ui.adapters.FilterAdapter
import it.calrafen.ui.adapters.FilterResultAdapter
import it.calrafen.ui.catalog.search.SearchViewModel
import it.calrafen.utils.UIHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SearchFilterFragment : Fragment() {

  private var _binding: FragmentSearchFilterBinding? = null
  private val binding get() = _binding!!
  /**
   * Rebuilt on every drawFilterList call rather than updated in place.
   */
  private var mAdapter: FilterAdapter? = null
  private val viewModel: SearchViewModel by activityViewModels()
  private var mFilters: ArrayList<FilterGroup>? = null
  private var mFilterList: ArrayList<FilterElement>? = null

  interface FilterCallback {
    fun applyFilter()
  }

  private var mListener: FilterCallback? = null
  /**
   * True from onViewCreated until onDestroy.
   */
  var isActive: Boolean? = false

  companion object {
    @JvmStatic
    fun newInstance(filters: ArrayList<FilterGroup>?, filterList: ArrayList<FilterElement>): SearchFilterFragment {
      return SearchFilterFragment().apply {
        arguments = Bundle().apply {
          putSerializable("filters", filters)
          putSerializable("filterList", filterList)
        }
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    arguments?.let {
      try {
        // A missing or wrongly typed argument is swallowed here, leaving the field null.
        mFilters = it.getSerializable("filters") as ArrayList<FilterGroup>
      } catch (ex: Exception) {
      }

      try {
        mFilterList = it.getSerializable("filterList") as ArrayList<FilterElement>
      } catch (ex: Exception) {
      }
    }
  }

  override fun onCreateView(
          inflater: LayoutInflater, container: ViewGroup?,
          savedInstanceState: Bundle?
  ): View {
    _binding = FragmentSearchFilterBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    this.isActive = true

    viewModel.filters.value = mFilters
    // A null filter list becomes an empty list, so the later loops and count run on an empty list.
    viewModel.filterList = mFilterList ?: arrayListOf()

    initInterface()
    setListener()
  }

  override fun onDestroy() {
    activity?.let {
      UIHelper.changeStatusBar(color = "red", window = it.window, context = it, "SearchFilterFragment")
    }
    this.isActive = false
    super.onDestroy()
  }

  private fun initInterface() {
    // The coroutine belongs to the fragment's lifecycleScope, so it is cancelled if the fragment
    // is destroyed within the 450 ms wait.
    lifecycleScope.launch {
      delay(450)
      activity?.let {
        UIHelper.changeStatusBar(color = "white", window = it.window, context = it)
      }
    }

    // Setting a new list notifies observers, but the adds below only mutate it and do not.
    viewModel.futureFilters.value = arrayListOf()
    viewModel.filters.value?.let { filters ->
      for (filter in filters) {
        viewModel.futureFilters.value?.add(filter)
      }
    }

    // Copied element by element, so draft edits do not touch filterList until apply.
    viewModel.futureFilterList = arrayListOf()

    for (filter in viewModel.filterList) {
      viewModel.futureFilterList.add(filter)
    }

    drawFilterList()

    if (AppRepository.instore) {
      UIHelper.getInstoreColor(requireContext()).let { color ->
        binding.titleText.setTextColor(color)
        binding.applyButton.setTextColor(color)
        binding.applyButton.setBackgroundResource(R.drawable.button_white_border_round_blue)
      }
    }
  }

  private fun drawFilterList() {
    viewModel.futureFilters.value?.let {

      // Only runs when futureFilters holds a list; otherwise the previous adapter stays attached.
      mAdapter = FilterAdapter(it, requireContext())
      mAdapter?.setOnCallback(
              object : FilterAdapter.AdapterCallback {
                override fun filterSelected(filter: FilterElement) {
                  // Picking a filter only grows the draft; filterList is unchanged until apply.
                  viewModel.futureFilterList.add(filter)
                  viewModel.getFiltersBySearch()
                }
              }
      )
      binding.filterList.apply {
        layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        adapter = mAdapter
      }
    }

    // For example, an empty draft hides the clear button and a draft of two filters shows it.
    binding.clearFiltersButton.visibility =
            if (viewModel.futureFilterList.count() == 0) View.GONE else View.VISIBLE
  }

  private fun setListener() {
    binding.closeButton.setOnClickListener {
      activity?.let {
        UIHelper.changeStatusBar(color = "red", window = it.window, context = it, "SearchFilterFragment")
      }
      parentFragmentManager.popBackStack()
    }

    // The view's lifecycle owner stops updates after the view is destroyed; the current value also
    // redraws both lists once the view starts.
    viewModel.futureFilters.observe(viewLifecycleOwner) {
      drawFilterList()
      drawFilterAppliedList()
    }

    binding.applyButton.setOnClickListener {
      // Cleared and refilled in place, so any holder of this same list object sees the committed
      // filters.
      viewModel.filterList.run {
        clear()
        addAll(viewModel.futureFilterList)
      }

      parentFragmentManager.popBackStack()
      // The callback runs after the pop is requested, so the listener must be set beforehand
      // through setOnCallback.
      mListener?.applyFilter()
    }

    binding.clearFiltersButton.setOnClickListener {
      // Only the draft is cleared; the committed filterList keeps its contents until apply.
      viewModel.futureFilterList.clear()
      viewModel.getFiltersBySearch()
    }

    binding.cancelButton.setOnClickListener { parentFragmentManager.popBackStack() }

    // Tied to viewLifecycleOwner, so the back handler is removed with the view.
    activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
      activity?.let {
        UIHelper.changeStatusBar(
                color = "red",
                window = it.window,
                context = it,
                "SearchFilterFragment"
        )
      }
      parentFragmentManager.popBackStack()
    }
  }

  private fun drawFilterAppliedList() {
    binding.filterAppliedList.apply {
      adapter =
              FilterResultAdapter(viewModel.futureFilterList, requireContext()).apply {
                setOnCallback(
                        object : FilterResultAdapter.AdapterCallback {
                          override fun removeFilter(position: Int) {
                            // An out-of-range position skips the removal, but getFiltersBySearch
                            // is still called.
                            if (position >= 0 && position < viewModel.futureFilterList.size)
                                    viewModel.futureFilterList.removeAt(position)
                            viewModel.getFiltersBySearch()
                          }
                        }
                )
              }
      // Shows the draft's chosen filters as a horizontal strip, rebuilt with a new adapter on each
      // redraw.
      layoutManager =
              LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
    }
  }

  fun setOnCallback(mItemClickListener: FilterCallback) {
    this.mListener = mItemClickListener
  }
}
