/*
 * Shows the sort options passed in through the arguments, records the option the user taps, and
 * sends it to the hosting MyOrdersActivity through applySort when apply is pressed. The options
 * travel from newInstance via the arguments bundle into sortsList during onCreate, and are bound
 * to the RecyclerView only after onViewCreated, because the binding exists only from onCreateView
 * on. selectedSort is the only state shared between the adapter callback and the apply listener.
 * Every exit path (close button, system back, apply) calls closeFrag, which switches the status
 * bar and pops the parent back stack.
 */
package it.calrafen.ui.profile.orders.neworders.operations

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import it.calrafen.databinding.FragmentMyOrdersSortBinding
import it.calrafen.ui.adapters.MyOrdersSortFiltersAdapter
import it.calrafen.ui.profile.orders.neworders.MyOrdersActivity
import it.calrafen.utils.UIHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private const val SORTS_LIST = "sortsList"

class MyOrdersSortFragment : Fragment() {

    private var _binding: FragmentMyOrdersSortBinding? = null
    private var sortsList: ArrayList<String>? = null
    /**
     * If the user presses apply without choosing an option, "desc" is what applySort receives.
     */
    private var selectedSort = "desc"

    /**
     * This getter throws if it is read before onCreateView has assigned _binding.
     */
    private val binding: FragmentMyOrdersSortBinding
        get() = _binding!!

    companion object {
        @JvmStatic
        fun newInstance(sortsList: ArrayList<String>) =
            MyOrdersSortFragment().apply {
                arguments = Bundle().apply {
                    putStringArrayList(SORTS_LIST, sortsList)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing bundle or key leaves sortsList null, which later skips the list setup.
            sortsList = it.getStringArrayList(SORTS_LIST)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMyOrdersSortBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initInterface()
        setListeners()
    }

    private fun initInterface() {
        lifecycleScope.launch {
            // The "white" status bar change runs 450 ms after the view is created, on the main
            // thread through lifecycleScope.
            delay(450)
            activity?.let {
                UIHelper.changeStatusBar("white", it.window, it)
            }
        }

        loadSortsList()
    }

    private fun setListeners() {
        binding.closeButton.setOnClickListener {
            closeFrag()
        }

        // The callback's lifetime follows the view, so the back press closes this screen only
        // while its view is alive.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            closeFrag()
        }
        binding.applyButton.setOnClickListener {
            (activity as MyOrdersActivity).applySort(selectedSort)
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

    private fun loadSortsList() {
        // A null or empty list skips adapter setup entirely, leaving nothing to select, so apply
        // falls back to the default.
        if (sortsList != null && sortsList?.isNotEmpty() == true) {
            binding.sortList.apply {
                layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                val adapter = MyOrdersSortFiltersAdapter(sortsList!!, "sorts").apply {
                        setOnCallback(object : MyOrdersSortFiltersAdapter.AdapterCallback {
                            override fun sortFilterSelected(item: String) {
                                selectedSort = item
                                // Each tap is logged under the tag "selectedSort" with the newly
                                // chosen value.
                                Log.d("selectedSort", selectedSort)
                            }
                        })
                    }
                this.adapter = adapter
            }
        }
    }
}
