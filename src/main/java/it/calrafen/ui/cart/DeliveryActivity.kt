/*
 * Shows a three-tab delivery-choice screen. A pager holds the home-delivery, in-bookstore and
 * pickup-point fragments, and the tab strip is bound to the pager so each tab selects its page.
 */
package it.calrafen.ui.cart

import android.os.Bundle
import it.calrafen.R
import it.calrafen.databinding.ActivityCheckoutBinding
import it.calrafen.ui.adapters.ViewPagerAdapter
import it.calrafen.ui.base.BaseActivity
import it.calrafen.ui.checkout.delivery.DeliveryHomeFragment
import it.calrafen.ui.profile.fragments.InBookStoreFragment
import it.calrafen.ui.profile.fragments.PickupPointFragment

class DeliveryActivity : BaseActivity(){

    private lateinit var binding: ActivityCheckoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCheckoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpTabs()

    }

    /**
     * Runs the default back handling first, then replaces the exit animation so the screen slides
     * down and out.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.nothing, R.anim.bottom_down)
    }

    private fun setUpTabs(){
        // Pages appear in the order they are added, so the home-delivery fragment is the page
        // shown when the screen opens.
        val adapter = ViewPagerAdapter(supportFragmentManager)
        adapter.addFragment(DeliveryHomeFragment(), "A domicilio")
        adapter.addFragment(InBookStoreFragment(), "In libreria")
        adapter.addFragment(PickupPointFragment(), "Punto di ritiro")
        binding.viewPager.adapter = adapter
        // Bound after the adapter is set so the tab strip takes its labels from the titles passed
        // to addFragment.
        binding.tabs.setupWithViewPager(binding.viewPager)
    }
}
