/*
 * Shows one store event. The intent built by newIntent carries an event code, an optional store, a
 * distance text and a start position; onCreate reads them, builds two tabs and asks
 * StoresViewModel to load the event by its code. When storeEvent emits, the observer fills the
 * cover and its blurred copy, and puts the details and where-and-when fragments into one container
 * with only details visible. It also wires sharing and map directions, and the tab listener then
 * swaps which fragment is shown. The companion holds the live activity, through which
 * addToCartForEvent and the button toggles are reachable.
 */
package it.calrafen.ui.stores.detail.event

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.tabs.TabLayout
import it.calrafen.R
import it.calrafen.base.model.Inventory
import it.calrafen.base.model.Product
import it.calrafen.base.model.Store
import it.calrafen.databinding.ActivityStoreEventDetailBinding
import it.calrafen.ui.base.BaseActivity
import it.calrafen.ui.stores.StoresViewModel
import it.calrafen.utils.Constant
import it.calrafen.utils.UIHelper
import jp.wasabeef.glide.transformations.BlurTransformation

class StoreEventDetailActivity : BaseActivity() {

    private lateinit var binding: ActivityStoreEventDetailBinding
    val modelView: StoresViewModel by viewModels()

    /**
     * Empty until onCreate reads the extras; eventCode is the key later passed to getEvent.
     */
    private var eventCode = ""
    private var distance = ""
    private var store: Store? = null
    /**
     * Start point for map directions; an intent without these extras leaves 0.0, 0.0.
     */
    private var lat: Double = 0.0
    private var longitude: Double = 0.0

    /**
     * Both stay null until the first event emission, and the tab listener swaps nothing while
     * either is null.
     */
    internal var eventDetailsFragment: EventDetailsFragment? = null
    internal var eventWhereWhenFragment: EventWhereWhenFragment? = null

    /**
     * This points at the most recently constructed instance of this activity until it is destroyed.
     */
    init {
        instance = this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate, so the container id is already set while
        // BaseActivity.onCreate runs.
        setMainNavContainer(R.id.main)
        super.onCreate(savedInstanceState)
        binding = ActivityStoreEventDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra is null, and toString turns it into the text "null", which is then
        // passed to getEvent; distance behaves the same.
        eventCode = intent.getStringExtra("eventCode").toString()
        // The nullable cast leaves store null when newIntent was given none.
        store = intent.getSerializableExtra("store") as Store?
        distance = intent.getStringExtra("distance").toString()
        lat = intent.getDoubleExtra("lat", 0.0)
        longitude = intent.getDoubleExtra("long", 0.0)

        initInterface()
        setListeners()
        // Requested only after setListeners has attached the observer; the result arrives through
        // storeEvent.
        modelView.getEvent(eventCode)
    }

    override fun onDestroy() {
        // Cleared only when it still points here, so destroying an older activity after a newer
        // one was built keeps the newer reference.
        if (instance === this) instance = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume as well as in initInterface.
        UIHelper.changeStatusBar("white", window, this)
    }

    private fun initInterface() {
        UIHelper.changeStatusBar("white", window, this)

        setupTabs()
    }

    private fun setListeners() {
        binding.backButton.setOnClickListener {
            finish()
        }

        modelView.storeEvent.observe(
            this,
            Observer {
                // A null emission is ignored and leaves the screen as it was.
                it?.let { point ->
                    Glide.with(this).load(point.coverImage).into(binding.eventImage)
                    Glide.with(this).load(point.coverImage).centerCrop()
                        .apply(RequestOptions.bitmapTransform(BlurTransformation(1, 15)))
                        .into(binding.eventImageBlurredBg)

                    // Only a status of exactly "3" shows the cancelled label; nothing hides it
                    // again on a later emission.
                    if (point.status == "3") {
                        binding.eventCancelledTextView.visibility = View.VISIBLE
                    }

                    // The pair is set up once per activity: a recreated one reuses the pair restored
                    // under these tags, and a later emission (the kept event replayed, then
                    // reloaded) leaves the tabs as they are.
                    if (eventDetailsFragment == null) {
                        // as? yields null when the tag is missing or holds another type, and then
                        // a new instance is built from this event.
                        eventDetailsFragment = supportFragmentManager.findFragmentByTag("eventDetailsFragment") as? EventDetailsFragment
                            ?: EventDetailsFragment.newInstance(point)
                        eventWhereWhenFragment = supportFragmentManager.findFragmentByTag("eventWhereWhenFragment") as? EventWhereWhenFragment
                            ?: EventWhereWhenFragment.newInstance(point, store, distance)

                        eventDetailsFragment?.let {
                            val transaction = supportFragmentManager.beginTransaction()
                            // A restored fragment is already attached, so it is only shown; adding
                            // an attached fragment again would throw.
                            if (it.isAdded) transaction.show(it) else transaction.add(R.id.eventFCV, it, "eventDetailsFragment")
                            transaction.commit()
                        }

                        eventWhereWhenFragment?.let {
                            val transaction = supportFragmentManager.beginTransaction()
                            if (!it.isAdded) transaction.add(R.id.eventFCV, it, "eventWhereWhenFragment")
                            // Hidden in both cases so details is the only visible content,
                            // matching the listener's starting index 0.
                            transaction.hide(it).commit()
                        }
                    }

                    // Reassigned on each emission so the tap uses the latest event's link; with no
                    // link the tap does nothing.
                    binding.shareButton.setOnClickListener {
                        val siteDetailURL = point.siteDetailURL
                        if (siteDetailURL != null) {
                            val shareIntent = Intent(Intent.ACTION_SEND)
                            shareIntent.type = "text/plain"
                            shareIntent.putExtra(Intent.EXTRA_TEXT, siteDetailURL)
                            startActivity(
                                Intent.createChooser(
                                    shareIntent, "Condividi link tramite"
                                )
                            )
                        }
                    }

                    // newIntent accepts a null store, and then the tap does nothing.
                    binding.takeMeThereButton.setOnClickListener {
                        store?.let {
                            openGoogleMaps(it)
                        }
                    }
                }
            }
        )

    }


