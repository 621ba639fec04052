/*
 * Lets the user browse pickup points either on a map or in a list, filtered by type through tabs,
 * and search for a place by name to move the map camera there. onCreate reads the section and
 * filter extras, then initInterface adds both fragments to one container with the list hidden and
 * builds the tabs, and only afterwards setListeners wires the buttons, tabs and search box. The
 * viewMode string records which fragment is visible, so tab changes go only to that fragment, and
 * each toggle copies it into PickupPointsViewModel. The checkout section changes the back icon and
 * exit animation, and it also drops the "all" tab.
 */
package it.calrafen.ui.profile.addresses.pickuppoints

import android.location.Address
import android.location.Geocoder
import android.os.Build
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import it.calrafen.R
import it.calrafen.databinding.ActivityPickupPointsBinding
import it.calrafen.ui.profile.addresses.pickuppoints.list.PickupPointsListFragment
import it.calrafen.ui.profile.addresses.pickuppoints.map.PickupPointsMapFragment
import it.calrafen.ui.stores.StoresViewModel
import it.calrafen.utils.UIHelper
import java.io.IOException

class PickupPointsActivity: AppCompatActivity() {


    private lateinit var binding: ActivityPickupPointsBinding

    private var mapFragment: PickupPointsMapFragment? = null
    private var listFragment: PickupPointsListFragment? = null

    /**
     * Either "map" or "list". It starts as "map" because initInterface leaves the map fragment
     * visible.
     */
    private var viewMode: String = "map"

    private var mSection: String? = null
    /**
     * This is passed to both fragments when they are created and also picks the tab selected at
     * startup. A missing extra falls back to TYPE_ALL.
     */
    private var mFilter: String = TYPE_ALL

    val modelView: StoresViewModel by viewModels()
    private val ppModelView: PickupPointsViewModel by viewModels()

    /**
     * The exit animation depends on the section. Checkout slides down, and any other or null
     * section slides right.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
            if (mSection == SECTION_CHECKOUT)
                overridePendingTransition(R.anim.nothing, R.anim.slide_bottom_out)
            else
                overridePendingTransition(R.anim.nothing, R.anim.slide_out_right)
        }
    }

    companion object {
        const val TYPE_ALL = "all"
        const val TYPE_LIBRARY = "library"
        const val TYPE_PP = "pp"
        const val SECTION_PROFILE = "profile"
        const val SECTION_CHECKOUT = "checkout"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPickupPointsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Both extras must be read before initInterface, because the icon, fragments and tabs all
        // depend on them.
        mSection = intent?.getStringExtra("section")
        mFilter = intent?.getStringExtra("filter") ?: TYPE_ALL
        onBackPressedDispatcher.addCallback(onBackPressedCallback)
        // setListeners runs after initInterface, so selecting the initial tab in setupTabs does
        // not reach setFilter. The fragments get their first filter from newInstance instead.
        initInterface()
        setListeners()
    }

    private fun initInterface() {
        UIHelper.changeStatusBar("white", window, this)
        if (mSection == SECTION_CHECKOUT)
            binding.backButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_ico_close))
        else
            binding.backButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_ico_back))
        mapFragment = PickupPointsMapFragment.newInstance(mFilter)
        listFragment = PickupPointsListFragment.newInstance(mFilter)
        // Both fragments share fragment_container_pp, and the list is hidden at once so the map
        // shows first. Later toggles only hide and show them, never re-adding them.
        supportFragmentManager.beginTransaction()
            .add(R.id.fragment_container_pp, listFragment!!, "pickup_points_list").hide(listFragment!!).commit()
        supportFragmentManager.beginTransaction()
            .add(R.id.fragment_container_pp, mapFragment!!, "pickup_points_map").commit()
        setupTabs()
    }

    private fun setListeners() {
        binding.backButton.setOnClickListener {
            // This calls finish directly, so the section-specific animation from
            // onBackPressedCallback is not applied on this path.
            finish()
        }  // back
        binding.viewModeButton.setOnClickListener {
            switchViewMode()
        }
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // filter
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let { setFilter(it) }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        // handle search
        binding.searchEditText.setOnEditorActionListener { textView, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                UIHelper.hideSoftKeyBoard(this, binding.searchEditText)
                // Only the IME search action triggers a lookup, and blank or whitespace-only text
                // is ignored. At most one geocoding result is requested.
                if (textView.text.toString().trim().isNotEmpty()) {
                    ppModelView.showLoader.value = true
                    val geocoder = Geocoder(this)
                    try {
                        // if api version < 33 addresses variable is reassigned and we cannot use if declaration as expression
                        var addresses: MutableList<Address> = mutableListOf()
                        // On API 33+ the lookup is asynchronous, and its callbacks may run off the
                        // main thread. That is why the loader flag is cleared through
                        // runOnUiThread.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            geocoder.getFromLocationName(
                                textView.text.toString().trim(),
                                1,
                                object : Geocoder.GeocodeListener {
                                    override fun onGeocode(addr: MutableList<Address>) {
                                        runOnUiThread { ppModelView.showLoader.value = false }
                                        // Only the first address is used. An empty result just
                                        // hides the loader.
                                        if (addr.size > 0) getPointFromSearch(addr[0])
                                    }

                                    override fun onError(errorMessage: String?) {
                                        runOnUiThread { ppModelView.showLoader.value = false }
                                    }
                                }
                            )
                        } else {
                            // Below API 33 the deprecated call blocks until it returns. A null
                            // result becomes an empty list, so nothing moves.
                            @Suppress("DEPRECATION")
                            addresses = geocoder.getFromLocationName(
                                textView.text.toString().trim(),
                                1
                            )?.toMutableList() ?: mutableListOf()
                            ppModelView.showLoader.value = false
                            if (addresses.isNotEmpty()) getPointFromSearch(addresses[0])

                        }
                    } catch (e: IOException) {
                        ppModelView.showLoader.value = false
                        e.printStackTrace()
                    }
                }
            }
            // Returning false leaves the editor action unconsumed.
            false
        }

        binding.userPositionButton.setOnClickListener {
            // If the view model has no user location yet, the tap does nothing.
            ppModelView.userLocation?.let {
                mapFragment?.moveCamera(
                    it.latitude,
                    it.longitude
                )
            }
        }
    }

    private fun getPointFromSearch(location: Address) {
        mapFragment?.moveCamera(location.latitude, location.longitude)
    }

    /**
     * The button icon shows the mode you would switch to: list mode shows the map icon and map
     * mode shows the list icon. The new mode is then stored in ppModelView.
     */
    private fun switchViewMode() {
        if (isMapMode()) {
            viewMode = "list"
            with(binding.viewModeButton) {
                setImageDrawable(ContextCompat.getDrawable(this@PickupPointsActivity, R.drawable.ic_switch_map))
                drawable.setTint(getColor(R.color.black))
            }
            showList()
        } else {
            viewMode = "map"
            with(binding.viewModeButton) {
                setImageDrawable(ContextCompat.getDrawable(this@PickupPointsActivity, R.drawable.ic_list ))
                drawable.setTint(getColor(R.color.black))
            }
            showMap()
        }
        ppModelView.viewMode = viewMode
    }

