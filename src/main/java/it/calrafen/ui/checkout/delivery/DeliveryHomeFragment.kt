/*
 * Shows the home delivery address form during checkout and turns its inputs into an addAddress
 * call on the CheckoutViewModel, which is scoped to the activity. onViewCreated first attaches the
 * country spinner listener and the LiveData observers, then requests countries and provinces,
 * whose results fill the spinners. Choosing a country shows the province picker only for "Italia"
 * and the state picker only for "Canada" or "USA". For those two it also requests that country's
 * states, which come back through the state observer. The province and state spinners start with a
 * blank entry, so spinner position p maps to list index p - 1. The country spinner has no blank
 * entry, so its positions match the list directly.
 */
package it.calrafen.ui.checkout.delivery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.Spinner
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.google.android.material.textfield.TextInputEditText
import it.calrafen.R
import it.calrafen.base.model.Country
import it.calrafen.base.model.CountryState
import it.calrafen.base.model.Province
import it.calrafen.ui.base.BaseFragment
import it.calrafen.ui.checkout.CheckoutViewModel
import it.calrafen.ui.profile.addresses.addaddress.AddAddressActivity
import it.calrafen.utils.UIHelper

class DeliveryHomeFragment : BaseFragment(), AdapterView.OnItemSelectedListener {

    /**
     * The view model is shared with the host activity, so onItemSelected and save read the same
     * countries, provinces and state lists that the observers displayed.
     */
    private val viewModel: CheckoutViewModel by activityViewModels()

    /**
     * Passed unchanged as the second-to-last argument of addAddress. Nothing in this class changes
     * it from 1.
     */
    private var profileType = 1

    init {
        // Each construction overwrites the companion reference, so it points at the most recently
        // created instance until onDestroy clears it.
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
        return inflater.inflate(R.layout.home_delivery_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initInterface()
        setListener()
        // These requests run after setListener, so the observers that fill the spinners are
        // already registered.
        viewModel.getCountries()
        viewModel.getProvinces()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        instance = null
    }
    private fun setListener() {
        requireView().findViewById<Spinner>(R.id.countrySpinner).onItemSelectedListener = this

        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
        // are added again on the next onViewCreated.
        viewModel.countries.observe(viewLifecycleOwner, Observer {
            setCountriesList(it)
        })

        viewModel.provinces.observe(viewLifecycleOwner, Observer {
            setProvincesList(it)
        })

        viewModel.state.observe(viewLifecycleOwner, Observer {
            setStateList(it)
        })
    }

    /**
     * Fills the country spinner without a blank entry, so spinner position equals list index. It
     * preselects the last "Italia" entry, or position 0 if there is none. For example, France,
     * Italia, USA selects 1. A null country shows as an empty row.
     */
    private fun setCountriesList(list: ArrayList<Country>) {
        val values = ArrayList<String>()
        var position = 0
        list.forEachIndexed { index, country ->
            values.add(country.country ?: "")
            if (country.country == "Italia") {
                position = index
            }
        }
        val arrayAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, values)
        requireView().findViewById<Spinner>(R.id.countrySpinner).adapter = arrayAdapter
        // Changing the selection can fire onItemSelected, which sets the province and state
        // layouts for the preselected country.
        requireView().findViewById<Spinner>(R.id.countrySpinner).setSelection(position)
    }

