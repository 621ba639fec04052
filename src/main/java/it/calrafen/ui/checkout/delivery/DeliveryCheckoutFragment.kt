/*
 * Shows the delivery step of checkout as two lists built from the shared CheckoutViewModel address
 * list: saved home addresses and saved pickup points. onViewCreated builds both adapters over two
 * backing lists before it starts observing, and the observer refills those lists in place and asks
 * the adapters to redraw. A tap in either list clears the selection in the other list and passes
 * the chosen address to DeliveryCheckoutActivity when one exists, otherwise to CheckoutActivity. A
 * companion instance field, set on construction and cleared in onDestroy, exposes the live
 * fragment.
 */
package it.calrafen.ui.checkout.delivery

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import it.calrafen.R
import it.calrafen.base.network.responses.Address
import it.calrafen.databinding.FragmentDeliveryCheckoutBinding
import it.calrafen.ui.adapters.AddressesAdapter
import it.calrafen.ui.base.BaseFragment
import it.calrafen.ui.checkout.CheckoutActivity
import it.calrafen.ui.checkout.CheckoutViewModel
import it.calrafen.ui.components.VerticalSpaceItemDecoration
import it.calrafen.ui.profile.addresses.addaddress.AddAddressActivity
import it.calrafen.ui.profile.addresses.pickuppoints.PickupPointsActivity

class DeliveryCheckoutFragment : BaseFragment() {

    private lateinit var binding: FragmentDeliveryCheckoutBinding
    private var mAdapter: AddressesAdapter? = null
    private var mAdapterPickup: AddressesAdapter? = null

    /**
     * Scoped to the host activity, so this fragment and its activity read the same address
     * LiveData.
     */
    private val viewModel: CheckoutViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDeliveryCheckoutBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * Both lists are handed by reference to the adapters in initInterface, so they are only ever
     * cleared and refilled, never replaced.
     */
    private val addressess: ArrayList<Address> = ArrayList<Address>()
    private val pickupPoints: ArrayList<Address> = ArrayList<Address>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init(viewModel)
        // Adapters must exist before setListener observes, because LiveData can deliver a stored
        // value at once and the observer only notifies non-null adapters.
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
        binding.homeButton.setOnClickListener {
            openAddPersonalAddress()
        }

        binding.librariesButton.setOnClickListener {
            openPickupPoints("library")
        }

        binding.pickupPointButton.setOnClickListener {
            openPickupPoints("pp")
        }

