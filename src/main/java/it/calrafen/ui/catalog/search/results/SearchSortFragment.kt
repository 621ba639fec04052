/*
 * Shows a list of sort options passed in through the arguments and reports the chosen one to a
 * registered SortCallback. newInstance puts the options in the bundle, onCreate reads them back,
 * and onViewCreated builds the list and wires the buttons, so the options must be in place before
 * the view is created. The SortAdapter is given the same list that the apply button later scans
 * for a selected flag. Closing and applying both pop the fragment off the parent back stack, and
 * the status bar is turned white on open and red on close.
 */
package it.calrafen.ui.catalog.search.results

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import it.calrafen.R
import it.calrafen.base.model.SortOption
import it.calrafen.base.repository.AppRepository
import it.calrafen.databinding.FragmentSearchSortBinding
import it.calrafen.ui.adapters.SortAdapter
import it.calrafen.utils.UIHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SearchSortFragment : Fragment() {

    private val binding get() = _binding!!
    private var _binding: FragmentSearchSortBinding? = null

    private var mListener: SortCallback? = null
    /**
     * Only set when arguments exist; initInterface reads it, so a fragment built without
     * newInstance fails with an uninitialized-property error once its view is created.
     */
    private lateinit var mSortOptions: ArrayList<SortOption>
    /**
     * Becomes true when the view is created and false again in onDestroy.
     */
    var isActive: Boolean? = false

    private var mAdapter: SortAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mSortOptions = it.getSerializable("sortOptions") as ArrayList<SortOption>
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSearchSortBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isActive = true

        initInterface()
        setListener()
    }

    override fun onDestroy() {
        activity?.let {
            // Cambia il colore della status bar
            UIHelper.changeStatusBar("red", it.window, it, "SearchSortFragment")
        }
        isActive = false
        super.onDestroy()
    }

    private fun initInterface() {
        // Runs in the fragment's lifecycle scope, so the white status bar is applied 450 ms after
        // view setup unless the fragment is destroyed first.
        lifecycleScope.launch {
            delay(450)
            activity?.let {
                // Cambia il colore della status bar
                UIHelper.changeStatusBar("white", it.window, it)
            }
        }

        mAdapter = SortAdapter(mSortOptions, requireContext())
        binding.sortList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.sortList.adapter = mAdapter

        // In in-store mode the title and apply button take the in-store colour, and the button
        // gets a different background.
        if (AppRepository.instore) {
            val color = UIHelper.getInstoreColor(requireContext())
            binding.titleText.setTextColor(color)
            binding.applyButton.setTextColor(color)
            binding.applyButton.setBackgroundResource(R.drawable.button_white_border_round_blue)
        }
    }

    private fun setListener() {
        binding.closeButton.setOnClickListener {
            // Cambia il colore della status bar
            activity?.let { UIHelper.changeStatusBar("red", it.window, it, "SearchSortFragment") }
            parentFragmentManager.popBackStack()
        }

        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, false) {
            // Cambia il colore della status bar
            activity?.let { UIHelper.changeStatusBar("red", it.window, it, "SearchSortFragment") }
            parentFragmentManager.popBackStack()
        }

        binding.applyButton.setOnClickListener {
            var option = SortOption()
            // Scans every option and keeps the last one marked selected: with options 1 and 3
            // selected, option 3 is sent. If none is selected, a new default SortOption is sent
            // instead.
            mSortOptions.forEach { if(it.selected) option = it }
            // With no callback set, apply only closes the screen.
            mListener?.applySort(option)
            parentFragmentManager.popBackStack()
        }

        binding.cancelButton.setOnClickListener {
            mAdapter?.clearFilter()
        }
    }

    /**
     * The callback is held only by this instance and not in the arguments, so a recreated fragment
     * has none until this is called again.
     */
    fun setOnCallback(mItemClickListener: SortCallback) {
        this.mListener = mItemClickListener
    }

    companion object {
        @JvmStatic
        fun newInstance(sortOptions: ArrayList<SortOption>) =
            SearchSortFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("sortOptions", sortOptions)
                }
            }
    }

    interface SortCallback {
        fun applySort(sortOption: SortOption)
    }
}
