/*
 * Hosts a billing-address picker in its own screen and hands the chosen address back to whichever
 * summary or order-detail screen is alive. The fragment it hosts shares its CheckoutViewModel and
 * writes the user's pick into selectedAddress through the static instance. The apply button then
 * pushes that value out and closes with a slide-down animation.
 */
package it.calrafen.ui.checkout.billing

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import it.calrafen.R
import it.calrafen.base.network.responses.Address
import it.calrafen.databinding.ActivityBillingCheckoutBinding
import it.calrafen.ui.base.BaseActivity
import it.calrafen.ui.checkout.CheckoutViewModel
import it.calrafen.ui.checkout.summary.SummaryFragment
import it.calrafen.ui.profile.orders.detail.OrderDetailActivity

class BillingCheckoutActivity : BaseActivity() {

    /**
     * Pending choice written by BillingCheckoutFragment.selectItem; it stays null until the user
     * taps an address, and in that case apply sends nothing.
     */
    var selectedAddress: Address? = null

    companion object {
        /**
         * Set at construction and cleared in onDestroy, so other screens reach the live picker
         * through it.
         */
        var instance: BillingCheckoutActivity? = null
        fun newIntent(context: Context) = Intent(context, BillingCheckoutActivity::class.java)
    }

    init {
        instance = this
    }

    val viewModel: CheckoutViewModel by viewModels()
    private lateinit var binding: ActivityBillingCheckoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBillingCheckoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        init(viewModel)

        setListener()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so returning from the add or edit address screen reloads the list
        // the fragment observes.
        loadAddresses()
    }

    override fun onDestroy() {
        super.onDestroy()

        instance = null
    }

    override fun onBackPressed() {
        super.onBackPressed()

        finish()
        overridePendingTransition(R.anim.nothing, R.anim.bottom_down)
    }

    private fun loadAddresses() {
        viewModel.getBillingAddresses()
    }

    private fun setListener() {

        binding.closeButton.setOnClickListener {
            onBackPressed()
        }

        binding.applyButton.setOnClickListener {
            save()
        }

    }

    /**
     * Sends the pending address to the summary fragment and to the order-detail screen, each only
     * when its static instance is non-null, then closes the picker whether or not anything was
     * sent.
     */
    private fun save() {
        selectedAddress?.also {

            SummaryFragment.instance?.also { fragment ->
                fragment.setBillingAddress(it)
            }

            OrderDetailActivity.instance?.also { activity ->
                activity.setBillingAddress(it)
            }

        }

        onBackPressed()
    }
}
