/*
 * Hosts a screen with two swipeable tabs, a StoresFragment and an EventsFragment, plus a back
 * button and a cart button. onCreate inflates the view binding before setUpTabs and setListener,
 * since both read views from it. The companion holds a static reference to the most recently
 * constructed instance, set in init and cleared in onDestroy.
 */
package it.calrafen.ui.stores

import android.content.Context
import android.content.Intent
import android.os.Bundle
import it.calrafen.R
import it.calrafen.databinding.ActivityStoresBinding
import it.calrafen.ui.adapters.ViewPagerAdapter
import it.calrafen.ui.base.BaseActivity
import it.calrafen.ui.cart.CartActivity
import it.calrafen.ui.profile.fragments.EventsFragment
import it.calrafen.ui.stores.page.StoresFragment

class StoresActivity : BaseActivity() {

    /**
     * Set in onCreate; any access before that throws because it is lateinit.
     */
    private lateinit var binding: ActivityStoresBinding

    companion object {
        var instance: StoresActivity? = null
        fun newIntent(context: Context): Intent {
            return Intent(context, StoresActivity::class.java)
        }
    }

    init {
        instance = this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStoresBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setUpTabs()
        setListener()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super so the exit slide applies to this activity as it finishes.
        this.overridePendingTransition(R.anim.nothing, R.anim.slide_out_right)
    }

    override fun onDestroy() {
        // The identity check keeps a newer instance's reference if it was constructed before this
        // one is destroyed.
        if (instance === this) instance = null
        super.onDestroy()
    }



    private fun setUpTabs() {
        val adapter = ViewPagerAdapter(supportFragmentManager)
        adapter.addFragment(StoresFragment(), "Negozi")
        adapter.addFragment(EventsFragment(), "Eventi")
        binding.viewPager.adapter = adapter
        // The pager's adapter must be set first, since the tabs are built from it.
        binding.tabs.setupWithViewPager(binding.viewPager)
    }

    private fun setListener(){
        binding.backButton.setOnClickListener { onBackPressed() }
        binding.cartButton.setOnClickListener {
            startActivity(CartActivity.newIntent(this))
            // The cart screen slides up from the bottom while this screen stays still.
            this.overridePendingTransition(R.anim.bottom_up, R.anim.nothing)
        }
    }
}
