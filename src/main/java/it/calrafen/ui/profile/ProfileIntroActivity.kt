/*
 * Entry screen of the profile area. Each section button opens ProfileActivity on a fixed page
 * index, and the header holds close and logout buttons. Logout first shows a confirmation dialog.
 * Confirming calls C345Manager's logout, which finishes the screen on success or shows an error
 * toast on failure. On every resume the header is refreshed with the user's name and a
 * notification count. The companion instance follows the same set-in-init, clear-if-same pattern
 * as ProfileActivity.
 */
package it.calrafen.ui.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import it.calrafen.R
import it.calrafen.base.repository.AppRepository
import it.calrafen.base.sdkintegration.C345Manager
import it.calrafen.databinding.ActivityProfileIntroBinding
import it.calrafen.ui.base.BaseActivity
import it.calrafen.ui.base.BaseDialogFragment
import it.mxm345.core.ContextCallback
import it.mxm345.core.ContextException

class ProfileIntroActivity : BaseActivity() {

    private lateinit var binding: ActivityProfileIntroBinding

    companion object {
        var instance: ProfileIntroActivity? = null

        fun newIntent(context: Context): Intent {
            return Intent(context, ProfileIntroActivity::class.java)
        }
    }

    init {
        instance = this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProfileIntroBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setListener()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.nothing, R.anim.bottom_down)
    }

    override fun onDestroy() {
        if (instance === this) instance = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        initInterface()
    }

    private fun setListener() {
        binding.header.closeButton.setOnClickListener { onBackPressed() }
        binding.profileButton.setOnClickListener {
            // These indexes must match the addFragment order in ProfileActivity.setUpTabs: 0
            // profile, 1 orders, 2 wishlist, 3 loyalty, 4 reviews, 5 e-books.
            startActivity(ProfileActivity.newIntent(this, 0))
            // The new screen slides in from the right while this one stays still. ProfileActivity
            // reverses this with slide_out_right on back.
            overridePendingTransition(R.anim.slide_in_right, R.anim.nothing)
        }
        binding.ordersButton.setOnClickListener {
            startActivity(ProfileActivity.newIntent(this, 1))
            overridePendingTransition(R.anim.slide_in_right, R.anim.nothing)
        }
        binding.wishlistButton.setOnClickListener {
            startActivity(ProfileActivity.newIntent(this, 2))
            overridePendingTransition(R.anim.slide_in_right, R.anim.nothing)
        }
        binding.loyaltyButton.setOnClickListener {
            startActivity(ProfileActivity.newIntent(this, 3))
            overridePendingTransition(R.anim.slide_in_right, R.anim.nothing)
        }
        binding.reviewsButton.setOnClickListener {
            startActivity(ProfileActivity.newIntent(this, 4))
            overridePendingTransition(R.anim.slide_in_right, R.anim.nothing)
        }
        binding.eBookButton.setOnClickListener {
            startActivity(ProfileActivity.newIntent(this, 5))
            overridePendingTransition(R.anim.slide_in_right, R.anim.nothing)
        }
        binding.header.logoutButton.setOnClickListener {
            // The title, message and two button labels come from string resources. The positive
            // button confirms the logout and the negative one closes the dialog.
            val fragment = BaseDialogFragment(getString(R.string.logout_title), getString(R.string.logout_message), getString(R.string.logout_confirm), getString(R.string.logout_cancel), null)
            fragment.setOnCallback(object : BaseDialogFragment.BaseDialogCallback {
                override fun positive() {
                    logout()
                }

                override fun negative() {
                    fragment.dismiss()
                }

                // The third-button callback has no action on this screen.
                override fun third() {

                }

            })
            // The tag "confirmlogout" identifies the dialog inside supportFragmentManager.
            fragment.show(supportFragmentManager, "confirmlogout")
        }
    }

    internal fun logout() {
        C345Manager.get().logout(object : ContextCallback<Void> {
            override fun onSuccess(value: Void?) {
                // The screen closes only after the logout call reports success.
                finish()
            }

            override fun onFailure(exception: ContextException) {
                // The toast is posted through runOnUiThread, so the failure path does not depend
                // on which thread delivers the callback.
                runOnUiThread {
                    Toast.makeText(this@ProfileIntroActivity, R.string.general_error, Toast.LENGTH_LONG).show()
                }
            }
        })
    }

    /**
     * Runs on each resume, so header values set here refresh whenever the screen returns. For the
     * name fallback, replaceAfter keeps the "@" and the following replace removes it, while a
     * username with no "@" stays unchanged.
     */
    private fun initInterface() {
        // The back button is hidden because the header's close button handles leaving this screen.
        binding.header.backButton.visibility = View.GONE
        // Falls back to the part of the username before "@" when no first name is set
        binding.header.userNameText.text = if (AppRepository.user?.firstName != null) AppRepository.user?.firstName else AppRepository.user?.username?.replaceAfter("@", "")?.replace("@", "")
        // The notification count is always written as "0" here.
        binding.header.notificationText.text = "0"
    }
}
