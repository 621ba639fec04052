/*
 * Shows one loyalty card's barcode and serial number. The card comes either as a serialized intent
 * extra or, when none is passed, is loaded by the view model. Each onResume pushes the card into
 * viewModel.fidelity, and the observer set up in initInterface redraws the barcode and the text
 * from that LiveData. The companion's instance field points at the most recently constructed
 * activity and is cleared only by that same activity.
 */
package it.calrafen.ui.profile.loyalty.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import it.calrafen.R
import it.calrafen.base.model.Fidelity
import it.calrafen.databinding.ActivityFidelityDetailBinding
import it.calrafen.ui.base.BaseActivity
import it.calrafen.ui.profile.loyalty.LoyaltyViewModel
import it.calrafen.utils.UIHelper

class FidelityDetailActivity : BaseActivity() {
    /**
     * Set only from the intent extra. A null value here makes onResume fetch the card instead of
     * reusing it.
     */
    private var mFidelity: Fidelity? = null

    private lateinit var binding: ActivityFidelityDetailBinding
    private val viewModel: LoyaltyViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityFidelityDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init(viewModel)

        if (intent.hasExtra("fidelity")) {
            // The cast assumes the extra is a Fidelity. newIntent adds this key only for a
            // non-null card.
            mFidelity = intent.getSerializableExtra("fidelity") as Fidelity
        }

        setListener()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Adds the slide-out-right exit animation to the finish that super performs.
        overridePendingTransition(R.anim.nothing, R.anim.slide_out_right)
    }

    override fun onDestroy() {
        // The identity check keeps an older activity's destruction from clearing a newer activity
        // that its init block already registered.
        if (instance === this) instance = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        initInterface()

        // Without a card passed in, load it through the view model
        if (mFidelity == null) {
            viewModel.fetchFidelity()
        } else {
            // Assigning value notifies the observer registered in initInterface, which renders the
            // passed card.
            viewModel.fidelity.value = mFidelity
        }
    }

    private fun initInterface() {
        UIHelper.changeStatusBar("white", window, this)

        viewModel.fidelity.observe(this) { it ->
            it.premiumCard?.let {
                // The barcode size comes from dimension resources, not from the measured view.
                val barcodeWidth = resources.getDimensionPixelSize(R.dimen.width_barcode)
                val barcodeHeight = resources.getDimensionPixelSize(R.dimen.height_barcode)
                binding.barcodeImage.setImageBitmap(UIHelper.createBarcodeBitmap(it, ContextCompat.getColor(this, R.color.black), ContextCompat.getColor(this, R.color.white), barcodeWidth, barcodeHeight))
            }
            // Runs even when premiumCard is null, which leaves the serial text empty.
            binding.serialNumberText.text = it.premiumCard
        }
    }

    private fun setListener() {
        binding.backButton.setOnClickListener {
            onBackPressed()
        }
    }

    companion object {

        /**
         * Set by the init block at construction, before onCreate, and reset in onDestroy.
         */
        var instance: FidelityDetailActivity? = null

        /**
         * A null fidelity adds no extra, so the activity's hasExtra check fails and it falls back
         * to viewModel.fetchFidelity().
         */
        fun newIntent(context: Context, fidelity: Fidelity?): Intent {
            return Intent(context, FidelityDetailActivity::class.java).apply {
                fidelity?.let {
                    putExtra("fidelity", it)
                }
            }
        }
    }

    init {
        instance = this
    }

}
