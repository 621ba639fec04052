/*
 * Hosts the profile sections as pages of a ViewPager2 with swiping turned off. The page shown
 * comes from the "currentItem" extra that newIntent writes, and the toolbar title is picked from
 * that same index. The companion's instance points at the last constructed activity. It is set in
 * init and cleared in onDestroy only while it still refers to this object. Leaving the screen by
 * back plays a slide-out-right transition.
 */
package it.calrafen.ui.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import it.calrafen.R
import it.calrafen.databinding.ActivityProfileBinding
import androidx.fragment.app.Fragment
import it.calrafen.ui.catalog.home.CatalogFragment
import it.calrafen.ui.base.BaseActivity
import it.calrafen.ui.profile.fragments.EBookFragment
import it.calrafen.ui.profile.fragments.ProfileFragment
import it.calrafen.ui.profile.loyalty.LoyaltyFragment
import it.calrafen.ui.profile.orders.OrdersFragment
import it.calrafen.ui.profile.reviews.ReviewsFragment
import it.calrafen.ui.profile.wishlist.WishlistFragment

class ProfileActivity: BaseActivity() {

    private lateinit var binding: ActivityProfileBinding

    companion object {
        var instance: ProfileActivity? = null

        fun newIntent(context: Context, currentItem: Int): Intent {
            return Intent(context, ProfileActivity::class.java).apply {
                putExtra("currentItem", currentItem)
            }
        }
    }

    init {
        // Runs at construction, before onCreate, so instance is set as soon as the object exists.
        instance = this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpTabs()
        setListener()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Applied after finishing: the screen below does not animate and this one slides out to
        // the right.
        overridePendingTransition(R.anim.nothing, R.anim.slide_out_right)
    }

    override fun onResume() {
        super.onResume()
        initInterface()
    }

    override fun onDestroy() {
        // The identity check keeps a newer ProfileActivity from being unregistered when an older
        // one is destroyed.
        if (instance === this) instance = null
        super.onDestroy()
    }

    private fun setListener() {
        binding.backButton.setOnClickListener { onBackPressed() }
    }

    private fun setUpTabs() {
        // The pager adapter is reused from CatalogFragment. The order of addFragment calls fixes
        // the page indexes 0 to 5 that callers pass as currentItem.
        val adapter = CatalogFragment.CustomVP2Adapter(this, ArrayList<Fragment>())
        adapter.addFragment(ProfileFragment(), "Profilo")
        adapter.addFragment(OrdersFragment(), "Ordini")
        adapter.addFragment(WishlistFragment(), getString(R.string.wish))
        adapter.addFragment(LoyaltyFragment(), "CartaEffe")
        adapter.addFragment(ReviewsFragment(), "Recensioni")
        adapter.addFragment(EBookFragment(), getString(R.string.my_ebook))
        binding.viewPager2P.adapter = adapter

        // With swiping off, the page changes only through code, so the title set below stays
        // correct.
        binding.viewPager2P.isUserInputEnabled = false
        // A missing extra or intent falls back to 0, the profile page.
        binding.viewPager2P.currentItem = intent?.getIntExtra("currentItem", 0) ?: 0

        // The title follows the index: for example, currentItem 3 gives profile_cartaeffe. Index
        // 0, and any index outside 1 to 5, leave the title empty.
        binding.titleText.text  = when(binding.viewPager2P.currentItem) {
            1 -> getString(R.string.profile_orders)
            2 -> getString(R.string.profile_wishlist)
            3 -> getString(R.string.profile_cartaeffe)
            4 -> getString(R.string.profile_reviews)
            5 -> getString(R.string.my_ebook)
            else -> ""
        }
    }

    private fun initInterface() {

    }
}
