/*
 * Shows the products of one catalog line as a horizontal list on a slider page. newInstance stores
 * the line in the arguments bundle under "line", onCreate reads it back into mLine, and
 * onViewCreated builds the adapter and list from it. The binding is created in onCreateView, and
 * reading it before then throws.
 */
package it.calrafen.ui.home.shop.productslider

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import it.calrafen.base.model.CatalogLine
import it.calrafen.databinding.FragmentSliderhomePageBinding
import it.calrafen.ui.adapters.CatalogProductAdapter
import it.calrafen.ui.base.BaseFragment

class SliderPageFragment : BaseFragment() {

    private var _binding: FragmentSliderhomePageBinding? = null
    /**
     * This empty line stays in use when the fragment has no arguments, so the list shows no
     * products.
     */
    private var mLine = CatalogLine()
    private var mAdapter : CatalogProductAdapter? = null

    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (arguments != null) {
            // The cast throws if the bundle has no "line" entry or holds a different type under
            // that key.
            mLine = requireArguments().getSerializable("line") as CatalogLine
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSliderhomePageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initInterface()
        setListener()
    }

    private fun initInterface() {
        // A missing result or item list falls back to a new empty list, so the adapter never
        // receives null.
        val items = mLine.result?.items?: ArrayList()
        mAdapter = CatalogProductAdapter(
            myDataset = items,
            listID = null,
            listName = null,
            mContext = requireContext()
            )
        // The list scrolls horizontally in normal order, not reversed.
        binding.linesList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.linesList.adapter = mAdapter
    }

    private fun setListener() {

    }

    companion object {
        @JvmStatic
        fun newInstance(line : CatalogLine) =
            SliderPageFragment().apply {
                // The line must be Serializable to be put in the bundle, and it is read back under
                // the same "line" key in onCreate.
                arguments = Bundle().apply {
                    putSerializable("line", line)
                }
            }
    }
}
