/*
 * Hosts the home screen as five tab fragments (shop, search, cart, stores, profile) kept in one
 * frame and switched by hiding and showing, never by replacing. onCreate builds the tabs once
 * through setTabbar, and each footer button then logs an analytics event, recolours the footer and
 * shows its fragment. currentFragment tracks the visible tab so the next switch knows what to
 * hide. actualContainer records the active tab's nav container and is copied into
 * AppRepository.container on every resume. A static instance lets other screens call public
 * methods such as forceCartBadgeUpdate or openShopHome.
 */
package it.calrafen.ui.home

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import it.calrafen.LaCalrafenApplication
import it.calrafen.R
import it.calrafen.base.model.Inventory
import it.calrafen.base.model.Product
import it.calrafen.base.repository.AppRepository
import it.calrafen.databinding.ActivityHomeBinding
import it.calrafen.ui.base.BaseActivity
import it.calrafen.ui.base.BaseFragment
import it.calrafen.ui.base.BaseViewModel
import it.calrafen.ui.cart.CartFragment
import it.calrafen.ui.home.profile.HomeProfileFragment
import it.calrafen.ui.home.search.SearchFragment
import it.calrafen.ui.home.shop.ShopFragment
import it.calrafen.ui.stores.page.StoresFragment
import it.calrafen.utils.AnalyticsHelper
import it.calrafen.utils.UIHelper
import it.mxm345.core.ContextClient
import it.mxm345.push.PushNotificationManager

class HomeActivity : BaseActivity() {

    lateinit var binding: ActivityHomeBinding
    /**
     * Both lateinit references are assigned only in setTabbar, so calling openShopHome before
     * onCreate throws UninitializedPropertyAccessException.
     */
    private lateinit var currentFragment: BaseFragment
    private lateinit var shopFragmentRef: BaseFragment
    /**
     * Activity-scoped view model, handed to the wishlist helper in addToWishlist.
     */
    private val modelView: BaseViewModel by viewModels()
    /**
     * Starts as the window content id and becomes shopContainer in setTabbar, so by the first
     * onResume AppRepository receives shopContainer.
     */
    private var actualContainer = android.R.id.content

    companion object {
        var instance: HomeActivity? = null
        fun newIntent(context: Context): Intent {
            return Intent(context, HomeActivity::class.java)
        }
    }

    /**
     * Assigned at construction, before onCreate, so the newest activity object always replaces any
     * older one.
     */
    init {
        instance = this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        AnalyticsHelper.setAnalyticsUserProperties(this)

        // The permission launcher is initialised before the permission is requested, on the same
        // manager obtained from the core context.
        PushNotificationManager.getInstance(ContextClient.get()).apply {
            initializePermissionLauncher(this@HomeActivity)
            requestNotificationPermission(this@HomeActivity)
        }

        setListener()
        // Seeds the badge from the three repository counters; onResume later refreshes it through
        // UIHelper instead.
        forceCartBadgeUpdate()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Replaces the stored intent so later getIntent calls see this one, not the launch intent.
        setIntent(intent)

        if (intent.getStringExtra("ACTION") == "SIGN_OUT_SHOW_SHOP") {
            // Simulates a Home tap, so the shop is reloaded and shown with the footer, status bar
            // and container updated exactly as for a user tap.
            binding.homeFooter.homeButton.performClick()
        }
    }

    override fun onResume() {
        super.onResume()

        checkCartBadge()
        AppRepository.container = actualContainer
    }

    override fun onDestroy() {
        // Cleared only when the static still points here, so destroying an old instance does not
        // wipe a newer one.
        if (instance === this) instance = null
        super.onDestroy()
    }

    private fun setListener() {
        setTabbar()
    }

