/*
 * Runs the orders screen, with a recent tab and an archived tab whose fragments share one
 * container. On creation it asks the view model for page one of both lists. The observers create
 * each fragment on its first delivery, with the archived one hidden. After that they push
 * replacement lists or extra pages into the fragment that already exists. Tab clicks swap which
 * fragment is visible and set the status that later sort or filter reloads request.
 */
package it.calrafen.ui.profile.orders.neworders

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.google.android.material.tabs.TabLayout
import it.calrafen.R
import it.calrafen.base.model.OrderV2
import it.calrafen.databinding.ActivityMyOrdersBinding
import it.calrafen.ui.base.BaseActivity
import it.calrafen.ui.base.BaseViewModel
import it.calrafen.ui.home.HomeActivity
import it.calrafen.ui.profile.orders.neworders.archived.MyOrdersArchivedFragment
import it.calrafen.ui.profile.orders.neworders.operations.MyOrdersFilterFragment
import it.calrafen.ui.profile.orders.neworders.operations.MyOrdersSortFragment
import it.calrafen.ui.profile.orders.neworders.recent.MyOrdersRecentsFragment
import it.calrafen.utils.UIHelper

class MyOrdersActivity : BaseActivity() {
    lateinit var binding: ActivityMyOrdersBinding
    val modelView: BaseViewModel by viewModels()
    /**
     * Set only by the back button, so onDestroy can tell that exit apart from any other way of
     * leaving.
     */
    private var naturalBack = false
    var ordersArchivedFragment: MyOrdersArchivedFragment? = null
    private var ordersFilterFragment: MyOrdersFilterFragment? = null
    var ordersRecentsFragment: MyOrdersRecentsFragment? = null
    private var ordersSortFragment: MyOrdersSortFragment? = null
    /**
     * Holds "recente" or "archiviato", matching the status strings sent in onCreate; the tab
     * listener changes it and applyFilter/applySort read it.
     */
    var currentOrderStatus = "recente"
    private var currentSortOption = "desc"
    private var currentFilterOption = "2"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyOrdersBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // After recreation the fragment manager restores fragments by tag, so the observers below
        // update these existing fragments instead of adding a second copy under the same tag.
        ordersRecentsFragment = supportFragmentManager.findFragmentByTag("ordersRecentsFragment") as? MyOrdersRecentsFragment
        ordersArchivedFragment = supportFragmentManager.findFragmentByTag("ordersArchivedFragment") as? MyOrdersArchivedFragment
        init(modelView)
        initInterface()
        setListeners()
        // Both lists load together so both fragments exist before the user switches tabs, because
        // the tab listener needs both.
        modelView.getOrders(true, "recente", "1", currentFilterOption, currentSortOption, true)
        modelView.getOrders(true, "archiviato", "1", currentFilterOption, currentSortOption, true)
    }

    override fun onDestroy() {
        // Leaving without the back button returns to the shop home
        if (!naturalBack && !isChangingConfigurations)
            HomeActivity.instance?.openShopHome()
        super.onDestroy()
    }

    private fun initInterface() {
        UIHelper.changeStatusBar("red", window, this)
        setupTabs()
    }

    private fun setListeners() {
        binding.backButton.setOnClickListener {
            naturalBack = true
            finish()
        }

        binding.sortButton.setOnClickListener {
            openSort()
        }

        binding.filterButton.setOnClickListener {
            openFilter()
        }

        modelView.recentOrders.observe(this) {
            // The first emission builds the fragment with the current filter and sort; every later
            // emission, such as a reload from applyFilter, replaces its list in place.
            if (ordersRecentsFragment == null) {
                ordersRecentsFragment = MyOrdersRecentsFragment.newInstance(it, currentFilterOption, currentSortOption)
                ordersRecentsFragment?.let { fragment ->
                    supportFragmentManager
                        .beginTransaction()
                        .add(
                            R.id.ordersFCV, fragment, "ordersRecentsFragment"
                        ).commit()
                }
            } else
                ordersRecentsFragment!!.updateList(it, currentFilterOption)
        }

        modelView.newRecentOrdersPage.observe(this) {
            // Pages that arrive before the fragment has been created are dropped because of the
            // safe call.
            ordersRecentsFragment?.addOrders(it)
        }

        modelView.archivedOrders.observe(this) {
            if (ordersArchivedFragment == null) {
                ordersArchivedFragment = MyOrdersArchivedFragment.newInstance(it)
                ordersArchivedFragment?.let { fragment ->
                    supportFragmentManager
                        .beginTransaction()
                        .add(
                            R.id.ordersFCV, fragment, "ordersArchivedFragment"
                        ).hide(fragment)
                        .commit()
                }
            } else
                ordersArchivedFragment!!.updateList(it, currentFilterOption)
        }

        modelView.newArchivedOrders.observe(this) {
            ordersArchivedFragment?.addOrders(it)
        }
    }

    private fun openSort() {
        // Each click creates a new sheet instance in the bottom container, with "desc" and "asc"
        // as its choices.
        ordersSortFragment = MyOrdersSortFragment.newInstance(loadSortOptions())
        UIHelper.addBottomFragment(supportFragmentManager, ordersSortFragment!!, android.R.id.content, false, true)
    }

    private fun openFilter() {
        ordersFilterFragment = MyOrdersFilterFragment.newInstance(loadFilterOptions())
        UIHelper.addBottomFragment(supportFragmentManager, ordersFilterFragment!!, android.R.id.content, false, true)
    }

    private fun loadSortOptions(): ArrayList<String>{
        return arrayListOf("desc","asc")
    }

    private fun loadFilterOptions(): ArrayList<String>{
        return arrayListOf("0","1","2","3")
    }

    /**
     * Saves the filter in the view model and the activity, then reloads page one for the visible
     * tab's status only. The other list keeps its loaded data, but its next update is tagged with
     * this new filter.
     */
    fun applyFilter(filter: String) {
        modelView.currentFilterOption = filter
        currentFilterOption = filter
        modelView.getOrders(true, currentOrderStatus, "1", currentFilterOption, currentSortOption, true)
    }

    /**
     * Works the same way as applyFilter, keeping the current filter while it reloads page one with
     * the new sort order.
     */
    fun applySort(sort: String) {
        modelView.currentSortOption = sort
        currentSortOption = sort
        modelView.getOrders(true, currentOrderStatus, "1", currentFilterOption, currentSortOption, true)
    }

    private fun setupTabs(){
        // The listener closure captures this, and its starting value 0 matches the first tab, so
        // the initial selection does not trigger a fragment swap.
        var selectedIndex = 0
        binding.ordersTabLayout.newTab().apply {
            text = "Ordini recenti"
            binding.ordersTabLayout.addTab(this)
        }
        binding.ordersTabLayout.newTab().apply {
            text = "Archiviati"
            binding.ordersTabLayout.addTab(this)
        }
        binding.ordersTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab == null) return
                val text = tab.text
                // Tabs are matched by their label text, so any change to the labels above must
                // also be made here.
                if (text == "Ordini recenti") {
                    if (selectedIndex != 0){
                        selectedIndex = 0
                        // selectedIndex is already updated before these checks, so returning here
                        // leaves the status, the explanation text and the visible fragment
                        // unchanged.
                        val archived = ordersArchivedFragment ?: return
                        val recents = ordersRecentsFragment ?: return
                        currentOrderStatus = "recente"
                        binding.explanationTextView.visibility = View.VISIBLE
                        supportFragmentManager.beginTransaction().hide(archived).show(recents).commit()
                    }
                } else if (text == "Archiviati"){
                    if (selectedIndex != 1){
                        selectedIndex = 1
                        val archived = ordersArchivedFragment ?: return
                        val recents = ordersRecentsFragment ?: return
                        currentOrderStatus = "archiviato"
                        binding.explanationTextView.visibility = View.GONE
                        supportFragmentManager.beginTransaction().hide(recents).show(archived).commit()
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })}
}