    private fun setProvincesList(list: ArrayList<Province>) {
        val values = ArrayList<String>()
        // Position 0 means no province. A null capoluogo still adds a row, which keeps the p - 1
        // mapping aligned with the list.
        values.add("")
        list.forEach {
            values.add(it.capoluogo ?: "")
        }
        val arrayAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, values)
        requireView().findViewById<Spinner>(R.id.provinceSpinner).adapter = arrayAdapter
        requireView().findViewById<Spinner>(R.id.provinceSpinner).setSelection(0)
    }

    private fun setStateList(list: ArrayList<CountryState>) {
        val values = ArrayList<String>()
        // The blank first row works as in the province list. States selected at position 3 resolve
        // to state.value[2].
        values.add("")
        list.forEach {
            values.add(it.state ?: "")
        }
        val arrayAdapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, values)
        requireView().findViewById<Spinner>(R.id.stateSpinner).adapter = arrayAdapter
        requireView().findViewById<Spinner>(R.id.stateSpinner).setSelection(0)
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (parent?.id) {
            R.id.countrySpinner -> {
                // The position indexes viewModel.countries directly, which works because the
                // spinner was built from that same list with no offset.
                requireView().findViewById<LinearLayout>(R.id.provinceLayout).visibility = if (viewModel.countries.value?.get(position)?.country == "Italia") View.VISIBLE else View.GONE
                requireView().findViewById<LinearLayout>(R.id.stateLayout).visibility = if (viewModel.countries.value?.get(position)?.country == "Canada" || viewModel.countries.value?.get(position)?.country == "USA") View.VISIBLE else View.GONE
                if (viewModel.countries.value?.get(position)?.country == "Canada" || viewModel.countries.value?.get(position)?.country == "USA") {
                    val country = viewModel.countries.value?.get(position)?.country ?: ""
                    // The states list arrives later through the state observer, which rebuilds the
                    // state spinner and resets it to the blank entry.
                    viewModel.getCountryState(country)
                }
            }
            else -> {

            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }

    fun save() {
        // Hides the keyboard that was opened from the phone field before reading the form.
        UIHelper.hideSoftKeyBoard(
            requireContext(),
            requireView().findViewById(R.id.phoneEditText)
        )

        // Params for address saving:
        val label = requireView().findViewById<TextInputEditText>(R.id.labelEditText).text.toString() // Label
        val name = requireView().findViewById<TextInputEditText>(R.id.nameEditText).text.toString() // Name
        val surname = requireView().findViewById<TextInputEditText>(R.id.surnameEditText).text.toString() // Surname
        val note = requireView().findViewById<TextInputEditText>(R.id.noteEditText).text.toString() // Note
        // The country spinner has no blank entry, so its position indexes countries directly. This
        // gives "" if the list has not loaded.
        val country = viewModel.countries.value?.get(requireView().findViewById<Spinner>(R.id.countrySpinner).selectedItemPosition)?.country ?: ""
        // This is null when the state picker is hidden or the blank row is chosen. Otherwise it is
        // states[position - 1].state, or "" when that name is null.
        val state = if (requireView().findViewById<LinearLayout>(R.id.stateLayout).visibility == View.VISIBLE && requireView().findViewById<Spinner>(R.id.stateSpinner).selectedItemPosition > 0) viewModel.state.value?.get(requireView().findViewById<Spinner>(R.id.stateSpinner).selectedItemPosition-1)?.state ?: "" else null
        val city = requireView().findViewById<TextInputEditText>(R.id.cityEditText).text.toString() // City
        val address = requireView().findViewById<TextInputEditText>(R.id.addressEditText).text.toString() // Address
        val information = requireView().findViewById<TextInputEditText>(R.id.informationEditText).text.toString() // Information
        // This is null for the blank entry or a hidden picker, otherwise the provincia of provinces[position - 1].
        // The spinner shows capoluogo, while this sends provincia.
        val provincia = if (requireView().findViewById<LinearLayout>(R.id.provinceLayout).visibility == View.VISIBLE && requireView().findViewById<Spinner>(R.id.provinceSpinner).selectedItemPosition > 0) viewModel.provinces.value?.get(requireView().findViewById<Spinner>(R.id.provinceSpinner).selectedItemPosition-1)?.provincia ?: "" else null
        val cap = requireView().findViewById<TextInputEditText>(R.id.capEditText).text.toString() // Cap
        val phone = requireView().findViewById<TextInputEditText>(R.id.phoneEditText).text.toString() // Phone

        // Stored on the view model before addAddress is called, so the checkbox value is already
        // there during that call.
        viewModel.copyBilling = requireView().findViewById<CheckBox>(R.id.addressCheckbox).isChecked
        // Arguments are positional and must follow addAddress's parameter order. The four empty
        // strings, 0, profileType and false fill its trailing parameters.
        viewModel.addAddress(
            AddAddressActivity.TYPE_DELIVERY,
            label,
            name,
            surname,
            note,
            country,
            state,
            city,
            address,
            information,
            provincia,
            cap,
            phone,
            "",
            "",
            "",
            "",
            0,
            profileType,
            false)
    }

    private fun initInterface() {

    }

    companion object {
        var instance: DeliveryHomeFragment? = null

        @JvmStatic
        fun newInstance(): DeliveryHomeFragment {
            return DeliveryHomeFragment()
        }
    }
}
