/*
 * Lists saved billing addresses from the shared CheckoutViewModel and records which one the user
 * taps. Inside BillingCheckoutActivity a tap only stores a pending choice; otherwise the tap goes
 * straight to CheckoutActivity. initInterface builds the adapter over the addressess list, and the
 * observer in setListener refills that same list in place and tells the adapter to redraw. The add
 * and edit actions open AddAddressActivity in billing mode. The new list arrives through the
 * observer when the view model reloads, as BillingCheckoutActivity does on resume.
 */
package it.calrafen.ui.checkout.billing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import it.calrafen.R
import it.calrafen.base.network.responses.Address
import it.calrafen.databinding.FragmentBillingCheckoutBinding
import it.calrafen.ui.adapters.AddressesAdapter
import it.calrafen.ui.base.BaseFragment
import it.calrafen.ui.checkout.CheckoutActivity
import it.calrafen.ui.checkout.CheckoutViewModel
import it.calrafen.ui.components.VerticalSpaceItemDecoration
import it.calrafen.ui.profile.addresses.addaddress.AddAddressActivity

class BillingCheckoutFragment : BaseFragment() {

    companion object {
        var instance: BillingCheckoutFragment? = null

        @JvmStatic
        fun newInstance() = BillingCheckoutFragment()
    }

    init {
        instance = this
    }

    private lateinit var binding: FragmentBillingCheckoutBinding
    /**
     * Scoped to the host activity, so under BillingCheckoutActivity it is the same instance that
     * the activity loads addresses into.
     */
    private val viewModel: CheckoutViewModel by activityViewModels()
    /**
     * The adapter is given this list by reference, so it is cleared and refilled in place rather
     * than replaced.
     */
    private var addressess = arrayListOf<Address>()
    private var mAdapter: AddressesAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBillingCheckoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        init(viewModel)

        initInterface()

        setListener()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()

        instance = null
    }

    private fun setListener() {

        binding.addButton.setOnClickListener {
            // Passing null as the address opens the add screen empty; the edit callback passes the
            // tapped address instead.
            startActivity(AddAddressActivity.newIntent(requireContext(), AddAddressActivity.TYPE_BILLING, null))
            activity?.overridePendingTransition(R.anim.bottom_up, R.anim.nothing)
        }

        // Tied to the view lifecycle, so updates stop when the view is destroyed even if the
        // fragment instance lives on.
        viewModel.billingAddressess.observe(viewLifecycleOwner) {
            if(it.isNotEmpty()) {
                binding.addressesSavedLayout.visibility = View.VISIBLE

                addressess.clear()
                addressess.addAll(it)

                // Pre-select the address already chosen in this activity, or else the checkout's billing address
                val instance = BillingCheckoutActivity.instance
                // For example, if the user already tapped the address with id 7 in this picker, id
                // is 7 even when the checkout's billing address is a different one. Only when
                // there is no pending pick does the checkout's current billing address decide.
                val id = if(instance?.selectedAddress != null) instance?.selectedAddress?.id
                        else {
                            CheckoutActivity.instance?.viewModel?.billingAddress?.value?.id
                        }

                // Marks at most one entry. If no loaded address has that id, the list is shown
                // with nothing pre-selected.
                val address = addressess.find { a -> a.id == id }
                address?.apply {
                    selected = true
                }

                mAdapter?.notifyDataSetChanged()

            } else {
                // INVISIBLE hides the saved-address block but keeps its layout space.
                binding.addressesSavedLayout.visibility = View.INVISIBLE
            }
        }

    }

    private fun initInterface() {

        // Default-setting and deletion are turned off for this list.
        mAdapter = AddressesAdapter(addressess, requireContext(), canSetDefault = false, canDelete = false)
        mAdapter?.setOnCallback(object : AddressesAdapter.AdapterCallback{
            override fun edit(position: Int) {
                startActivity(AddAddressActivity.newIntent(requireContext(), AddAddressActivity.TYPE_BILLING, addressess.get(position)))
                activity?.overridePendingTransition(R.anim.bottom_up, R.anim.nothing)
            }

            override fun selectItem(position: Int) {
                // Under BillingCheckoutActivity the tap is only stored until apply is pressed.
                // Elsewhere it is applied to CheckoutActivity at once, and it is dropped if that
                // activity is not alive either.
                if(BillingCheckoutActivity.instance != null) {
                    BillingCheckoutActivity.instance?.selectedAddress = addressess.get(position)
                } else {
                    CheckoutActivity.instance?.also { activity ->
                        activity.setBillingAddress(addressess.get(position))
                    }
                }
            }

            override fun delete(position: Int) {

            }

            override fun setDefault(position: Int, favorite: Boolean) {

            }

        })

        binding.addressList.apply {
            layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            addItemDecoration(VerticalSpaceItemDecoration(20))
            adapter = mAdapter
        }
    }
}
