/*
 * Provides the screen where the user changes their password. It reads three text fields, checks
 * them locally and passes the new password to EditPasswordViewModel. It then closes itself once
 * the view model's updateSuccess LiveData emits true. For users flagged socialLoginOnly, the
 * current-password field is hidden and skipped in validation. A static instance reference is set
 * when the activity is constructed and cleared in onDestroy.
 */
package it.calrafen.ui.profile.editprofile.editpassword

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.google.android.material.snackbar.Snackbar
import it.calrafen.LaCalrafenApplication
import it.calrafen.R
import it.calrafen.base.repository.AppRepository
import it.calrafen.databinding.ActivityEditPasswordBinding
import it.calrafen.ui.base.BaseActivity
import it.calrafen.utils.AnalyticsHelper
import it.calrafen.utils.UIHelper

class EditPasswordActivity : BaseActivity() {

    companion object {

        fun newIntent(context: Context): Intent {
            return Intent(context, EditPasswordActivity::class.java)
        }

        /**
         * Holds the most recently constructed activity; onDestroy clears it only while it still
         * points to that same object, so destroying an older instance leaves a newer one in place.
         */
        var instance: EditPasswordActivity? = null
    }

    private lateinit var binding: ActivityEditPasswordBinding
    private val modelView: EditPasswordViewModel by viewModels()

    init {
        EditPasswordActivity.instance = this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditPasswordBinding.inflate(layoutInflater)
        binding.viewmodel = modelView
        setContentView(binding.root)
        init(modelView)

        initInterface()
        setListener()
    }


    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after the default back handling, so the slide-out-right exit animation replaces the
        // default transition.
        overridePendingTransition(R.anim.nothing, R.anim.slide_out_right)
    }

    override fun onDestroy() {
        if (instance === this) instance = null
        super.onDestroy()
    }

    private fun initInterface() {
        UIHelper.changeStatusBar("red", window, this)
        // Only an explicit true hides the field; a false flag or a null user keeps it visible.
        if (AppRepository.user?.socialLoginOnly == true) {
            binding.currentPw.visibility = View.GONE
        }
    }

    private fun setListener() {
        binding.backButton.setOnClickListener {
            onBackPressed()
        }

        binding.saveButton.setOnClickListener {
            saveData()
        }

        // Bound to this activity's lifecycle; a true value closes the screen the same way as the
        // back button, exit animation included, and false is ignored.
        modelView.updateSuccess.observe(this) { success ->
            if (success) {
                onBackPressed()
            }
        }
    }

    private fun saveData() {
        val actualPW = binding.currentPwEditText.text.toString()
        val updatePW = binding.newPwEditText.text.toString()
        val confirmedPW = binding.confirmNewPwEditText.text.toString()

        // The current password is required only when socialLoginOnly is exactly false; with a null
        // user the comparison is null == false, which fails, so both the empty check and the
        // stored-password check below are skipped for it.
        if ((AppRepository.user?.socialLoginOnly == false && actualPW.isEmpty()) || updatePW.isEmpty() || confirmedPW.isEmpty()) {
            AnalyticsHelper.sendCustomError(
                AnalyticsHelper.ERROR_USER,
                getString(R.string.editpassword_empyt_error)
            )
            Snackbar.make(
                binding.editCustomerLayout,
                R.string.editpassword_empyt_error,
                Snackbar.LENGTH_LONG
            ).show()
            return
        }

        if (AppRepository.user?.socialLoginOnly == false) {
            // If the app or its preferences are null, currentPW is null and any typed text counts
            // as a mismatch.
            val currentPW = LaCalrafenApplication.app?.userPreferences?.password
            if (actualPW != currentPW) {
                AnalyticsHelper.sendCustomError(
                    AnalyticsHelper.ERROR_USER,
                    getString(R.string.editpassword_password_error)
                )
                Snackbar.make(
                    binding.editCustomerLayout,
                    R.string.editpassword_password_error,
                    Snackbar.LENGTH_LONG
                ).show()
                return
            }
        }

        // This error shows only a Snackbar and sends no analytics event.
        if (updatePW != confirmedPW) {
            Snackbar.make(
                binding.editCustomerLayout,
                R.string.editpassword_match_error,
                Snackbar.LENGTH_LONG
            ).show()
            return
        }

        // Reached only when every check passes; the result comes back asynchronously through
        // updateSuccess.
        modelView.updateCustomerData(updatePW)
    }


}
