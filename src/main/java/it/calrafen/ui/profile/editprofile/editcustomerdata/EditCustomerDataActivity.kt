/*
 * Shows a form prefilled from the user held in AppRepository, lets the user edit name, surname,
 * gender, birthday and phone, checks the fields locally and passes the values to the view model
 * for the update. onCreate binds the layout to the view model, fills the fields and then attaches
 * listeners. Typing in a field or changing the radio choice hides that field's error label. When
 * the view model's updateSuccess emits true, the screen closes. A companion field points at the
 * most recently constructed instance.
 */
package it.calrafen.ui.profile.editprofile.editcustomerdata

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextWatcher
import android.util.Patterns
import android.view.View
import android.widget.RadioButton
import androidx.activity.viewModels
import com.google.android.material.snackbar.Snackbar
import it.calrafen.R
import it.calrafen.base.repository.AppRepository
import it.calrafen.databinding.ActivityEditCustomerDataBinding
import it.calrafen.ui.base.BaseActivity
import it.calrafen.utils.AnalyticsHelper
import it.calrafen.utils.UIHelper
import java.text.SimpleDateFormat
import java.util.Calendar

class EditCustomerDataActivity : BaseActivity() {
    private lateinit var binding: ActivityEditCustomerDataBinding
    private val modelView: EditCustomerDataViewModel by viewModels()

    companion object {
        var instance: EditCustomerDataActivity? = null

        fun newIntent(context: Context) = Intent(context, EditCustomerDataActivity::class.java)
    }

    init {
        // Set during construction, before onCreate, so the reference exists as soon as the object
        // does.
        instance = this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditCustomerDataBinding.inflate(layoutInflater)
        binding.viewmodel = modelView

        setContentView(binding.root)
        init(modelView)
        // Fields are filled before the watchers are attached, so prefilling does not run the
        // handlers that hide error labels.
        initInterface()
        setListener()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Also runs when a successful update calls onBackPressed, so both exits slide out to the
        // right.
        overridePendingTransition(R.anim.nothing, R.anim.slide_out_right)
    }

    override fun onDestroy() {
        // Cleared only when it still refers to this object, so destroying an older instance does
        // not wipe a newer one's reference.
        if (instance === this) {
            instance = null
        }
        super.onDestroy()
    }

    private fun initInterface() {
        UIHelper.changeStatusBar("red", window, this)
        binding.nameEditText.setText(AppRepository.user?.firstName)
        binding.surnameEditText.setText(AppRepository.user?.lastName)

        if (AppRepository.user?.gender != null) {
            // Any non-null gender other than "M" checks the female button.
            if (AppRepository.user?.gender == "M") {
                binding.checkMale.isChecked = true
            } else {
                binding.checkFemale.isChecked = true
            }
        }

        if (AppRepository.user?.birthday != null) {
            // The stored birthday has a time part that the form drops, e.g. "05/03/1990 00:00" is
            // shown as "05/03/1990".
            val oldSDF = SimpleDateFormat("dd/MM/yyyy HH:mm")
            val newSDF = SimpleDateFormat("dd/MM/yyyy")

            binding.birthdayEditText.setText(newSDF.format(oldSDF.parse(AppRepository.user?.birthday)))
        }

        binding.phoneEditText.setText(AppRepository.user?.phoneNumber)
    }

    private fun setListener() {
        binding.backButton.setOnClickListener { onBackPressed() }

        binding.birthdayButton.setOnClickListener {
            openDatepickerDialog()
        }

        binding.saveButton.setOnClickListener { saveData() }

        binding.nameEditText.addTextChangedListener( object: TextWatcher {
            override fun afterTextChanged(s: android.text.Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.nameError.visibility = View.INVISIBLE
            }
        })

        binding.surnameEditText.addTextChangedListener( object: TextWatcher {
            override fun afterTextChanged(s: android.text.Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.surnameError.visibility = View.INVISIBLE
            }
        })

        binding.phoneEditText.addTextChangedListener( object: TextWatcher {
            override fun afterTextChanged(s: android.text.Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.phoneError.visibility = View.INVISIBLE
            }
        })

        binding.radioGroup.setOnCheckedChangeListener { _, _ ->
            binding.sexError.visibility = View.INVISIBLE
        }

        modelView.updateSuccess.observe(this) {
            if(it == true)
                onBackPressed()
        }
    }

