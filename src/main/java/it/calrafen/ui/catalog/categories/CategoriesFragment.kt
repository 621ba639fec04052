/*
 * Shows the category list held by the activity-scoped CategoriesViewModel and opens a
 * CatalogFragment when an entry is chosen. onViewCreated sets up the search button, adapter and
 * observers before asking the view model to load, so the observer is in place when results arrive.
 * Each emitted list is copied into mCategories, the list handed to the adapter, which is refilled
 * in place rather than replaced, and the adapter is then told to redraw.
 */
package it.calrafen.ui.catalog.categories

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityOptionsCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import it.calrafen.R
import it.calrafen.base.model.Category
import it.calrafen.databinding.FragmentCategoriesBinding
import it.calrafen.ui.adapters.CategoryAdapter
import it.calrafen.ui.base.BaseActivity
import it.calrafen.ui.base.BaseFragment
import it.calrafen.ui.catalog.home.CatalogFragment
import it.calrafen.ui.catalog.search.SearchActivity
import it.calrafen.utils.UIHelper

class CategoriesFragment : BaseFragment() {
    private var _binding: FragmentCategoriesBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, since _binding is only set in
     * between.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the host activity, so the loaded list outlives this fragment's view and is
     * redelivered to a new observer when the view is recreated.
     */
    private val modelView: CategoriesViewModel by activityViewModels()
    private var mAdapter: CategoryAdapter? = null
    /**
     * Kept as a single instance for the fragment's lifetime because the adapter is built from it.
     */
    private var mCategories: ArrayList<Category> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_categories, container, false)
        // Clearing the binding here keeps the fragment from holding the destroyed view hierarchy.
        _binding = FragmentCategoriesBinding.bind(view)
        return view

    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        init(modelView)
        setSearchButton()
        initInterface()
        setListener()
        // Runs after setListener so the result is observed; every new view triggers another
        // request.
        modelView.loadCategories()
    }

    private fun initInterface() {
        mAdapter = CategoryAdapter(mCategories, requireContext())

        mAdapter!!.setOnCallback(object : CategoryAdapter.AdapterCallback {
            override fun openCategory(position: Int) {
                // Passes the whole list plus the tapped index, e.g. position 2 for the third
                // category.
                val fragment = CatalogFragment.newInstance(mCategories, position)
                UIHelper.addFragment(
                    (context as BaseActivity).supportFragmentManager,
                    fragment, null, false, true, true, true
                )
            }

            override fun newOpenCategory(category: Category) {
                val fragment = CatalogFragment.newNewInstance(category)
                // Requires the host activity to be a BaseActivity for the cast to succeed.
                UIHelper.addFragment(
                    (context as BaseActivity).supportFragmentManager,
                    fragment, null, false, true, true, true
                )
            }
        })

        binding.categoriesList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.categoriesList.adapter = mAdapter

    }

    private fun setListener() {
        binding.closeButton.setOnClickListener { v: View? ->
            activity?.onBackPressed()
        }

        // Bound to viewLifecycleOwner, so the observer is removed with the view and re-added in
        // the next onViewCreated.
        modelView.categories.observe(viewLifecycleOwner, Observer<ArrayList<Category>> { categories ->
            mCategories.clear()
            // A null emission, posted when the response is null, leaves the list empty.
            categories?.let { mCategories.addAll(it) }
            mAdapter?.notifyDataSetChanged()
        })
    }

    private fun setSearchButton(){
        binding.bar.searchOpenButton.visibility=View.VISIBLE
        binding.bar.searchOpenButton.setOnClickListener { v ->
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(requireActivity(),
                binding.bar.searchView, "search")
            startActivity(
                SearchActivity.newIntent(requireContext()),
                options.toBundle()
            )
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): CategoriesFragment =
            CategoriesFragment()
    }
}
