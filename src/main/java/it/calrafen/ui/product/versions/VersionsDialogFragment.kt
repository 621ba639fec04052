/*
 * Shows a product's versions in a dialog with a vertical list and a close button. newInstance
 * stores the versions and a selected EAN in the arguments Bundle, and onCreate reads them back
 * into fields before any view exists. onViewCreated then builds the list and wires the listeners,
 * reading only those fields. Tapping a row or the close button dismisses the dialog.
 */
package it.calrafen.ui.product.versions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import it.calrafen.base.model.ProductVersion
import it.calrafen.base.repository.AppRepository
import it.calrafen.databinding.FragmentVersionsDialogBinding
import it.calrafen.ui.adapters.VersionProductAdapter
import it.calrafen.utils.UIHelper

private const val ARG_VERSIONS = "versions"
private const val ARG_SELECTED = "selected"

class VersionsDialogFragment() : DialogFragment() {

    private var _binding: FragmentVersionsDialogBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!
    private var mVersions: ArrayList<ProductVersion>? = null
    private var mEanSelected: String? = null

    companion object {
        @JvmStatic
        fun newInstance(versions: ArrayList<ProductVersion>, eanSelected: String) =
            VersionsDialogFragment().apply {
                arguments = Bundle().apply {
                    // The list is stored as a Serializable so it can be restored from the
                    // arguments when the fragment is recreated.
                    putSerializable(ARG_VERSIONS, versions)
                    putString(ARG_SELECTED, eanSelected)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The cast cannot check the element type, because the Bundle keeps only a
            // Serializable. A missing key leaves mVersions null.
            mVersions = it.getSerializable(ARG_VERSIONS) as ArrayList<ProductVersion>?
            mEanSelected = it.getString(ARG_SELECTED)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentVersionsDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initInterface()
        setListener()
    }

    private fun initInterface() {
        binding.versionsList.let {
            it.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            // With no versions passed, the adapter gets an empty list rather than failing.
            val adapter = VersionProductAdapter(mVersions ?: arrayListOf(), mContext = requireContext())
            it.adapter = adapter
            adapter.setOnCallback(object: VersionProductAdapter.AdapterCallback {
                // The tapped position is ignored, so any row only closes the dialog.
                override fun select(position: Int) {
                    dismiss()
                }
            })
        }
        // In in-store mode the title takes the in-store colour from UIHelper.
        if (AppRepository.instore) {
            binding.formatTitle.setTextColor(UIHelper.getInstoreColor(requireContext()))
        }
    }

    private fun setListener() {
        binding.closeButton.setOnClickListener { dismiss() }
    }

}