    private fun setTabbar() {
        // Tag lookups reuse fragments the fragment manager restored after recreation; a new
        // fragment is built only when none with that tag exists.
        val shopFragment = supportFragmentManager.findFragmentByTag("shop") as? ShopFragment ?: ShopFragment.newInstance()
        val searchFragment = supportFragmentManager.findFragmentByTag("search") as? SearchFragment ?: SearchFragment.newInstance()
        val cartFragment = supportFragmentManager.findFragmentByTag("cart") as? CartFragment ?: CartFragment.newInstance(true, true)
        val storesFragment = supportFragmentManager.findFragmentByTag("stores") as? StoresFragment ?: StoresFragment.newInstance()
        val profileFragment = supportFragmentManager.findFragmentByTag("profile") as? HomeProfileFragment ?: HomeProfileFragment.newInstance(true)

        currentFragment = shopFragment
        shopFragmentRef = shopFragment

        // Each addTab commits its own transaction; only the shop tab is left visible.
        addTab(searchFragment, "search", false)
        addTab(storesFragment, "stores", false)
        addTab(profileFragment, "profile", false)
        addTab(shopFragment, "shop", true)
        addTab(cartFragment, "cart", false)

        val homeIcon = binding.homeFooter.homeIcon
        val homeLabel = binding.homeFooter.homeLabel

        selectTabbarButton(homeIcon, homeLabel)

        actualContainer = R.id.shopContainer
        setMainNavContainer(R.id.shopContainer)

        UIHelper.changeStatusBar("red", window, this@HomeActivity, "Home Activity setTabbar")

        binding.homeFooter.homeButton.setOnClickListener {
            clickSuTabbarAnalytics("Home")
            UIHelper.changeStatusBar("red", window, this@HomeActivity, "Home Activity homeButton setTabbar")

            val icon = binding.homeFooter.homeIcon
            val label = binding.homeFooter.homeLabel

            selectTabbarButton(icon, label)

            // The fragments here are non-null, so each let block always runs and is just a scope
            // for `it`.
            shopFragment?.let {
                it.reload()
                supportFragmentManager.beginTransaction().hide(currentFragment).show(it).commit()
                currentFragment = it
            }
            // Home, search and cart update actualContainer and the nav container; stores and
            // profile leave both at the previous tab's value.
            actualContainer = R.id.shopContainer
            setMainNavContainer(R.id.shopContainer)
        }

        binding.homeFooter.searchButton.setOnClickListener {
            clickSuTabbarAnalytics("Cerca")
            UIHelper.changeStatusBar("red", window, this@HomeActivity, "Home Activity searchButton setTabbar")

            val icon = binding.homeFooter.searchIcon
            val label = binding.homeFooter.searchLabel

            selectTabbarButton(icon, label)

            searchFragment?.let {
                supportFragmentManager.beginTransaction().hide(currentFragment).show(it).commit()
                currentFragment = it
            }
            actualContainer = R.id.searchContainer
            setMainNavContainer(R.id.searchContainer)
        }

        binding.homeFooter.cartButton.setOnClickListener {
            clickSuTabbarAnalytics("Carrello")
            UIHelper.changeStatusBar("red", window, this@HomeActivity, "Home Activity cartButton setTabbar")

            val icon = binding.homeFooter.cartIcon
            val label = binding.homeFooter.cartLabel

            selectTabbarButton(icon, label)

            cartFragment?.let {
                it.reload()
                supportFragmentManager.beginTransaction().hide(currentFragment).show(it).commit()
                currentFragment = it
            }
            actualContainer = R.id.cartContainer
            setMainNavContainer(R.id.cartContainer)
        }

        binding.homeFooter.storesButton.setOnClickListener {
            clickSuTabbarAnalytics("Negozi")
            UIHelper.changeStatusBar("red", window, this@HomeActivity, "Home Activity storesButton setTabbar")

            val icon = binding.homeFooter.storesIcon
            val label = binding.homeFooter.storesLabel

            selectTabbarButton(icon, label)

            storesFragment?.let {
                supportFragmentManager.beginTransaction().hide(currentFragment).show(it).commit()
                currentFragment = it
            }
        }

        binding.homeFooter.profileButton.setOnClickListener {
            clickSuTabbarAnalytics("Profilo")
            // The status bar is recoloured only for an authenticated user; otherwise the previous
            // colour stays.
            if (LaCalrafenApplication.app?.userPreferences?.isAuth() == true) {
                UIHelper.changeStatusBar("red", window, this@HomeActivity, "HomeActivity profileButton setTabbar")
            }

            val icon = binding.homeFooter.profileIcon
            val label = binding.homeFooter.profileLabel

            selectTabbarButton(icon, label)

            profileFragment?.let {
                // init runs on each selection before the fragment is shown, so the profile content
                // is rebuilt every time the tab is opened.
                it.init()
                supportFragmentManager.beginTransaction().hide(currentFragment).show(it).commit()
                currentFragment = it
            }
        }
    }

