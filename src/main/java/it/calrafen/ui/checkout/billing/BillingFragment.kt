/*
 * Collects a billing address on the checkout screen and hands it to the CheckoutViewModel shared
 * with the host activity. onViewCreated fills the address-type spinner, then wires the listeners
 * and LiveData observers, and only then asks the view model to load countries and provinces. The
 * loaded lists become the country, province and state spinners, and spinner choices show or hide
 * the business, VAT, province and state field groups. Choosing USA or Canada triggers a load of
 * states, which arrives through the state observer. save() reads every field, maps spinner
 * positions back to the view model's lists and passes the result to viewModel.addAddress as a
 * billing address.
 */
package it.calrafen.ui.checkout.billing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.fragment.app.activityViewModels

import it.calrafen.R
import it.calrafen.base.model.Country
import it.calrafen.base.model.CountryState
import it.calrafen.base.model.Province
import it.calrafen.databinding.FragmentBillingBinding
import it.calrafen.ui.base.BaseFragment
import it.calrafen.ui.checkout.CheckoutViewModel
import it.calrafen.ui.profile.addresses.addaddress.AddAddressActivity
import it.calrafen.utils.UIHelper


class BillingFragment : BaseFragment(),  AdapterView.OnItemSelectedListener{

    /**
     * activityViewModels returns the instance scoped to the host activity, so the country,
     * province and state lists are shared with that activity and its other fragments.
     */
    private val viewModel: CheckoutViewModel by activityViewModels()
    private var _binding: FragmentBillingBinding? = null
    /**
     * Throws until onCreateView has assigned _binding.
     */
    private val binding get() = _binding!!

    /**
     * Set to 1 when the type spinner is at position 0 and to 2 otherwise, then sent with
     * addAddress.
     */
    private var profileType = 1

    companion object {
        var instance: BillingFragment? = null

        @JvmStatic
        fun newInstance(): BillingFragment {
            return BillingFragment()
        }
    }

    init {
        // Each construction overwrites the shared reference, and onDestroy sets it back to null.
        instance = this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentBillingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initInterface()
        setListener()
        // Observers are already registered in setListener, so the lists these calls publish reach
        // the spinners.
        viewModel.getCountries()
        viewModel.getProvinces()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        BillingFragment.instance = null
    }

    private fun setListener() {
        // The business name field is shown only while radioYes is checked.
        binding.invoceRadioGroup.setOnCheckedChangeListener({ _, checkedId ->
            binding.businessnameInputLayout.visibility = if (checkedId == R.id.radioYes) View.VISIBLE else View.GONE
        })

        binding.typeSpinner.onItemSelectedListener = this
        binding.countrySpinner.onItemSelectedListener = this

        // Observing with viewLifecycleOwner stops updates once the fragment's view is destroyed.
        viewModel.countries.observe(viewLifecycleOwner) {
            setCountriesList(it)
        }

        viewModel.provinces.observe(viewLifecycleOwner) {
            setProvincesList(it)
        }

        viewModel.state.observe(viewLifecycleOwner) {
            setStateList(it)
        }
    }

    private fun initInterface() {
        val adapter = ArrayAdapter.createFromResource(requireContext(), R.array.addresses_type_values, android.R.layout.simple_spinner_item)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.typeSpinner.adapter = adapter
    }

