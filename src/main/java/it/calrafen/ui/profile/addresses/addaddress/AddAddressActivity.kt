/*
 * Shows a form for creating or editing a delivery or billing address, opened from either the
 * profile or the checkout flow. onCreate reads the type, optional address and section from the
 * intent and binds them to the layout. It registers observers on the view model, then asks it for
 * countries and provinces. save validates the form and passes the values to
 * AddAddressViewModel.saveAddress. When lastAddressAdded publishes an id, the screen updates
 * whichever checkout activity still exposes a static instance, then closes through onBackPressed.
 */
package it.calrafen.ui.profile.addresses.addaddress

import android.content.Context
import android.content.Intent
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.textfield.TextInputEditText
import it.calrafen.R
import it.calrafen.base.model.Country
import it.calrafen.base.model.CountryState
import it.calrafen.base.model.Province
import it.calrafen.base.network.responses.Address
import it.calrafen.databinding.ActivityAddAddressBinding
import it.calrafen.ui.base.BaseActivity
import it.calrafen.ui.base.BaseViewModel
import it.calrafen.ui.checkout.CheckoutActivity
import it.calrafen.ui.checkout.billing.BillingCheckoutActivity
import it.calrafen.ui.checkout.delivery.DeliveryCheckoutActivity
import it.calrafen.ui.components.InfoBottomSheetDialog
import it.calrafen.ui.profile.orders.detail.OrderDetailActivity
import it.calrafen.utils.UIHelper

class AddAddressActivity: BaseActivity(), AdapterView.OnItemSelectedListener {

    companion object {
        /**
         * Set in init when the object is constructed and cleared in onDestroy, so it is non-null
         * only for the lifetime of one activity object.
         */
        var instance: AddAddressActivity? = null
        const val SECTION_PROFILE = 0
        const val SECTION_CHECKOUT = 1
        const val TYPE_DELIVERY = 0
        const val TYPE_BILLING = 1

        /**
         * The address extra is added only when an address is given. In that case onCreate reads
         * null, mAddress?.id is null, and the screen runs in add mode.
         */
        fun newIntent(context: Context, type: Int, address: Address?, section: Int = SECTION_PROFILE): Intent {
            val intent = Intent(context, AddAddressActivity::class.java)
            intent.putExtra("type", type)
            address?.let {
                intent.putExtra("address", it)
            }
            intent.putExtra("section", section)
            return intent
        }
    }

    /**
     * Runs at construction, before onCreate, so instance points at the activity before its binding
     * and view model exist.
     */
    init {
        instance = this
    }

    private lateinit var binding: ActivityAddAddressBinding
    private var mType: Int? = null
    private var mAddress: Address? = null
    private var mSection = SECTION_PROFILE
    private lateinit var viewModel: AddAddressViewModel
    /**
     * 1 means the first entry of typeSpinner and 2 means any other entry. onItemSelected sets it,
     * save reads it for the company checks, and it is sent to saveAddress.
     */
    private var profileType = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra falls back to TYPE_DELIVERY, so mType is never null after this line even
        // though it is declared nullable.
        mType = intent.getIntExtra("type", TYPE_DELIVERY)
        mAddress = intent.getSerializableExtra("address") as Address?
        mSection = intent.getIntExtra("section", SECTION_PROFILE)

