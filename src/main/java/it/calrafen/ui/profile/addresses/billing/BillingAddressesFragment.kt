/*
 * Shows the user's billing addresses in a vertical list and lets them add, edit, delete or mark
 * one as default. The fragment and the RecyclerView adapter share a single address list. The
 * ViewModel's LiveData refills that list each time it is fetched in onResume. Adapter callbacks
 * look up entries by position in that same list and either open AddAddressActivity, pass the
 * address back to a checkout or order screen, or call the ViewModel. The shared list must always
 * match what the adapter shows, or the positions will point at the wrong address.
 */
package it.calrafen.ui.profile.addresses.billing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import it.calrafen.R
import it.calrafen.base.network.responses.Address
import it.calrafen.databinding.FragmentBillingAddressesBinding
import it.calrafen.ui.adapters.AddressesAdapter
import it.calrafen.ui.base.BaseDialogFragment
import it.calrafen.ui.base.BaseFragment
import it.calrafen.ui.checkout.summary.SummaryFragment
import it.calrafen.ui.components.VerticalSpaceItemDecoration
import it.calrafen.ui.profile.addresses.addaddress.AddAddressActivity
import it.calrafen.ui.profile.orders.detail.OrderDetailActivity

class BillingAddressesFragment : BaseFragment(){
    companion object {
        fun newInstance() =
            BillingAddressesFragment()
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so the binding does not keep the old view
     * tree alive after the view is destroyed.
     */
    private var _binding: FragmentBillingAddressesBinding? = null
    /**
     * This throws if it is read while _binding is null, so use it only between onCreateView and
     * onDestroyView.
     */
    private val binding get() = _binding!!

    private lateinit var viewModel: BillingAddressesViewModel
    private var mAdapter : AddressesAdapter? = null
    /**
     * This list object is handed to AddressesAdapter and is never reassigned, only changed in
     * place, so every change followed by notifyDataSetChanged shows up on screen.
     */
    private var addressess = ArrayList<Address>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentBillingAddressesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        viewModel = ViewModelProvider(this).get(BillingAddressesViewModel::class.java)
        init(viewModel)
        // initInterface must run before setListener, because it creates mAdapter; if the order
        // were swapped, mAdapter?.setOnCallback would be skipped and no list callbacks would be
        // registered.
        initInterface()
        setListener()
    }

    override fun onResume() {
        super.onResume()

        // Reloading in onResume also refreshes the list after returning from AddAddressActivity.
        viewModel.getAddresses()
    }

    private fun setListener(){
        binding.addButton.setOnClickListener(View.OnClickListener {
            // Passing null opens the form for a new address.
            openEditForm(null)
        })

        mAdapter?.setOnCallback(object: AddressesAdapter.AdapterCallback{
            override fun selectItem(position: Int) {
                // Selecting an address only has an effect while a SummaryFragment or
                // OrderDetailActivity instance exists; the address is handed to it and this screen
                // is closed with back.
                SummaryFragment.instance?.let{
                    it.setBillingAddress(addressess.get(position))
                    activity?.onBackPressed()
                }

                OrderDetailActivity.instance?.let{
                    it.setBillingAddress(addressess.get(position))
                    activity?.onBackPressed()
                }
            }

            override fun edit(position: Int) {
                openEditForm(addressess.get(position))
            }
            override fun delete(position: Int) {
                showConfirmationDialog(position)
            }
            override fun setDefault(position: Int, value: Boolean) {
                viewModel.setFavorite(addressess.get(position), value)
            }
        })
    }

    private fun showConfirmationDialog(position: Int) {
        val d = BaseDialogFragment(
            getString(R.string.logout_title),
            getString(R.string.addresses_confirm_deletion),
            getString(R.string.logout_confirm),
            getString(R.string.logout_cancel), null
        )
        d.setOnCallback(object: BaseDialogFragment.BaseDialogCallback{
            override fun positive() {
                // The row is removed locally right away, without waiting for the server; an
                // address with a null id is removed from the list but no delete request is sent.
                // For example, with three addresses, confirming position 1 leaves two.
                addressess.get(position).id?.let{ viewModel.deleteAddress(it)  }
                addressess.removeAt(position)

                mAdapter?.notifyDataSetChanged()

                d.dismiss()
            }

            override fun negative() { d.dismiss() }
            override fun third() { }
        })
        d.show(parentFragmentManager, "confirmDeleteAddress")
    }

    private fun initInterface(){
        mAdapter = AddressesAdapter(addressess, requireContext(), true, true, true)

        val llm = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)

        val rv: RecyclerView = binding.addressList
        rv.layoutManager = llm

        val itemDecoration = VerticalSpaceItemDecoration(20)
        rv.addItemDecoration(itemDecoration)

        rv.adapter = mAdapter

        // The observer is tied to the view lifecycle, so it stops at onDestroyView. It replaces
        // the list's contents in place so the adapter keeps the same reference.
        viewModel.addressess.observe(viewLifecycleOwner, Observer { list ->
            addressess.clear()
            addressess.addAll(list)
            mAdapter?.notifyDataSetChanged()
        })
    }

    private fun openEditForm(address: Address?){
        // Opens the form in billing mode, passing the address to edit or null for a new one.
        startActivity(AddAddressActivity.newIntent(requireContext(), AddAddressActivity.TYPE_BILLING, address))
        activity?.overridePendingTransition(R.anim.bottom_up, R.anim.nothing)
    }
}
