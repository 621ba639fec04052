/*
 * Hosts the payment step of checkout and turns the chosen method into a voucher code dialog, a
 * credit card save, or a payment mode handed to an order detail screen. The cart type and force
 * flag come from the intent built by newIntent. The cart type decides which methods the
 * PaymentFragment instance shows. Force hides the back button and makes leaving also finish the
 * CheckoutActivity instance. The chosen mode is read from the PaymentFragment instance's view
 * model, while voucher codes go into this activity's own CheckoutViewModel.
 */
package it.calrafen.ui.checkout.payment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels

import com.google.android.material.snackbar.Snackbar

import it.calrafen.R
import it.calrafen.databinding.ActivityPaymentBinding
import it.calrafen.ui.base.BaseActivity
import it.calrafen.ui.checkout.CheckoutActivity
import it.calrafen.ui.checkout.CheckoutViewModel
import it.calrafen.ui.checkout.summary.SummaryFragment
import it.calrafen.ui.profile.orders.detail.OrderDetailActivity
import it.calrafen.utils.Constant

import java.io.Serializable

class PaymentActivity : BaseActivity() {
    companion object {
        /**
         * cartType is stored as a possibly null Serializable; onCreate reads it with getIntExtra,
         * so a null becomes the default 0.
         */
        fun newIntent(context: Context, cartType: Int?, force: Boolean): Intent {
            val intent = Intent(context, PaymentActivity::class.java)
            intent.putExtra("cartType", cartType as Serializable?)
            intent.putExtra("force", force)
            return intent
        }

        /**
         * Assigned by init for each new activity and cleared by onDestroy only while it still
         * points to that activity.
         */
        var instance: PaymentActivity? = null
    }

    init {
        instance = this
    }

    private val viewModel: CheckoutViewModel by viewModels()
    private lateinit var binding: ActivityPaymentBinding

    private var force: Boolean = false

    /**
     * Receives the code entered in PaymentCodeDialogFragment, stores it as the voucher with the
     * matching mode, and pushes that mode to the SummaryFragment instance if one exists.
     */
    private val codeDialogCallback: PaymentCodeDialogFragment.DialogCallback = object : PaymentCodeDialogFragment.DialogCallback {
        override fun setCartaDocenteCode(code: String) {
            viewModel.voucher = code
            viewModel.paymentMode = Constant.PAYMENT_MODES_CARTADOCENTE
            SummaryFragment.instance?.setPaymentMode(Constant.PAYMENT_MODES_CARTADOCENTE, null)
        }

        override fun set18AppCode(code: String) {
            viewModel.voucher = code
            viewModel.paymentMode = Constant.PAYMENT_MODES_APP18
            SummaryFragment.instance?.setPaymentMode(Constant.PAYMENT_MODES_APP18, null)
        }
    }

    override fun onDestroy() {
        // The identity check keeps a newer activity's reference when an older one is destroyed
        // after it.
        if (instance === this) instance = null
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPaymentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val cartType = intent.getIntExtra("cartType", 0)
        force = intent.getBooleanExtra("force", false)

        // Adjust the available payment methods to the cart type
        when(cartType) {
            Constant.CART_TYPE_DIGITAL -> {
                PaymentFragment.instance?.hideContrassegno()
            }
            Constant.CART_TYPE_GIFT_CARD -> {
                PaymentFragment.instance?.hideAllForGiftCard()
            }
            else -> {
                // Any other value, including 0 from a missing extra, shows every method; each
                // branch does nothing when no PaymentFragment instance exists.
                PaymentFragment.instance?.showAllPaymentsMethods()
            }
        }
        
        initInterface()
        setListener()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // With force set, leaving also finishes the CheckoutActivity instance; otherwise only this
        // activity closes, sliding down.
        if (force) {
            CheckoutActivity.instance?.finish()
        } else {
            finish()
            overridePendingTransition(R.anim.nothing, R.anim.bottom_down)
        }
    }

    private fun setListener() {
        if (force) {
            // Only the button is hidden; system back still reaches onBackPressed.
            binding.backButton.visibility = View.GONE
        }
        binding.backButton.setOnClickListener { onBackPressed() }
        binding.applyButton.setOnClickListener { apply() }
    }

    fun apply() {
        // Cleared first so a back triggered by this apply closes only this activity, not
        // CheckoutActivity.
        force = false
        // Voucher modes open the code dialog; its callback later writes the code into this
        // activity's view model, not the fragment's.
        if (PaymentFragment.instance?.viewModel?.paymentMode == Constant.PAYMENT_MODES_CARTADOCENTE) {
            PaymentCodeDialogFragment.newInstance(
                Constant.PAYMENT_MODES_CARTADOCENTE,
                viewModel,
                codeDialogCallback
            ).show(supportFragmentManager, "codemethod")
        } else if (PaymentFragment.instance?.viewModel?.paymentMode == Constant.PAYMENT_MODES_APP18) {
            PaymentCodeDialogFragment.newInstance(Constant.PAYMENT_MODES_APP18, viewModel, codeDialogCallback).show(supportFragmentManager, "codemethod")
        } else {
            // A credit card without id has not been saved yet
            if (PaymentFragment.instance?.viewModel?.paymentMode == Constant.PAYMENT_MODES_CREDITCARD &&
                PaymentFragment.instance?.viewModel?.card?.value?.id == null
            ) {

                // Sets the flag, then calls save; this branch neither closes the activity nor
                // passes on a payment mode.
                PaymentFragment.instance?.saveCreditCard = true
                PaymentFragment.instance?.save()
            } else {
                // For payment mode 4 with an empty gift card list, a snackbar asks for input and
                // the screen stays; a null list skips this check.
                if (PaymentFragment.instance?.viewModel?.paymentMode == 4 &&
                    PaymentFragment.instance?.viewModel?.giftCards?.value?.isEmpty() == true
                ) {
                    Snackbar.make(
                        findViewById(android.R.id.content),
                        getString(R.string.checkout_giftcard_insertlabel),
                        Snackbar.LENGTH_LONG
                    ).show()
                } else {
                    // Hands the mode and the card id, null when no card is set, to the
                    // OrderDetailActivity instance if any, then leaves through onBackPressed.
                    OrderDetailActivity.instance?.setPaymentMode(PaymentFragment.instance?.viewModel?.paymentMode, PaymentFragment.instance?.viewModel?.card?.value?.id)
                    onBackPressed()
                }
            }
        }
    }

    private fun initInterface() {
    }

}
