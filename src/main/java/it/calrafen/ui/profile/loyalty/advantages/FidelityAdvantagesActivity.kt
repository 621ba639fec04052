/*
 * Shows the loyalty advantages screen for the user's tier. On create it inflates the layout, wires
 * the buttons of the four tier sections and asks LoyaltyViewModel for the loyalty config. The
 * first config's tierFullName decides which section becomes visible. For oro and platino it also
 * fetches a partial shipping flag, whose observer sets the radio groups and sends the user's
 * changes back to the view model. The companion keeps a reference to the latest created instance.
 */
package it.calrafen.ui.profile.loyalty.advantages

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import it.calrafen.R
import it.calrafen.base.model.LoyaltyConfig
import it.calrafen.databinding.ActivityFidelityAdvantagesBinding
import it.calrafen.ui.base.BaseActivity
import it.calrafen.ui.profile.loyalty.LoyaltyViewModel
import it.calrafen.utils.UIHelper

class FidelityAdvantagesActivity : BaseActivity() {
    private lateinit var binding: ActivityFidelityAdvantagesBinding
    private val viewModel: LoyaltyViewModel by viewModels()

    init {
        // Set at construction, before onCreate, so a newly created activity replaces any earlier
        // reference.
        FidelityAdvantagesActivity.instance = this
    }

    companion object {
        var instance: FidelityAdvantagesActivity? = null

        fun newIntent(context: Context): Intent =
            Intent(context, FidelityAdvantagesActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFidelityAdvantagesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init(viewModel)
        setListener()
        // Fetched after setListener so the loyaltyConfig observer registered there handles the
        // result.
        viewModel.fetchLoyaltyConfig()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after super, so the screen leaves by sliding out to the right; the back button at
        // 61 reuses this path.
        overridePendingTransition(R.anim.nothing, R.anim.slide_out_right)
    }

    override fun onDestroy() {
        // The identity check clears the reference only if no newer instance has replaced it.
        if (instance === this) instance = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The status bar is reapplied on every resume, not only on the first display.
        initInterface()
    }

    private fun initInterface() {
        UIHelper.changeStatusBar("white", window, this@FidelityAdvantagesActivity)
    }

    private fun setListener() {
        binding.backButton.setOnClickListener {
            onBackPressed()
        }

        // Button Layout
        binding.bronzo.bronzoShowAdvantageButton.setOnClickListener {
            showAllAdvantage()
        }

        binding.argento.argentoShowAdvantageButton.setOnClickListener {
            showAllAdvantage()
        }
        binding.oro.oroShowAdvantageButton.setOnClickListener {
            showAllAdvantage()
        }
        binding.platino.platinoShowAdvantageButton.setOnClickListener {
            showAllAdvantage()
        }

        binding.bronzo.bronzoRulesButton.setOnClickListener {
            showRules()
        }

        binding.argento.argentoRulesButton.setOnClickListener {
            showRules()
        }
        binding.oro.oroRulesButton.setOnClickListener {
            showRules()
        }
        binding.platino.platinoRulesButton.setOnClickListener {
            showRules()
        }

        binding.bronzo.bronzoFAQButton.setOnClickListener {
            showFAQ()
        }

        binding.argento.argentoFAQButton.setOnClickListener {
            showFAQ()
        }
        binding.oro.oroFAQButton.setOnClickListener {
            showFAQ()
        }
        binding.platino.platinoFAQButton.setOnClickListener {
            showFAQ()
        }

        binding.argento.bronzoShowGiftCardButton.setOnClickListener {
            showGiftCardTerms()
        }

        // Only the first config in the list is drawn; a null or empty list leaves every section as
        // it was.
        viewModel.loyaltyConfig.observe(this) {
            if (it != null && it.isNotEmpty()) {
                drawAdvantage(it[0])
            }
        }

        // The radio groups are checked from the flag before this emission's listeners are
        // attached; a null flag counts as false and selects the No button.
        viewModel.partialShippingFlag.observe(this) { it ->
            binding.oro.oroShippingRagioGroup.check(if (it == true) R.id.oroRadioYes else R.id.oroRadioNo)
            binding.platino.platinoShippingRagioGroup.check(if (it == true) R.id.platinoRadioYes else R.id.platinoRadioNo)
            binding.oro.oroShippingRagioGroup.setOnCheckedChangeListener { _, checkedId ->
                val mode = (checkedId == R.id.oroRadioYes)
                viewModel.updatePartialShippingFlag(mode)
            }

            binding.platino.platinoShippingRagioGroup.setOnCheckedChangeListener { _, checkedId ->
                val mode = (checkedId == R.id.platinoRadioYes)
                viewModel.updatePartialShippingFlag(mode)
            }
        }
    }

    /**
     * Each link method resolves a string resource to a Uri and hands it to ACTION_VIEW;
     * startActivity throws ActivityNotFoundException if no installed app handles it.
     */
    private fun showAllAdvantage() {
        val url = getString(R.string.loyalty_advantage_url)
        val address = Uri.parse(url)
        val openlink = Intent(Intent.ACTION_VIEW, address)
        startActivity(openlink)
    }

    private fun showRules() {
        val url = getString(R.string.loyalty_rules_url)
        val address = Uri.parse(url)
        val openlink = Intent(Intent.ACTION_VIEW, address)
        startActivity(openlink)
    }

    private fun showFAQ() {
        val url = getString(R.string.loyalty_faq)
        val address = Uri.parse(url)
        val openlink = Intent(Intent.ACTION_VIEW, address)
        startActivity(openlink)
    }

    private fun showGiftCardTerms() {

    }

    private fun drawAdvantage(loyaltyConfig: LoyaltyConfig) {
        // Exact, case-sensitive match: for example "oro" or any other unlisted name changes no
        // visibility and fetches nothing.
        when (loyaltyConfig.tierFullName) {
            "Bronzo" -> {
                binding.bronzo.bronzoLayout.visibility = View.VISIBLE
            }
            "Argento" -> {
                binding.argento.argentoLayout.visibility = View.VISIBLE
            }
            "Oro" -> {
                binding.oro.oroLayout.visibility = View.VISIBLE
                // Only the oro and platino tiers fetch the partial shipping flag, which feeds the
                // observer at 118.
                viewModel.fetchPartialShippingFlag()
            }
            "Platino" -> {
                binding.platino.platinoLayout.visibility = View.VISIBLE
                viewModel.fetchPartialShippingFlag()
            }
            "Zero" -> {
                // Zero hides all four sections and is the only branch that sets any to GONE.
                binding.bronzo.bronzoLayout.visibility = View.GONE
                binding.argento.argentoLayout.visibility = View.GONE
                binding.oro.oroLayout.visibility = View.GONE
                binding.platino.platinoLayout.visibility = View.GONE
            }
        }
    }
}