        binding = ActivityAddAddressBinding.inflate(layoutInflater)
        binding.address = mAddress
        binding.type = mType
        setContentView(binding.root)
        // Observers are registered in setListener before fetchCountries and fetchProvinces run, so
        // the lists they return fill the spinners through setCountriesList and setProvincesList.
        viewModel = ViewModelProvider(this).get(AddAddressViewModel::class.java)
        init(viewModel)
        initInterface()
        setListener()
        viewModel.fetchCountries()
        viewModel.fetchProvinces()
    }

    override fun checkErrors(modelView: BaseViewModel) {
        // Each error string from the view model opens a bottom sheet with the uppercased error
        // title on the first line and the message below it.
        modelView.errors.observe(this, { errorMessage ->
            InfoBottomSheetDialog.newInstance(
                null,
                message = "${this.getString(R.string.checkout_dialog_error_title).uppercase()}\n${errorMessage}"
            )
                .show(supportFragmentManager, "error")
        })
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The close button and every success path in the lastAddressAdded observer go through
        // here, so they all leave with the same slide-down transition.
        overridePendingTransition(R.anim.nothing, R.anim.bottom_down)
    }

    override fun onDestroy() {
        // Cleared before super.onDestroy so that other code checking instance no longer finds this
        // activity once it is being torn down.
        instance = null
        super.onDestroy()
    }

    private fun initInterface() {
        UIHelper.changeStatusBar("white", window, this)

        // Any type other than TYPE_DELIVERY, including TYPE_BILLING, shows the billing title.
        binding.addressTypeText.text = getString(
            if (mType == null || mType != TYPE_DELIVERY) {
                R.string.checkout_billing_title
            } else {
                R.string.delivery_address
            }
        )
        ArrayAdapter.createFromResource(
            this,
            R.array.addresses_type_values,
            android.R.layout.simple_spinner_item
        ).also { adapter ->
            // Specify the layout to use when the list of choices appears
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            // Apply the adapter to the spinner
            binding.typeSpinner.adapter = adapter
        }

        // While an OrderDetailActivity instance exists, the screen shows the edit-order alert and
        // locks the country spinner, so the country cannot be changed from that path.
        OrderDetailActivity.instance?.let {
            binding.editOrderAlert.visibility = View.VISIBLE
            binding.countrySpinner.isEnabled = false
        }

        // In checkout, the default-address checkbox is hidden and the copy-to-billing checkbox is
        // offered instead.
        if (mSection == SECTION_CHECKOUT) {
            binding.defaultCheckoutLayout.visibility = View.GONE
            binding.copyBillingLayout.visibility = View.VISIBLE
        }
    }

    private fun setListener() {
        binding.closeButton.setOnClickListener {
            onBackPressed()
        }
        binding.saveButton.setOnClickListener {
            save()
        }
        // The business name field is shown only when the yes radio is checked. The same check
        // drives isInvoice in save.
        binding.invoceRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            binding.businessnameInputLayout.visibility = if (checkedId == R.id.radioYes) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        binding.typeSpinner.onItemSelectedListener = this
        binding.countrySpinner.onItemSelectedListener = this
        // An id posted here means the save succeeded. Add mode is detected from mAddress?.id being
        // null, and the live checkout screen is chosen in this order: delivery, then billing, then
        // the general checkout.
        viewModel.lastAddressAdded.observe(this, { lastAddedId ->
            lastAddedId?.let { addressId ->

                if (mAddress?.id == null) {
                    // Adding new address
                    if (DeliveryCheckoutActivity.instance != null) {
                        DeliveryCheckoutActivity.instance?.setSelectedAddress(addressId)
                        // The box is unchecked before copyBillingAddress is called. If
                        // lastAddressAdded fires again, this branch then closes the screen instead
                        // of requesting another copy.
                        if (binding.copyBillingCheck.isChecked) {
                            // Devo ora richiedere di salvare l'indirizzo di fatturazione
                            binding.copyBillingCheck.isChecked = false
                            viewModel.copyBillingAddress(addressId)
                        } else {
                            onBackPressed()
                        }
                    } else if (BillingCheckoutActivity.instance != null) {
                        BillingCheckoutActivity.instance?.selectedAddress = addressId
                        onBackPressed()
                    } else {
                        // CheckoutActivity.instance may be null here. The safe calls then do
                        // nothing, but the screen still closes.
                        CheckoutActivity.instance?.viewModel?.copyBilling = binding.copyBillingCheck.isChecked
                        CheckoutActivity.instance?.setAddress(addressId)
                        onBackPressed()
                    }
                } else {
                    // Editing existing address
                    DeliveryCheckoutActivity.instance?.loadAddresses()
                    CheckoutActivity.instance?.reloadAddresses()
                    onBackPressed()
                }

            }
        })

        viewModel.countries.observe(this, { countries ->
            setCountriesList(countries)
        })

        viewModel.provinces.observe(this, { provinces ->
            setProvincesList(provinces)
        })
        viewModel.state.observe(this, { state ->
            setStateList(state)
        })
    }

    /**
     *  Changes the color of EditText underline.
     *
     *  @param editText that you want to change the underline
     *  @param color to set on the underline
     */
    private fun setUnderlineColor(editText: EditText, color: Int) {
        // mutate gives this EditText its own drawable state, so the color filter does not tint
        // other views that share the same background resource.
        val drawable = editText.background.mutate()
        // BlendModeColorFilter exists only from API 29 on. Older devices use the PorterDuff
        // overload with the same SRC_IN mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            drawable.colorFilter = BlendModeColorFilter(color, BlendMode.SRC_IN)
        } else {
            drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        }
    }

    /**
     * A null inputView is used for the province spinner, which has no EditText. Its separate
     * underline view is recolored by the caller.
     */
    private fun showInputError(inputView: TextInputEditText?, errorView: View) {
        errorView.visibility = View.VISIBLE
        if (inputView != null) {
            setUnderlineColor(inputView, ContextCompat.getColor(this, R.color.Feltr_red))
        }
    }

    private fun hideInputError(inputView: TextInputEditText?, errorView: View) {
        errorView.visibility = View.GONE
        if (inputView != null) {
            setUnderlineColor(inputView, ContextCompat.getColor(this, R.color.Feltr_text))
        }
    }

    /**
     * Every field's error state is reset first, then each rule marks its own field. The errors
     * string is only logged, and the user sees one generic message.
     */
    private fun save() {
        UIHelper.hideSoftKeyBoard(this, binding.phoneEditText)
        var error = false
        var errors = ""

        // check data
        hideInputError(binding.businessnameEditText, binding.businessnameError)
        hideInputError(binding.nameEditText, binding.nameError)
        hideInputError(binding.surnameEditText, binding.surnameError)
        hideInputError(null, binding.provinceError)
        binding.provinceUnderline.setBackgroundColor(ContextCompat.getColor(this, R.color.black))
        hideInputError(binding.cityEditText, binding.cityError)
        hideInputError(binding.capEditText, binding.capError)
        hideInputError(binding.addressEditText, binding.addressError)
        hideInputError(binding.phoneEditText, binding.phoneError)
        hideInputError(binding.fiscalCodeEditText, binding.fiscalCodeError)
        hideInputError(binding.vatEditText, binding.vatError)
        hideInputError(binding.pecEditText, binding.pecError)
        hideInputError(binding.recipientCodeEditText, binding.recipientCodeError)

        // The spinner position is used as an index into viewModel.countries, which works because
        // setCountriesList built the adapter from that list in the same order. If countries are
        // not loaded yet, country becomes "".
        val country = viewModel.countries.value?.get(binding.countrySpinner.selectedItemPosition)?.country ?: ""
        // Position 0 is the blank placeholder added in setStateList, so position 3 reads
        // state.value[2]. The result is null when the layout is hidden or the placeholder is
        // selected, and "" when the list is missing.
        val state = if(binding.stateLayout.visibility == View.VISIBLE && binding.stateSpinner.selectedItemPosition>0) viewModel.state.value?.get(binding.stateSpinner.selectedItemPosition - 1)?.state ?: "" else null
        // The spinner displays capoluogo, but the value sent to saveAddress is the matching
        // provincia. Index shifting works as for state: position 1 reads provinces[0].
        val provincia = if(binding.provinceLayout.visibility == View.VISIBLE && binding.provinceSpinner.selectedItemPosition>0) viewModel.provinces.value?.get(binding.provinceSpinner.selectedItemPosition-1)?.provincia ?: "" else null
        val isInvoice = binding.invoceRadioGroup.checkedRadioButtonId == R.id.radioYes
        val isDefault = binding.defaultCheck.isChecked

        // Only this flag makes the province required. Other countries pass validation without one.
        val isItaly = (country == "Italia")

        // These checks run only for billing addresses. For profileType 1, only the business name
        // is required when an invoice is requested. For profileType 2, VAT, PEC and recipient code
        // are required as well.
        if (mType != null && mType == TYPE_BILLING) {
            if (isInvoice) {
                if (profileType == 1 && isTextNotValid(binding.businessnameEditText)) {
                    showInputError(binding.businessnameEditText, binding.businessnameError)
                    error = true
                    errors += " |and| ragsoc"
                }
                if (profileType == 2) {
                    if (isTextNotValid(binding.businessnameEditText)) {
                        showInputError(binding.businessnameEditText, binding.businessnameError)
                        error = true
                        errors += " |and| ragsoc"
                    }
                    if (isTextNotValid(binding.vatEditText)) {
                        showInputError(binding.vatEditText, binding.vatError)
                        error = true
                        errors += " |and| piva"
                    }
                    if (isTextNotValid(binding.pecEditText)) {
                        showInputError(binding.pecEditText, binding.pecError)
                        error = true
                        errors += " |and| pec"
                    }
                    if (isTextNotValid(binding.recipientCodeEditText)) {
                        showInputError(binding.recipientCodeEditText, binding.recipientCodeError)
                        error = true
                        errors += " |and| reccode"
                    }
                }
            }
            val cfValue = binding.fiscalCodeEditText.text
            // The fiscal code is optional. An empty field passes, while text such as "   " is
            // non-empty and blank, so it is flagged.
            if (cfValue != null && cfValue.isNotEmpty() || cfValue != null && cfValue.isNotBlank()) {
                if (isTextNotValid(binding.fiscalCodeEditText)) {
                    showInputError(binding.fiscalCodeEditText, binding.fiscalCodeError)
                    error = true
                    errors += " |and| codfisc"
                }
            }
        }

        if (isTextNotValid(binding.nameEditText)) {
            showInputError(binding.nameEditText, binding.nameError)
            error = true
            errors += " |and| nome"
        }
        if (isTextNotValid(binding.surnameEditText)) {
            showInputError(binding.surnameEditText, binding.surnameError)
            error = true
            errors += " |and| cognome"
        }
        // provincia is null when the province layout is hidden or the placeholder is chosen, and
        // either case is an error for Italy.
        if (isItaly && provincia.isNullOrEmpty()) {
            showInputError(null, binding.provinceError)
            binding.provinceUnderline.setBackgroundColor(ContextCompat.getColor(this, R.color.Feltr_red))
            error = true
            errors += " |and| provincia"
        }
        if (isTextNotValid(binding.cityEditText)) {
            showInputError(binding.cityEditText, binding.cityError)
            error = true
            errors += " |and| città"
        }
        if (isTextNotValid(binding.capEditText)) {
            showInputError(binding.capEditText, binding.capError)
            error = true
            errors += " |and| cap"
        }
        if (isTextNotValid(binding.addressEditText)) {
            showInputError(binding.addressEditText, binding.addressError)
            error = true
            errors += " |and| indirizzo"
        }
        if (isTextNotValid(binding.phoneEditText)) {
            if (binding.phoneEditText.text.toString().length < 10) {
                showInputError(binding.phoneEditText, binding.phoneError)
                error = true
                errors += " |and| tel"
            }
        }


        // mAddress?.id decides on the view model side between creating and updating. isInvoice is
        // sent as 1 or 0.
        if (!error) {
            // make save
            val label = binding.labelEditText.text.toString()
            val name = binding.nameEditText.text.toString()
            val surname = binding.surnameEditText.text.toString()
            val doorbell = binding.noteEditText.text.toString()
            val city = binding.cityEditText.text.toString()
            val street = binding.addressEditText.text.toString()
            val information = binding.informationEditText.text.toString() // indirizzo aggiuntivo
            val cap = binding.capEditText.text.toString()

            val phone = binding.phoneEditText.text.toString()
            val fiscalCode = binding.fiscalCodeEditText.text.toString()
            val vat = binding.vatEditText.text.toString()
            val pec = binding.pecEditText.text.toString()
            val recipientCode = binding.recipientCodeEditText.text.toString()

            viewModel.saveAddress(mType, mAddress?.id, label, name, surname, doorbell, country, state, city, street, information, provincia,
                cap, phone, fiscalCode, vat, pec, recipientCode, if (isInvoice) 1 else 0,
                profileType, isDefault)
        } else {
            // The collected field keys, such as " |and| nome |and| cap", go only to the debug log.
            Log.d("Save Error", errors)
            InfoBottomSheetDialog.newInstance(
                null,
                message = "${this.getString(R.string.checkout_dialog_error_title).uppercase()}\n${this.getString(R.string.addresses_empyt_error)}"
            )
                .show(supportFragmentManager, "error")
        }
    }

    /**
     * Returns false when text is null. isBlank also covers the empty case, so any empty or
     * whitespace-only text counts as not valid.
     */
    private fun isTextNotValid(editText: TextInputEditText): Boolean {
        return editText.text != null &&
                (editText.text.toString().isEmpty() || editText.text.toString().isBlank())
    }

    /**
     * When editing, the spinner preselects the entry whose country equals the address's country.
     * Otherwise it preselects Italia. If nothing matches, it stays at 0, and if several entries
     * match, the last one wins.
     */
    private fun setCountriesList(countries: ArrayList<Country>) {
        val countriesList: MutableList<String> = arrayListOf()
        var selectedIndex = 0
        // Null country names are shown as "", so list indices stay aligned with
        // viewModel.countries for save and onItemSelected.
        countries.forEachIndexed { index, country ->
            countriesList.add(country.country ?: "")
            mAddress?.let {
                if (it.country == country.country) {
                    selectedIndex = index
                }
            } ?: run {
                // Default to Italy
                if (country.country == "Italia") {
                    selectedIndex = index
                }
            }
        }
        val adapter = ArrayAdapter(
            this,
            android.R.layout.simple_list_item_1, countriesList
        )
        binding.countrySpinner.adapter = adapter
        binding.countrySpinner.setSelection(selectedIndex)
    }

    /**
     * A blank entry at index 0 shifts every province by one, so a match at provinces[4] selects
     * position 5. The list shows capoluogo but matches the address by provincia, ignoring case.
     */
    private fun setProvincesList(provinces: ArrayList<Province>) {
        val provincesList: MutableList<String> = ArrayList()
        provincesList.add("")
        var selectedIndex = 0
        provinces.forEachIndexed{ index, province ->
            provincesList.add(province.capoluogo ?: "")
            mAddress?.let {
                if (it.province.equals(province.provincia, ignoreCase = true)) {
                    selectedIndex = index+1
                }
            }
        }
        val adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, provincesList)
        binding.provinceSpinner.adapter = adapter
        binding.provinceSpinner.setSelection(selectedIndex)
    }

    /**
     * Mirrors setProvincesList. Inside the loop, state refers to each CountryState, and the
     * address's state is compared with it ignoring case.
     */
    private fun setStateList(state: ArrayList<CountryState>) {
        val statesList: MutableList<String> = ArrayList()
        statesList.add("")
        var selectedIndex = 0
        state.forEachIndexed{ index, state ->
            statesList.add(state.state ?: "")
            mAddress?.let {
                if (it.state.equals(state.state, ignoreCase = true)) {
                    selectedIndex = index+1
                }
            }
        }
        val adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, statesList)
        binding.stateSpinner.adapter = adapter
        binding.stateSpinner.setSelection(selectedIndex)
    }

    // Spinner item selection
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // The first type entry hides the VAT, PEC and recipient code fields and sets profileType
        // to 1. Every other entry shows them and sets profileType to 2.
        if (parent!=null && parent.id == R.id.typeSpinner) {
            if (position == 0) {
                binding.vatInputLayout.visibility = View.GONE
                binding.pecInputLayout.visibility = View.GONE
                binding.recipientCodeInputLayout.visibility = View.GONE
                profileType = 1
            } else {
                binding.vatInputLayout.visibility = View.VISIBLE
                binding.pecInputLayout.visibility = View.VISIBLE
                binding.recipientCodeInputLayout.visibility = View.VISIBLE
                profileType = 2
            }
        } else if (parent!=null && parent.id == R.id.countrySpinner) {
            // Selections applied by setCountriesList also arrive here. Italia shows the province
            // picker, while Canada and USA show the state picker and ask the view model for their
            // states, which fill the spinner through the state observer.
            binding.provinceLayout.visibility = if (viewModel.countries.value?.get(position)?.country == "Italia")  View.VISIBLE else View.GONE
            binding.stateLayout.visibility = if (viewModel.countries.value?.get(position)?.country == "Canada" || viewModel.countries.value?.get(position)?.country == "USA")  View.VISIBLE else View.GONE
            if (viewModel.countries.value?.get(position)?.country == "Canada" || viewModel.countries.value?.get(position)?.country == "USA") {
                viewModel.getCountryState(viewModel.countries.value?.get(position)?.country ?: "")
            }
        }
    }

    /**
     * Required by OnItemSelectedListener. Both spinners keep whatever state was set by the last
     * selection.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {
        // DO NOTHING
    }
}
