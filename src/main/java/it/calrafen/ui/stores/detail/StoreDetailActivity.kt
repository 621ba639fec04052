/*
 * Shows one store's details under two tabs, info and events, whose fragments share one container
 * and are switched by hiding and showing rather than replacing. The caller builds the launch
 * intent with newIntent, and onCreate reads back the store, distance and coordinates.
 * initInterface then finds or creates both fragments, sets up the tabs and shows only the info
 * fragment. The companion keeps a static reference to the activity, set when it is constructed and
 * cleared in onDestroy, and getInstance hands it out.
 */
package it.calrafen.ui.stores.detail

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.google.android.material.tabs.TabLayout
import it.calrafen.R
import it.calrafen.base.model.Store
import it.calrafen.databinding.ActivityStoreDetailBinding
import it.calrafen.ui.base.BaseActivity
import it.calrafen.utils.UIHelper

class StoreDetailActivity : BaseActivity() {

    private lateinit var binding: ActivityStoreDetailBinding
    private var mStore: Store? = null
    private var distance: String? = null
    /**
     * Without the extras these stay at 0.0, and the map route in openGoogleMaps would then start
     * from 0,0.
     */
    private var lat: Double = 0.0
    private var long:  Double  = 0.0

    var storeInfoFragment: StoreInfoFragment? = null
    var storeEventsFragment: StoreEventsFragment? = null

    companion object {
        /**
         * Holds the most recently constructed activity until onDestroy sets it back to null.
         */
        private var instance: StoreDetailActivity? = null

        /**
         * The extra keys must match those read in onCreate, and distance may be null.
         */
        fun newIntent(context: Context, store: Store, distance: String? = null, lat: Double, long:  Double): Intent {
            val result = Intent( context, StoreDetailActivity::class.java )
            result.putExtra("store", store)
            result.putExtra("distance", distance)
            result.putExtra("lat", lat)
            result.putExtra("long", long)
            return result
        }
        /**
         * Returns the stored reference, or null when no activity has been constructed or the last
         * one was destroyed.
         */
        fun getInstance(): StoreDetailActivity? {
            if (instance != null)
                return instance
            return null
        }
        fun setInstance(activity: StoreDetailActivity?) {
            instance = activity
        }
    }

    /**
     * Runs at construction, before onCreate, so getInstance returns this activity even before its
     * layout exists.
     */
    init {
        instance = this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStoreDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The intent must carry a Store under "store", because this non-null cast throws when the
        // extra is missing.
        mStore = intent.getSerializableExtra("store") as Store
        distance = intent.getStringExtra("distance")
        lat = intent.getDoubleExtra("lat", 0.0)
        long = intent.getDoubleExtra("long", 0.0)

        // initInterface sets the bar to red right after this, so red is the colour that stays.
        UIHelper.changeStatusBar("white", window, this)
        initInterface()
        setListener()

    }

    override fun onDestroy() {
        instance = null
        super.onDestroy()
    }

    /**
     * The slide-out animation is set after super has started finishing the activity, so it is used
     * for the exit transition.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.nothing, R.anim.slide_out_right)
    }

    private fun initInterface() {
        // Looking up the tag first reuses a fragment the fragment manager restored after
        // recreation, so a second copy is never added to storeFCV. A new instance is built only
        // when the lookup finds nothing.
        storeInfoFragment = supportFragmentManager.findFragmentByTag("storeInfoFragment") as? StoreInfoFragment
            ?: StoreInfoFragment.newInstance(mStore, distance)
        storeEventsFragment = supportFragmentManager.findFragmentByTag("storeEventsFragment") as? StoreEventsFragment
            ?: StoreEventsFragment.newInstance(mStore, distance, lat, long)

        UIHelper.changeStatusBar("red", window, this)

        setupTabs()

        // Both fragments share storeFCV. Info is made visible to match tab index 0, which
        // setupTabs assumes as its starting state.
        storeInfoFragment?.let {
            val transaction = supportFragmentManager.beginTransaction()
            // A restored fragment is already attached and only needs showing, while a new one is
            // added under the same tag that the lookup uses.
            if (it.isAdded) transaction.show(it) else transaction.add(R.id.storeFCV, it, "storeInfoFragment")
            transaction.commit()
        }

        // The events fragment is added hidden; tabs switch between the two
        storeEventsFragment?.let {
            val transaction = supportFragmentManager.beginTransaction()
            // The hide applies in both cases, so a restored events fragment also starts hidden
            // while the Info tab is current.
            if (!it.isAdded) transaction.add(R.id.storeFCV, it, "storeEventsFragment")
            transaction.hide(it)
                .commit()
        }

    }

    private fun setListener() {
        binding.backButton.setOnClickListener { onBackPressed() }
        binding.takeMeThereButton.setOnClickListener {
            mStore?.let{
                openGoogleMaps(it)
            }

        }
    }

    private fun setupTabs(){
        binding.storeTabsLayout.apply {
            // This local is captured by the listener and starts at 0 to match the info fragment
            // being visible.
            var currentTabSelected = 0
            newTab().apply {
                text = "Info"
                addTab(this)
            }
            newTab().apply {
                text = "Eventi"
                addTab(this)
            }

            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.let {
                        // Branches match the tab label text, so the strings given to the tabs
                        // above and these cases must stay identical.
                        when (it.text) {
                            "Info" -> {
                                // Skips the transaction when the tab is already current.
                                if (currentTabSelected != 0) {
                                    currentTabSelected = 0
                                    // The index is updated before this check, so if a fragment is
                                    // null the listener returns with the index changed but no
                                    // fragment switched.
                                    val eventsFragment = storeEventsFragment ?: return
                                    val infoFragment = storeInfoFragment ?: return

                                    supportFragmentManager.beginTransaction()
                                        .hide(eventsFragment)
                                        .show(infoFragment)
                                        .commit()
                                }
                            }
                            "Eventi" -> {
                                if (currentTabSelected != 1) {
                                    currentTabSelected = 1
                                    val eventsFragment = storeEventsFragment ?: return
                                    val infoFragment = storeInfoFragment ?: return

                                    supportFragmentManager.beginTransaction()
                                        .hide(infoFragment)
                                        .show(eventsFragment)
                                        .commit()
                                }
                            }
                        }
                    }

                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {}
                override fun onTabReselected(tab: TabLayout.Tab?) {}
            })

        }
    }

    private fun openGoogleMaps(store: Store) {
        // The route starts at the passed coordinates and ends at the encoded store address; for
        // example, lat 45.1 and long 9.2 give saddr=45.1,9.2.
        val gmmIntentUri = Uri.parse("http://maps.google.com/maps?saddr=$lat,$long&daddr=${Uri.encode(store.storeCompleteAddress)}")
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        startActivity(mapIntent)
    }
}
