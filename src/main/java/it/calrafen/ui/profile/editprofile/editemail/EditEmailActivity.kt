/*
 * Screen where the user types a new email address. The save button is enabled only while the text
 * matches Android's email pattern, and tapping it asks EditEmailViewModel to check the address.
 * The activity observes emailCheckStatus: a "New" result opens EditEmailConfirmFragment over the
 * content view with the typed email, and any other result shows an error bottom sheet. The
 * companion's instance exposes the live activity to other code.
 */
package it.calrafen.ui.profile.editprofile.editemail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import androidx.activity.viewModels
import it.calrafen.R
import it.calrafen.databinding.ActivityEditEmailBinding
import it.calrafen.ui.base.BaseActivity
import it.calrafen.ui.components.ErrorBottomSheetDialog
import it.calrafen.utils.UIHelper

class EditEmailActivity : BaseActivity() {

    companion object {
        /**
         * Set in init when the activity is constructed and cleared in onDestroy, so it holds the
         * most recently created activity until that one is destroyed.
         */
        var instance: EditEmailActivity? = null

        fun newIntent(context: Context): Intent {
            return Intent(context, EditEmailActivity::class.java)
        }
    }

    init {
        instance = this@EditEmailActivity
    }

    private val viewModel: EditEmailViewModel by viewModels()
    private lateinit var binding: ActivityEditEmailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditEmailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        init(viewModel)
        initInterface()
        setListeners()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after the default back handling so the slide-out-right exit animation replaces the
        // default transition.
        overridePendingTransition(R.anim.nothing, R.anim.slide_out_right)
    }

    override fun onDestroy() {
        // The identity check stops an older instance, destroyed after a newer one was created,
        // from clearing the newer one's reference.
        if (instance === this) {
            instance = null
        }
        super.onDestroy()
    }

    private fun initInterface() {
        UIHelper.changeStatusBar("red", window, this)
    }

    private fun setListeners() {
        viewModel.emailCheckStatus.observe(this, {
            // Any value other than exactly "New", including null, is treated as an address that
            // already has an account.
            if (it == "New") {
                openPasswordConfirmation()
            } else {
                ErrorBottomSheetDialog.newInstance(
                    "Mail già esistente",
                    "È già presente un account collegato all'indirizzo email inserito"
                ).show(supportFragmentManager, "ErrorBottomSheet")
            }
        })

        binding.currentEmailEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                val text = s.toString()

                if (text.isBlank() || text.length <= 0) {
                    binding.saveButton.isEnabled = false
                    return
                }

                binding.saveButton.isEnabled =
                    Patterns.EMAIL_ADDRESS.matcher(text).matches()
            }

            override fun afterTextChanged(s: Editable?) {}

        })

        binding.backButton.setOnClickListener {
            onBackPressed()
        }

        binding.saveButton.setOnClickListener {
            checkEmail()
        }
    }

    private fun checkEmail() {
        // Only the null text case is skipped; save is enabled only for matching input, so the
        // value sent has normally already passed the pattern.
        binding.currentEmailEditText.text?.let {
            viewModel.checkEmail(it.toString())
        }
    }

    private fun openPasswordConfirmation() {
        UIHelper.addBottomFragment(
            supportFragmentManager,
            EditEmailConfirmFragment.newInstance(binding.currentEmailEditText.text.toString()),
            android.R.id.content,
            false,
            true
        )
    }
}
