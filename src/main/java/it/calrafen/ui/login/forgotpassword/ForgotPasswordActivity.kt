/*
 * Password-reset request screen. The reset button checks the typed e-mail and passes a valid one
 * to the view model. When the view model's resetSuccess emits true, a completion fragment is added
 * over the reset layout. A static reference to the newest instance is set at construction and
 * cleared on destroy, and an analytics event is logged on each creation.
 */
package it.calrafen.ui.login.forgotpassword

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.activity.viewModels
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.Firebase
import com.google.firebase.analytics.ParametersBuilder
import com.google.firebase.analytics.analytics
import it.calrafen.R
import it.calrafen.databinding.ActivityForgotPasswordBinding
import it.calrafen.ui.base.BaseActivity
import it.calrafen.ui.login.forgotpassword.completed.ForgotPasswordCompletedFragment
import it.calrafen.utils.AnalyticsHelper
import it.calrafen.utils.UIHelper

class ForgotPasswordActivity : BaseActivity() {

    companion object {
        fun newIntent(context: Context) = Intent(context, ForgotPasswordActivity::class.java)

        /**
         * Assigned in init, so it points to the activity as soon as it is constructed, before
         * onCreate runs.
         */
        var instance : ForgotPasswordActivity? = null
    }

    private lateinit var binding: ActivityForgotPasswordBinding
    /**
     * Scoped to the activity by viewModels, so the same view model survives a configuration
     * change.
     */
    private val modelView: ForgotPasswordViewModel by viewModels()

    init {
        instance = this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityForgotPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init(modelView)
        setListener()
        // The observer follows this activity's lifecycle; a false value does nothing.
        modelView.resetSuccess.observe(this) {
            if(it) {
                Log.d("ShopLog", "Reset password success")
                UIHelper.addBottomFragment(supportFragmentManager, ForgotPasswordCompletedFragment.newInstance(), R.id.resetLayout, true, false)
            }
        }
        // Logged on every onCreate, so a recreated activity logs the event again.
        Firebase.analytics.logEvent("Dimentica_password", ParametersBuilder().bundle)
    }

    override fun onDestroy() {
        // The identity check keeps an older instance, destroyed after a newer one was built, from
        // clearing the newer reference.
        if (instance === this) instance = null
        super.onDestroy()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Applied after the activity finishes so it exits by sliding out to the right.
        overridePendingTransition(R.anim.nothing, R.anim.slide_out_right)
    }

    private fun setListener() {
        binding.backButton.setOnClickListener {
            onBackPressed()
        }
        binding.resetButton.setOnClickListener {
            checkForm()
        }
    }

    private fun checkForm() {
        // Any earlier error is cleared first, so a message shown on this check reflects only the
        // current input.
        binding.emailEditText.error = null
        UIHelper.hideSoftKeyBoard(this, binding.emailEditText)
        val email = binding.emailEditText.text.toString()
        if (email.isEmpty()) {
            // Only the empty-field case also reports a custom analytics error; an invalid format
            // just shows the snackbar.
            AnalyticsHelper.sendCustomError(AnalyticsHelper.ERROR_USER, getString(R.string.registration_empyt_error))
            Snackbar.make(binding.resetLayout, R.string.registration_empyt_error, Snackbar.LENGTH_LONG).show()
            return
        }
        if (!UIHelper.isValidEmail(email)) {
            Snackbar.make(binding.resetLayout, R.string.registration_emailnotvalid_error,Snackbar.LENGTH_LONG).show()
            return
        }
        // Reached only for a non-empty address that passes the format check.
        modelView.resetPassword(email)
    }
}
