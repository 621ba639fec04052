/*
 * Shows a customer's loyalty card: the tier, the points progress toward the next tier, the card
 * number with a barcode, and links to perks and web pages. onCreate inflates the binding, chooses
 * between the loyalty panel and the unverified-email alert, attaches the fidelity observer and
 * only then asks the view model to fetch fidelity data. Each non-null fidelity fills the card
 * through setupStatus, which also requests the perks for the matched tier. It then wires the menu
 * rows through setupMenuClickListeners, which observes the perks that request produces.
 */
package it.calrafen.ui.profile.loyalty

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.util.Base64
import android.util.Log
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.text.inSpans
import it.calrafen.R
import it.calrafen.base.model.Fidelity
import it.calrafen.databinding.ActivityLoyalityBinding
import it.calrafen.ui.base.BaseActivity
import it.calrafen.ui.components.UnverifiedEmailManager
import it.calrafen.ui.profile.loyalty.detail.LoyaltyPerksFragment
import it.calrafen.utils.UIHelper

class LoyaltyActivity : BaseActivity() {
    private lateinit var binding: ActivityLoyalityBinding
    private val viewModel: LoyaltyViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityLoyalityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        init(viewModel)

        initInterface()

        setListeners()

        // The fetch is started last, so the fidelity observer from setListeners is already
        // attached when results arrive.
        viewModel.fetchFidelity()
    }

    private fun initInterface() {
        UIHelper.changeStatusBar("red", window, this)

        val isEmailVerified = UnverifiedEmailManager.isEmailVerified()

        // With an unverified email, the loyalty panel is hidden and the alert layout takes its
        // place; otherwise the alert is removed from the layout.
        if (!isEmailVerified) {
            hideLoyalty()
            UnverifiedEmailManager.setupAlert(
                binding.unverifiedEmailLayoutLoyaltyprofile.root,
                supportFragmentManager,
                viewModel
            )
        } else {
            showLoyalty()
            binding.unverifiedEmailLayoutLoyaltyprofile.root.visibility = View.GONE
        }

    }

    private fun setListeners() {
        binding.apply {
            backButton.setOnClickListener {
                finish()
            }

            // A customer without a loyalty card gets no fidelity: the card is left empty.
            viewModel.fidelity.observe(this@LoyaltyActivity) { fidelity ->
                if (fidelity != null) {
                    setupStatus(fidelity)
                    setupMenuClickListeners(fidelity)
                }
            }

        }
    }

    private fun setupStatus(fidelity: Fidelity) {
        binding.apply {
            // Each tier matches either its short code or its full name. For example, "ARG" and
            // "Argento" both display "Argento", set the silver background and request perks with
            // "arg". Any other value shows "Zero", leaves the background unchanged and makes no
            // perks request.
            statusValue.text = when (fidelity.premiumLevel) {
                "RDM", "Bronzo" -> {
                    setupStatusColors("Bronzo")
                    viewModel.getLoyaltyPerks("rdm")
                    "Bronzo"
                }

                "ARG", "Argento" -> {
                    setupStatusColors("Argento")
                    viewModel.getLoyaltyPerks("arg")
                    "Argento"
                }

                "ORO", "Oro" -> {
                    setupStatusColors("Oro")
                    viewModel.getLoyaltyPerks("oro")
                    "Oro"
                }

                "PLA", "Platino" -> {
                    setupStatusColors("Platino")
                    viewModel.getLoyaltyPerks("pla")
                    "Platino"
                }

                else -> "Zero"
            }

            levelPoints.text = fidelity.totalePuntiCumulati.toString()

            // LEVEL PROGRESS INDICATOR
            fidelity.totalePuntiCumulati?.let { reachedPoints ->
                val missingPoints = fidelity.missingPoints
                // The progress bar and next-tier text are only drawn when both the reached and the
                // missing points are present.
                if (missingPoints != null) {
                    // This is the next-tier threshold: 30 reached and 70 missing give 100.
                    val accumulatedPoints = reachedPoints + missingPoints
                    var expirationDate = ""
                    // If the expiry date can't be produced, the exception is logged and the labels
                    // below show an empty bold date.
                    try {
                        expirationDate = fidelity.getTierExpiryDateString()
                    } catch (e: Exception) {
                        Log.d("Failed to parse date", e.message.toString())
                    }
                    // Zero points show an empty bar, and this branch keeps the division below from
                    // running with a zero total.
                    if (reachedPoints == 0) {
                        levelProgressIndicator.progress = 0
                    } else {
                        // Integer percentage plus one: 30 of 100 gives 30 + 1 = 31. Any nonzero
                        // point total therefore shows at least 1%.
                        val actualProgress: Int =
                            (((reachedPoints * 100) / accumulatedPoints) + 1)
                        levelProgressIndicator.setProgress(actualProgress, true)
                    }
                    // This reads the tier text set by the when above, so it must stay after that
                    // assignment. Only the top tier gets the congratulation text instead of a
                    // points target.
                    if (binding.statusValue.text != "Platino") {
                        nextLevelLabel.text = SpannableStringBuilder()
                            .append("Supera i ")
                            .apply {
                                inSpans(StyleSpan(Typeface.BOLD)) {
                                    // Shows one less than the threshold because the text asks the
                                    // customer to exceed that number: a threshold of 100 reads 99.
                                    append((accumulatedPoints - 1).toString())
                                }
                            }
                            .append(" puntiEffe per ottenere nuovi benefici.\n")
                            .append("I punti sono validi sino al ")
                            .apply {
                                inSpans(StyleSpan(Typeface.BOLD)) {
                                    append(expirationDate)
                                }
                            }
                    } else {
                        nextLevelLabel.text = SpannableStringBuilder()
                            .append(
                                "Congratulazioni hai raggiunto tutti i vantaggi\n"
                            )
                            .append("I punti sono validi sino al ")
                            .apply {
                                inSpans(StyleSpan(Typeface.BOLD)) {
                                    append(expirationDate)
                                }
                            }
                    }
                }
            }

            // The card number and barcode are only set when the fidelity has a premium card. The
            // barcode is drawn black on white at the sizes given by the dimension resources.
            fidelity.premiumCard?.let { premiumCard ->
                cardNumberValue.text = premiumCard
                val width: Int =
                    resources.getDimensionPixelSize(R.dimen.width_barcode)
                val height: Int =
                    resources.getDimensionPixelSize(R.dimen.height_barcode)

                barcodeImage.setImageBitmap(
                    UIHelper.createBarcodeBitmap(
                        premiumCard,
                        ContextCompat.getColor(this@LoyaltyActivity, R.color.black),
                        ContextCompat.getColor(this@LoyaltyActivity, R.color.white),
                        width,
                        height,
                    )
                )
            }
        }
    }

    /**
     * Sets the card background for the four display names produced by setupStatus; any other name
     * leaves the layout unchanged. Only the Platino branch also turns the progress track white.
     */
    private fun setupStatusColors(level: String) {
        binding.apply {
            when (level) {
                "Bronzo" -> {
                    cartaeffeLayout.background =
                        ResourcesCompat.getDrawable(
                            resources, R.color.cartaeffe_bronze,
                            null
                        )
                }

                "Argento" -> {
                    cartaeffeLayout.background =
                        ResourcesCompat.getDrawable(
                            resources, R.color.cartaeffe_silver,
                            null
                        )
                }

                "Oro" -> {
                    cartaeffeLayout.background =
                        ResourcesCompat.getDrawable(
                            resources, R.color.cartaeffe_gold,
                            null
                        )
                }

                "Platino" -> {
                    cartaeffeLayout.background =
                        ResourcesCompat.getDrawable(
                            resources, R.color.cartaeffe_platinum,
                            null
                        )
                    levelProgressIndicator.trackColor = getColor(R.color.white)
                }
            }
        }
    }

    /**
     * Runs on every non-null fidelity emission. The perks row gets a click handler only once a
     * non-empty perks list arrives. The other rows open web pages through openURL.
     */
    private fun setupMenuClickListeners(fidelity: Fidelity) {
        binding.apply {
            viewModel.perks.observe(this@LoyaltyActivity) { perks ->
                perks?.let {
                    if (perks.isNotEmpty()) {
                        loyaltyPerksLayout.setOnClickListener {
                            UIHelper.addBottomFragment(
                                supportFragmentManager,
                                LoyaltyPerksFragment.newInstance(perks),
                                android.R.id.content, false, true
                            )
                        }
                    }
                }
            }

            pointsHistoryLayout.setOnClickListener {
                val cardNumber = fidelity.premiumCard
                // NO_WRAP keeps the encoded card number on one line with no trailing newline, so
                // it can go straight into the query string.
                val encodedCard = Base64.encodeToString(cardNumber?.toByteArray(), Base64.NO_WRAP)
                val url =
                    "https://loyalty-portal.example/infoloyalty?cn=$encodedCard&brand=FCOM"
                openURL(url)
            }

            howToEarnPointsLayout.setOnClickListener {
                openURL("https://www.bookstore.example/cartaeffe/cartaeffe-pagina")
            }

            convenzioniLayout.setOnClickListener {
                openURL("https://www.bookstore.example/convenzioni")
            }

            faqButton.setOnClickListener {
                openURL("https://www.bookstore.example/assistenza/categorie/6/cartaeffe")
            }

            rulesLayout.setOnClickListener {
                openURL("https://www.bookstore.example/regolamento-carta-effe")
            }
        }
    }

    private fun openURL(url: String) {
        // An implicit ACTION_VIEW intent leaves the choice of app that opens the address to the
        // system.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(intent)
    }

    /**
     * hideLoyalty and showLoyalty mirror each other, so after either call exactly one of the
     * available and unavailable panels is visible.
     */
    private fun hideLoyalty (){
        binding.availableLoyalty.visibility = View.GONE
        binding.unavailableLoyalty.visibility = View.VISIBLE
    }

    private fun showLoyalty (){
        binding.availableLoyalty.visibility = View.VISIBLE
        binding.unavailableLoyalty.visibility = View.GONE
    }
}
