/*
 * Shows a titled vertical list of one MenuItem's sub-entries, with the title and item passed in as
 * fragment arguments by newInstance and read back in onCreate. onViewCreated fills the header and
 * list and wires the back button. onResume recolours the status bar, shows the scan and search
 * buttons, and sets the search button to open SearchActivity with a shared-element transition. All
 * view access goes through binding, so it must happen between onCreateView and onDestroyView.
 */
package it.calrafen.ui.home.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityOptionsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import it.calrafen.base.model.MenuItem
import it.calrafen.base.model.SearchMenuEntry
import it.calrafen.base.model.SearchSubMenu
import it.calrafen.databinding.FragmentSearchCategoryBinding
import it.calrafen.ui.adapters.SearchMenuItemAdapter
import it.calrafen.ui.base.BaseFragment
import it.calrafen.ui.catalog.search.SearchActivity
import it.calrafen.utils.UIHelper

private const val TITLE_PARAM = "title"
private const val SUBMENU_PARAM = "subMenu"
private const val MENU_PARAM = "menu"
private const val MENUITEM_PARAM = "menuItem"

class SearchCategoryFragment : BaseFragment() {

    /**
     * Read from arguments in onCreate; when null, the header keeps whatever text the layout gives
     * it.
     */
    private var title: String? = null
    private var menuItem: MenuItem? = null

    private var _binding: FragmentSearchCategoryBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window _binding is null and this
     * getter throws.
     */
    private val binding: FragmentSearchCategoryBinding
        get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // arguments is null when the fragment was built without newInstance; title and menuItem
        // then stay null and the screen shows no list.
        arguments?.let {
            title = it.getString(TITLE_PARAM)
            // When arguments carry no MenuItem under MENUITEM_PARAM, menuItem stays null.
            menuItem = it.getSerializable(MENUITEM_PARAM) as MenuItem?
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToRoot is false because the fragment manager adds the returned root to container
        // itself.
        this._binding = FragmentSearchCategoryBinding.inflate(inflater, container, false)
        return binding.root    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both calls touch binding, which is valid here because onCreateView has already set it.
        initInterface()
        setListener()

    }

    override fun onResume() {
        super.onResume()
        // activity is null while the fragment is detached; only the status-bar change is skipped
        // then, and the binding lines below still run.
        activity?.let {
            UIHelper.changeStatusBar(
                "red",
                it.window,
                requireContext()
            )
        }

        // Done in onResume, so the buttons are made visible again each time the fragment returns
        // to the foreground.
        binding.searchSubcategorySearchbar.scanButton.visibility = View.VISIBLE
        setSearchButton()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view tree be freed while the fragment stays on the back
        // stack; later binding access throws through the getter.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    private fun initInterface() {

        title?.let {
            binding.searchSubcategoryTextview.text = title
        }

        menuItem?.let {
            // The layout manager is only installed when menuItem exists; otherwise the
            // RecyclerView gets neither layout manager nor adapter.
            with(binding.searchSubcategoryRecyclerview) {
                layoutManager = LinearLayoutManager(
                    requireContext(),
                    LinearLayoutManager.VERTICAL,
                    false
                )

                // A null items list leaves the RecyclerView without an adapter, so it renders
                // empty; the title goes to the adapter as well.
                it.items?.let {subItems ->
                    this.adapter = SearchMenuItemAdapter(subItems, title)

                }
            }
        }
    }


    private fun translateSubMenuToMenu() {

    }

    private fun setListener() {
        binding.searchSubcategoryBackLayout.setOnClickListener {
            // Hands off to the activity's back handling, so this acts like the system back button.
            activity?.onBackPressed()
        }
    }

    private fun setSearchButton() {
        binding.searchSubcategorySearchbar.searchOpenButton.visibility = View.VISIBLE
        binding.searchSubcategorySearchbar.searchView.isEnabled = true
        binding.searchSubcategorySearchbar.searchOpenButton.setOnClickListener {

            // The target activity must give a view the same transition name for the search bar to
            // animate into it.
            val options =
                ActivityOptionsCompat.makeSceneTransitionAnimation(
                    requireActivity(),
                    binding.searchSubcategorySearchbar.searchView, "search"
                )
            startActivity(SearchActivity.newIntent(requireContext()), options.toBundle())
        }
    }


    companion object {
        @JvmStatic
        fun newInstance(
            title: String? = null,
            tMenu: ArrayList<SearchMenuEntry>? = null,
            tSubMenu: ArrayList<SearchSubMenu>? = null
        ) =
            SearchCategoryFragment().apply {
                // Arguments live in a Bundle so they survive the system recreating the fragment.
                arguments = Bundle().apply {
                    putString(TITLE_PARAM, title)
                    putSerializable(MENU_PARAM, tMenu)
                    putSerializable(SUBMENU_PARAM, tSubMenu)
                }
            }

        @JvmStatic
        fun newInstance(
            title: String? = null,
            menuItem: MenuItem? = null
        ) =
            SearchCategoryFragment().apply {
                arguments = Bundle().apply {
                    putString(TITLE_PARAM, title)
                    // MenuItem must be Serializable to be stored here and cast back in onCreate.
                    putSerializable(MENUITEM_PARAM, menuItem)
                }
            }
    }


}
