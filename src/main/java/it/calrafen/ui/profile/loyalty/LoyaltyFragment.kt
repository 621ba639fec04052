/*
 * The fragment shows the user's loyalty card and its tier. After the view binding is inflated, it
 * checks email verification to pick between the card panel and an unverified-email alert. It then
 * wires buttons that open card detail, the advantages screen, a mission web page or a card-pairing
 * dialog, and asks the view model to fetch fidelity data. Observed LiveData does the rest: a
 * fidelity value is drawn as tier, barcode and points, a card number posted into pairCard starts
 * pairing, and each inParing emission shows a snackbar. The nested dialog reaches the same
 * activity-scoped LoyaltyViewModel, which is how its input gets back to this fragment.
 */
package it.calrafen.ui.profile.loyalty

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels

import com.google.android.material.snackbar.Snackbar
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics

import it.calrafen.R
import it.calrafen.base.model.Fidelity
import it.calrafen.base.repository.UserPreferences
import it.calrafen.databinding.FragmentLoyaltyBinding
import it.calrafen.ui.base.BaseFragment
import it.calrafen.ui.components.UnverifiedEmailManager
import it.calrafen.ui.profile.loyalty.advantages.FidelityAdvantagesActivity
import it.calrafen.ui.profile.loyalty.detail.FidelityDetailActivity
import it.calrafen.utils.AnalyticsHelper
import it.calrafen.utils.UIHelper

class LoyaltyFragment : BaseFragment() {

    private var _binding: FragmentLoyaltyBinding? = null