    private fun setupTabs() {
        // Local state captured by the listener; starts at 0 because the details fragment is the
        // one shown first.
        var selectedTabIndex = 0
        val tabs = binding.eventTabsLayout
        tabs.addTab(tabs.newTab().apply {
            text = "Dettagli"
        })
        tabs.addTab(tabs.newTab().apply {
            text = "Dove e quando"
        })

        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Tabs are matched by their text, so these strings must stay equal to the labels
                // added above.
                tab?.let { selectedTab ->
                    when (selectedTab.text) {
                        "Dettagli" -> {
                            // Selecting the tab whose index is already current skips the
                            // transaction.
                            if (selectedTabIndex != 0) {
                                selectedTabIndex = 0

                                // Before the event loads both fragments are null, so the index
                                // changes but nothing is swapped.
                                eventWhereWhenFragment?.let { whereWhenFragment ->
                                    eventDetailsFragment?.let {
                                        supportFragmentManager.beginTransaction()
                                            .hide(whereWhenFragment).show(it).commit()
                                    }

                                }
                            }
                        }
                        "Dove e quando" -> {
                            if (selectedTabIndex != 1) {
                                selectedTabIndex = 1

                                eventWhereWhenFragment?.let { whereWhenFragment ->
                                    eventDetailsFragment?.let {
                                        supportFragmentManager.beginTransaction()
                                            .hide(it).show(whereWhenFragment).commit()
                                    }
                                }
                            }
                        }
                    }
                }

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}

        })
    }

    private fun openGoogleMaps(store: Store) {
        // saddr is the start point, e.g. lat 45.5 and longitude 9.2 give saddr=45.5,9.2; daddr is
        // the store address percent-encoded by Uri.encode so spaces and commas cannot break the
        // query.
        val intent = Intent(Intent.ACTION_VIEW)
        val uri =
            Uri.parse("http://maps.google.com/maps?saddr=" + lat + "," + longitude + "&daddr=" + Uri.encode(store.storeCompleteAddress))
        intent.data = uri
        startActivity(intent)
    }

    fun addToCartForEvent(product: Product) {

        // A null price passes null on to Inventory.
        val inventory = Inventory(
            product.inventoryId,
            product.price?.toInt()
        )

        var isEbookOrAudiobook = false
        // A case-sensitive substring match: any type containing EBOOK or AUDIOBOOK picks the
        // digital cart, while a null or other type picks the physical one.
        product.productType?.let {
            if (it.contains("EBOOK") || it.contains("AUDIOBOOK")) isEbookOrAudiobook = true
        }

        // Always adds a quantity of one.
        addToCart(product, 1, inventory, if (isEbookOrAudiobook) Constant.CART_TYPE_DIGITAL else Constant.CART_TYPE_PHYS, true)

    }

    fun showTakeMeThereButton() {
        binding.buttonLayout.visibility = View.VISIBLE
    }

    fun hideTakeMeThereButton() {
        // GONE, unlike INVISIBLE, also gives up the layout's space.
        binding.buttonLayout.visibility = View.GONE
    }

    companion object {

        /**
         * Set in init and cleared in onDestroy; null after the activity it points to is destroyed.
         */
        var instance: StoreEventDetailActivity? = null

        fun newIntent(context: Context, eventCode: String, store: Store?, distance: String, lat: Double, long: Double): Intent {
            val intent = Intent(context, StoreEventDetailActivity::class.java)
            // These keys must match those read in onCreate; store goes in as a Serializable extra
            // and may be null.
            intent.putExtra("eventCode", eventCode)
            intent.putExtra("store", store)
            intent.putExtra("distance", distance)
            intent.putExtra("lat", lat)
            intent.putExtra("long", long)
            return intent
        }
    }

}
