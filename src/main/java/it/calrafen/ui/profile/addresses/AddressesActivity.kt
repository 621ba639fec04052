/*
 * Shows the user's delivery and/or billing addresses in a tabbed pager, set up from the "type" and
 * "section" extras that newIntent packs. onCreate reads the section, then initInterface builds the
 * tabs and sets the title, back icon and status bar colour. The section also picks the exit
 * animation in onBackPressed. A static instance reference is set when the object is constructed
 * and cleared in onDestroy, so other code can reach the live activity.
 */
package it.calrafen.ui.profile.addresses

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import it.calrafen.R
import it.calrafen.databinding.ActivityAddressesBinding
import it.calrafen.ui.adapters.ViewPagerAdapter
import it.calrafen.ui.base.BaseActivity
import it.calrafen.ui.profile.addresses.billing.BillingAddressesFragment
import it.calrafen.ui.profile.addresses.delivery.DeliveryAddressesFragment
import it.calrafen.utils.UIHelper

class AddressesActivity : BaseActivity() {

    private lateinit var binding: ActivityAddressesBinding

    private var mSection: String? = null

    /**
     * Runs at construction, before onCreate, so instance points at this object before its views
     * exist.
     */
    init {
        instance = this
    }


    companion object {
        var instance: AddressesActivity? = null

        /**
         * A null type shows both tabs. SECTION_CHECKOUT switches to the close icon and the
         * slide-down exit, and any other section, null included, gets the profile look.
         */
        fun newIntent(context: Context, type: String?, section: String?): Intent {
            val intent = Intent(context, AddressesActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("section", section)
            return intent
        }

        const val TYPE_DELIVERY = "delivery"
        const val TYPE_BILLING = "billing"

        const val SECTION_PROFILE = "profile"
        const val SECTION_CHECKOUT = "checkout"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddressesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        mSection = intent?.getStringExtra("section")

        initInterface()
        setListener()
    }

    override fun onBackPressed() {

        super.onBackPressed()

        // Checkout exits by sliding down and keeps its status bar. Every other section restores a
        // red status bar and slides out to the right.
        if (mSection == SECTION_CHECKOUT){
            overridePendingTransition(R.anim.nothing, R.anim.slide_bottom_out);
        }else{
            UIHelper.changeStatusBar("red",window,this)

            overridePendingTransition(R.anim.nothing,R.anim.slide_out_right);
        }
    }

    override fun onDestroy() {
        instance = null
        super.onDestroy()
    }

    private fun setListener() {
        binding.backButton.setOnClickListener {
            onBackPressed()
        }
    }

    private fun initInterface() {
        setupTabs()

        // Set to white first. The profile branch below overrides it to red, so only checkout stays
        // white.
        UIHelper.changeStatusBar("white", window, this)

        if(mSection==SECTION_CHECKOUT){
            binding.titleText.text = getString(R.string.addresses_select_title)
            binding.backButton.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_ico_close
                )
            )
        }
        else{
            UIHelper.changeStatusBar("red", window, this)
            binding.titleText.text = getString(R.string.my_address)
            binding.backButton.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_ico_back
                )
            )
            binding.backButton.drawable.setTint(getColor(R.color.white))
        }
    }

    private fun setupTabs() {
        val viewPagerAdapter = ViewPagerAdapter(supportFragmentManager)
        // For example, "billing" adds only the billing fragment and hides the tabs, while null
        // adds delivery then billing. Any other string adds no fragment and still hides the tabs.
        val type = intent?.getStringExtra("type")

        //if type is null, show all addresses
        if (type == null || type == "delivery") {
            viewPagerAdapter.addFragment(
                DeliveryAddressesFragment.newInstance(),
                getString(R.string.addresses_delivery)
            )
        }
        if (type == null || type == "billing") {
            viewPagerAdapter.addFragment(
                BillingAddressesFragment.newInstance(),
                getString(R.string.addresses_billing)
            )
        }

        binding.viewPager.adapter = viewPagerAdapter

        // hide tabs if type is not null
        if (type == null)
            // Links the tab strip to the pager, which runs only when both fragments are present.
            binding.tabs.setupWithViewPager(binding.viewPager)
        else
            binding.tabs.visibility = View.GONE
    }
}