    private fun saveData() {
        val name = binding.nameEditText.text.toString()
        val surname = binding.surnameEditText.text.toString()
        val birthday = binding.birthdayEditText.text.toString()
        val phone = binding.phoneEditText.text.toString()
        // Email is not editable here; the stored value is sent back unchanged, or "" when there is
        // no user.
        val email = AppRepository.user?.email ?: ""

        var error = false

        // checkedRadioButtonId is -1 when no button is checked, which leaves sex empty and fails
        // the check below.
        val selectedId: Int = binding.radioGroup.checkedRadioButtonId
        var sex = ""

        // find the radiobutton by returned id
        if(selectedId != -1) {
            val radioButton = binding.radioGroup.findViewById<View>(selectedId) as RadioButton
            // The value sent is the button's displayed text, not the "M" code that initInterface
            // compares against.
            sex = radioButton.text as String
        }

        // Every check runs, so all invalid fields show their labels at once instead of stopping at
        // the first.
        if (name.isEmpty()) {
            binding.nameError.visibility = View.VISIBLE
            error = true
        }

        if (surname.isEmpty()) {
            binding.surnameError.visibility = View.VISIBLE
            error = true
        }

        // Birthday has no text watcher; its label is hidden only when a date is picked in the
        // dialog.
        if (birthday.isEmpty()) {
            binding.birthdayError.visibility = View.VISIBLE
            error = true
        }

        if (phone.isEmpty() || !isValidPhoneNumber(phone)) {
            binding.phoneError.visibility = View.VISIBLE
            error = true
        }

        if (sex.isEmpty()) {
            binding.sexError.visibility = View.VISIBLE
            error = true
        }

        if (error) {
            AnalyticsHelper.sendCustomError(AnalyticsHelper.ERROR_USER, getString(R.string.editcustomerdata_empyt_error))
            Snackbar.make(binding.editCustomerLayout, R.string.editcustomerdata_empyt_error, Snackbar.LENGTH_LONG).show()
        } else {
            // " 00:00" restores the stored date-time shape, e.g. a picked 5 March 1990 is sent as
            // "5/3/1990 00:00".
            modelView.updateCustomerData("$birthday 00:00", name, surname, phone, email, sex)
        }
    }

    private fun isValidPhoneNumber(target: CharSequence?): Boolean {
        // Length is counted over all characters, including spaces and '+', and must be 6 to 15
        // inclusive. For example, "12345" fails here, while "+39 0612345678" (14 characters) goes
        // on to the pattern check.
        return if (target == null || target.length < 6 || target.length > 15) {
            false
        } else {
            Patterns.PHONE.matcher(target).matches()
        }
    }

    private fun openDatepickerDialog() {
        //hide keyboard
        UIHelper.hideSoftKeyBoard(this, binding.birthdayEditText)

        //datepicker
        val c = Calendar.getInstance()
        // The picker opens on today's date, not on the birthday already in the field.
        val year = c[Calendar.YEAR]
        val month = c[Calendar.MONTH]
        val day = c[Calendar.DAY_OF_MONTH]
        val datePickerDialog =
            DatePickerDialog(this, R.style.DialogTheme, {
                    // year here shadows the outer value. monthOfYear is zero-based, so one is
                    // added, while day and month are not zero-padded.
                    view, year, monthOfYear, dayOfMonth ->
                binding.birthdayEditText.setText("$dayOfMonth/${monthOfYear+1}/${year}")
                binding.birthdayError.visibility = View.INVISIBLE
            }, year, month, day)
        datePickerDialog.show()
    }
}
