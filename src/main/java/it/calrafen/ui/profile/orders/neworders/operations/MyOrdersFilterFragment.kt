/*
 * Shows the filter strings passed in through the arguments as a list, lets the user pick one, and
 * hands the choice to the hosting MyOrdersActivity when apply is pressed. The list goes from
 * newInstance through the arguments bundle into filtersList in onCreate, then into a
 * MyOrdersSortFiltersAdapter once the view exists. The adapter callback writes selectedFilter and
 * the apply button reads it, so the value sent is the item tapped last. Close, back and apply all
 * end in closeFrag, which resets the status bar and pops this fragment.
 */
package it.calrafen.ui.profile.orders.neworders.operations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import it.calrafen.databinding.FragmentMyOrdersFilterBinding
import it.calrafen.ui.adapters.MyOrdersSortFiltersAdapter
import it.calrafen.ui.profile.orders.neworders.MyOrdersActivity
import it.calrafen.utils.UIHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private const val FILTERS_LIST = "filtersList"

class MyOrdersFilterFragment : Fragment() {
    private var _binding: FragmentMyOrdersFilterBinding? = null
    private var filtersList: ArrayList<String>? = null
    /**
     * This value is sent to applyFilter when apply is pressed before any item has been tapped.
     */
    private var selectedFilter = "2"

    private val binding: FragmentMyOrdersFilterBinding
        get() = _binding!!

    companion object {
        @JvmStatic
        fun newInstance(filtersList: ArrayList<String>) = MyOrdersFilterFragment().apply {
            arguments = Bundle().apply {
                putStringArrayList(FILTERS_LIST, filtersList)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            filtersList = it.getStringArrayList(FILTERS_LIST)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMyOrdersFilterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initInterface()
        setListeners()
    }

    private fun initInterface() {
        // lifecycleScope belongs to the fragment, so this status bar change is cancelled if the
        // fragment is destroyed during the 450 ms wait.
        lifecycleScope.launch {
            delay(450)
            activity?.let {
                UIHelper.changeStatusBar("white", it.window, it)
            }
        }

        loadFiltersList()
    }

    private fun setListeners() {
        binding.closeButton.setOnClickListener {
            closeFrag()
        }

        // Tying the callback to viewLifecycleOwner removes it when this view is destroyed, so back
        // handlers do not build up across recreated views.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            closeFrag()
        }
        binding.applyButton.setOnClickListener {
            (activity as MyOrdersActivity).applyFilter(selectedFilter)
            closeFrag()
        }
    }

    private fun closeFrag() {
        activity?.let {
            UIHelper.changeStatusBar(
                "red",
                it.window,
                it,
                "MyOrdersSortFragment"
            )
        }
        parentFragmentManager.popBackStack()
    }

    private fun loadFiltersList() {
        // If the list is null or empty, the RecyclerView gets no layout manager or adapter and
        // stays blank.
        if (filtersList != null && filtersList?.isNotEmpty() == true) {
            binding.filterList.apply {
                layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                // Each tap reports its item through sortFilterSelected, which overwrites the
                // previous choice.
                val adapter = MyOrdersSortFiltersAdapter(filtersList!!, "filters").apply {
                        setOnCallback(object : MyOrdersSortFiltersAdapter.AdapterCallback {
                            override fun sortFilterSelected(item: String) {
                                selectedFilter = item
                            }
                        })
                    }
                this.adapter = adapter
            }
        }
    }
}
