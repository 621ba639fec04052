package it.calrafen.ui.cart

import android.os.Bundle
import it.calrafen.R
import it.calrafen.ui.adapters.ViewPagerAdapter
import it.calrafen.ui.base.BaseActivity
import it.calrafen.ui.checkout.delivery.DeliveryHomeFragment
import it.calrafen.ui.profile.fragments.InBookStoreFragment
import it.calrafen.ui.profile.fragments.PickupPointFragment
import kotlinx.android.synthetic.main.activity_checkout.*

class DeliveryActivity : BaseActivity(){

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_checkout)
        setUpTabs()

    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super.onBackPressed so that this finish slides down instead of using the
        // default exit animation.
        overridePendingTransition(R.anim.nothing, R.anim.bottom_down)
    }

    private fun setUpTabs(){
        val adapter = ViewPagerAdapter(supportFragmentManager)
        // Tab order and titles follow the order fragments are added here.
        adapter.addFragment(DeliveryHomeFragment(), "A domicilio")
        adapter.addFragment(InBookStoreFragment(), "In libreria")
        adapter.addFragment(PickupPointFragment(), "Punto di ritiro")
        viewPager.adapter = adapter
        tabs.setupWithViewPager(viewPager)
    }
}