    /**
     * Throws if read before onCreateView has assigned _binding.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the activity, so MergeCardDialogFragment gets this same instance and its posted
     * card numbers reach the observers below.
     */
    private val viewModel: LoyaltyViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLoyaltyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init(viewModel)
        initInterface()
        // Observers are attached here, before fetchFidelity runs, so the fetched value reaches
        // drawFidelity through the fidelity observer.
        setListener()
        viewModel.fetchFidelity()
    }

    private fun initInterface() {

        //Gestione email non verificata
        val unverifiedEmailManager = UnverifiedEmailManager
        // With an unverified email the loyalty panel stays hidden and only the alert is set up.
        // The observers in setListener are still registered after this early return, which is why
        // they check verification again.
        if(!unverifiedEmailManager.isEmailVerified()){
            hideLoyalty()
            unverifiedEmailManager.setupAlert(binding.unverifiedEmailLayoutLoyaltyprofile.root,parentFragmentManager,viewModel)
            return
        }else{
            showLoyalty()
            binding.unverifiedEmailLayoutLoyaltyprofile.root.visibility = View.GONE
        }


    }

    private fun setListener() {

        binding.cardDetailButton.setOnClickListener {
            // Does nothing if fidelity has not been loaded yet, so the detail screen never opens
            // without data.
            viewModel.fidelity.value?.let {
                startActivity(FidelityDetailActivity.newIntent(requireContext(), it))
                activity?.overridePendingTransition(
                    R.anim.slide_in_right,
                    R.anim.nothing
                )
            }
        }

        binding.mergeCard.setOnClickListener {
            val mergeCardFragment = MergeCardDialogFragment()
            // The same dialog and tag are used by newCardButton below.
            mergeCardFragment.show(parentFragmentManager, "rename")
        }

        binding.discoverAdvantagesButton.setOnClickListener {
            startActivity(FidelityAdvantagesActivity.newIntent(requireContext()))
            activity?.overridePendingTransition(
                R.anim.slide_in_right,
                R.anim.nothing
            )
        }

        binding.statusBoost.setOnClickListener {
            // Opens the mission URL through ACTION_VIEW, so any app that handles the link may show
            // it. goToMissions below does exactly the same.
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(getString(R.string.loyalty_mission_url))
                )
            )
        }

        binding.goToMissions.setOnClickListener {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(getString(R.string.loyalty_mission_url))
                )
            )
        }

        binding.newCardButton.setOnClickListener {
            val mergeCardFragment = MergeCardDialogFragment()
            mergeCardFragment.show(parentFragmentManager, "rename")
        }

        viewModel.fidelity.observe(viewLifecycleOwner) {
            // A null value, or an email that is still unverified, leaves the card views untouched.
            if (it != null && UnverifiedEmailManager.isEmailVerified())
                drawFidelity(it)
        }

        viewModel.pairCard.observe(viewLifecycleOwner) {
            // An empty string is ignored. Any other value, including one with the wrong length, is
            // passed to pairLoyaltyCard.
            if (it.isNotEmpty() && UnverifiedEmailManager.isEmailVerified())
                viewModel.pairLoyaltyCard(it)
        }

        viewModel.inParing.observe(viewLifecycleOwner) {
            // Runs on every emission whatever the value, both logging an analytics error and
            // showing the snackbar.
            AnalyticsHelper.sendCustomError(
                AnalyticsHelper.ERROR_USER,
                getString(R.string.loyalty_waiting_pairing)
            )
            Snackbar.make(
                binding.loyaltyLayout,
                R.string.loyalty_waiting_pairing,
                Snackbar.LENGTH_LONG
            ).show()
        }

    }

    private fun drawFidelity(fidelity: Fidelity) {
        // With no card number only the empty layout is shown, and loyaltyInfoLayout keeps its
        // current visibility.
        if (fidelity.premiumCard.isNullOrEmpty()) {
            binding.loyaltyEmptyLayout.visibility = View.VISIBLE
        } else {
            // Accepts both full names and codes, for example "ARG" becomes "Argento" and "RDM"
            // becomes "Bronzo". Any other value, such as lowercase "argento" or null, falls to
            // "Zero".
            val status: String = when (fidelity.livelloAnnoCorrente) {
                "Bronzo" -> "Bronzo"
                "Argento" -> "Argento"
                "Platino" -> "Platino"
                "ARG" -> "Argento"
                "PLA" -> "Platino"
                "ORO", "Oro" -> "Oro"
                "RDM" -> "Bronzo"
                else -> "Zero"
            }
            binding.loyaltyLevelText.text = getString(R.string.loyalty_status) + " " + status

            // If the expiry date cannot be formatted, the failure is only logged and yourLevel
            // keeps its previous text.
            try {
                binding.yourLevel.text =
                    getString(R.string.yourLevel) + " " + fidelity.getTierExpiryDateString()
            } catch (e: Exception) {
                Log.d("Failed to parse date", e.message.toString())
            }

            // Only the "Zero" case changes this view's visibility, so other tiers rely on the
            // layout's own setting.
            if (status == "Zero") {
                binding.loyaltyLevelText.visibility = View.VISIBLE
            }

            // The mapped status, not the raw code, is saved in preferences and sent as an
            // analytics user property.
            UserPreferences(requireContext()).setPremiumStatus(status)
            Firebase.analytics.setUserProperty("premiumStatus", status)

            val inputValue = fidelity.premiumCard
            val widthpx = resources.getDimensionPixelSize(R.dimen.width_barcode)
            val heightpx = resources.getDimensionPixelSize(R.dimen.height_barcode)
            // The non-null assertion on premiumCard holds because this branch runs only when it is
            // non-empty. The bitmap is drawn black on white at the dimensions read from resources.
            binding.barcodeImage.setImageBitmap(
                UIHelper.createBarcodeBitmap(
                    inputValue!!,
                    ContextCompat.getColor(requireContext(), R.color.black),
                    ContextCompat.getColor(requireContext(), R.color.white),
                    widthpx,
                    heightpx
                )
            )
            binding.serialNumberText.text = fidelity.premiumCard
            binding.pointsText.text = fidelity.totalePuntiCumulati.toString()
            binding.pointsLeftText.text = fidelity.missingPoints.toString()
            binding.levelLeftText.text =
                getString(R.string.necessaryPoints2) + " " + fidelity.nextStatusName
            binding.loyaltyInfoLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Collects a card number and posts it to the shared view model. It does no pairing itself.
     */
    class MergeCardDialogFragment : DialogFragment() {
        val modelView: LoyaltyViewModel by activityViewModels()
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            // Throws if the dialog is not attached to an activity when the dialog is created.
            return activity?.let {
                val builder = AlertDialog.Builder(it)
                val inflater = requireActivity().layoutInflater
                // Inflated with a null parent because the AlertDialog builder hosts the view.
                val dialogView = inflater.inflate(R.layout.view_loyalty_merge, null)
                dialogView.findViewById<ImageButton>(R.id.closeMergeButton).run {
                    setOnClickListener {
                        dismiss()
                    }
                }
                val editText =
                    dialogView.findViewById<EditText>(R.id.cardNumberEditText)
                val confirmButton = dialogView.findViewById<Button>(R.id.confirmPairButton)

                // Card numbers are 13 characters long
                editText.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        // Enabled only at exactly 13 characters, so 12 or 14 disables the button
                        // again. Before the first edit the button keeps whatever state the layout
                        // gives it.
                        confirmButton.isEnabled = s?.length == 13
                    }

                    override fun afterTextChanged(s: Editable?) {
                    }

                })

                confirmButton.setOnClickListener {
                    // postValue delivers the number to the fragment's pairCard observer, which
                    // calls pairLoyaltyCard. The dialog closes right away without waiting for the
                    // result.
                    modelView.pairCard.postValue(editText.text.toString())
                    dismiss()
                }
                builder.setView(dialogView)
                builder.create()
            } ?: throw IllegalStateException("Activity cannot be null")
        }
    }

    /**
     * Paired with showLoyalty: one of the two panels is visible and the other is gone.
     */
    private fun hideLoyalty() {
        binding.availableLoyalty.visibility = View.GONE
        binding.unavailableLoyalty.visibility = View.VISIBLE
    }

    private fun showLoyalty() {
        binding.availableLoyalty.visibility = View.VISIBLE
        binding.unavailableLoyalty.visibility = View.GONE
    }
}
