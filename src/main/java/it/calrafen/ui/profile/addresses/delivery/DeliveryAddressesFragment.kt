/*
 * Manages a user's delivery addresses and pickup points as two vertical lists, each backed by a
 * local ArrayList that its AddressesAdapter wraps. ViewModel LiveData observers replace these
 * lists whenever data arrives, and onResume asks the ViewModel to reload, so changes made in the
 * add, edit or pickup screens appear on return. Adapter callbacks route edit, delete, select and
 * favorite actions back here by position. Deletion updates the server through the ViewModel and
 * also removes the item from the local list at once.
 */
package it.calrafen.ui.profile.addresses.delivery

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import it.calrafen.R
import it.calrafen.base.network.responses.Address
import it.calrafen.databinding.FragmentDeliveryAddressesBinding
import it.calrafen.ui.adapters.AddressesAdapter
import it.calrafen.ui.base.BaseDialogFragment
import it.calrafen.ui.base.BaseFragment
import it.calrafen.ui.checkout.summary.SummaryFragment
import it.calrafen.ui.components.VerticalSpaceItemDecoration
import it.calrafen.ui.profile.addresses.addaddress.AddAddressActivity
import it.calrafen.ui.profile.addresses.pickuppoints.PickupPointsActivity
import it.calrafen.ui.profile.orders.detail.OrderDetailActivity

class DeliveryAddressesFragment : BaseFragment() {

    /**
     * Throws if used before onCreateView assigns _binding or after onDestroyView clears it.
     */
    private val binding get() = _binding!!
    private var _binding : FragmentDeliveryAddressesBinding? = null
    /**
     * Created in initInterface, so it stays null until onViewCreated runs.
     */
    var mAdapter: AddressesAdapter? = null
    var mPickupAdapter: AddressesAdapter? = null
    lateinit var viewModel: DeliveryAddressesViewModel

    /**
     * Shared by reference with mAdapter, so the adapter reads this list after each clear and
     * addAll.
     */
    private val addressess = ArrayList<Address>()
    private val pickupPoints = ArrayList<Address>()

    companion object {
        fun newInstance() = DeliveryAddressesFragment()
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentDeliveryAddressesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the ViewModel and its data survive configuration changes.
        viewModel = ViewModelProvider(this).get(DeliveryAddressesViewModel::class.java)
        init(viewModel)
        // Must run before setListener: the adapters are created here, and setListener's safe calls
        // would skip registering callbacks on null adapters.
        initInterface()
        setListener()
    }

    override fun onResume() {

        super.onResume()
        // Runs on every resume, including the first, so returning from AddAddressActivity or
        // PickupPointsActivity refreshes both lists.
        viewModel.getAddresses()
    }

    private fun setListener() {
        binding.addButton.setOnClickListener {
            // A null address opens the form to create a new entry rather than edit one.
            openEditForm(null)
        }
        binding.addPickupPointButton.setOnClickListener {
            this.requireContext().startActivity(
                Intent(
                    this.requireActivity(),
                    PickupPointsActivity::class.java
                )
            )
        }
        mAdapter?.setOnCallback(object : AddressesAdapter.AdapterCallback {
            override fun edit(position: Int) {
                openEditForm(addressess[position])
            }

            override fun delete(position: Int) {
                showConfirmationDialog(position, addressess)


            }

            // Whichever screen instance is non-null receives the chosen address, and this screen
            // closes by pressing back.
            override fun selectItem(position: Int) {
                SummaryFragment.instance?.let {
                    it.setAddress(addressess[position])
                    activity?.onBackPressed()
                }
                OrderDetailActivity.instance?.let {
                    it.setAddress(addressess[position])
                    activity?.onBackPressed()
                }
            }

            override fun setDefault(position: Int, favorite: Boolean) {
                viewModel.setFavorite(addressess[position],favorite)
            }

        })
        mPickupAdapter?.setOnCallback(object : AddressesAdapter.AdapterCallback {
            // Pickup points offer no edit action, so this callback and selectItem below are left
            // empty.
            override fun edit(position: Int) {
            }

            override fun delete(position: Int) {
               showConfirmationDialog(position, pickupPoints)
            }

            override fun selectItem(position: Int) {

            }

            override fun setDefault(position: Int, favorite: Boolean) {
                viewModel.setFavorite(pickupPoints[position],favorite)
            }


        })
    }

    private fun initInterface() {
       setPersonalAddressesList()
        setPickupPointsList()

    }



    /**
     * Serves both lists; the caller passes the list that the position indexes.
     */
    private fun showConfirmationDialog(position: Int, addressArray: ArrayList<Address>) {
        val dialog = BaseDialogFragment(
            getString(R.string.addresses_confirm_deletion_title),
            getString(R.string.addresses_confirm_deletion),
            getString(R.string.logout_confirm),
            getString(R.string.logout_cancel),
            null
        )

        dialog.setOnCallback(object : BaseDialogFragment.BaseDialogCallback {


            override fun positive() {
                // Only entries with an id are deleted on the server, but the local removal below
                // runs in either case.
                addressArray[position].id?.let {
                    viewModel.deleteAddress(it)
                }
                addressArray.removeAt(position)
                // Both adapters are notified because this method does not know which list
                // addressArray belongs to.
                mPickupAdapter?.notifyDataSetChanged()
                mAdapter?.notifyDataSetChanged()
                dialog.dismiss()
            }

            override fun negative() {
                dialog.dismiss()
            }

            override fun third() {
            }


        })

        // The tag identifies the dialog within the parent fragment manager.
        dialog.show(parentFragmentManager, "confirmDeleteAddress")
    }

    private fun setPersonalAddressesList() {
        // The personal list passes true where the pickup list passes null for the same two
        // parameters.
        mAdapter = AddressesAdapter(addressess, this.requireContext(), true, true,true)
        binding.apply {
            addressList.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            addressList.addItemDecoration(VerticalSpaceItemDecoration((20)))
            addressList.adapter = mAdapter
            // Observing with viewLifecycleOwner removes the observer when the view is destroyed,
            // so a recreated view does not add a second one.
            viewModel.addressess.observe(viewLifecycleOwner, {
                // Clearing before addAll replaces the contents instead of appending, so positions
                // match the latest data.
                addressess.clear()
                addressess.addAll(it)
                mAdapter?.notifyDataSetChanged()
            })
        }
    }

    private fun setPickupPointsList() {
        mPickupAdapter = AddressesAdapter(pickupPoints, this.requireContext(),null,null,true)
        binding.apply {
            pickupPointList.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            pickupPointList.adapter = mPickupAdapter
            pickupPointList.addItemDecoration(VerticalSpaceItemDecoration((20)))
            viewModel.pickupPoints.observe(viewLifecycleOwner, {
                pickupPoints.clear()
                pickupPoints.addAll(it)
                mPickupAdapter?.notifyDataSetChanged()
            })
        }
    }

    private fun openEditForm(address: Address?) {
        // TYPE_DELIVERY opens the form in delivery mode, and passing an address edits that entry.
        startActivity(AddAddressActivity.newIntent(requireContext(), AddAddressActivity.TYPE_DELIVERY, address))
        // Makes the form slide up from the bottom while this screen stays still.
        activity?.overridePendingTransition(R.anim.bottom_up, R.anim.nothing)
    }



}