    /**
     * This matches the tab's visible text against the localized labels. Text that matches none of
     * them returns an empty string.
     */
    private fun getFilter(tab: TabLayout.Tab): String {
        return when (tab.text) {
            getString(R.string.pickuppoints_all) -> {
                TYPE_ALL
            }
            getString(R.string.pickuppoints_library) -> {
                TYPE_LIBRARY
            }
            getString(R.string.pickuppoints_pp) -> {
                TYPE_PP
            }
            else -> { "" }
        }
    }

    private fun setFilter(tab: TabLayout.Tab) {
        val filter = getFilter(tab)
        // Only the visible fragment is refiltered, and the hidden one keeps its previous filter.
        if (isMapMode())
            mapFragment?.filter(filter)
        else
            listFragment?.filter(filter)
    }

    /**
     * In checkout the "all" tab is left out, so every index shifts down by one. For example,
     * profile with "library" gives offset 1 and selects index 1, which is the library tab.
     * Checkout with "pp" gives offset 0 and selects index 1, which is the pp tab. Any other filter
     * selects index 0, which in checkout is the library tab.
     */
    private fun setupTabs() {
        val tabs = mutableListOf<TabLayout.Tab>()
        with(binding.tabLayout) {
            if (mSection != SECTION_CHECKOUT)
                tabs.add(newTab().apply { text = getString(R.string.pickuppoints_all) })
            tabs.add(newTab().apply { text = getString(R.string.pickuppoints_library) })
            tabs.add(newTab().apply { text = getString(R.string.pickuppoints_pp) })

            tabs.forEach { addTab(it) }
            val offset = if (mSection != SECTION_CHECKOUT) 1 else 0
            getTabAt(if (mFilter == TYPE_LIBRARY) offset else if (mFilter == TYPE_PP) 1 + offset else 0)?.select()
        }
    }

    private fun isMapMode() = viewMode == "map"

    /**
     * Hiding and showing use separate commits. The list is hidden before the map is shown.
     */
    private fun showMap() {
        listFragment?.let {
            supportFragmentManager.beginTransaction().hide(it).commit()
        }
        mapFragment?.let {
            supportFragmentManager.beginTransaction().show(it).commit()
        }
    }

    /**
     * This mirrors showMap: the map is hidden first, then the list is shown.
     */
    private fun showList() {
        mapFragment?.let {
            supportFragmentManager.beginTransaction().hide(it).commit()
        }
        listFragment?.let {
            supportFragmentManager.beginTransaction().show(it).commit()
        }
    }

}
