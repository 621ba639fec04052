/*
 * Lets the user choose a shipping and a billing address during checkout, then passes the choices
 * to other open screens. Addresses are requested again through the view model on every resume. The
 * public setSelectedAddress sorts each pick by its type into one of two slots. Apply hands those
 * picks to the summary fragment and order detail screen through their static instance fields, then
 * closes with a slide-down animation.
 */
package it.calrafen.ui.checkout.delivery

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import it.calrafen.R
import it.calrafen.base.network.responses.Address
import it.calrafen.databinding.ActivityDeliveryCheckoutBinding
import it.calrafen.ui.base.BaseActivity
import it.calrafen.ui.checkout.CheckoutViewModel
import it.calrafen.ui.checkout.summary.SummaryFragment
import it.calrafen.ui.profile.orders.detail.OrderDetailActivity

class DeliveryCheckoutActivity : BaseActivity() {

    /**
     * Readable from outside but only set here; it stays null until a type-0 address is picked, and
     * save then skips shipping.
     */
    var selectedAddress: Address? = null
        private set
    private var selectedBillingAddress: Address? = null

    private lateinit var binding: ActivityDeliveryCheckoutBinding

    val viewModel by viewModels<CheckoutViewModel>()

    init {
        // Assigned at construction so other code can reach this screen statically; it is cleared
        // in onDestroy, so readers must expect null.
        instance = this
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDeliveryCheckoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init(viewModel)
        setListener()


    }

    override fun onResume() {
        super.onResume()
        // Runs after onCreate and again whenever the screen returns to the foreground.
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

    fun loadAddresses() {
        viewModel.getAddresses()
    }

    private fun setListener() {

        binding.closeButton.setOnClickListener {
            onBackPressed()
        }

        binding.applyButton.setOnClickListener {
            save()
        }
    }


    private fun save() {
        selectedAddress?.let {
            SummaryFragment.instance?.setAddress(it)
            OrderDetailActivity.instance?.setAddress(it)
        }
        // Unlike shipping, billing goes only to the summary screen.
        selectedBillingAddress?.let {
            SummaryFragment.instance?.setBillingAddress(it)
        }

        // Closing through onBackPressed reuses its finish and slide-down exit animation.
        onBackPressed()
    }

    companion object {
        var instance: DeliveryCheckoutActivity? = null

        fun newIntent(context: Context): Intent {
            return Intent(context, DeliveryCheckoutActivity::class.java)
        }
    }

    fun setSelectedAddress(selectedAddress: Address) {
        // Type 0 is a shipping address; any other or missing type is treated as billing
        when (selectedAddress.type){
            0 -> {
                this.selectedAddress = selectedAddress
            }
            else -> {
                this.selectedBillingAddress = selectedAddress
            }

        }
    }


}
