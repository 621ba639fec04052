/*
 * Shows the signed-in user's profile from AppRepository and leads to the screens that edit
 * customer data, email or password, or to account deletion. onCreate builds the view, asks the
 * view model for privacy consents, and then either shows the personal-data section or replaces it
 * with the unverified-email alert. onResume refills every field from the repository, so values
 * changed in the editing screens appear on return. A static instance lets other code reach the
 * live screen, and deleteCustomer closes this screen and the profile screens before opening login.
 */
package it.calrafen.ui.profile.editprofile

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.EditText
import androidx.activity.viewModels
import com.google.android.material.snackbar.Snackbar
import it.calrafen.LaCalrafenApplication
import it.calrafen.R
import it.calrafen.base.repository.AppRepository
import it.calrafen.databinding.ActivityEditProfileBinding
import it.calrafen.ui.base.BaseActivity
import it.calrafen.ui.components.UnverifiedEmailManager
import it.calrafen.ui.login.LoginActivity
import it.calrafen.ui.profile.ProfileActivity
import it.calrafen.ui.profile.ProfileIntroActivity
import it.calrafen.ui.profile.delete.DeleteAccountBottomSheet
import it.calrafen.ui.profile.editprofile.editcustomerdata.EditCustomerDataActivity
import it.calrafen.ui.profile.editprofile.editemail.EditEmailActivity
import it.calrafen.ui.profile.editprofile.editpassword.EditPasswordActivity
import it.calrafen.utils.UIHelper
import java.text.SimpleDateFormat

class EditProfileActivity : BaseActivity() {

    companion object {

        /**
         * Set in init and cleared in onDestroy only while it still points to the same object, so a
         * newer screen created before an older one is destroyed keeps its reference.
         */
        var instance : EditProfileActivity? = null

        fun newIntent(context: Context): Intent {
            return Intent(context, EditProfileActivity::class.java)
        }
    }

    init {
        instance = this
    }

    private lateinit var binding: ActivityEditProfileBinding

    /**
     * Scoped to this activity by viewModels(), so the same view model survives configuration
     * changes.
     */
    private val viewModel: EditProfileViewModel  by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditProfileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init(viewModel)
        UIHelper.changeStatusBar("red",window,this)

        viewModel.fetchPrivacyConsents()
        //controllo se l'utente ha verificato la mail
        if ( UnverifiedEmailManager.isEmailVerified() ) {
            //Tutto ok, mostro Anagrafica
            showAnagrafica()
            // With a verified email, the alert layout is hidden and only the personal data is
            // shown.
            binding.unverifiedEmailLayoutEditprofile.root.visibility = View.GONE
        } else {
            //Bisogna verificare l'email quindi nascondo l'anagrafica e mostro l'alert
            hideAnagrafica()
            // The alert gets the fragment manager and the view model so it can open its own UI and
            // trigger actions without going through this activity.
            UnverifiedEmailManager.setupAlert(binding.unverifiedEmailLayoutEditprofile.root, supportFragmentManager, viewModel )
        }
        
