/*
 * Supports the unverified-email banner. isEmailVerified checks the stored user preference, and
 * setupAlert makes the banner's ask-again link send a new verification email through the view
 * model.
 */
package it.calrafen.ui.components

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import it.calrafen.LaCalrafenApplication
import it.calrafen.R
import it.calrafen.base.repository.AppRepository
import it.calrafen.ui.base.BaseViewModel
import java.util.Locale

object UnverifiedEmailManager {

    fun isEmailVerified() : Boolean {
        // Any value other than TOVERIFY, in any letter case, counts as verified, including a
        // missing preference.
        return LaCalrafenApplication.app?.userPreferences?.emailVerified?.uppercase(Locale.ROOT) != "TOVERIFY"
    }

    fun setupAlert(layout: ConstraintLayout, fragmentManager: FragmentManager, viewModel: BaseViewModel) {
        val email = AppRepository.user?.email ?: "error"
        with(layout) {
            val askAgain = findViewById<TextView>(R.id.unverified_email_alert_ask_again)
            val emailVerificationBottomSheet = EmailVerificationBottomSheet.newInstance(email)
            askAgain.setOnClickListener {
                viewModel.sendEmailVerification(fragmentManager, emailVerificationBottomSheet)
            }
        }
    }
}