    /**
     * Adds the fragment to contentFrame under its tag only if not already added, so after
     * recreation restored fragments are not added twice but still get their visibility set.
     */
    private fun addTab(fragment: Fragment, tag: String, visible: Boolean) {
        val transaction = supportFragmentManager.beginTransaction()
        if (!fragment.isAdded) transaction.add(R.id.contentFrame, fragment, tag)
        if (visible) transaction.show(fragment) else transaction.hide(fragment)
        transaction.commit()
    }

    /**
     * Every button is reset first, so at most one label is visible and one icon tinted red; SRC_IN
     * keeps the icon's shape and alpha but replaces its colour.
     */
    private fun selectTabbarButton(icon: ImageView, label: TextView) {
        disableAllTabbarButton()

        label.visibility = View.VISIBLE
        icon.setColorFilter(ContextCompat.getColor(this, R.color.Feltr_red), PorterDuff.Mode.SRC_IN)
    }

    private fun disableAllTabbarButton() {
        var icon = binding.homeFooter.homeIcon
        var label = binding.homeFooter.homeLabel
        disableTabbarButton(icon = icon, label = label)

        icon = binding.homeFooter.searchIcon
        label = binding.homeFooter.searchLabel
        disableTabbarButton(icon = icon, label = label)

        icon = binding.homeFooter.cartIcon
        label = binding.homeFooter.cartLabel
        disableTabbarButton(icon = icon, label = label)

        icon = binding.homeFooter.storesIcon
        label = binding.homeFooter.storesLabel
        disableTabbarButton(icon = icon, label = label)

        icon = binding.homeFooter.profileIcon
        label = binding.homeFooter.profileLabel
        disableTabbarButton(icon = icon, label = label)
    }

    /**
     * The deselected state tints the icon with the parsed fixed colour and hides the label with
     * GONE, so it takes no footer space.
     */
    private fun disableTabbarButton(icon: ImageView, label: TextView) {
        icon.setColorFilter(Color.parseColor("#020303"), PorterDuff.Mode.SRC_IN)

        label.visibility = View.GONE
    }

    /**
     * Sends a Click_su_tabbar event whose selected_menu parameter is the tab's display name, e.g.
     * Carrello for the cart.
     */
    private fun clickSuTabbarAnalytics(menu: String) {
        val firebaseAnalytics = Firebase.analytics
        val params = Bundle()
        params.putString("selected_menu", menu)
        firebaseAnalytics.logEvent("Click_su_tabbar", params)
    }

    /**
     * Sums the digital, standard and gift-card counters; for example 1, 2 and 0 set the badge text
     * to "3".
     */
    fun forceCartBadgeUpdate() {
        val quantity = AppRepository.cartDigitalBadge + AppRepository.cartBadge + AppRepository.cartGiftCardBadge
        binding.homeFooter.cartBadge.text = quantity.toString()
    }

    /**
     * The badge display is delegated entirely to UIHelper, which receives only the badge view.
     */
    fun checkCartBadge() {
        UIHelper.checkCartBadge(binding.homeFooter.cartBadge)
    }

    fun addToWishlist(product: Product) {
        // Builds an Inventory from the product's inventoryId and its price converted with toInt;
        // the price stays null when the product has none.
        this.addToWishlist(product, Inventory(product.inventoryId, product.price?.toInt()), modelView)
    }

    /**
     * When AppRepository.instore is true, the in-store HomeActivity must already exist, since its
     * static instance is force-unwrapped and a null throws NullPointerException.
     */
    fun openSearchResult(fragment: Fragment) {
        UIHelper.addFragment(
            // In store, AppRepository.container is the in-store home's, so it opens there.
            (if (AppRepository.instore) it.calrafen.instore.home.HomeActivity.instance!! else this).supportFragmentManager,
            fragment,
            null,
            false,
            true,
            true,
            true
        )
    }

    /**
     * Returns to the shop tab without a footer tap: no analytics, no status-bar change and no
     * container update happen here, and the cast holds because shopFragmentRef is always set from
     * a ShopFragment.
     */
    fun openShopHome() {
        supportFragmentManager.beginTransaction().hide(currentFragment).show(shopFragmentRef).commit()
        selectTabbarButton(binding.homeFooter.homeIcon, binding.homeFooter.homeLabel)
        currentFragment = shopFragmentRef
        (shopFragmentRef as ShopFragment).reload()
    }
}