        // Items whose isPickupPoint is null or false count as home addresses, e.g. [A home, B
        // pickup true, C pickup null] gives addressess [A, C] and pickupPoints [B].
        viewModel.addressess.observe(viewLifecycleOwner, { addressList ->
            val addressessEmpty = addressList.isEmpty()
            if (!addressessEmpty) {
                binding.addressesSavedLayout.visibility = View.VISIBLE
                addressess.clear()
                pickupPoints.clear()
                addressList.forEach {
                    if (it.isPickupPoint == true) {
                        pickupPoints.add(it)
                    } else {
                        addressess.add(it)
                    }
                }
                // The delivery screen's selection wins over the checkout one when present
                val addressId =
                    if (DeliveryCheckoutActivity.instance?.selectedAddress != null)
                        DeliveryCheckoutActivity.instance?.selectedAddress?.id
                    else
                        CheckoutActivity.instance?.viewModel?.address?.value?.id
                // At most the first item with the matching id in each list is flagged; with no id
                // from either activity nothing is flagged.
                addressess.firstOrNull { it.id == addressId }?.selected = true
                pickupPoints.firstOrNull { it.id ==  addressId}?.selected = true
                mAdapter?.notifyDataSetChanged()
                mAdapterPickup?.notifyDataSetChanged()
            } else {
                // INVISIBLE keeps the layout's space, and the backing lists keep whatever they
                // last held.
                binding.addressesSavedLayout.visibility = View.INVISIBLE
            }
        })
    }

    private fun openPickupPoints(filter: String) {
        // The section and filter extras tell PickupPointsActivity it was opened from checkout and
        // which kind of point to list, "library" or "pp".
        val intent = Intent(requireActivity(), PickupPointsActivity::class.java)
        intent.putExtra("section", "checkout")
        intent.putExtra("filter", filter)
        activity?.let {
            it.startActivity(
                intent
            )
            it.overridePendingTransition(R.anim.bottom_up, R.anim.nothing)
        }
    }

    private fun openAddPersonalAddress() {
        // Passing null as the address opens the form for a new delivery address rather than an
        // edit.
        startActivity(AddAddressActivity.newIntent(requireContext(), AddAddressActivity.TYPE_DELIVERY, null, AddAddressActivity.SECTION_CHECKOUT))
    }


    private fun initInterface() {
        mAdapter = AddressesAdapter(addressess, requireContext(), null, false, false)
        mAdapter?.setOnCallback(object : AddressesAdapter.AdapterCallback {
            override fun setDefault(position: Int, isDefault: Boolean) {

            }

            // The position indexes addressess, the same list the adapter draws, so it matches the
            // tapped row.
            override fun edit(position: Int) {
                startActivity(
                    AddAddressActivity.newIntent(
                        requireContext(),
                        AddAddressActivity.TYPE_DELIVERY,
                        addressess[position]
                    )
                )
                activity?.overridePendingTransition(R.anim.bottom_up, R.anim.nothing)
            }

            override fun selectItem(position: Int) {
                // Clearing the pickup flags keeps a single selection across both lists.
                pickupPoints.forEach { it.selected = false }
                mAdapterPickup?.notifyDataSetChanged()
                addressess[position].type = 0
                selectAddress(addressess[position])
            }

            override fun delete(position: Int) {

            }
        })

        mAdapterPickup = AddressesAdapter(pickupPoints, requireContext(), null, false, false)
        // The pickup list supports only selection, so its edit, delete and default callbacks do
        // nothing.
        mAdapterPickup?.setOnCallback(object : AddressesAdapter.AdapterCallback {
            override fun setDefault(position: Int, isDefault: Boolean) {

            }

            override fun edit(position: Int) {

            }

            override fun delete(position: Int) {

            }

            override fun selectItem(position: Int) {
                // This is the mirror of the home list: it clears the home selection so only the
                // pickup point stays chosen.
                addressess.forEach { it.selected = false }
                mAdapter?.notifyDataSetChanged()
                pickupPoints[position].type = 0
                selectAddress(pickupPoints[position])
            }
        })

        binding.addressList.let {
            it.layoutManager = LinearLayoutManager(activity)
            it.addItemDecoration(VerticalSpaceItemDecoration(20))
            it.adapter = mAdapter
        }
        binding.pickupPointList.let {
            it.layoutManager = LinearLayoutManager(activity)
            it.addItemDecoration(VerticalSpaceItemDecoration(20))
            it.adapter = mAdapterPickup
        }

    }

    private fun selectAddress(selectedAddress: Address) {
        // DeliveryCheckoutActivity takes priority whenever it is alive, and CheckoutActivity only
        // gets the address otherwise.
        if (DeliveryCheckoutActivity.instance != null) {
            DeliveryCheckoutActivity.instance?.setSelectedAddress(selectedAddress)
        } else {
            CheckoutActivity.instance?.setAddress(selectedAddress)
        }
    }

    /**
     * This searches only the home list, so a pickup-point address is forwarded but not highlighted
     * here, e.g. id 7 found in addressess is flagged while an id found only in pickupPoints leaves
     * both lists unflagged.
     */
    fun setSelectedAddress(address: Address) {
        addressess.forEach { it.selected = false }
        addressess.firstOrNull { it.id == address.id }?.selected = true
        mAdapter?.notifyDataSetChanged()
        selectAddress(address)
    }

    companion object {

        @JvmStatic
        fun newInstance(): DeliveryCheckoutFragment =
            DeliveryCheckoutFragment()

        /**
         * This holds the most recently constructed fragment and is set back to null in onDestroy.
         */
        var instance: DeliveryCheckoutFragment? = null
    }

    init {
        instance = this
    }
}
