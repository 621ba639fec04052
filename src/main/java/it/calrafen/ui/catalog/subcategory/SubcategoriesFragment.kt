/*
 * Lists the subcategories of one Category in a vertical RecyclerView under a fixed title.
 * newInstance stores the category in the arguments, onCreate reads it back, and onViewCreated
 * hands its subcategories and label to SubcategoryAdapter before wiring the close button. The
 * close button leaves it to the activity's back handling rather than popping a back stack itself.
 */
package it.calrafen.ui.catalog.subcategory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import it.calrafen.R
import it.calrafen.base.model.Category
import it.calrafen.databinding.FragmentCategoriesBinding
import it.calrafen.ui.adapters.SubcategoryAdapter
import it.calrafen.ui.base.BaseFragment

class SubcategoriesFragment : BaseFragment() {

    private val binding get() = _binding!!
    private var _binding: FragmentCategoriesBinding? = null

    private var mCategory: Category? = null

    private var mAdapter: SubcategoryAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The arguments carry a Category under this key, which may be null.
            mCategory = it.getSerializable("category") as Category?
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCategoriesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initInterface()
        setListener()
    }

    private fun initInterface() {
        binding.titleText.text = getString(R.string.catalog_subcategory)

        // A missing category still yields a working adapter, with an empty list and an empty
        // label, so the screen shows only its title.
        mAdapter = SubcategoryAdapter(mCategory?.subCategories ?: arrayListOf(), mCategory?.label ?: "", requireContext())
        binding.categoriesList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.categoriesList.adapter = mAdapter
    }

    private fun setListener() {
        binding.closeButton.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(category: Category?) =
            SubcategoriesFragment().apply {
                arguments = Bundle().apply {
                    // A null category is stored as it is, and onCreate reads it back as null.
                    putSerializable("category", category)
                }
            }
    }
}
