/*
 * Collects a new billing address during checkout and sends it through the checkout view model's
 * addAddress. Loading starts in onViewCreated, and the country, province and state lists arrive
 * through LiveData observers that rebuild the spinners. Spinner choices switch fields between
 * visible and gone. save reads those visibilities back to decide whether province and state are
 * sent or left null. A static instance is set at construction and cleared in onDestroy, so other
 * code can reach the fragment.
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
import it.calrafen.databinding.FragmentAddBillingCheckoutBinding
import it.calrafen.ui.base.BaseFragment
import it.calrafen.ui.checkout.CheckoutViewModel
import it.calrafen.ui.profile.addresses.addaddress.AddAddressActivity
import it.calrafen.utils.UIHelper

class AddBillingCheckoutFragment : BaseFragment(), AdapterView.OnItemSelectedListener {

    private var _binding: FragmentAddBillingCheckoutBinding? = null
    /**
     * binding throws if it is read while _binding is null, which is the case before onCreateView.
     */
    private val binding get() = _binding!!
    /**
     * Scoped to the activity, so this fragment shares the same CheckoutViewModel instance as the
     * activity.
     */
    private val viewModel: CheckoutViewModel by activityViewModels()
    // 1 = private profile, 2 = business profile (VAT/PEC/recipient code shown)
    private var profileType = 1

    /**
     * instance is assigned when the object is built, not when it is attached, so it points at the
     * most recently constructed fragment.
     */
    init {
        instance = this
    }

    companion object {
        @JvmStatic
        fun newInstance() = AddBillingCheckoutFragment()
        var instance: AddBillingCheckoutFragment? = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAddBillingCheckoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Observers are registered in setListener before the loads begin. LiveData also replays its
     * latest value, so lists that were already loaded still fill the spinners.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initInterface()
        setListener()
        viewModel.getCountries()
        viewModel.getProvinces()
    }

    override fun onDestroy() {
        super.onDestroy()
        instance = null
    }

    private fun setListener() {
        binding.invoceRadioGroup.setOnCheckedChangeListener { _, i ->
            binding.businessnameInputLayout.visibility = if (i == R.id.radioYes) View.VISIBLE else View.GONE
        }

        // This fragment listens to both spinners, and onItemSelected tells them apart by view id.
        binding.typeSpinner.onItemSelectedListener = this
        binding.countrySpinner.onItemSelectedListener = this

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
        val adapter: ArrayAdapter<CharSequence> = ArrayAdapter.createFromResource(requireContext(), R.array.addresses_type_values, android.R.layout.simple_spinner_item)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.typeSpinner.adapter = adapter
    }

    private fun setCountriesList(countries: ArrayList<Country>) {
        // pos stays 0 if no country is "Italia". Otherwise the last match wins, so [Francia,
        // Italia] selects 1. Null names become "", which keeps spinner positions aligned
        // one-to-one with viewModel.countries.
        var pos = 0
        val list = ArrayList<String>()
        countries.forEachIndexed { index, item ->
            list.add(item.country ?: "")
            if (item.country == "Italia") pos = index
        }
        val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, list)
        binding.countrySpinner.adapter = adapter
        binding.countrySpinner.setSelection(pos)
    }

    private fun setProvincesList(provinces: ArrayList<Province>) {
        val pos = 0
        val list = ArrayList<String>()
        // The blank first entry means position 0 is "no province". Later positions are shifted by
        // one, so position 3 maps to provinces[2] in save.
        list.add("")
        provinces.forEachIndexed { _, item ->
            list.add(item.capoluogo ?: "")
        }
        val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, list)
        binding.provinceSpinner.adapter = adapter
        binding.provinceSpinner.setSelection(pos)
    }

    private fun setStateList(state: ArrayList<CountryState>) {
        val pos = 0
        val list = ArrayList<String>()
        // The same blank-first layout as provinces applies here, so save reads state[position -
        // 1].
        list.add("")
        state.forEachIndexed { _, item ->
            list.add(item.state ?: "")
        }
        val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, list)
        binding.stateSpinner.adapter = adapter
        binding.stateSpinner.setSelection(pos)
    }

    override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
        if (adapterView?.id == R.id.typeSpinner) {
            // Position 0 is the private profile. Any other position shows the business fields and
            // sets profileType to 2.
            if (i == 0) {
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
        } else if (adapterView?.id == R.id.countrySpinner) {
            // The spinner position i is used directly as an index into viewModel.countries,
            // relying on the one-to-one mapping built in setCountriesList.
            binding.provinceLayout.visibility = if (viewModel.countries.value?.get(i)?.country == "Italia") View.VISIBLE else View.GONE
            binding.stateLayout.visibility = if (viewModel.countries.value?.get(i)?.country == "Canada" || viewModel.countries.value?.get(i)?.country == "USA") View.VISIBLE else View.GONE
            // Only Canada and USA request states. The result reaches the spinner through the state
            // observer.
            if (viewModel.countries.value?.get(i)?.country == "Canada" || viewModel.countries.value?.get(i)?.country == "USA") {
                val country = viewModel.countries.value?.get(i)?.country ?: ""
                viewModel.getCountryState(country)
            }
        }
    }

    override fun onNothingSelected(adapterView: AdapterView<*>?) {}

    fun save() {
        UIHelper.hideSoftKeyBoard(requireContext(), binding.phoneEditText)

        val label = binding.labelEditText.text.toString()
        val firstName = binding.nameEditText.text.toString()
        val lastName = binding.surnameEditText.text.toString()
        val country = viewModel.countries.value?.get(binding.countrySpinner.selectedItemPosition)?.country ?: ""
        // state is null unless the state row is visible and a real entry is picked. A missing list
        // entry gives "" instead.
        val state = if (binding.stateLayout.visibility == View.VISIBLE && binding.stateSpinner.selectedItemPosition > 0) viewModel.state.value?.get(binding.stateSpinner.selectedItemPosition - 1)?.state ?: "" else null
        val city = binding.cityEditText.text.toString()
        val address = binding.addressEditText.text.toString()
        val streetNumber = binding.informationEditText.text.toString()
        // The spinner shows capoluogo, but the value sent is the provincia of the same entry.
        val province = if (binding.provinceLayout.visibility == View.VISIBLE && binding.provinceSpinner.selectedItemPosition > 0) viewModel.provinces.value?.get(binding.provinceSpinner.selectedItemPosition - 1)?.provincia ?: "" else null
        val zipCode = binding.capEditText.text.toString()
        val phone = binding.phoneEditText.text.toString()
        val cfNumber = binding.fiscalCodeEditText.text.toString()
        val vatNumber = binding.vatEditText.text.toString()
        val pecNumber = binding.pecEditText.text.toString()
        val recipientCode = binding.recipientCodeEditText.text.toString()
        val invoice: Int = if (binding.invoceRadioGroup.checkedRadioButtonId == R.id.radioYes) 1 else 0
        val hasDefaultState = binding.defaultCheck.isChecked

        // profileType is the last value set by the type spinner and is 1 until that spinner
        // reports a selection.
        viewModel.addAddress(AddAddressActivity.TYPE_BILLING, label, firstName, lastName, "", country, state, city, address, streetNumber, province, zipCode, phone, cfNumber, vatNumber, pecNumber, recipientCode, invoice, profileType, hasDefaultState)
    }

}