    private fun setCountriesList(countries: ArrayList<Country>) {
        val display = ArrayList<String>()
        // Stays 0 when no entry is "Italia"; if several match, the last one wins.
        var index = 0

        countries.forEachIndexed { i, it ->
            display.add(it.country ?: "")
            if (it.country == "Italia") {
                index = i
            }
        }

        val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, display)
        binding.countrySpinner.adapter = adapter
        // Setting the selection makes the spinner call onItemSelected, which toggles the province
        // and state layouts for the preselected country.
        binding.countrySpinner.setSelection(index)
    }

    private fun setProvincesList(provinces: ArrayList<Province>) {
        val display = ArrayList<String>()
        // The leading blank entry shifts every province by one, so spinner position p shows
        // provinces[p - 1]; save() relies on this offset.
        display.add("")

        provinces.forEach {
            display.add(it.capoluogo ?: "")
        }

        val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, display)
        binding.provinceSpinner.adapter = adapter
        // The spinner lists capoluogo, while save() reads provincia from the same entry.
        binding.provinceSpinner.setSelection(0)
    }

    private fun setStateList(states: ArrayList<CountryState>) {
        val display = ArrayList<String>()
        // Same one-entry offset as the province spinner, which save() undoes when reading the
        // state.
        display.add("")

        states.forEach {
            display.add(it.state ?: "")
        }

        val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, display)
        binding.stateSpinner.adapter = adapter
        binding.stateSpinner.setSelection(0)
    }

    override fun onItemSelected(parent: AdapterView<*>?, itemView: View?, position: Int, id: Long) {
        // The fragment listens to two spinners, and the parent's id tells them apart.
        if (parent?.id == R.id.typeSpinner) {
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
        } else if (parent?.id == R.id.countrySpinner) {
            // setCountriesList adds every country with no blank entry, so a spinner position
            // indexes viewModel.countries directly.
            binding.provinceLayout.visibility = if (viewModel.countries.value?.get(position)?.country == "Italia") View.VISIBLE else View.GONE
            binding.stateLayout.visibility = if (viewModel.countries.value?.get(position)?.country == "Canada" || viewModel.countries.value?.get(position)?.country == "USA") View.VISIBLE else View.GONE

            // Only these two countries load states; the list comes back through the state observer
            // and refills stateSpinner.
            if (viewModel.countries.value?.get(position)?.country == "Canada" || viewModel.countries.value?.get(position)?.country == "USA") {
                viewModel.getCountryState(viewModel.countries.value?.get(position)?.country ?: "")
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }

    /**
     * Reads the form at call time and does not validate it. For example, province spinner position
     * 3 sends provinces[2].provincia, while position 0 or a hidden province layout sends null;
     * state is resolved the same way.
     */
    fun save() {
        UIHelper.hideSoftKeyBoard(requireContext(), binding.phoneEditText)

        val label = binding.labelEditText.text.toString()
        val name = binding.nameEditText.text.toString()
        val surname = binding.surnameEditText.text.toString()
        // Uses the country spinner position directly, matching the unshifted list built in
        // setCountriesList.
        val country = viewModel.countries.value?.get(binding.countrySpinner.selectedItemPosition)?.country ?: ""
        val state = if (binding.stateLayout.visibility == View.VISIBLE && binding.stateSpinner.selectedItemPosition > 0) viewModel.state.value?.get(binding.stateSpinner.selectedItemPosition - 1)?.state ?: "" else null
        val city = binding.cityEditText.text.toString()
        val address = binding.addressEditText.text.toString()
        val additionalInformation = binding.informationEditText.text.toString()
        val province = if (binding.provinceLayout.visibility == View.VISIBLE && binding.provinceSpinner.selectedItemPosition > 0) viewModel.provinces.value?.get(binding.provinceSpinner.selectedItemPosition - 1)?.provincia ?: "" else null
        val cap = binding.capEditText.text.toString()
        val phone = binding.phoneEditText.text.toString()
        val fiscalCode = binding.fiscalCodeEditText.text.toString()
        val vat = binding.vatEditText.text.toString()
        val pec = binding.pecEditText.text.toString()
        val recipientCode = binding.recipientCodeEditText.text.toString()
        // Converted to 1 or 0 in the addAddress call.
        val invoiceRequested = binding.invoceRadioGroup.checkedRadioButtonId == R.id.radioYes
        val isDefaultBillingAddress = false

        // Always saved as a billing address that is not the default.
        viewModel.addAddress(
            AddAddressActivity.TYPE_BILLING,
            label,
            name,
            surname,
            "",
            country,
            state,
            city,
            address,
            additionalInformation,
            province,
            cap,
            phone,
            fiscalCode,
            vat,
            pec,
            recipientCode,
            if (invoiceRequested) 1 else 0,
            profileType,
            isDefaultBillingAddress
        )
    }
}