        setListener()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The exit animation slides the screen out to the right, matching the slide_in_right used
        // when child screens open.
        overridePendingTransition(R.anim.nothing,R.anim.slide_out_right)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (instance === this) instance = null
    }

    override fun onResume() {
        super.onResume()

        // Refreshing here rather than in onCreate lets edits made in EditCustomerDataActivity,
        // EditEmailActivity or EditPasswordActivity show once the user comes back.
        initInterface()
    }

    private fun initInterface() {
        // The name appears only when both first and last name are non-null. For example, a set
        // firstName with a null lastName gives empty text, and the view is GONE.
        binding.nameText.text = if(AppRepository.user?.firstName != null) {
            if(AppRepository.user?.lastName != null) {
                AppRepository.getFullname()
            } else ""
        } else ""
        binding.nameText.visibility = if(AppRepository.user?.firstName != null) {
            if(AppRepository.user?.lastName != null) {
                View.VISIBLE
            } else View.GONE
        } else View.GONE

        // The stored birthday carries a time part that is dropped for display, so "05/03/1990
        // 00:00" becomes "05/03/1990". Both formatters use the default locale.
        binding.birthdayText.text = if (AppRepository.user?.birthday != null) {
            val inputSdf = SimpleDateFormat("dd/MM/yyyy HH:mm")
            val outputSdf = SimpleDateFormat("dd/MM/yyyy")
            val date = inputSdf.parse(AppRepository.user?.birthday)
            outputSdf.format(date)
        } else ""

        binding.birthdayText.visibility = if (AppRepository.user?.birthday != null) {
            View.VISIBLE
        } else View.GONE

        binding.phoneText.text = if(AppRepository.user?.phoneNumber != null) AppRepository.user?.phoneNumber else ""
        binding.phoneText.visibility = if(AppRepository.user?.phoneNumber != null) View.VISIBLE else View.GONE

        // Only "M" maps to "Uomo". Any other non-null value, such as "F" or an empty string, shows
        // "Donna".
        binding.genderText.text = if(AppRepository.user?.gender != null) if(AppRepository.user?.gender == "M") "Uomo" else "Donna" else ""
        binding.genderText.visibility = if(AppRepository.user?.gender != null) View.VISIBLE else View.GONE



        // Because onResume runs after onCreate, this overrides the VISIBLE set by showAnagrafica.
        // The button stays only when the email is verified and first name, last name, birthday and
        // phone are all null. Gender is not checked.
        binding.addDataButton.visibility = if(UnverifiedEmailManager.isEmailVerified() && AppRepository.user?.firstName == null && AppRepository.user?.lastName == null && AppRepository.user?.birthday == null && AppRepository.user?.phoneNumber == null) View.VISIBLE else View.GONE

        binding.emailText.text = if(AppRepository.user?.email != null) AppRepository.user?.email else ""

        binding.passwordText.text = LaCalrafenApplication.app?.userPreferences?.password

    }

    private fun setListener() {

        binding.backButton.setOnClickListener {
            onBackPressed()
        }

        binding.addDataButton.setOnClickListener {
            editCustomerData()
        }

        binding.customerDataButton.setOnClickListener {
            editCustomerData()
        }

        binding.customerEmailDataButton.setOnClickListener {
            editEmail()
        }

        binding.passwordButton.setOnClickListener {
            editPassword()
        }

        binding.deleteAccountButton.setOnClickListener {
            // Accounts flagged socialLoginOnly get the set-password dialog instead of the delete
            // sheet.
            if(AppRepository.user?.socialLoginOnly == true) {
                showSetPasswordDialog()
            } else {
                val deleteEditProfileBottomSheet = DeleteAccountBottomSheet.newInstance()
                // The tag names this fragment inside the fragment manager.
                deleteEditProfileBottomSheet.show(supportFragmentManager, "deleteaccountbottomsheet")
            }

        }

    }

    private fun editCustomerData() {
        startActivity(EditCustomerDataActivity.newIntent(this))
        overridePendingTransition(R.anim.slide_in_right,R.anim.nothing)
    }

    private fun editPassword() {
        startActivity(EditPasswordActivity.newIntent(this))
        overridePendingTransition(R.anim.slide_in_right,R.anim.nothing)
    }

    private fun editEmail() {
        startActivity(EditEmailActivity.newIntent(this))
        overridePendingTransition(R.anim.slide_in_right,R.anim.nothing)
    }

    private fun showDeleteDialog() {

        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_detele_account)
        dialog.findViewById<Button>(R.id.deleteCancelButton).setOnClickListener {
            dialog.dismiss()
        }
        dialog.findViewById<Button>(R.id.deleteConfirmButton).setOnClickListener {
            dialog.dismiss()
            val authType = LaCalrafenApplication.app?.userPreferences?.authType()
            if ( authType == "customer") {
                showDeleteConfirmDialog()
            } else {
                deleteCustomer()
            }
        }
        dialog.show()

    }

    /**
     * The only button wired here is deleteCancelButton. Tapping it closes the dialog and opens the
     * password editor.
     */
    private fun showSetPasswordDialog() {

        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_detele_setpassword)
        dialog.findViewById<Button>(R.id.deleteCancelButton).setOnClickListener {
            dialog.dismiss()
            editPassword()
        }
        dialog.show()
    }

    /**
     * The confirm button compares the typed text with the password held in userPreferences. A
     * match deletes the account. A mismatch shows a snackbar inside the dialog and leaves the
     * dialog open so the user can retry.
     */
    private fun showDeleteConfirmDialog() {

        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_detele_confirm)
        dialog.findViewById<Button>(R.id.deleteCancelButton).setOnClickListener {
            dialog.dismiss()
        }
        dialog.findViewById<Button>(R.id.deleteConfirmButton).setOnClickListener {
            val passwordEditText = dialog.findViewById<EditText>(R.id.passwordEditText)
            val password = passwordEditText.text.toString()
            // The keyboard is hidden before either outcome.
            UIHelper.hideSoftKeyBoard(this, passwordEditText)
            if (password == LaCalrafenApplication.app?.userPreferences?.password) {
                //delete customer
                deleteCustomer()
            } else {
                //snackbar show password error
                val snackbar = Snackbar.make(dialog.findViewById(R.id.dialogDeleteLayout), R.string.editprofile_password_wrong, Snackbar.LENGTH_LONG)
                snackbar.show()
            }
        }
        dialog.show()
    }

    /**
     * This method is internal, so it can be called from outside this class within the module. It
     * sets AppRepository.deleteAccount for whichever code reads it, then finishes this screen. It
     * also finishes ProfileIntroActivity and ProfileActivity through their static instances; the
     * safe calls do nothing when those screens are not alive. Finally it starts LoginActivity.
     */
    internal fun deleteCustomer() {
        AppRepository.deleteAccount = true

        finish()
        ProfileIntroActivity.instance?.finish()
        ProfileActivity.instance?.finish()
        startActivity(LoginActivity.newIntent(this))
    }

    /**
     * Hides the add-data button, the data button and the data layout, and shows the
     * unavailable-data message in their place. showAnagrafica does the exact reverse.
     */
    private fun hideAnagrafica() {
            binding.addDataButton.visibility = View.GONE
            binding.customerDataButton.visibility = View.GONE
            binding.customerDataLayout.visibility = View.GONE
            binding.unavailableCustomerData.visibility = View.VISIBLE
    }

    private fun showAnagrafica() {
        binding.unavailableCustomerData.visibility = View.GONE
        binding.addDataButton.visibility = View.VISIBLE
        binding.customerDataButton.visibility = View.VISIBLE
        binding.customerDataLayout.visibility = View.VISIBLE
    }

}
