/*
 * Shows and edits the user's privacy consent switches. On create it asks the view model to fetch
 * the consents and, if the email is unverified, hides the panel behind an alert. It then observes
 * the fetched list to set each switch. Change listeners are attached only after the switches have
 * been filled from data, so that setup does not send updates back. Each later change rebuilds a
 * full flag dictionary from the current switch states and passes it to updatePrivacyConsents,
 * while the marketing switch and the four channel checkboxes keep each other in step.
 */
package it.calrafen.ui.profile.consents

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import it.calrafen.R
import it.calrafen.base.model.PrivacyConsents
import it.calrafen.base.model.PrivacyConsentsDictionary
import it.calrafen.base.model.PrivacyConsentsFlagsDictionary
import it.calrafen.databinding.ActivityConsentsBinding
import it.calrafen.ui.base.BaseActivity
import it.calrafen.ui.components.UnverifiedEmailManager
import it.calrafen.ui.profile.editprofile.EditProfileViewModel
import it.calrafen.utils.UIHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ConsentsActivity : BaseActivity() {
    companion object {
        /**
         * Set in init and cleared in onDestroy only when it still points to the same activity, so
         * an older instance being destroyed never clears a newer one.
         */
        var instance: ConsentsActivity? = null
        fun newIntent(context: Context): Intent {
            return Intent(context, ConsentsActivity::class.java)
        }
    }

    init {
        instance = this
    }

    private lateinit var binding: ActivityConsentsBinding
    private val viewModel: EditProfileViewModel by viewModels()
    /**
     * Starts true and becomes false only at the end of setupPrivacyButtons;
     * setupCheckBoxesListeners does nothing while it is true.
     */
    private var loading = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityConsentsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init(viewModel)
        // The fetch is started before the observer is attached in setListeners, and the switches
        // are filled only when the observer receives data.
        viewModel.fetchPrivacyConsents()
        loadUI()
        setListeners()
    }

    override fun onDestroy() {
        if (instance === this) instance = null
        super.onDestroy()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Pairs the exit with a slide-out-to-the-right animation.
        overridePendingTransition(R.anim.nothing, R.anim.slide_out_right) // Animazione opposta
    }

    private fun setListeners() {
        binding.backButton.setOnClickListener {
            onBackPressed()
        }
        // Each emission sets loading back to true, reapplies the switch states and then reattaches
        // the listeners; a null value leaves everything as it was.
        viewModel.privacyConsents.observe(this) { privacyConsents ->
            loading = true
            privacyConsents?.let {
                setupPrivacyButtons(privacyConsents)
            }
        }
    }

    private fun loadUI() {
        UIHelper.changeStatusBar("red", window, this)
        val isVerified = UnverifiedEmailManager.isEmailVerified()
        // With an unverified email the consents layout stays hidden and the alert is set up, but
        // the fetch and the observer still run.
        if (!isVerified) {
            hideConsents()
            UnverifiedEmailManager.setupAlert(
                binding.unverifiedEmailLayoutConsentsprofile.root,
                supportFragmentManager,
                viewModel
            )
            return
        }
        showConsents()
        binding.unverifiedEmailLayoutConsentsprofile.root.visibility = View.GONE
    }

    private fun hideConsents() {
        binding.consentsLayout.visibility = View.GONE
        binding.unavailableConsents.visibility = View.VISIBLE
    }

    private fun showConsents() {
        binding.consentsLayout.visibility = View.VISIBLE
        binding.unavailableConsents.visibility = View.GONE
    }

    private fun setupPrivacyButtons(privacyConsents: ArrayList<PrivacyConsents>) {
        val bindingPrivacyConsents = binding.checkprofile

        for (consent in privacyConsents) {
            val isEnabled = consent.enabled
            val consentName = consent.name
            // Entries missing either a flag or a name are skipped, and names that match no branch
            // below are ignored.
            if (isEnabled == null || consentName == null) continue
            when (consentName) {
                "privacy" -> {
                    bindingPrivacyConsents.privacyGeneralConsent.isChecked = isEnabled
                }
                "partner" -> {
                    bindingPrivacyConsents.personalizationGeneralConsent.isChecked = isEnabled
                }
                "news" -> {
                    bindingPrivacyConsents.marketingGeneralConsent.isChecked = isEnabled
                }
                "email" -> {
                    bindingPrivacyConsents.checkboxEmail.isChecked = isEnabled
                }
                "sms" -> {
                    bindingPrivacyConsents.checkboxSms.isChecked = isEnabled
                }
                "whatsapp" -> {
                    bindingPrivacyConsents.checkboxWhatsapp.isChecked = isEnabled
                }
                "phone" -> {
                    bindingPrivacyConsents.checkboxPhone.isChecked = isEnabled
                }
            }
        }
        //Disabilito il loading una volta settata la UI
        loading = false
        // Runs after loading is cleared, so the guard in setupCheckBoxesListeners lets it through.
        setupCheckBoxesListeners()
    }

    private fun setupCheckBoxesListeners() {
        if (loading) return

        val bindingPrivacyConsents = binding.checkprofile
        val checkboxes = arrayListOf(
            bindingPrivacyConsents.checkboxEmail,
            bindingPrivacyConsents.checkboxSms,
            bindingPrivacyConsents.checkboxWhatsapp,
            bindingPrivacyConsents.checkboxPhone
        )
        val toggleAll = bindingPrivacyConsents.marketingGeneralConsent
        val toggleProfiling = bindingPrivacyConsents.personalizationGeneralConsent
        val togglePrivacy = bindingPrivacyConsents.privacyGeneralConsent


        // Sincronizziamo i checkbox individuali quando cambia quello generale
        toggleAll.setOnCheckedChangeListener { _, isChecked ->
            checkboxes.forEach { it.isChecked = isChecked }
            // Turning marketing on or off first sets all four channel checkboxes, which fire their
            // own listeners, and then sends the update at once.
            viewModel.updatePrivacyConsents(getConsents())
        }
        togglePrivacy.setOnCheckedChangeListener { v, isChecked ->
            viewModel.updatePrivacyConsents(getConsents())

        }
        toggleProfiling.setOnCheckedChangeListener { _, isChecked ->
            viewModel.updatePrivacyConsents(getConsents())
        }
        // Controlliamo se almeno un checkbox è attivo su "Marketing Generale"
        checkboxes.forEach { checkbox ->
            checkbox.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    // Disattiviamo il listener per evitare loop
                    toggleAll.setOnCheckedChangeListener(null)
                    // The listener is removed first so this programmatic check does not force all
                    // four checkboxes on; the listener put back afterwards only syncs the
                    // checkboxes.
                    toggleAll.isChecked = true
                    // Riattiviamo il listener
                    toggleAll.setOnCheckedChangeListener { _, allNewToggleSelected ->
                        checkboxes.forEach { it.isChecked = allNewToggleSelected }
                    }
                } else {
                    // Se tutti i checkbox sono off, disattiviamo "Marketing Generale"
                    if (checkboxes.none { it.isChecked }) {
                        toggleAll.setOnCheckedChangeListener(null)
                        toggleAll.isChecked = false
                        toggleAll.setOnCheckedChangeListener { _, allNewToggleSelected ->
                            checkboxes.forEach { it.isChecked = allNewToggleSelected }
                        }
                    }
                }
                lifecycleScope.launch {
                    // The 200 ms wait means that, when several checkboxes change together, each
                    // launched update reads the states as they stand after the batch. The
                    // coroutine belongs to lifecycleScope, so it is dropped if the activity is
                    // destroyed first.
                    delay(200)
                    viewModel.updatePrivacyConsents(getConsents())
                }
            }
        }
    }

    /**
     * Builds the dictionary from the live switch states; the first argument is always true and the
     * fifth is always false.
     */
    private fun getConsents(): PrivacyConsentsDictionary {
        val bindingPrivacyConsents = binding.checkprofile
        return PrivacyConsentsFlagsDictionary.generate(
            true,
            bindingPrivacyConsents.marketingGeneralConsent.isChecked,
            bindingPrivacyConsents.personalizationGeneralConsent.isChecked,
            bindingPrivacyConsents.privacyGeneralConsent.isChecked,
            false,
            bindingPrivacyConsents.checkboxEmail.isChecked,
            bindingPrivacyConsents.checkboxSms.isChecked,
            bindingPrivacyConsents.checkboxWhatsapp.isChecked,
            bindingPrivacyConsents.checkboxPhone.isChecked
        )
    }
}
